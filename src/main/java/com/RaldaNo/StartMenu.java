/*
 * Shows the main menu at the device's own pixel resolution, with three image buttons: a game
 * against the CPU, a two-player game and settings. onLoadEngine first reads the display size and
 * derives scale factors against the 320x480 design size. onLoadResources loads a normal and a
 * pressed image per button, and onLoadScene sizes, stacks and wires them. A press swaps a button
 * to its pressed sprite, and the release swaps it back, records the mode in GlobalHockey and
 * starts the next activity.
 */
package com.RaldaNo;

import android.content.Intent;
import android.util.DisplayMetrics;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class StartMenu extends BaseExample {

	private Camera mCamera;
	private Scene mScene;
	private Texture mBackgroundTexture;
	private Texture[] mSelStartMenuTexture;
	private Texture[] mTouchStartMenuTexture;
	private TextureRegion[] mSelStartMenuTextureRegion;
	private TextureRegion[] mTouchStartMenuTextureRegion;
	private Sprite[] mSelStartMenuSprite;
	private Sprite[] mTouchStartMenuSprite;
	/**
	 * Ratios of real pixels to the design size, filled by getScaledCoordinate; they stay 0 until
	 * it runs.
	 */
	private float scaled_width = 0;
	private float scaled_height = 0;
	private int camera_width;
	private int camera_height;
	
	/**
	 * Indexes into the parallel texture, region and sprite arrays, whose length is MENU_COUNTER.
	 */
	private final int START_PLAYER1 = 0;
	private final int START_PLAYER2 = 1;
	private final int START_SETTING = 2;
	private final int MENU_COUNTER = 3;

	@Override
	public Engine onLoadEngine() {
		// Must run before the camera is built, because it fills camera_width and camera_height.
		getScaledCoordinate();
		this.mCamera = new Camera(0, 0, camera_width, camera_height);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(camera_width, camera_height),
				this.mCamera));
	}

	@Override
	public void onLoadResources() {
		this.mBackgroundTexture = new Texture(1024, 1024,
				TextureOptions.DEFAULT);
		this.mSelStartMenuTexture = new Texture[MENU_COUNTER];
		this.mTouchStartMenuTexture = new Texture[MENU_COUNTER];
		this.mSelStartMenuTextureRegion = new TextureRegion[MENU_COUNTER];
		this.mTouchStartMenuTextureRegion = new TextureRegion[MENU_COUNTER];

		for (int i = 0; i < MENU_COUNTER; i++) {
			// Asset names count from 1, so index 0 loads start_1_1.png (normal) and start_1_2.png
			// (pressed).
			String number = String.format("%d", i + 1);
			// Each image gets its own 512x512 texture and sits at 0,0 in it.
			this.mSelStartMenuTexture[i] = new Texture(512, 512,
					TextureOptions.DEFAULT);
			this.mTouchStartMenuTexture[i] = new Texture(512, 512,
					TextureOptions.DEFAULT);
			this.mSelStartMenuTextureRegion[i] = TextureRegionFactory
					.createFromAsset(mSelStartMenuTexture[i], this,
							"gfx/start_" + number + "_1.png", 0, 0);
			this.mTouchStartMenuTextureRegion[i] = TextureRegionFactory
					.createFromAsset(mTouchStartMenuTexture[i], this,
							"gfx/start_" + number + "_2.png", 0, 0);
			this.mEngine.getTextureManager().loadTextures(mSelStartMenuTexture[i], mTouchStartMenuTexture[i]);
		}
		this.mEngine.getTextureManager().loadTextures(this.mBackgroundTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.mScene = new Scene(2);
		this.mSelStartMenuSprite = new Sprite[MENU_COUNTER];
		this.mTouchStartMenuSprite = new Sprite[MENU_COUNTER];

		for (int i = 0; i < MENU_COUNTER; i++) {
			this.mSelStartMenuSprite[i] = new Sprite(0, 0,
					this.mSelStartMenuTextureRegion[i]);
			this.mTouchStartMenuSprite[i] = new Sprite(0, 0,
					this.mTouchStartMenuTextureRegion[i]);
			// Scales the region's own size by the display ratios: on a 720x1280 screen the factors
			// are 2.25 and about 2.67, so a 200x60 image becomes 450x160.
			this.mSelStartMenuSprite[i].setSize(mSelStartMenuSprite[i].getWidth() * scaled_width, mSelStartMenuSprite[i].getHeight() * scaled_height);
			this.mTouchStartMenuSprite[i].setSize(mTouchStartMenuSprite[i].getWidth() * scaled_width, mTouchStartMenuSprite[i].getHeight() * scaled_height);
			// Centered horizontally. Rows start a third of the way down (integer division, so 1280
			// gives 426), and each row sits one scaled button height below the previous one.
			this.mSelStartMenuSprite[i].setPosition((camera_width - mSelStartMenuSprite[i].getWidth())/2f, camera_height / 3 + mSelStartMenuSprite[i].getHeight()*i);
			// Steps by the normal sprite's height so the pressed image lands exactly where the
			// normal one was.
			this.mTouchStartMenuSprite[i].setPosition((camera_width - mTouchStartMenuSprite[i].getWidth()) / 2f, camera_height / 3 + mSelStartMenuSprite[i].getHeight()*i);

			// Only the normal sprite is drawn at first; the pressed one is registered as a touch
			// area too but enters the layer only on ACTION_DOWN.
			this.mScene.getLayer(1).addEntity(mSelStartMenuSprite[i]);
			this.mScene.getLayer(1).registerTouchArea(mSelStartMenuSprite[i]);
			this.mScene.getLayer(1).registerTouchArea(mTouchStartMenuSprite[i]);
		}

		this.mScene.setOnAreaTouchListener(new IOnAreaTouchListener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				// A press replaces the touched normal sprite with its pressed twin in layer 1.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (pTouchArea.equals(mSelStartMenuSprite[START_PLAYER1])) {
						mScene.getLayer(1).removeEntity(
								mSelStartMenuSprite[START_PLAYER1]);
						mScene.getLayer(1).addEntity(
								mTouchStartMenuSprite[START_PLAYER1]);
					} else if (pTouchArea
							.equals(mSelStartMenuSprite[START_PLAYER2])) {
						mScene.getLayer(1).removeEntity(
								mSelStartMenuSprite[START_PLAYER2]);
						mScene.getLayer(1).addEntity(
								mTouchStartMenuSprite[START_PLAYER2]);
					} else if (pTouchArea
							.equals(mSelStartMenuSprite[START_SETTING])) {
						mScene.getLayer(1).removeEntity(
								mSelStartMenuSprite[START_SETTING]);
						mScene.getLayer(1).addEntity(
								mTouchStartMenuSprite[START_SETTING]);
					}
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// On release the button is swapped back to its normal image before the next
					// activity starts, so the menu looks unpressed on return.
					if (pTouchArea.equals(mSelStartMenuSprite[START_PLAYER1])) {
						// The choice is stored in the shared static flag, which its declaration
						// marks true for play against the CPU, before PlayHockey is launched.
						GlobalHockey.single_mode = true;
						mScene.getLayer(1).removeEntity(
								mTouchStartMenuSprite[START_PLAYER1]);
						mScene.getLayer(1).addEntity(
								mSelStartMenuSprite[START_PLAYER1]);
						Intent intent = new Intent(StartMenu.this, PlayHockey.class);
						// StartMenu is not finished here, so it stays beneath the activity it
						// starts.
						StartMenu.this.startActivity(intent);
					} else if (pTouchArea
							.equals(mSelStartMenuSprite[START_PLAYER2])) {
						GlobalHockey.single_mode = false;
						mScene.getLayer(1).removeEntity(
								mTouchStartMenuSprite[START_PLAYER2]);
						mScene.getLayer(1).addEntity(
								mSelStartMenuSprite[START_PLAYER2]);
						Intent intent = new Intent(StartMenu.this, PlayHockey.class);
						StartMenu.this.startActivity(intent);
					} else if (pTouchArea
							.equals(mSelStartMenuSprite[START_SETTING])) {
						mScene.getLayer(1).removeEntity(
								mTouchStartMenuSprite[START_SETTING]);
						mScene.getLayer(1).addEntity(
								mSelStartMenuSprite[START_SETTING]);
						Intent intent = new Intent(StartMenu.this, SettingHockey.class);
						StartMenu.this.startActivity(intent);
					}
				}
				// Every touch is reported as handled, whatever its action or area.
				return true;
			}
		});
		return mScene;
	}

	@Override
	public void onLoadComplete() {
	}

	private void getScaledCoordinate() {
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);

		// The camera uses the full display size in pixels rather than the 320x480 design size.
		camera_width = metric.widthPixels;
		camera_height = metric.heightPixels;

		// This is float division because CAMERA_WIDTH is a float, so 480 pixels wide gives 1.5.
		scaled_width = camera_width / GlobalHockey.CAMERA_WIDTH;
		scaled_height = camera_height / GlobalHockey.CAMERA_HEIGHT;
	}
}
