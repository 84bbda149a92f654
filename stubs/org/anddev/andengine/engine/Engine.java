// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Ticks the scene on the main looper about 60 times a second while it runs, and turns the view's
 * MotionEvents into TouchEvents in camera coordinates.
 */
public class Engine implements OnTouchListener {
	private static final long TICK_MILLISECONDS = 17;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
			Engine.this.mLastTick = now;
			Engine.this.mScene.onUpdate(secondsElapsed);
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};
	private ITouchController mTouchController = new ITouchController() {
		@Override
		public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
			final int action = pMotionEvent.getActionMasked();
			if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
				pEngine.onTouchEvent(pMotionEvent, 0, action);
			}
		}
	};
	private Scene mScene;
	private View mView;
	private long mLastTick;
	private boolean mRunning;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		// Gives null when the options asked for no sound; AndEngine's Engine throws
		// IllegalStateException instead.
		return this.mSoundManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	/**
	 * Runs pRunnable on the thread that ticks the scene, here the main looper.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mHandler.post(pRunnable);
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void start() {
		// Starts ticking only once a scene is set; AndEngine's start just marks the engine
		// running, with or without a scene.
		if(!this.mRunning && this.mScene != null) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(this.mRunning) {
			this.mView = pView;
			this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		}
		return true;
	}

	/**
	 * Hands the pointer at pPointerIndex to the scene as a TouchEvent of the given action.
	 */
	public void onTouchEvent(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction) {
		final float x = this.mCamera.getMinX() + pMotionEvent.getX(pPointerIndex) * this.mCamera.getWidth() / this.mView.getWidth();
		final float y = this.mCamera.getMinY() + pMotionEvent.getY(pPointerIndex) * this.mCamera.getHeight() / this.mView.getHeight();
		this.mScene.onSceneTouchEvent(new TouchEvent(pAction, pMotionEvent.getPointerId(pPointerIndex), x, y));
	}
}
