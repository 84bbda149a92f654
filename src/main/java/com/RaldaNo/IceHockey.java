/*
 * Shows the opening splash image for the splash duration, then opens StartMenu and closes itself.
 * onLoadEngine sets a fixed 320x480 portrait camera, and onLoadResources loads the splash image
 * and a bold outlined font into textures. onLoadScene shows the image in a SplashScene whose timer
 * performs the hand-off.
 */
package com.RaldaNo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.SplashScene;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class IceHockey extends BaseSplashExample {
	private final static int FONT_SIZE = 24;
	private Camera mCamera;
	private Texture mSplashTexture;
	private TextureRegion mSplashTextureRegion;
	private StrokeFont mStrokeOnlyFont;
	private Texture mStrokeOnlyFontTexture;

	@Override
	public Engine onLoadEngine() {
		// Uses the design size from GlobalHockey, and RatioResolutionPolicy keeps that aspect
		// ratio on any screen.
		this.mCamera = new Camera(0, 0, GlobalHockey.CAMERA_WIDTH,
				GlobalHockey.CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(GlobalHockey.CAMERA_WIDTH,
						GlobalHockey.CAMERA_HEIGHT), this.mCamera));
	}
	
	@Override
	public void onLoadResources() {
		this.mSplashTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mStrokeOnlyFontTexture = new Texture(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image is placed at 0,0 in the 1024x1024 texture, which has to be large enough to
		// hold it.
		this.mSplashTextureRegion = TextureRegionFactory.createFromAsset(this.mSplashTexture, this, "gfx/splash.png", 0, 0);
		this.mStrokeOnlyFont = new StrokeFont(this.mStrokeOnlyFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE,
				true, Color.BLACK, 1, Color.WHITE, true);

		// Textures and the font must be loaded into the engine before onLoadScene builds the
		// splash from them.
		this.mEngine.getTextureManager().loadTextures(mSplashTexture, mStrokeOnlyFontTexture);
		this.mEngine.getFontManager().loadFonts(mStrokeOnlyFont);
	}

	@Override
	public Scene onLoadScene() {
		
		final float splashDuration = getSplashDuration();
		// Scale runs from 1 to 1, so the image keeps its own size without zooming.
		final SplashScene splashScene = new SplashScene(this.mCamera, this.mSplashTextureRegion, splashDuration, 1f, 1f);
		
		// After splashDuration seconds (2, from BaseSplashExample) the timer starts StartMenu and
		// finishes this activity, so Back from the menu does not return to the splash.
		splashScene.registerUpdateHandler(new TimerHandler(splashDuration, new ITimerCallback() { public void onTimePassed(final TimerHandler pTimerHandler) {startActivity(new Intent(IceHockey.this, StartMenu.class));			
			IceHockey.this.finish();}}));

		return splashScene;
	}

	@Override
	public void onLoadComplete() {
	}
}
