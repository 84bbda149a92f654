/*
 * Builds a settings screen that shows the sound, particle, vibrate, difficulty, piece-colour and
 * continue/resume choices as sprites, and lets a tap change each one. Every choice is read from
 * and written back to static fields of GlobalHockey, so the values are shared with the rest of the
 * game and also decide which images are shown when this screen opens. The engine calls
 * onLoadEngine, then onLoadResources, then onLoadScene. getScaledCoordinate must fill the
 * screen-size fields before the camera is built, and every texture region must exist before
 * loadResource builds sprites from it. Each two- or three-state option keeps one sprite per state
 * stacked at the same spot, with only the current one attached; a tap swaps the attached sprite
 * and updates the stored state.
 */
package com.RaldaNo;

import android.content.Intent;
import android.util.DisplayMetrics;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class SettingHockey extends BaseExample {
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	/**
	 * One texture per image, indexed like the matching region and sprite arrays: for sound,
	 * vibrate and particle, 0 is the off image and 1 the on image.
	 */
	private Texture[] mSoundTexture;
	private Texture[] mVibrateTexture;
	private Texture[] mParticleTexture;
	/**
	 * Indexes 0, 1 and 2 hold the easy, normal and hard images, matching the values
	 * GlobalHockey.nLevel takes here.
	 */
	private Texture[] mLevelTexture;

	/**
	 * Index 0 holds the continue image and index 1 the resume image; GlobalHockey.game_state
	 * values 1 and 2 select them.
	 */
	private Texture[] mGameStateTexture;
	/**
	 * A single striker texture backs both striker sprites, which differ only in their colour tint.
	 */
	private Texture mPlayerOneTexture;
	private Texture mPuckTexture;
	private Texture mDifficultyTexture;

	private TextureRegion[] mSoundTextureRegion;
	private TextureRegion[] mParticleTextureRegion;
	private TextureRegion[] mVibrateTextureRegion;
	private TextureRegion[] mLevelTextureRegion;

	private TextureRegion[] mGameStateTextureRegion;
	private TextureRegion mPlayerOneTextureRegion;
	private TextureRegion mPuckTextureRegion;
	private TextureRegion mDifficultyTextureRegion;

	private Sprite[] mSoundSprite;
	private Sprite[] mVibrateSprite;
	private Sprite[] mParticleSprite;
	private Sprite[] mLevelSprite;
	private Sprite[] mGameStateSprite;

	private Sprite mDifficultySprite;
	private Sprite mPlayOneSprite;
	private Sprite mPlayTwoSprite;
	private Sprite mPuckSprite;

	// Ball Color
	// Index 0 : Red
	// Index 1 : Green
	// Index 2 : Blue
	private final int RED_INDEX = 0;
	private final int GREEN_INDEX = 1;
	private final int BLUE_INDEX = 2;

	/**
	 * Row indexes into GlobalHockey.ball_color: row 1 is the first striker, row 2 the second and
	 * row 0 (PUCK_INDEX) the puck. RED_INDEX to BLUE_INDEX select the column.
	 */
	private final int STRIKER1_INDEX = 1;
	private final int STRIKER2_INDEX = 2;

	private final int PUCK_INDEX = 0;

	/**
	 * Position in each piece's colour cycle for this screen instance. It starts at 0 on every
	 * launch, whatever colour ball_color already holds, so the first tap always gives that cycle's
	 * first colour.
	 */
	private int mPlayOneColorFlag = 0;
	private int mPlayTwoColorFlag = 0;
	private int mPuckColorFlag = 0;

	private Scene mScene;
	/**
	 * Full display size in pixels, set by getScaledCoordinate. The static fields are shared by
	 * every instance of this screen.
	 */
	private static int camera_width;
	private static int camera_height;

	/**
	 * Display size divided by GlobalHockey's reference size. Image sizes and some gaps are
	 * multiplied by it so the layout keeps its proportions on other screens.
	 */
	private float scaled_width;
	private float scaled_height;

	@Override
	public Engine onLoadEngine() {
		// Must come first, because the camera below is sized from camera_width and camera_height.
		getScaledCoordinate();

		// The camera spans the whole display in pixels, while the resolution policy keeps
		// GlobalHockey's reference aspect ratio. Positions in this class are therefore in device
		// pixels.
		this.mCamera = new Camera(0, 0, camera_width, camera_height);

		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {

		// Array lengths match the number of states: two for each on/off option and for
		// continue/resume, three for the difficulty levels.
		this.mSoundTexture = new Texture[2];
		this.mVibrateTexture = new Texture[2];
		this.mParticleTexture = new Texture[2];
		this.mLevelTexture = new Texture[3];
		this.mGameStateTexture = new Texture[2];

		this.mSoundTextureRegion = new TextureRegion[2];
		this.mVibrateTextureRegion = new TextureRegion[2];
		this.mParticleTextureRegion = new TextureRegion[2];
		this.mLevelTextureRegion = new TextureRegion[3];
		this.mGameStateTextureRegion = new TextureRegion[2];

		// Each image gets its own 256x256 texture and is placed at 0,0 in it, so no two regions
		// share a texture.
		this.mSoundTexture[0] = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mSoundTexture[1] = new Texture(256, 256, TextureOptions.DEFAULT);

		this.mVibrateTexture[0] = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mVibrateTexture[1] = new Texture(256, 256, TextureOptions.DEFAULT);

		this.mParticleTexture[0] = new Texture(256, 256,
				TextureOptions.DEFAULT);
		this.mParticleTexture[1] = new Texture(256, 256,
				TextureOptions.DEFAULT);

		this.mGameStateTexture[0] = new Texture(256, 256,
				TextureOptions.DEFAULT);
		this.mGameStateTexture[1] = new Texture(256, 256,
				TextureOptions.DEFAULT);

		for (int i = 0; i < 3; i++) {
			this.mLevelTexture[i] = new Texture(256, 256,
					TextureOptions.DEFAULT);
		}

		this.mPlayerOneTexture = new Texture(256, 256, TextureOptions.DEFAULT);

		this.mPuckTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mDifficultyTexture = new Texture(256, 256, TextureOptions.DEFAULT);

		// Asset order fixes the state meaning: index 0 is the disabled image and index 1 the
		// enabled one. The touch handler relies on that when it flips sound_state between 0 and 1.
		this.mSoundTextureRegion[0] = TextureRegionFactory.createFromAsset(
				this.mSoundTexture[0], this, "gfx/sound_disable.png", 0, 0);
		this.mSoundTextureRegion[1] = TextureRegionFactory.createFromAsset(
				this.mSoundTexture[1], this, "gfx/sound_enable.png", 0, 0);

		this.mVibrateTextureRegion[0] = TextureRegionFactory.createFromAsset(
				this.mVibrateTexture[0], this, "gfx/vibrate_off.png", 0, 0);
		this.mVibrateTextureRegion[1] = TextureRegionFactory.createFromAsset(
				this.mVibrateTexture[1], this, "gfx/vibrate_on.png", 0, 0);

		this.mParticleTextureRegion[0] = TextureRegionFactory.createFromAsset(
				this.mParticleTexture[0], this, "gfx/particle_disable.png", 0,
				0);
		this.mParticleTextureRegion[1] = TextureRegionFactory.createFromAsset(
				this.mParticleTexture[1], this, "gfx/particle_enable.png", 0, 0);

		// Level order easy, normal, hard matches the 0, 1, 2 cycle in the touch handler.
		this.mLevelTextureRegion[0] = TextureRegionFactory.createFromAsset(
				this.mLevelTexture[0], this, "gfx/easy.png", 0, 0);
		this.mLevelTextureRegion[1] = TextureRegionFactory.createFromAsset(
				this.mLevelTexture[1], this, "gfx/normal.png", 0, 0);
		this.mLevelTextureRegion[2] = TextureRegionFactory.createFromAsset(
				this.mLevelTexture[2], this, "gfx/hard.png", 0, 0);

		// Game State Object Initialization
		this.mGameStateTextureRegion[0] = TextureRegionFactory
				.createFromAsset(this.mGameStateTexture[0], this,
						"gfx/continue.png", 0, 0);
		// Index 1 is shown when GlobalHockey.game_state is 2 (see loadResource).
		this.mGameStateTextureRegion[1] = TextureRegionFactory
				.createFromAsset(this.mGameStateTexture[1], this,
						"gfx/resume.png", 0, 0);

		// Ball Region Initialization
		this.mPlayerOneTextureRegion = TextureRegionFactory.createFromAsset(
				this.mPlayerOneTexture, this, "gfx/striker.png", 0, 0);

		// The puck and striker images are tinted later with setColor from ball_color.
		this.mPuckTextureRegion = TextureRegionFactory.createFromAsset(
				this.mPuckTexture, this, "gfx/puck.png", 0, 0);

		// The difficulty label is a fixed caption above the level image and is not touchable.
		this.mDifficultyTextureRegion = TextureRegionFactory.createFromAsset(
				this.mDifficultyTexture, this, "gfx/difficulty.png", 0, 0);

		// Texture Manager Implementation
		this.mEngine.getTextureManager().loadTextures(this.mSoundTexture[0],
				this.mSoundTexture[1], this.mVibrateTexture[0],
				this.mVibrateTexture[1], this.mDifficultyTexture,
				this.mParticleTexture[0], this.mParticleTexture[1],
				this.mLevelTexture[0], this.mLevelTexture[1],
				this.mLevelTexture[2], this.mGameStateTexture[0],
				this.mGameStateTexture[1], this.mPlayerOneTexture,
				this.mPuckTexture);
	}

	/**
	 * Builds one scene with a single layer. Everything is drawn on its top layer.
	 */
	@Override
	public Scene onLoadScene() {
		mScene = new Scene(1);
		// Sprites must exist before the listener is installed, because the listener hit-tests
		// them.
		loadResource();
		loadSettingOptions();
		return mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Creates every sprite, scales each by scaled_width and scaled_height, and lays them out in
	 * rows. The on/off icons sit at one fifth of the height, the difficulty label at two fifths,
	 * the colour pieces at three fifths and continue/resume at four fifths. For each option, only
	 * the sprite for the state stored in GlobalHockey is attached, but all variants are registered
	 * as touch areas.
	 */
	private void loadResource() {
		// Placing all the Bitmaps
		int nLeft = (int) (50 * scaled_width);

		// Sprite arrays mirror the region arrays index for index, so a GlobalHockey state value
		// can select the sprite directly.
		this.mSoundSprite = new Sprite[2];
		this.mParticleSprite = new Sprite[2];
		this.mVibrateSprite = new Sprite[2];
		this.mLevelSprite = new Sprite[3];
		this.mGameStateSprite = new Sprite[2];

		mDifficultySprite = new Sprite(0, 0, mDifficultyTextureRegion);

		this.mSoundSprite[0] = new Sprite(0, 0, this.mSoundTextureRegion[0]);
		this.mSoundSprite[1] = new Sprite(0, 0, this.mSoundTextureRegion[1]);

		this.mVibrateSprite[0] = new Sprite(0, 0,
				this.mVibrateTextureRegion[0]);
		this.mVibrateSprite[1] = new Sprite(0, 0,
				this.mVibrateTextureRegion[1]);

		this.mParticleSprite[0] = new Sprite(0, 0,
				this.mParticleTextureRegion[0]);
		this.mParticleSprite[1] = new Sprite(0, 0,
				this.mParticleTextureRegion[1]);

		this.mGameStateSprite[0] = new Sprite(0, 0,
				this.mGameStateTextureRegion[0]);
		this.mGameStateSprite[1] = new Sprite(0, 0,
				this.mGameStateTextureRegion[1]);

		// All three level sprites share one centred position under the difficulty label. Their y
		// is two fifths of the height plus 1.5 times the label's height, read here before the
		// label is rescaled further down.
		for (int i = 0; i < 3; i++) {
			this.mLevelSprite[i] = new Sprite(0, 0, this.mLevelTextureRegion[i]);
			this.mLevelSprite[i].setSize(this.mLevelSprite[i].getWidth()
					* scaled_width, this.mLevelSprite[i].getHeight()
					* scaled_height);
			this.mLevelSprite[i].setPosition(
					(camera_width - this.mLevelSprite[i].getWidth()) / 2,
					((camera_height * 2) / 5)
							+ this.mDifficultySprite.getHeight() * 1.5F);
		}
		// Only the current difficulty image is attached; nLevel must be 0, 1 or 2 or this index
		// fails.
		mScene.getTopLayer().addEntity(this.mLevelSprite[GlobalHockey.nLevel]);

		// Sizes are cast to int, so scaled sizes are rounded down to whole pixels.
		int nImageWidth = (int) (this.mSoundSprite[0].getWidth() * scaled_width);
		int nImageHeight = (int) (this.mSoundSprite[1].getHeight() * scaled_height);
		this.mSoundSprite[0].setSize(nImageWidth, nImageHeight);
		// Centred on the first quarter of the width. For example, with camera_width 480 and a
		// 64-pixel-wide sprite, x is 120 - 32 = 88.
		this.mSoundSprite[0].setPosition(camera_width / 4 - nImageWidth / 2,
				camera_height / 5);

		// The enabled sound sprite goes at exactly the same spot, so swapping the two looks like
		// one icon changing.
		nImageWidth = (int) (this.mSoundSprite[1].getWidth() * scaled_width);
		nImageHeight = (int) (this.mSoundSprite[1].getHeight() * scaled_height);
		this.mSoundSprite[1].setSize(nImageWidth, nImageHeight);
		this.mSoundSprite[1].setPosition(camera_width / 4 - nImageWidth / 2,
				camera_height / 5);

		// sound_state picks which of the stacked pair is visible and must be 0 or 1.
		mScene.getTopLayer().addEntity(this.mSoundSprite[GlobalHockey.sound_state]);

		// The particle icons are centred on the middle of the width, at the same height as the
		// sound icon.
		nImageWidth = (int) (this.mParticleSprite[0].getWidth() * scaled_width);
		nImageHeight = (int) (this.mParticleSprite[0].getHeight() * scaled_height);
		this.mParticleSprite[0].setSize(nImageWidth, nImageHeight);
		this.mParticleSprite[0].setPosition(camera_width / 2 - nImageWidth / 2,
				camera_height / 5);

		nImageWidth = (int) (this.mParticleSprite[1].getWidth() * scaled_width);
		nImageHeight = (int) (this.mParticleSprite[1].getHeight() * scaled_height);
		this.mParticleSprite[1].setSize(nImageWidth, nImageHeight);
		this.mParticleSprite[1].setPosition(camera_width / 2 - nImageWidth / 2,
				camera_height / 5);

		mScene.getTopLayer().addEntity(this.mParticleSprite[GlobalHockey.particle_state]);

		// The vibrate icons are centred on three quarters of the width. With camera_width 480 the
		// centre is 360.
		nImageWidth = (int) (this.mVibrateSprite[0].getWidth() * scaled_width);
		nImageHeight = (int) (this.mVibrateSprite[0].getHeight() * scaled_height);
		this.mVibrateSprite[0].setSize(nImageWidth, nImageHeight);
		this.mVibrateSprite[0].setPosition(camera_width * 3 / 4 - nImageWidth
				/ 2, camera_height / 5);

		nImageWidth = (int) (this.mVibrateSprite[1].getWidth() * scaled_width);
		nImageHeight = (int) (this.mVibrateSprite[1].getHeight() * scaled_height);
		this.mVibrateSprite[1].setSize(nImageWidth, nImageHeight);
		this.mVibrateSprite[1].setPosition(camera_width * 3 / 4 - nImageWidth
				/ 2, camera_height / 5);

		mScene.getTopLayer().addEntity(this.mVibrateSprite[GlobalHockey.vibrate_state]);

		// The label is centred horizontally with its top at two fifths of the height.
		mDifficultySprite.setSize(mDifficultySprite.getWidth() * scaled_width,
				mDifficultySprite.getHeight() * scaled_height);
		mDifficultySprite.setPosition(
				(camera_width - mDifficultySprite.getWidth()) / 2,
				(camera_height * 2) / 5);
		mScene.getTopLayer().addEntity(mDifficultySprite);
		
		// Ball Sprite Object Creation
		mPlayOneSprite = new Sprite(0, 0, mPlayerOneTextureRegion);
		// The first striker is placed at nLeft, which is 50 reference pixels scaled to this
		// screen.
		nImageWidth = (int) (mPlayOneSprite.getWidth() * scaled_width);
		nImageHeight = (int) (mPlayOneSprite.getHeight() * scaled_height);
		mPlayOneSprite.setSize(nImageWidth, nImageHeight);
		mPlayOneSprite.setPosition(nLeft, (camera_height * 3) / 5);
		// Tint comes from the stored colour, so a colour picked earlier reappears when the screen
		// reopens.
		mPlayOneSprite.setColor(GlobalHockey.ball_color[STRIKER1_INDEX][RED_INDEX],
				GlobalHockey.ball_color[STRIKER1_INDEX][GREEN_INDEX],
				GlobalHockey.ball_color[STRIKER1_INDEX][BLUE_INDEX]);
		mScene.getTopLayer().addEntity(mPlayOneSprite);

		// The second striker reuses the first striker's scaled size, because both use the same
		// image.
		mPlayTwoSprite = new Sprite(0, 0, mPlayerOneTextureRegion);
		mPlayTwoSprite.setSize(nImageWidth, nImageHeight);
		// Placed one striker width plus a scaled 20-pixel gap to the right. For example, with
		// scaled_width 2, nLeft 100 and a striker width of 80, x is 100 + 80 + 40 = 220.
		int nPos = (int) (nLeft + nImageWidth + 20 * scaled_width);
		mPlayTwoSprite.setPosition(nPos, (camera_height * 3) / 5);
		mPlayTwoSprite.setColor(GlobalHockey.ball_color[STRIKER2_INDEX][RED_INDEX],
				GlobalHockey.ball_color[STRIKER2_INDEX][GREEN_INDEX],
				GlobalHockey.ball_color[STRIKER2_INDEX][BLUE_INDEX]);
		mScene.getTopLayer().addEntity(mPlayTwoSprite);

		mPuckSprite = new Sprite(0, 0, mPuckTextureRegion);
		nImageWidth = (int) (mPuckSprite.getWidth() * scaled_width);
		nImageHeight = (int) (mPuckSprite.getHeight() * scaled_height);
		mPuckSprite.setSize(nImageWidth, nImageHeight);
		// The puck follows the second striker after another scaled 20-pixel gap. Its y is shifted
		// by half the height difference so it is centred vertically against the striker.
		mPuckSprite.setPosition(nPos
				+ mPlayTwoSprite.getWidth()
				+ 20 * scaled_width,
				((camera_height * 3) / 5)
						+ (mPlayTwoSprite.getHeight() - nImageHeight)
						/ 2);
		mPuckSprite.setColor(GlobalHockey.ball_color[PUCK_INDEX][RED_INDEX],
				GlobalHockey.ball_color[PUCK_INDEX][GREEN_INDEX],
				GlobalHockey.ball_color[PUCK_INDEX][BLUE_INDEX]);
		mScene.getTopLayer().addEntity(mPuckSprite);
		
		// is the Game state was set at Start Menu or on pause menu
		mGameStateSprite[0].setSize(mGameStateSprite[0].getWidth()
				* scaled_width, mGameStateSprite[0].getHeight() * scaled_height);
		// Both continue and resume are centred at four fifths of the height, so whichever is
		// attached appears in the same place.
		mGameStateSprite[0].setPosition(
				(camera_width - mGameStateSprite[0].getWidth()) / 2,
				(camera_height * 4) / 5);

		mGameStateSprite[1].setSize(mGameStateSprite[1].getWidth()
				* scaled_width, mGameStateSprite[1].getHeight() * scaled_height);
		mGameStateSprite[1].setPosition(
				(camera_width - mGameStateSprite[1].getWidth()) / 2,
				(camera_height * 4) / 5);

		// add to layer
		if (GlobalHockey.game_state != 0)
			mScene.getTopLayer().addEntity(
					this.mGameStateSprite[GlobalHockey.game_state - 1]);

		// Game Specific registeration for touch screen
		mScene.getTopLayer().registerTouchArea(this.mSoundSprite[0]);
		// Both variants of each toggle are registered, because either one may be the visible
		// variant after a tap.
		mScene.getTopLayer().registerTouchArea(this.mSoundSprite[1]);

		mScene.getTopLayer().registerTouchArea(this.mVibrateSprite[0]);
		mScene.getTopLayer().registerTouchArea(this.mVibrateSprite[1]);

		mScene.getTopLayer().registerTouchArea(this.mParticleSprite[0]);
		mScene.getTopLayer().registerTouchArea(this.mParticleSprite[1]);

		mScene.getTopLayer().registerTouchArea(this.mLevelSprite[0]);
		mScene.getTopLayer().registerTouchArea(this.mLevelSprite[1]);
		mScene.getTopLayer().registerTouchArea(this.mLevelSprite[2]);

		// All three colour pieces are registered so taps on them reach the scene listener's hit
		// tests.
		mScene.getTopLayer().registerTouchArea(this.mPlayOneSprite);
		mScene.getTopLayer().registerTouchArea(this.mPlayTwoSprite);
		mScene.getTopLayer().registerTouchArea(this.mPuckSprite);

		// Both game-state sprites are registered even when game_state is 0 and neither is
		// attached.
		mScene.getTopLayer().registerTouchArea(this.mGameStateSprite[0]);
		mScene.getTopLayer().registerTouchArea(this.mGameStateSprite[1]);

	}

	/**
	 * Reads the real display size in pixels and derives the scale factors from GlobalHockey's
	 * reference size. For example, a 960-pixel-wide display with a reference width of 480 gives
	 * scaled_width 2.
	 */
	private void getScaledCoordinate() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		camera_width = displayMetrics.widthPixels;
		camera_height = displayMetrics.heightPixels;

		// The result depends on the types of GlobalHockey.CAMERA_WIDTH and CAMERA_HEIGHT: if they
		// are integers, the quotient is taken before it is stored as a float.
		scaled_width = camera_width / GlobalHockey.CAMERA_WIDTH;
		scaled_height = camera_height / GlobalHockey.CAMERA_HEIGHT;
	}

	/**
	 * Installs one scene-wide listener that does all hit-testing itself with contains. The else-if
	 * chain means a single tap changes at most one setting, checked in this order: sound,
	 * particle, vibrate, level, first striker, second striker, puck, game state.
	 */
	private void loadSettingOptions() {
		this.mScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {

				// Only the release changes a setting, so one tap flips it once.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
					return false;
				}

				// Only the currently attached sound sprite is tested. Both variants share a spot,
				// so this matches what the user sees.
				if (mSoundSprite[GlobalHockey.sound_state].contains(
						pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {

					// Detach the shown image before attaching the other, so only one of the pair
					// is ever on the layer. Then store the new state for the rest of the game.
					if (GlobalHockey.sound_state == 0) // enable mode
					{
						mScene.getTopLayer().removeEntity(mSoundSprite[0]);
						mScene.getTopLayer().addEntity(mSoundSprite[1]);
						GlobalHockey.sound_state = 1;
					} else if (GlobalHockey.sound_state == 1) {
						mScene.getTopLayer().removeEntity(mSoundSprite[1]);
						mScene.getTopLayer().addEntity(mSoundSprite[0]);
						GlobalHockey.sound_state = 0;
					}

				} else if (mParticleSprite[GlobalHockey.particle_state].contains(
						pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					// Same swap as for sound, using particle_state and the particle pair.
					if (GlobalHockey.particle_state == 0) // enable mode
					{
						mScene.getTopLayer().removeEntity(mParticleSprite[0]);
						mScene.getTopLayer().addEntity(mParticleSprite[1]);
						GlobalHockey.particle_state = 1;
					} else if (GlobalHockey.particle_state == 1) {
						mScene.getTopLayer().removeEntity(mParticleSprite[1]);
						mScene.getTopLayer().addEntity(mParticleSprite[0]);
						GlobalHockey.particle_state = 0;
					}
				} else if (mVibrateSprite[GlobalHockey.vibrate_state].contains(
						pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					// Same swap as for sound, using vibrate_state and the vibrate pair.
					if (GlobalHockey.vibrate_state == 0) // enable mode
					{
						mScene.getTopLayer().removeEntity(mVibrateSprite[0]);
						mScene.getTopLayer().addEntity(mVibrateSprite[1]);
						GlobalHockey.vibrate_state = 1;
					} else if (GlobalHockey.vibrate_state == 1) {
						mScene.getTopLayer().removeEntity(mVibrateSprite[1]);
						mScene.getTopLayer().addEntity(mVibrateSprite[0]);
						GlobalHockey.vibrate_state = 0;
					}
				} else if (mLevelSprite[GlobalHockey.nLevel].contains(
						pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {

					// Each tap moves one step through the cycle 0 to 1 to 2 and back to 0, that is
					// easy, normal, hard, easy.
					if (GlobalHockey.nLevel == 0) {
						mScene.getTopLayer().removeEntity(mLevelSprite[0]);
						mScene.getTopLayer().addEntity(mLevelSprite[1]);
						GlobalHockey.nLevel = 1;
					} else if (GlobalHockey.nLevel == 1) {
						mScene.getTopLayer().removeEntity(mLevelSprite[1]);
						mScene.getTopLayer().addEntity(mLevelSprite[2]);
						GlobalHockey.nLevel = 2;
					} else if (GlobalHockey.nLevel == 2) {
						mScene.getTopLayer().removeEntity(mLevelSprite[2]);
						mScene.getTopLayer().addEntity(mLevelSprite[0]);
						GlobalHockey.nLevel = 0;
					}
				} else if (mPlayOneSprite.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY())) {
					// For the first striker, the cycle is red, green, blue, yellow, then back to
					// red. Each case updates both the on-screen tint and the shared ball_color
					// row, so the game uses the new colour.
					int nFlag = mPlayOneColorFlag % 4;

					switch (nFlag) {
					case 0: // Red
						mPlayOneColorFlag = 1;
						mPlayOneSprite.setColor(1, 0, 0);
						GlobalHockey.ball_color[STRIKER1_INDEX][RED_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER1_INDEX][GREEN_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER1_INDEX][BLUE_INDEX] = 0;
						break;
					case 1: // Green
						mPlayOneColorFlag = 2;
						mPlayOneSprite.setColor(0, 1, 0);

						GlobalHockey.ball_color[STRIKER1_INDEX][RED_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER1_INDEX][GREEN_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER1_INDEX][BLUE_INDEX] = 0;
						break;
					case 2: // Blue
						mPlayOneColorFlag = 3;
						mPlayOneSprite.setColor(0, 0, 1);

						GlobalHockey.ball_color[STRIKER1_INDEX][RED_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER1_INDEX][GREEN_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER1_INDEX][BLUE_INDEX] = 1;
						break;
					// Yellow, given as full red plus full green.
					case 3:
						mPlayOneColorFlag = 0;
						mPlayOneSprite.setColor(1, 1, 0);

						GlobalHockey.ball_color[STRIKER1_INDEX][RED_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER1_INDEX][GREEN_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER1_INDEX][BLUE_INDEX] = 0;
						break;
					default:
						break;
					}
				} else if (mPlayTwoSprite.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY())) {
					// For the second striker, the cycle is yellow, green, blue, red, then back to
					// yellow.
					int nFlag = mPlayTwoColorFlag % 4;
					switch (nFlag) {
					case 0: // Yellow
						mPlayTwoColorFlag = 1;
						mPlayTwoSprite.setColor(1, 1, 0);

						GlobalHockey.ball_color[STRIKER2_INDEX][RED_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER2_INDEX][GREEN_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER2_INDEX][BLUE_INDEX] = 0;
						break;
					case 1: // Green
						mPlayTwoColorFlag = 2;
						mPlayTwoSprite.setColor(0, 1, 0);

						GlobalHockey.ball_color[STRIKER2_INDEX][RED_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER2_INDEX][GREEN_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER2_INDEX][BLUE_INDEX] = 0;
						break;
					case 2: // Blue
						mPlayTwoColorFlag = 3;
						mPlayTwoSprite.setColor(0, 0, 1);

						GlobalHockey.ball_color[STRIKER2_INDEX][RED_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER2_INDEX][GREEN_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER2_INDEX][BLUE_INDEX] = 1;
						break;
					// Red completes this cycle and resets the flag so the next tap gives yellow.
					case 3:
						mPlayTwoColorFlag = 0;
						mPlayTwoSprite.setColor(1, 0, 0);

						GlobalHockey.ball_color[STRIKER2_INDEX][RED_INDEX] = 1;
						GlobalHockey.ball_color[STRIKER2_INDEX][GREEN_INDEX] = 0;
						GlobalHockey.ball_color[STRIKER2_INDEX][BLUE_INDEX] = 0;
						break;
					default:
						break;
					}
				} else if (mPuckSprite.contains(pSceneTouchEvent.getX(),
						pSceneTouchEvent.getY())) {
					// For the puck, the cycle is yellow, green, red, blue, then back to yellow.
					int nFlag = mPuckColorFlag % 4;
					switch (nFlag) {
					case 0: // Yellow
						mPuckColorFlag = 1;
						mPuckSprite.setColor(1, 1, 0);

						GlobalHockey.ball_color[PUCK_INDEX][RED_INDEX] = 1;
						GlobalHockey.ball_color[PUCK_INDEX][GREEN_INDEX] = 1;
						GlobalHockey.ball_color[PUCK_INDEX][BLUE_INDEX] = 0;
						break;
					case 1: // Green
						mPuckColorFlag = 2;
						mPuckSprite.setColor(0, 1, 0);

						GlobalHockey.ball_color[PUCK_INDEX][RED_INDEX] = 0;
						GlobalHockey.ball_color[PUCK_INDEX][GREEN_INDEX] = 1;
						GlobalHockey.ball_color[PUCK_INDEX][BLUE_INDEX] = 0;
						break;
					case 2: // Red
						mPuckColorFlag = 3;
						mPuckSprite.setColor(1, 0, 0);

						GlobalHockey.ball_color[PUCK_INDEX][RED_INDEX] = 1;
						GlobalHockey.ball_color[PUCK_INDEX][GREEN_INDEX] = 0;
						GlobalHockey.ball_color[PUCK_INDEX][BLUE_INDEX] = 0;
						break;
					// Blue completes the puck cycle.
					case 3:
						mPuckColorFlag = 0;
						mPuckSprite.setColor(0, 0, 1);

						GlobalHockey.ball_color[PUCK_INDEX][RED_INDEX] = 0;
						GlobalHockey.ball_color[PUCK_INDEX][GREEN_INDEX] = 0;
						GlobalHockey.ball_color[PUCK_INDEX][BLUE_INDEX] = 1;
						break;
					default:
						break;
					}
				} else if (mGameStateSprite[0].contains(
						pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {

					// game_state 1 opens the game screen and closes this one. game_state 2 only
					// closes this one, returning to the activity below it on the back stack.
					// game_state 0 does nothing.
					if (GlobalHockey.game_state == 1) {
						startActivity(new Intent(SettingHockey.this,
								PlayHockey.class));
						finish();
					} else if (GlobalHockey.game_state == 2) {
						finish();
					}
				}
				// Returning false reports the event as unhandled on every path, including the ones
				// that changed a setting.
				return false;
			}

		});
	}
}
