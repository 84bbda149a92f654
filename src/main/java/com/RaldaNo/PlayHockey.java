/*
 * Runs one air-hockey match on AndEngine: a puck and two strikers move on a portrait field, and
 * the game ends when either side reaches GlobalHockey.MAX_SCORE. The engine lifecycle builds the
 * camera, textures, sounds and scene layers, then registers a 60-per-second timer that calls
 * gameProc. Touch callbacks only write into activeOneTouchInfo and activeTwoTouchInfo. Each tick
 * copies these, moves the strikers, integrates the disks from their previous positions, clamps
 * them to the walls, separates overlapping disks and copies the results onto the sprites. Goals,
 * particles and game over post delayed messages to mHandle, which clears banners, hides the
 * emitter or opens SettingHockey.
 */
package com.RaldaNo;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.modifier.AlphaInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorInitializer;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.RotationInitializer;
import org.anddev.andengine.entity.particle.modifier.VelocityInitializer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.shape.modifier.MoveYModifier;
import org.anddev.andengine.entity.shape.modifier.ParallelShapeModifier;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * The sprites are layered through GlobalHockey scene indices, and the physics lives in the disks
 * array. Every position the physics uses is a disk centre in camera pixels, while each sprite is
 * placed by its top-left corner, so gameProc subtracts the radius when it moves a sprite.
 */
public class PlayHockey extends BaseExample {
	/**
	 * The length of disks; PUCK, STRIKER1 and STRIKER2 are the indices into it.
	 */
	private static final int MAX_BALL = 3;
	private static final int PUCK = 0;
	private static final int STRIKER1 = 1;
	private static final int STRIKER2 = 2;
	/**
	 * Damping applied to the implied velocity on every tick: a puck that moved 10 px last tick
	 * moves 9.9 px on this one, and a striker 9.5 px.
	 */
	private static final float K_VELOCITY_PUCK = 0.99f;	
	private static final float K_VELOCITY_PLAYER = 0.95f;	
	/**
	 * The fraction of the gap to the finger that a touched striker closes on each tick.
	 */
	private static final float K_MOVING_RESIST = 0.5f;
	/**
	 * The goal opening in design units; updatePosition multiplies it by scaled_width and centres
	 * it on the field.
	 */
	private static final float K_HOCKEYDOORWIDTH = 140f;
	/**
	 * The wall thickness in design units, also scaled by scaled_width; it sets the wall bounds,
	 * the settings icon inset and the size of the score marks.
	 */
	private static final float K_MARGIN = 10f;
	/**
	 * Display size in pixels, read in getScaledCoordinate; the camera, wall bounds and centre line
	 * all come from it.
	 */
	private static int camera_width;
	private static int camera_height;
	private Camera mCamera;
	/**
	 * The ratio of the display to the GlobalHockey design size, used to scale sprites and margins
	 * to the screen.
	 */
	private float scaled_width;
	private float scaled_height;
	
	private Sound mGoalSound;
	private Sound mHitSound;
	
	private TimerHandler handle;
	
	private Scene scene;
	private ILayer marginLayer;
	private ILayer scoreLayer;
	private ILayer goalLayer;
	private ILayer particleLayer;
	private ILayer gameOverLayer;
	
	private ParticleSystem hitParticleSystem;
	private CircleParticleEmitter hitParticleEmitter;
	private ParticleSystem goalParticleSystem;
	private CircleOutlineParticleEmitter goalParticleEmitter;	
	
	private Sprite mSettings;
	private Texture mSettingTexture;
	private TextureRegion mSettingTextureRegion;
	
	private Sprite mBgSprite;
	private Texture mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	
	private Texture mRedMarginTexture;
	private TextureRegion mRedTextureRegion;
	private Sprite mRedSprite;
	
	private Texture mBlueMarginTexture;
	private TextureRegion mBlueTextureRegion;
	private Sprite mBlueSprite;
	
	private Texture mGreenMarginTexture;
	private TextureRegion mGreenTextureRegion;
	private Sprite mGreenSprite;
	
	private Texture mYellowMarginTexture;
	private TextureRegion mYellowTextureRegion;
	private Sprite mYellowSprite;
	
	private Sprite mPuck;
	private Texture mPuckTexture;
	private TextureRegion mPuckTextureRegion;
	
	private Sprite mStriker1;
	private Sprite mStriker2;
	private Texture mStrikerTexture;
	private TextureRegion mStrikerTextureRegion;
	
	private AnimatedSprite[] mScores;
	private Texture mScoreTexture;
	private TiledTextureRegion mScoreTextureRegion;
		
	private Texture mGoalTexture;
	private TextureRegion mGoalTextureRegion;
	
	private Texture mParticleTexture;
	private TextureRegion mParticleTextureRegion;
	
	private Texture mGameOverTexture;
	private TextureRegion mGameOverTextureRegion;
		
	/**
	 * hitedWall and hitedDisk keep the previous tick's contact, so that particles and the hit
	 * sound start only on the tick a contact begins.
	 */
	private boolean isInGoal = false;
	private boolean hitedWall = false;
	private boolean hitedDisk = false;
	private int player1Score = 0;
	private int player2Score = 0;
	/**
	 * Set by the first press on striker 1; in single mode, autoStriker does nothing until it is
	 * set.
	 */
	private boolean touch_started = false;
	
	/**
	 * The wall point of the last puck bounce; updatePosition sets it before it reports a hit, so
	 * it is filled whenever particle_wall reads it.
	 */
	private PointF hitedPos;	
	
	/**
	 * The active* objects are written by the touch callbacks, possibly between ticks.
	 * updateTouchInput copies them once per tick into oneTouchInfo and twoTouchInfo, whose
	 * prevState makes press and release edges detectable.
	 */
	private TouchInfo oneTouchInfo;
	private TouchInfo activeOneTouchInfo;
	private TouchInfo twoTouchInfo;
	private TouchInfo activeTwoTouchInfo;
	
	/**
	 * Centre, previous centre and radius of each disk; the velocity is never stored and is always
	 * pos minus prevPos.
	 */
	private Ball[] disks;
	
	/**
	 * Delayed messages from sendMsg arrive here on the thread that created the Handler. Code 1
	 * clears the goal banners, code 2 hides the hit emitter and code 3 ends the match.
	 */
	private Handler mHandle = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 1) {
				// The banners are removed on the update thread, which iterates the layers, and from
				// the last down so that none is skipped.
				mEngine.runOnUpdateThread(new Runnable() {
					public void run() {
						for(int i=goalLayer.getEntityCount()-1;i>=0;i--) {
							goalLayer.removeEntity(i);
						}
					}
				});
			} else if(msg.what == 2) {
				// Moving the emitter off screen stops new sparks from being visible without taking
				// the system off the layer.
				hitParticleEmitter.setCenter(-200f, -200f);
			} else if(msg.what == 3) {
				// Sent 2.5 s after gameOver; it marks the state as finished, opens the settings
				// screen and closes this activity.
				GlobalHockey.game_state = 1;
				Intent intent = new Intent(PlayHockey.this,SettingHockey.class);
				PlayHockey.this.startActivity(intent);
				PlayHockey.this.finish();
			}
		}
	};

	/**
	 * The camera matches the display pixels, so there is no letterboxing from
	 * RatioResolutionPolicy. Sound is requested because the hit and goal sounds are loaded later.
	 */
	public Engine onLoadEngine() {
		getScaledCoordinate();
		
		this.mCamera = new Camera(0, 0, camera_width, camera_height);
		final Engine engine = new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.PORTRAIT,new RatioResolutionPolicy(camera_width, camera_height), this.mCamera).setNeedsSound(true));
		// A multi-touch controller is only installed for two-player games, where both strikers may
		// be dragged at once; otherwise the engine's default controller stays.
		if(!GlobalHockey.single_mode) {
			try {
				if(MultiTouch.isSupported(this)) {
					engine.setTouchController(new MultiTouchController());
					if(MultiTouch.isSupportedDistinct(this)) {
						Toast.makeText(this, "MultiTouch detected --> Drag multiple Sprites with multiple fingers!", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "MultiTouch detected --> Drag multiple Sprites with multiple fingers!\n\n(Your device might have problems to distinguish between separate fingers.)", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)", Toast.LENGTH_LONG).show();
				}
			} catch (final MultiTouchException e) {
				Toast.makeText(this, "Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)", Toast.LENGTH_LONG).show();
			}
		}
		
		return engine;
	}

	/**
	 * Each asset gets its own texture, and its size is a power of two large enough for the image.
	 * All are handed to the texture manager in a single call before the scene uses them.
	 */
	public void onLoadResources() {
		this.mBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mRedMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mGreenMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mBlueMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mYellowMarginTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mPuckTexture = new Texture(128, 128, TextureOptions.DEFAULT);
		this.mStrikerTexture = new Texture(128, 128, TextureOptions.DEFAULT);
		this.mScoreTexture = new Texture(256, 128, TextureOptions.DEFAULT);
		this.mGoalTexture = new Texture(256, 256, TextureOptions.DEFAULT);
		this.mParticleTexture = new Texture(128,128,TextureOptions.DEFAULT);
		this.mGameOverTexture = new Texture(512, 512, TextureOptions.DEFAULT);
		this.mSettingTexture = new Texture(128,128,TextureOptions.DEFAULT);
		
		this.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, "gfx/ice_ground.png", 0, 0);
		this.mRedTextureRegion = TextureRegionFactory.createFromAsset(this.mRedMarginTexture, this, "gfx/red.png", 0, 0);
		this.mGreenTextureRegion = TextureRegionFactory.createFromAsset(this.mGreenMarginTexture, this, "gfx/green.png", 0, 0);
		this.mBlueTextureRegion = TextureRegionFactory.createFromAsset(this.mBlueMarginTexture, this, "gfx/blue.png", 0, 0);
		this.mYellowTextureRegion = TextureRegionFactory.createFromAsset(this.mYellowMarginTexture, this, "gfx/yellow.png", 0, 0);
		this.mPuckTextureRegion = TextureRegionFactory.createFromAsset(this.mPuckTexture, this, "gfx/puck.png", 0, 0);
		
		this.mStrikerTextureRegion = TextureRegionFactory.createFromAsset(this.mStrikerTexture, this, "gfx/striker.png", 0, 0);
		// The digit image is cut into 1 column and 10 rows of tiles.
		this.mScoreTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mScoreTexture,this,"gfx/num.png",0,0,1,10);
		this.mGoalTextureRegion = TextureRegionFactory.createFromAsset(this.mGoalTexture, this, "gfx/goal.png", 0, 0);
		this.mParticleTextureRegion = TextureRegionFactory.createFromAsset(this.mParticleTexture, this, "gfx/piece.png", 0, 0);
		this.mGameOverTextureRegion = TextureRegionFactory.createFromAsset(this.mGameOverTexture, this, "gfx/gameover.png", 0, 0);
		this.mSettingTextureRegion = TextureRegionFactory.createFromAsset(this.mSettingTexture, this, "gfx/settings_icon.png", 0, 0);
			
		this.mEngine.getTextureManager().loadTextures(this.mBackgroundTexture,this.mRedMarginTexture, this.mGreenMarginTexture,
				this.mBlueMarginTexture, this.mYellowMarginTexture, this.mPuckTexture,this.mStrikerTexture,this.mGoalTexture,this.mGameOverTexture,
				this.mParticleTexture,this.mSettingTexture,this.mScoreTexture);
		
		// Both sounds come from the asset folder; if loading throws, the block is left without
		// further handling.
		try {
			mGoalSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "mfx/goal.ogg");
			mHitSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "mfx/hit.ogg");
		} catch (IOException e) {};
	}

	/**
	 * The order matters: create must allocate the disks before loadObject fills them, and
	 * loadLayer must fetch the layers before anything is added to them.
	 */
	public Scene onLoadScene() {
		scene = new Scene(GlobalHockey.MAX_SCENE);
		// When touch areas overlap, the front-most one gets the event first.
		scene.setOnAreaTouchTraversalFrontToBack();
		
		create();
		loadLayer();
		
		// The background sprite covers the field, so the scene does not clear to a colour.
		scene.setBackgroundEnabled(false);		
		loadBackground(scene.getLayer(GlobalHockey.SCENE_BG));
		loadMargin(scene);
		loadObject(scene);
		loadScore();
		loadParticle();
		
		// A repeating timer of 1/60 s, so every speed in gameProc is in pixels per tick, not per
		// second.
		handle = new TimerHandler((1/ 60.0f), true, new ITimerCallback()
		{
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    {
		       gameProc();
		    }
		});
		scene.registerUpdateHandler(handle);
		
		return this.scene;
	}

	public void onLoadComplete() {

	}
	
	/**
	 * Allocates the touch records and the three disks; their positions are filled later by
	 * initObject.
	 */
	private void create() {
		oneTouchInfo = new TouchInfo();
		activeOneTouchInfo = new TouchInfo();
		twoTouchInfo = new TouchInfo();
		activeTwoTouchInfo = new TouchInfo();
		
		disks = new Ball[MAX_BALL];
		for(int i=0;i<MAX_BALL;i++) {
			disks[i] = new Ball();
		}
	}
	
	/**
	 * Must run before the camera is built, since onLoadEngine passes camera_width and
	 * camera_height to it.
	 */
	private void getScaledCoordinate() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		camera_width = dm.widthPixels; 
		camera_height = dm.heightPixels;
		
		scaled_width = camera_width/GlobalHockey.CAMERA_WIDTH;
		scaled_height = camera_height/GlobalHockey.CAMERA_HEIGHT;
	}
	
	/**
	 * Caches the layers that later methods add to and remove from while the game runs.
	 */
	private void loadLayer() {		
		scoreLayer = scene.getLayer(GlobalHockey.SCENE_SCO);
		goalLayer = scene.getLayer(GlobalHockey.SCENE_GOAL);
		particleLayer = scene.getLayer(GlobalHockey.SCENE_PARTICLE);
		gameOverLayer = scene.getLayer(GlobalHockey.SCENE_GAMEOVER);
	}
		
	private void loadScore() {
	}

	/**
	 * The background is stretched on each axis separately to fill the screen.
	 */
	private void loadBackground(ILayer layer) {
		this.mBgSprite = new Sprite(0, 0,this.mBackgroundTextureRegion);
		mBgSprite.setSize(mBgSprite.getWidth()*scaled_width,mBgSprite.getHeight()*scaled_height);
		layer.addEntity(this.mBgSprite);
	}
	
	/**
	 * The same corner image in four colours is mirrored into the four corners: red top-left, green
	 * top-right, blue bottom-right, yellow bottom-left. They are added in that order, which
	 * flipAndPosSprites relies on.
	 */
	private void loadMargin(Scene scene) {
		marginLayer = scene.getLayer(GlobalHockey.SCENE_MARGIN);
		
		mRedSprite = new Sprite(0,0,mRedTextureRegion);
		mRedSprite.setSize(mRedSprite.getWidth()*scaled_width,mRedSprite.getHeight()*scaled_height);
		marginLayer.addEntity(this.mRedSprite);
		
		// Each colour has its own texture region, so flipping one region changes only its own
		// sprite.
		mGreenTextureRegion.setFlippedHorizontal(true);
		mGreenSprite = new Sprite(0,0,mGreenTextureRegion);
		mGreenSprite.setSize(mGreenSprite.getWidth()*scaled_width,mGreenSprite.getHeight()*scaled_height);
		mGreenSprite.setPosition(camera_width - mGreenSprite.getWidth(),0);
		marginLayer.addEntity(this.mGreenSprite);
		
		mBlueTextureRegion.setFlippedHorizontal(true);
		mBlueTextureRegion.setFlippedVertical(true);
		mBlueSprite = new Sprite(0,0,mBlueTextureRegion);
		mBlueSprite.setSize(mBlueSprite.getWidth()*scaled_width,mBlueSprite.getHeight()*scaled_height);
		mBlueSprite.setPosition(camera_width - mBlueSprite.getWidth(),camera_height - mBlueSprite.getHeight());
		marginLayer.addEntity(this.mBlueSprite);
		
		mYellowTextureRegion.setFlippedVertical(true);
		mYellowSprite = new Sprite(0,0,mYellowTextureRegion);
		mYellowSprite.setSize(mYellowSprite.getWidth()*scaled_width,mYellowSprite.getHeight()*scaled_height);
		mYellowSprite.setPosition(0,camera_height - mBlueSprite.getHeight());
		marginLayer.addEntity(this.mYellowSprite);
	}
	
	/**
	 * Builds the puck, both strikers and the settings icon, then calls initObject to turn the
	 * sprite rectangles into disk centres and radii.
	 */
	private void loadObject(Scene scene) {
		ILayer layer = scene.getLayer(GlobalHockey.SCENE_OBJ);
		
		mPuck = new Sprite(0,0,mPuckTextureRegion);
		// Both sides are scaled by scaled_width so that the puck stays round even when the width
		// and height ratios differ.
		mPuck.setSize(mPuck.getWidth()*scaled_width,mPuck.getHeight()*scaled_width);
		mPuck.setPosition(camera_width/2-mPuck.getWidth()/2,camera_height/2-mPuck.getHeight()/2);
		float color[] = GlobalHockey.ball_color[PUCK];
		mPuck.setColor(color[0],color[1],color[2]);
		layer.addEntity(mPuck);
		
		// Striker 2 starts at one quarter of the height and belongs to the top half. Its touches
		// are only recorded in two-player mode; in single mode autoStriker moves it.
		mStriker2 = new Sprite(0,0,mStrikerTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						if(!GlobalHockey.single_mode) {
							activeTwoTouchInfo.pos.x = pSceneTouchEvent.getX();
							activeTwoTouchInfo.pos.y = pSceneTouchEvent.getY();
							activeTwoTouchInfo.state = true;
						}
						break;
					case TouchEvent.ACTION_UP:
						if(!GlobalHockey.single_mode) {
							activeTwoTouchInfo.state = false;
						}
						break;
					case TouchEvent.ACTION_MOVE:
						if(!GlobalHockey.single_mode) {
							activeTwoTouchInfo.pos.x = pSceneTouchEvent.getX();
							activeTwoTouchInfo.pos.y = pSceneTouchEvent.getY();
						}
						break;
				}
				return true;
			}

		};
		mStriker2.setSize(mStriker2.getWidth()*scaled_width,mStriker2.getHeight()*scaled_width);
		mStriker2.setPosition(camera_width/2-mStriker2.getWidth()/2, camera_height/4-mStriker2.getHeight()/2);
		
		color = GlobalHockey.ball_color[STRIKER2];
		mStriker2.setColor(color[0],color[1],color[2]);
		layer.addEntity(mStriker2);
		
		scene.registerTouchArea(mStriker2);
		// Binding keeps the touch that started on a striker attached to it, so move events arrive
		// even after the finger leaves the sprite.
		scene.setTouchAreaBindingEnabled(true);
		
		mStriker1 = new Sprite(0,0,mStrikerTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:					
						// The first press on striker 1 starts the computer opponent.
						touch_started = true;
						activeOneTouchInfo.pos.x = pSceneTouchEvent.getX();
						activeOneTouchInfo.pos.y = pSceneTouchEvent.getY();
						activeOneTouchInfo.state = true;
						break;
					case TouchEvent.ACTION_UP:
						activeOneTouchInfo.state = false;
						break;
					case TouchEvent.ACTION_MOVE:
						activeOneTouchInfo.pos.x = pSceneTouchEvent.getX();
						activeOneTouchInfo.pos.y = pSceneTouchEvent.getY();
						break;
				}
				return true;
			}

		};
		mStriker1.setSize(mStriker1.getWidth()*scaled_width,mStriker1.getHeight()*scaled_width);
		mStriker1.setPosition(camera_width/2-mStriker1.getWidth()/2, (camera_height/4)*3-mStriker1.getHeight()/2);
		
		color = GlobalHockey.ball_color[STRIKER1];
		mStriker1.setColor(color[0],color[1],color[2]);
		layer.addEntity(mStriker1);
		
		scene.registerTouchArea(mStriker1);
		scene.setTouchAreaBindingEnabled(true);
		
		// The sprites must already be sized and placed here, as the disk radius is half the sprite
		// width and the centre is the corner plus that radius.
		initObject();
		
		loadSettingIcon(layer);
		scene.registerTouchArea(mSettings);
        scene.setTouchAreaBindingEnabled(true);
	}
	
	/**
	 * Setting prevPos equal to pos gives each disk zero initial velocity. Example: a 64 px puck at
	 * corner (208, 368) gets radius 32 and centre (240, 400).
	 */
	private void initObject() {
		disks[PUCK].radius = mPuck.getWidth()/2;
		disks[PUCK].pos.x = disks[PUCK].prevPos.x = mPuck.getX() + disks[PUCK].radius;
		disks[PUCK].pos.y = disks[PUCK].prevPos.y = mPuck.getY() + disks[PUCK].radius;
	
		disks[STRIKER1].radius = mStriker1.getWidth()/2;
		disks[STRIKER1].pos.x = disks[STRIKER1].prevPos.x = mStriker1.getX() + disks[STRIKER1].radius;
		disks[STRIKER1].pos.y = disks[STRIKER1].prevPos.y = mStriker1.getY() + disks[STRIKER1].radius;
		
		disks[STRIKER2].radius = mStriker2.getWidth()/2;
		disks[STRIKER2].pos.x = disks[STRIKER2].prevPos.x = mStriker2.getX() + disks[STRIKER2].radius;
		disks[STRIKER2].pos.y = disks[STRIKER2].prevPos.y = mStriker2.getY() + disks[STRIKER2].radius;
	}
		
	/**
	 * Builds a spark burst that particle_wall places at a wall hit: at most 10 particles, each
	 * with a random rotation and a velocity of up to about 250 px/s, fading out.
	 */
	private void loadParticle() {
		hitParticleEmitter = new CircleParticleEmitter(0f, 0f, 30);
		hitParticleSystem = new ParticleSystem(hitParticleEmitter, 10f, 10f, 10, mParticleTextureRegion);
		hitParticleSystem.addParticleInitializer(new ColorInitializer(1, 0, 0));
		hitParticleSystem.addParticleInitializer(new AlphaInitializer(0));
		hitParticleSystem.addParticleInitializer(new VelocityInitializer(-250, 200, -200, 200));
		hitParticleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
		hitParticleSystem.addParticleModifier(new ColorModifier(1, 1, 1, 1, 1, 1, 1, 3));
		hitParticleSystem.addParticleModifier(new AlphaModifier(2, 1, 0, 1));
		// Every spark lives 0.5 s.
		hitParticleSystem.addParticleModifier(new ExpireModifier(0.5f, 0.5f));
	}
	
	/**
	 * The icon is turned 90 degrees and placed on the right wall at mid-height, inset by the
	 * scaled margin. Touching it opens SettingHockey.
	 */
	private void loadSettingIcon(ILayer layer) {
		float margin = K_MARGIN * scaled_width;
		mSettings = new Sprite(0,0,mSettingTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				// Only the release opens the settings, so one tap opens them once.
				if(pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
					return true;
				}
				
				Intent intent = new Intent(PlayHockey.this,SettingHockey.class);
				PlayHockey.this.startActivity(intent);
				
				// Once someone has reached MAX_SCORE, the match cannot continue, so this activity
				// closes and the state is marked finished; otherwise it stays open and the state
				// marks a game in progress.
				if(player1Score == GlobalHockey.MAX_SCORE || player2Score == GlobalHockey.MAX_SCORE) {
					// The settings open now, so the game over's delayed message 3 must not open them again.
					mHandle.removeMessages(3);
					GlobalHockey.game_state = 1;
					PlayHockey.this.finish();
				} else {
					GlobalHockey.game_state = 2;
				}
				
				return true;
			}
		};
		// The icon is rotated 90 degrees before it is placed.
		mSettings.setRotation(90f);
		mSettings.setPosition(camera_width-margin-mSettings.getWidth(),camera_height/2-mSettings.getHeight()/2);
		layer.addEntity(mSettings);
	}

	/**
	 * One physics tick, in this order: touch input, striker steering, integration with damping,
	 * wall clamping and goals, disk-to-disk separation, and finally sprite placement. Clamping
	 * runs after integration so that a disk never ends a tick inside a wall.
	 */
	private void gameProc() {		
		// Takes the touch state for this tick before anything reads it.
		updateTouchInput();
		
		if(isOneTouching()) {
			// The striker closes half the gap each tick: 100 px from the finger, it is 50 px away
			// after one tick and 25 px after two.
			disks[STRIKER1].pos.x += ((oneTouchInfo.pos.x - disks[STRIKER1].pos.x) * K_MOVING_RESIST);
			disks[STRIKER1].pos.y += ((oneTouchInfo.pos.y - disks[STRIKER1].pos.y) * K_MOVING_RESIST);
		}

		if(!GlobalHockey.single_mode) {	
			if(isTwoTouching()) {
				disks[STRIKER2].pos.x += ((twoTouchInfo.pos.x - disks[STRIKER2].pos.x) * K_MOVING_RESIST);
				disks[STRIKER2].pos.y += ((twoTouchInfo.pos.y - disks[STRIKER2].pos.y) * K_MOVING_RESIST);
			}

		} else {
			// In single mode the computer steers striker 2 in place of touch input.
			autoStriker();
		}
		
		if(!GlobalHockey.single_mode) {
			if((isOneTouchUp() && !isTwoTouching()) || (isTwoTouchUp() && !isOneTouching())) {
			}
		} else {
			if(isOneTouchUp()) {
			}
		}
		
		isOneTouchDown();
		isTwoTouchDown();
		
		// Position-based integration: the step from prevPos to pos is taken as the velocity,
		// damped and applied again. Example: a puck at x=110 that was at x=100 moves to 110 + 10 ×
		// 0.99 = 119.9. When isInGoal is set, the puck is left out.
		for(int i=(isInGoal?1:PUCK);i<MAX_BALL;i++) {
			float prevPosX = disks[i].pos.x;
			float prevPosY = disks[i].pos.y;
			float velocity_X = prevPosX - disks[i].prevPos.x;
			float velocity_Y = prevPosY - disks[i].prevPos.y;
			disks[i].prevPos.x = prevPosX;
			disks[i].prevPos.y = prevPosY;
			
			// kV stays 0 for STRIKER2, so that striker keeps no momentum and moves only where it
			// is steered.
			float kV = 0;
			if(i == PUCK) {
				kV = K_VELOCITY_PUCK;
			} else if(i == STRIKER1) {
				kV = K_VELOCITY_PLAYER;
			}
			
			disks[i].pos.x += (velocity_X * kV);
			disks[i].pos.y += (velocity_Y * kV);
		}
		
		// Clamping uses the positions integrated just above; for the puck it may also score a goal
		// and reset its position.
		for(int i=(isInGoal?1:PUCK);i<MAX_BALL;i++) {		
			boolean isHittedWall = updatePosition(i);
			
			if(i==PUCK) {	
				// True only when the puck touches a wall on this tick and did not on the last one,
				// so the corners rotate and sparks start once per bounce.
				if(((hitedWall == true) ^ (isHittedWall == true)) & (isHittedWall == true)) {
					flipAndPosSprites();
					if(GlobalHockey.particle_state == 1) {
						particle_wall();
					}
				}
				hitedWall = isHittedWall;
			}
		}
		
		// Pushes apart every overlapping pair, each disk by half the overlap along the line
		// between their centres. prevPos is left unchanged, so the push becomes velocity on the
		// next tick, which is how a striker hits the puck.
		boolean isHittedDisk = false;
		for (int i = 0; i < MAX_BALL; i++) {
			for (int j = i + 1; j < MAX_BALL; j ++) {
				double line_x = (double)disks[j].pos.x - (double)disks[i].pos.x;
				double line_y = (double)disks[j].pos.y - (double)disks[i].pos.y;
				double magnitude = Math.sqrt(line_x * line_x + line_y * line_y);
				
				// Disks whose centres coincide have no direction to push along and are skipped.
				if (magnitude <= 0) {
					continue;
				}
				
				line_x /= magnitude;
				line_y /= magnitude;
				
				float radiusSum = disks[j].radius + disks[i].radius;
				// Example: radii 20 and 25 with centres 40 apart give diff = -5, so each disk
				// moves 2.5 px away from the other.
				float diff = (float)(magnitude - radiusSum);
				if (diff < 0) {
					// move ball i and j
					disks[i].pos.x += (float)(diff * line_x * 0.5);
					disks[i].pos.y += (float)(diff* line_y * 0.5);
					disks[j].pos.x -= (float)(diff * line_x * 0.5);
					disks[j].pos.y -= (float)(diff * line_y * 0.5);

					// As with the walls, the hit sound plays only on the tick on which disks first
					// touch, not on every tick that they stay pressed together.
					if(GlobalHockey.sound_state == 1 && !hitedDisk) {
						mHitSound.play();
					}
					isHittedDisk = true;
				}
			}
		}
		// Saved so that the next tick knows whether contact was already present.
		hitedDisk = isHittedDisk;
		
		// Sprites are placed by their top-left corner, so the radius is subtracted from each
		// centre.
		float radius = disks[PUCK].radius;
		float x = disks[PUCK].pos.x - radius;
		float y = disks[PUCK].pos.y - radius;
		mPuck.setPosition(x, y);
		
		radius = disks[STRIKER1].radius;
		x = disks[STRIKER1].pos.x - radius;
		y = disks[STRIKER1].pos.y - radius;
		mStriker1.setPosition(x, y);
		
		radius = disks[STRIKER2].radius;
		x = disks[STRIKER2].pos.x - radius;
		y = disks[STRIKER2].pos.y - radius;		
		mStriker2.setPosition(x, y);
	}
	
	/**
	 * Moves each margin sprite to the next one's corner and takes that corner's flips, and the
	 * last one takes the first's. This turns the four coloured corners one place clockwise. The
	 * fixed index 3 expects the four sprites from loadMargin.
	 */
	private void flipAndPosSprites() {
		float first_x=0;
		float first_y=0;
		boolean firstFlipHor=false;
		boolean firstFlipVer=false;
		for(int i=0;i<marginLayer.getEntityCount()-1;i++) {
			int next = i+1;
			Sprite cur_sprite = (Sprite)marginLayer.getEntity(i);
			Sprite next_sprite = (Sprite)marginLayer.getEntity(next);
			if(i == 0) {
				first_x = cur_sprite.getX();
				first_y = cur_sprite.getY();
				firstFlipHor = cur_sprite.getTextureRegion().isFlippedHorizontal();
				firstFlipVer = cur_sprite.getTextureRegion().isFlippedVertical();
			}
			boolean flipHor = next_sprite.getTextureRegion().isFlippedHorizontal();
			boolean flipVer = next_sprite.getTextureRegion().isFlippedVertical();
			cur_sprite.setPosition(next_sprite.getX(),next_sprite.getY());
			cur_sprite.getTextureRegion().setFlippedHorizontal(flipHor);
			cur_sprite.getTextureRegion().setFlippedVertical(flipVer);
		}
		
		// Index 3 is the yellow sprite added last; it takes red's saved corner and flips.
		Sprite end = (Sprite)marginLayer.getEntity(3);
		end.setPosition(first_x,first_y);
		end.getTextureRegion().setFlippedHorizontal(firstFlipHor);
		end.getTextureRegion().setFlippedVertical(firstFlipVer);
	}

	/**
	 * Moves the emitter to the last bounce point and schedules message 2 to move it off screen 2 s
	 * later.
	 */
	private void particle_wall() {
		hitParticleEmitter.setCenter(hitedPos.x, hitedPos.y);
		// Taken off first so that the one system is on the layer once, however many hits there are.
		particleLayer.removeEntity(hitParticleSystem);
		particleLayer.addEntity(hitParticleSystem);
		sendMsg(2,2000);
	}
	
	/**
	 * Runs once per tick at the start of gameProc, so prevState holds last tick's state and the
	 * press and release edges last exactly one tick.
	 */
	private void updateTouchInput() {
		// This shares the PointF object instead of copying it, so the positions read in gameProc
		// are whatever the touch callback wrote last.
		oneTouchInfo.pos = activeOneTouchInfo.pos;
		oneTouchInfo.prevState = oneTouchInfo.state;
		oneTouchInfo.state = activeOneTouchInfo.state;

		twoTouchInfo.pos = activeTwoTouchInfo.pos;
		twoTouchInfo.prevState = twoTouchInfo.state;
		twoTouchInfo.state = activeTwoTouchInfo.state;
	}
	
	/**
	 * Clamps one disk to the field and reports whether the puck hit a side wall or a wall part of
	 * the top or bottom edge. Only the puck bounces; the strikers are simply stopped.
	 */
	private boolean updatePosition (int ball) {
		boolean hitted=false;
		float diff;
		float kHockeyWallMargin = K_MARGIN * scaled_width;
		
		switch (ball) {
			case PUCK:
				// A bounce puts the disk back on the boundary and sets prevPos on the other side
				// of it, so the velocity reverses. Example: margin 10, radius 20, pos.x 5 with
				// prevPos.x 12 gives diff = -7, pos.x = 30 and prevPos.x = 23, so the next
				// velocity is +7.
				if (disks[ball].pos.x - disks[ball].radius < kHockeyWallMargin) { // Test left wall.
					diff = disks[ball].pos.x - disks[ball].prevPos.x;
					disks[ball].pos.x = kHockeyWallMargin + disks[ball].radius;
					disks[ball].prevPos.x = disks[ball].pos.x + diff;
	                // hitted wall position particle
					hitedPos = new PointF(kHockeyWallMargin,disks[ball].pos.y);
					hitted = true;
				}
				
				if ((disks[ball].pos.x + disks[ball].radius) > camera_width - kHockeyWallMargin) { // Test right wall.
					diff = disks[ball].pos.x - disks[ball].prevPos.x;
					disks[ball].pos.x = (camera_width - kHockeyWallMargin - disks[ball].radius);
					disks[ball].prevPos.x = disks[ball].pos.x + diff;
	                // hitted wall position particle
					hitedPos = new PointF((camera_width - kHockeyWallMargin),disks[ball].pos.y);
					hitted = true;
				}
				
				if (disks[ball].pos.y - disks[ball].radius < kHockeyWallMargin) { // Test top wall.
					// The puck bounces only if it lies wholly left or wholly right of the goal
					// opening. Example: width 480 and scaled_width 1 make the opening x = 170 to
					// 310, so a puck of radius 20 at x = 160 is inside the opening and passes
					// through.
					if (disks[ball].pos.x + disks[ball].radius < (camera_width/2.0f - ((scaled_width*K_HOCKEYDOORWIDTH)/2.0f))||
					disks[ball].pos.x - disks[ball].radius > (camera_width/2.0f + ((scaled_width*K_HOCKEYDOORWIDTH)/2.0f))) { 
						diff = disks[ball].pos.y - disks[ball].prevPos.y;
						disks[ball].pos.y = kHockeyWallMargin + disks[ball].radius;
						disks[ball].prevPos.y = disks[ball].pos.y + diff;
		                // hitted wall position particle
						hitedPos = new PointF(disks[ball].pos.x,kHockeyWallMargin);
						hitted = true;
					} else if (disks[ball].pos.y < 0) {   	
						doneGoal1();
					}
				}
				
				if (disks[ball].pos.y + disks[ball].radius > camera_height - kHockeyWallMargin) { // Test bottom wall.
					if (disks[ball].pos.x + disks[ball].radius < (camera_width/2.0f - ((scaled_width*K_HOCKEYDOORWIDTH)/2.0f)) ||
					disks[ball].pos.x - disks[ball].radius > (camera_width/2.0f + ((scaled_width*K_HOCKEYDOORWIDTH)/2.0f))) {
						diff = disks[ball].pos.y - disks[ball].prevPos.y;
						disks[ball].pos.y = camera_height - kHockeyWallMargin - disks[ball].radius;
						disks[ball].prevPos.y = disks[ball].pos.y + diff;
		                // hitted wall position particle
						hitedPos = new PointF(disks[ball].pos.x,camera_height - kHockeyWallMargin);
						hitted = true;
					} else if (disks[ball].pos.y > camera_height) {
						doneGoal2();
					}
				}
				break;
							
			// Strikers are clamped with prevPos equal to pos, so they stop dead at a wall and gain
			// no rebound velocity.
			case STRIKER1: // FALL THROUGH
			case STRIKER2:
				if (disks[ball].pos.x - disks[ball].radius < kHockeyWallMargin) { // Test left wall.
					disks[ball].prevPos.x = disks[ball].pos.x = kHockeyWallMargin + disks[ball].radius;
				}
				
				if ((disks[ball].pos.x + disks[ball].radius) > camera_width - kHockeyWallMargin) { // Test right wall.
					disks[ball].prevPos.x = disks[ball].pos.x = (camera_width - kHockeyWallMargin - disks[ball].radius);
				}

				if (ball == STRIKER1) {
					// Striker 1 may not cross the centre line, so it stays in the lower half;
					// striker 2 below is held to the upper half in the same way.
					if (disks[ball].pos.y < camera_height/2.0f) { // Test center line.
						disks[ball].prevPos.y = disks[ball].pos.y = camera_height/2.0f; 
					}
					
					if (disks[ball].pos.y + disks[ball].radius > camera_height - kHockeyWallMargin) { // Test bottom wall.
						disks[ball].prevPos.y = disks[ball].pos.y = camera_height - kHockeyWallMargin - disks[ball].radius;
					}
				} else {
					if (disks[ball].pos.y - disks[ball].radius < kHockeyWallMargin) { // Test top wall.
						disks[ball].prevPos.y = disks[ball].pos.y = kHockeyWallMargin + disks[ball].radius; 
					}
					
					if (disks[ball].pos.y > (camera_height/2.0f)) { // Test center line.
						disks[ball].prevPos.y = disks[ball].pos.y = (camera_height/2.0f);
					}
				}
				break;
		}
		return hitted;
	}
	
	/**
	 * Scores the puck leaving through the bottom for player 2, then serves the puck three radii
	 * below centre with pos and prevPos equal, so it is at rest.
	 */
	private void doneGoal2() {
		if(GlobalHockey.sound_state == 1) {
			mGoalSound.play();
		}
		
		if(GlobalHockey.vibrate_state == 1) {
			setVibrate();
		}
	
		player2Score++;
		setScoreMark(false);
		setGoalAction(false);
		disks[PUCK].pos = new PointF(camera_width/2.0f, camera_height/2.0f+disks[PUCK].radius*3);
		disks[PUCK].prevPos = new PointF(camera_width/2.0f,  camera_height/2.0f+disks[PUCK].radius*3);
		
		// Reaching MAX_SCORE ends the match; gameOver then recentres the puck on top of the serve
		// position set above.
		if(player2Score == GlobalHockey.MAX_SCORE) {
			gameOver();
		}
		
		isInGoal = false;
	}
	
	/**
	 * Scores the puck leaving through the top for player 1 and serves it at rest three radii above
	 * centre; otherwise it mirrors doneGoal2.
	 */
	private void doneGoal1() {
		if(GlobalHockey.sound_state == 1) {
			mGoalSound.play();
		}
		
		if(GlobalHockey.vibrate_state == 1) {
			setVibrate();
		}
		
		player1Score++;
		setScoreMark(true);
		setGoalAction(true);
		disks[PUCK].pos = new PointF(camera_width/2.0f, camera_height/2.0f-disks[PUCK].radius*3);
		disks[PUCK].prevPos = new PointF(camera_width/2.0f,  camera_height/2.0f-disks[PUCK].radius*3);
		
		if(player1Score == GlobalHockey.MAX_SCORE) {
			gameOver();
		}
		isInGoal = false;
	}
	
	/**
	 * Centres the puck with zero velocity, slides in the game-over banner, and 2.5 s later message
	 * 3 opens the settings. Removing the timer stops gameProc, so the field freezes.
	 */
	private void gameOver() {
		disks[PUCK].radius = mPuck.getWidth()/2;
		disks[PUCK].pos.x = disks[PUCK].prevPos.x =camera_width/2;
		disks[PUCK].pos.y = disks[PUCK].prevPos.y =camera_height/2;
		mPuck.setPosition(disks[PUCK].pos.x - disks[PUCK].radius, disks[PUCK].pos.y - disks[PUCK].radius);
	
		setGameOverAction();
		sendMsg(3,2500);
		scene.unregisterUpdateHandler(handle);
	}
	
	/**
	 * Adds one small mark per point on the left edge, scaled to the wall thickness. Player 1's
	 * marks grow downward from the centre line and player 2's upward: with mark height h, player
	 * 1's first point is at y = height/2 and player 2's first at height/2 - h.
	 */
	private void setScoreMark(boolean player1) {
		float margin = K_MARGIN * scaled_width;
		Sprite sprite = new Sprite(0,0,mPuckTextureRegion);
		sprite.setScale(margin/sprite.getWidth());		
		if (player1==true) { // player one is down in the field.
			sprite.setPosition(0,camera_height/2 + (player1Score - 1)*sprite.getHeightScaled());
			sprite.setColor(1f,0f,0f);
		} else {
			sprite.setPosition(0,camera_height/2  - player2Score*sprite.getHeightScaled());
			sprite.setColor(0f,1f,0f);
		}
		scoreLayer.addEntity(sprite);
	}
	
	/**
	 * The banner starts just off the left edge and slides to the horizontal centre in 1 s.
	 */
	private void setGameOverAction() {
		Sprite sprite = new Sprite(0, 0, mGameOverTextureRegion);
		sprite.setPosition(-sprite.getWidth(),(this.camera_height - sprite.getHeight()) * 0.5f);
		MoveXModifier moveXModifier = new MoveXModifier(1, 0, (camera_width - sprite.getWidth()) * 0.5f);
		
		sprite.addShapeModifier(moveXModifier);
		gameOverLayer.addEntity(sprite);
	}
			
	/**
	 * For player 1 the banner starts at the top, rotated 180 degrees, and grows from 0.1 to 1.5
	 * scale while dropping toward the centre in 2 s. For player 2 it rises from the bottom.
	 * Message 1 clears it after the same 2 s.
	 */
	private void setGoalAction(boolean player1) {
		Sprite sprite = new Sprite(0, 0, mGoalTextureRegion);
		if (player1==true) { // player one is down in the field.
			sprite.setPosition((this.camera_width - sprite.getWidth()) * 0.5f, 0);
			sprite.setRotation(180f);
			ParallelShapeModifier mod = new ParallelShapeModifier(
						new IShapeModifier.IShapeModifierListener() {
							public void onModifierFinished(final IModifier<IShape> pShapeModifier,final IShape pShape) {
							
							}
						},
						new ScaleModifier(2.0f, 0.1f, 1.5f),
						new MoveYModifier(2.0f, 0, camera_height/2 - sprite.getHeight())
					);
			sprite.addShapeModifier(mod);
		} else {
			sprite.setPosition((this.camera_width - sprite.getWidth()) * 0.5f, camera_height);
			ParallelShapeModifier mod = new ParallelShapeModifier(
						new IShapeModifier.IShapeModifierListener() {

							public void onModifierFinished(final IModifier<IShape> pShapeModifier,final IShape pShape) {
					
							}
						},
						new ScaleModifier(2.0f, 0.1f, 1.5f),
						new MoveYModifier(2.0f, camera_height, camera_height/2 )
					);
			sprite.addShapeModifier(mod);
		}
		goalLayer.addEntity(sprite);
		sendMsg(1,2000);
	}

	private void setVibrate() {
		((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(300);
	}
	
	/**
	 * Posts code to mHandle after delayTime milliseconds; the handling is in the Handler above.
	 */
	private void sendMsg(int code,long delayTime) {
		Message msg = new Message();
		msg.what = code;
		mHandle.sendMessageDelayed(msg, delayTime);
	}
	
	private boolean isOneTouching() {
		return oneTouchInfo.state;
	}
	
	private boolean isTwoTouching() {
		return twoTouchInfo.state;
	}
	
	/**
	 * True only on the tick the touch goes from pressed to released; the Down variants below give
	 * the opposite edge.
	 */
	private boolean isOneTouchUp() {	
		return (oneTouchInfo.state ^ oneTouchInfo.prevState) & oneTouchInfo.prevState;
	}
	
	private boolean isTwoTouchUp() {
		return (twoTouchInfo.state ^ twoTouchInfo.prevState) & twoTouchInfo.prevState;
	}
	
	private boolean isOneTouchDown() {	
		return (oneTouchInfo.state ^ oneTouchInfo.prevState) & oneTouchInfo.state;
	}
	
	private boolean isTwoTouchDown() {
		return (twoTouchInfo.state ^ twoTouchInfo.prevState) & twoTouchInfo.state;
	}
		
	/**
	 * Moves striker 2 a fixed distance each tick toward the puck while the puck is in the upper
	 * half and clear of the side walls. Otherwise it heads to a defence point one radius below the
	 * top wall margin at mid-width.
	 */
	private void autoStriker() {
		if(touch_started) {
			float kHockeyWallMargin = K_MARGIN * scaled_width;
			//get position
			PointF ptAuto = disks[STRIKER2].pos;
			PointF ptPuck = disks[PUCK].pos;
			
			float puckRadius = disks[PUCK].radius;
			float radius = disks[STRIKER2].radius;			
			PointF ptDefence = new PointF(camera_width/2.0f,kHockeyWallMargin + radius);
			
			// Step size in pixels per tick, rising with the level: level 2 gives 3 + 6 = 9.
			float strikerVel = 3+GlobalHockey.nLevel*3;	
			
			PointF ptTarget = ptPuck;
			
			boolean isOutOfArena;
			// A puck within 1.5 radii of a side wall counts as out, so the striker falls back to
			// defence.
			if((ptPuck.x > kHockeyWallMargin + puckRadius*1.5)&&(ptPuck.x < camera_width-kHockeyWallMargin-puckRadius*1.5)) {
				 isOutOfArena = false;
			} else {
				isOutOfArena = true;
			}
			// chase the puck while it is in this half and away from the side walls, otherwise return to the defence point
			
			if(!(ptPuck.y >  camera_height/2.0f) &&!isOutOfArena)
				ptTarget = ptPuck;
			else
				ptTarget = ptDefence;
			
			double diff_x = ptTarget.x - ptAuto.x;
			double diff_y = ptTarget.y - ptAuto.y;

			double diff = Math.sqrt(diff_x * diff_x + diff_y * diff_y);

			// At zero distance there is no direction to move in.
			if (diff <= 0) {
				return;
			}
					
			// Within one radius of the defence point the striker stays put.
			if (ptTarget.equals(ptDefence) && diff < radius) {
				return;
			}
					
			// The unit vector toward the target times strikerVel, so every step is strikerVel long
			// and can pass the target when it is closer than that.
			ptAuto.x += (float)(diff_x / diff * strikerVel);
			ptAuto.y += (float)(diff_y / diff * strikerVel);
				
			disks[STRIKER2].pos = ptAuto;
		}
	}
	
	/**
	 * state is the current press, prevState the press on the previous tick, and pos the last touch
	 * point in scene coordinates.
	 */
	private static class TouchInfo {
		public boolean prevState = false;
		public boolean state = false;
		public PointF pos = new PointF();

		public TouchInfo() {
		}
	}
	
	/**
	 * A disk for the physics: centre, centre on the previous tick, and radius in pixels.
	 */
	private static class Ball {
        public float radius = 0f;
        public PointF pos = new PointF();
        public PointF prevPos = new PointF();

        public Ball() {
            
        }
    }
}
