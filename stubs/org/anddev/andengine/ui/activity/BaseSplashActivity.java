// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Shows a splash for getSplashDuration seconds, then opens getFollowUpActivity and finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {
	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract ITextureSource onGetSplashTextureSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	@Override
	public Engine onLoadEngine() {
		final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(metrics.widthPixels, metrics.heightPixels), new Camera(0, 0, metrics.widthPixels, metrics.heightPixels)));
	}

	/**
	 * Empty here: onGetSplashTextureSource is never used, while AndEngine loads the splash image
	 * from it.
	 */
	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		// A bare Scene replaces AndEngine's SplashScene with the image; only the timer is kept.
		final Scene splashScene = new Scene(1);
		splashScene.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}));
		return splashScene;
	}

	@Override
	public void onLoadComplete() {
	}
}
