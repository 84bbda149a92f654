/*
 * Plays matches on PlayHockey by reaching into its private state: the disks array holds the puck
 * and both strikers, each with pos and prevPos points, and place gives a disk motion by setting
 * prevPos one step behind pos. Time advances in 17 ms looper steps, one step for each tick of the
 * Engine, and touches go in through the window. Sounds and vibration are read back from the
 * Robolectric shadows of the SoundPool and the Vibrator. SettingHockeyTest reuses place, ticks,
 * pos, played and entities to see its settings take effect.
 */
package com.RaldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.io.File;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On the 320x480 screen the puck starts at centre 160,240 (radius 20), striker one at 160,360 and
 * striker two at 160,120 (radius 30); the goal gaps span x 90 to 230; the settings icon sits at
 * 270..310 x 220..260.
 */
public class PlayHockeyTest extends GameTestBase {
	/**
	 * Indices into disks: puck first, then striker one (bottom half) and striker two (top half).
	 */
	static final int PUCK = 0;
	static final int STRIKER1 = 1;
	static final int STRIKER2 = 2;
	static final int DOWN = MotionEvent.ACTION_DOWN;
	static final int MOVE = MotionEvent.ACTION_MOVE;
	static final int UP = MotionEvent.ACTION_UP;

	static Object disk(PlayHockey play, int disk) {
		// Read as Object[], so the test never names the disk's own class.
		return ((Object[]) field(play, "disks"))[disk];
	}

	static PointF pos(PlayHockey play, int disk) {
		// Returns the disk's live PointF, so later ticks change it; copy it to keep a snapshot.
		return field(disk(play, disk), "pos");
	}

	/** Puts a disk at x,y moving vx,vy a tick. */
	static void place(PlayHockey play, int disk, float x, float y, float vx, float vy) {
		// For example place(PUCK, 160, 30, 0, -20) sets pos 160,30 and prevPos 160,50, so the puck
		// moves up 20 each tick.
		Object ball = disk(play, disk);
		((PointF) field(ball, "pos")).set(x, y);
		((PointF) field(ball, "prevPos")).set(x - vx, y - vy);
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			// 17 ms matches the Engine's tick period, so each step runs exactly one tick.
			idle(17);
		}
	}

	static boolean played(PlayHockey play, String sound) {
		// The SoundPool shadow records plays by file path, and sounds are loaded from cache copies
		// whose names are the asset path with slashes turned to underscores.
		return shadowOf(play.getSoundManager().getSoundPool())
				.wasPathPlayed(new File(play.getCacheDir(), "mfx_" + sound + ".ogg").getPath());
	}

	static long vibrated(PlayHockey play) {
		// Reads what the Vibrator shadow recorded; 0 means no vibration was asked for.
		return shadowOf((Vibrator) play.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	static int entities(PlayHockey play, String layer) {
		return ((ILayer) field(play, layer)).getEntityCount();
	}

	/** Two players: player two drags away, player one drives the puck straight up into the top gap. */
	static void shootIntoTopGoal(PlayHockey play) {
		// Player two first drags striker two to the corner at 40,60 so it can't block the shot;
		// lifting that finger makes player one's press a new gesture.
		touch(play, DOWN, 160, 120);
		touch(play, MOVE, 40, 60);
		ticks(10);
		touch(play, UP, 40, 60);
		touch(play, DOWN, 160, 360);
		// Dragging striker one up to y 255 runs it through the puck at 240; the loop waits at most
		// 60 ticks, about a second, and stops at the first goal so callers see the state right
		// after it.
		touch(play, MOVE, 160, 255);
		for (int i = 0; i < 60 && (int) field(play, "player1Score") == 0; i++) {
			idle(17);
		}
		touch(play, UP, 160, 255);
	}

	/** A match where player one, at 6, sends the puck through the top gap. */
	static PlayHockey seventhGoal() {
		PlayHockey play = launch(PlayHockey.class);
		// Six, so the single goal below makes the seventh.
		setField(play, "player1Score", 6);
		// Centre x 160 lies inside the gap from 90 to 230, and moving up 20 a tick takes the puck
		// from y 30 through the top within three ticks.
		place(play, PUCK, 160, 30, 0, -20);
		ticks(3);
		return play;
	}

	/** Play against the computer: striker one follows the finger and knocks the puck; the computer wakes. */
	@Test
	public void strikerOneFollowsFingerKnocksPuckAndWakesComputer() {
		PlayHockey play = launch(PlayHockey.class);
		ticks(10);
		// Before any touch the computer keeps striker two at its start, y 120.
		assertEquals(120f, pos(play, STRIKER2).y, 0f);

		touch(play, DOWN, 160, 360);
		touch(play, MOVE, 120, 300);
		ticks(1);
		// From 160,360 toward 120,300 the halfway point is 140,330, so striker one must cover at
		// least half the distance in the first tick.
		assertTrue(pos(play, STRIKER1).x <= 140f && pos(play, STRIKER1).y <= 330f);
		ticks(30);
		// After 30 more ticks striker one rests under the finger, within 1 px.
		assertEquals(120f, pos(play, STRIKER1).x, 1f);
		assertEquals(300f, pos(play, STRIKER1).y, 1f);
		Sprite striker = field(play, "mStriker1");
		// The sprite's x is its left edge: centre minus radius 30.
		assertEquals(pos(play, STRIKER1).x - 30f, striker.getX(), 0.01f);
		// Striker two has moved down from 120, so the computer has woken.
		assertTrue(pos(play, STRIKER2).y > 120f);

		// Driving striker one (radius 30) to 160,255 pushes it into the puck (radius 20) at
		// 160,240, which must fly up past y 200 and play the hit sound.
		touch(play, MOVE, 160, 255);
		ticks(5);
		touch(play, UP, 160, 255);
		assertTrue(pos(play, PUCK).y < 200f);
		assertTrue(played(play, "hit"));
	}

	/** Two players: with the multi-touch feature each finger drags its own striker at the same time. */
	@Test
	public void twoFingersMoveBothStrikersAtOnce() {
		PlayHockey play = dragTwoFingers(true);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("MultiTouch detected"));
		// Each finger steers its own striker to within 1 px of where that finger is.
		assertEquals(100f, pos(play, STRIKER1).x, 1f);
		assertEquals(400f, pos(play, STRIKER1).y, 1f);
		assertEquals(220f, pos(play, STRIKER2).x, 1f);
		assertEquals(80f, pos(play, STRIKER2).y, 1f);
	}

	/** Without the feature the engine's own controller takes the first finger alone. */
	@Test
	public void withoutMultiTouchOnlyTheFirstFingerCounts() {
		PlayHockey play = dragTwoFingers(false);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry your device does NOT"));
		// Without the feature only pointer 0 counts: striker one follows it, and striker two stays
		// exactly at its start 160,120.
		assertEquals(100f, pos(play, STRIKER1).x, 1f);
		assertEquals(160f, pos(play, STRIKER2).x, 0f);
		assertEquals(120f, pos(play, STRIKER2).y, 0f);
	}

	/** Goal: through the top gap player one scores, with mark, banner, sound, vibration and a puck at rest. */
	@Test
	public void puckThroughTopGapScoresForPlayerOne() {
		// Two-player mode, so no computer controls striker two; shootIntoTopGoal moves it aside by
		// hand.
		GlobalHockey.single_mode = false;
		PlayHockey play = launch(PlayHockey.class);
		shootIntoTopGoal(play);

		assertEquals(1, (int) field(play, "player1Score"));
		assertEquals(0, (int) field(play, "player2Score"));
		// One score mark and one goal banner.
		assertEquals(1, entities(play, "scoreLayer"));
		assertEquals(1, entities(play, "goalLayer"));
		assertTrue(played(play, "goal"));
		assertTrue(vibrated(play) > 0);
		ticks(5);
		// Within five ticks the puck rests at 160,180, 60 above centre in the top half, the half
		// of player two, who gave up the goal.
		assertEquals(160f, pos(play, PUCK).x, 0f);
		assertEquals(180f, pos(play, PUCK).y, 0f);

		// The banner goes after about two seconds; 2100 leaves a margin.
		idle(2100);
		assertEquals(0, entities(play, "goalLayer"));
	}

	/** Game over: the seventh goal shows the banner, stops play and opens the settings with "continue". */
	@Test
	public void seventhGoalEndsMatchAndContinueStartsANewOne() {
		PlayHockey play = seventhGoal();
		assertEquals(7, (int) field(play, "player1Score"));
		assertEquals(1, entities(play, "gameOverLayer"));
		// At game over the puck goes back to centre 160,240; its sprite x 140 is that centre minus
		// radius 20.
		assertEquals(new PointF(160, 240), pos(play, PUCK));
		assertEquals(140f, ((Sprite) field(play, "mPuck")).getX(), 0f);

		// A copy, because pos returns the live point; the puck is then given motion again, and
		// five ticks later it must not have moved, so play has stopped.
		PointF stopped = new PointF(pos(play, PUCK).x, pos(play, PUCK).y);
		place(play, PUCK, stopped.x, stopped.y, 0, -20);
		ticks(5);
		assertEquals(stopped, pos(play, PUCK));

		// Settings open 2.5 s after game over: nothing has started at 2300, and settings have
		// started by 2500.
		idle(2300);
		assertNull(nextStarted(play));
		idle(200);
		assertEquals(SettingHockey.class.getName(), nextStarted(play));
		assertTrue(play.isFinishing());
		// Game over leaves game_state 1, so the settings screen shows its continue image,
		// stateSprites[0].
		assertEquals(1, GlobalHockey.game_state);

		SettingHockey settings = launch(SettingHockey.class);
		Sprite[] stateSprites = field(settings, "mGameStateSprite");
		ILayer top = SettingHockeyTest.top(settings);
		assertTrue(shows(top, stateSprites[0]));
		// The bottom button at 160,409 acts on game_state: here it starts a new match and finishes
		// the settings screen.
		tap(settings, 160, 409);
		assertEquals(PlayHockey.class.getName(), nextStarted(settings));
		assertTrue(settings.isFinishing());
	}

	/** Pause: the settings icon opens the settings once with "resume"; the match waits and goes on. */
	@Test
	public void settingsIconPausesAndResumeGoesOn() {
		// The controller is kept so the same activity can be paused and resumed later.
		ActivityController<PlayHockey> controller = Robolectric.buildActivity(PlayHockey.class).setup();
		PlayHockey play = controller.get();
		// Runs the work posted during setup without advancing the clock.
		idle(0);
		// Tapping striker one wakes the computer, so the pause check below has motion to stop.
		tap(play, 160, 360);
		ticks(5);
		tap(play, 290, 240);
		assertEquals(SettingHockey.class.getName(), nextStarted(play));
		// A second read gives null: the icon started the settings screen just once.
		assertNull(nextStarted(play));
		// Unlike game over, the match stays open so it can resume.
		assertFalse(play.isFinishing());
		assertEquals(2, GlobalHockey.game_state);

		controller.pause();
		float pausedAt = pos(play, STRIKER2).y;
		idle(1000);
		// While paused no tick runs, so a second of looper time leaves striker two where it was.
		assertEquals(pausedAt, pos(play, STRIKER2).y, 0f);

		SettingHockey settings = launch(SettingHockey.class);
		Sprite[] stateSprites = field(settings, "mGameStateSprite");
		ILayer top = SettingHockeyTest.top(settings);
		assertTrue(shows(top, stateSprites[1]));
		// In the resume state the button only finishes the settings screen and starts nothing,
		// which leaves the paused match on top.
		tap(settings, 160, 409);
		assertTrue(settings.isFinishing());
		assertNull(nextStarted(settings));

		controller.resume();
		ticks(5);
		// After resume striker two goes on 3 px a tick, the easy level's pace: 5 ticks make 15.
		assertEquals(pausedAt + 15f, pos(play, STRIKER2).y, 0.5f);
	}

	/** At game over the settings icon opens the settings at once, and only once. */
	@Test
	public void settingsIconAtGameOverOpensSettingsOnce() {
		PlayHockey play = seventhGoal();
		tap(play, 290, 240);
		// At game over the icon opens the settings at once and finishes the match; the timed
		// switch due 2.5 s after the goal must then start nothing more.
		assertEquals(SettingHockey.class.getName(), nextStarted(play));
		assertTrue(play.isFinishing());
		assertEquals(1, GlobalHockey.game_state);
		idle(2600);
		assertNull(nextStarted(play));
	}

	/** Goals in quick succession stack marks their own height apart, and the first banner's time clears all banners. */
	@Test
	public void quickGoalsStackMarksAndClearAllBanners() {
		PlayHockey play = launch(PlayHockey.class);
		// Three goals about 0.55 s apart: three ticks each plus 500 ms, with the puck put back at
		// the top every time.
		for (int goal = 0; goal < 3; goal++) {
			place(play, PUCK, 160, 30, 0, -20);
			ticks(3);
			idle(500);
		}
		assertEquals(3, entities(play, "goalLayer"));
		ILayer marks = field(play, "scoreLayer");
		// The third mark's y pins the spacing of the stacked marks.
		assertEquals(260f, ((Sprite) marks.getEntity(2)).getY(), 0f);
		// About 2.05 s after the first goal and under a second after the third, all three banners
		// are gone at once.
		idle(400);
		assertEquals(0, entities(play, "goalLayer"));
	}

	/** On a 480x800 screen striker one starts centred in the lower half. */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void strikerOneStartsCentredOnALargerScreen() {
		PlayHockey play = launch(PlayHockey.class);
		// Half the width and three quarters of the height, just as 160,360 is on 320x480.
		assertEquals(new PointF(240, 600), pos(play, STRIKER1));
	}

	/** The top wall bounces the puck outside the gap, with corner turn and particles, and lets it through inside. */
	@Test
	public void topWallBouncesOutsideGapAndScoresInside() {
		PlayHockey play = launch(PlayHockey.class);
		Sprite red = field(play, "mRedSprite");
		Sprite green = field(play, "mGreenSprite");
		float greenX = green.getX();
		// x 50 is left of the gap (90 to 230), so the top wall must bounce the puck.
		place(play, PUCK, 50, 40, 0, -20);
		ticks(3);
		assertTrue(pos(play, PUCK).y >= 30f);
		// prevPos above pos means the puck now moves down.
		assertTrue(pos(play, PUCK).y > ((PointF) field(disk(play, PUCK), "prevPos")).y);
		assertEquals(0, (int) field(play, "player1Score"));
		assertEquals(1, entities(play, "particleLayer"));
		// The bounce moves the red sprite to the green sprite's x and shows its texture flipped
		// horizontally.
		assertEquals(greenX, red.getX(), 0f);
		assertTrue(red.getTextureRegion().isFlippedHorizontal());
		// A bounce off the left side wall; the particle layer still holds exactly one entity
		// afterwards.
		place(play, PUCK, 40, 200, -20, 0);
		ticks(3);
		assertEquals(1, entities(play, "particleLayer"));

		// x 100 is inside the gap, so the same upward shot scores.
		place(play, PUCK, 100, 40, 0, -20);
		ticks(3);
		assertEquals(1, (int) field(play, "player1Score"));
	}

	/** The bottom gap scores for player two, the puck rests in player one's half, and 7 ends the match. */
	@Test
	public void bottomGapScoresForPlayerTwoUntilSeven() {
		PlayHockey play = launch(PlayHockey.class);
		// Five, so the first goal makes 6 and does not end the match, and the second makes 7.
		setField(play, "player2Score", 5);
		place(play, PUCK, 160, 440, 0, 20);
		ticks(3);
		assertEquals(6, (int) field(play, "player2Score"));
		assertEquals(0, (int) field(play, "player1Score"));
		assertEquals(0, entities(play, "gameOverLayer"));
		ticks(3);
		// The puck rests 60 below centre, in the bottom half of player one, who gave up the goal.
		assertEquals(new PointF(160, 300), pos(play, PUCK));

		place(play, PUCK, 160, 440, 0, 20);
		ticks(3);
		assertEquals(7, (int) field(play, "player2Score"));
		assertEquals(1, entities(play, "gameOverLayer"));
	}

	/** Each striker stays in its own half, centre at most on the centre line, and off the walls. */
	@Test
	public void strikersStopAtCentreLineAndWalls() {
		GlobalHockey.single_mode = false;
		PlayHockey play = launch(PlayHockey.class);
		touch(play, DOWN, 160, 360);
		// Dragging far up and left stops striker one at x 40, its leftmost centre, and y 240, the
		// centre line.
		touch(play, MOVE, 0, 100);
		ticks(20);
		assertEquals(new PointF(40, 240), pos(play, STRIKER1));
		touch(play, MOVE, 320, 480);
		ticks(20);
		// 280,440 are the right and bottom limits, each 40 in from the screen edge.
		assertEquals(new PointF(280, 440), pos(play, STRIKER1));
		touch(play, UP, 320, 480);

		touch(play, DOWN, 160, 120);
		touch(play, MOVE, 160, 0);
		ticks(20);
		// Striker two's limits mirror striker one's: 40 from the top edge, 240 on the centre line.
		assertEquals(40f, pos(play, STRIKER2).y, 0f);
		touch(play, MOVE, 160, 460);
		ticks(20);
		assertEquals(240f, pos(play, STRIKER2).y, 0f);
	}

	/** The computer chases the puck in its own half and guards its goal when the puck is away or by a wall. */
	@Test
	public void computerChasesInItsHalfElseGuards() {
		PlayHockey play = launch(PlayHockey.class);
		// The tap wakes the computer; with the puck at its start the computer chases it, 3 px a
		// tick: 120 + 5 × 3 = 135.
		tap(play, 160, 360);
		ticks(5);
		assertEquals(new PointF(160, 135), pos(play, STRIKER2));

		// With the puck in player one's half the computer guards: back to 120 within five ticks,
		// then on toward its goal, reaching y 69.
		place(play, PUCK, 160, 400, 0, 0);
		ticks(5);
		assertEquals(new PointF(160, 120), pos(play, STRIKER2));
		ticks(25);
		assertEquals(69f, pos(play, STRIKER2).y, 0f);

		// The puck is in the computer's half but against the left wall at x 35, so striker two
		// guards and moves up 15 from 120 instead of chasing.
		place(play, PUCK, 35, 150, 0, 0);
		place(play, STRIKER2, 160, 120, 0, 0);
		ticks(5);
		assertEquals(new PointF(160, 105), pos(play, STRIKER2));
	}

	/** A two-player match where one finger drags from striker one to 100,400 and another from striker two to 220,80. */
	static PlayHockey dragTwoFingers(boolean multiTouchFeature) {
		// The feature is set before launch so the activity sees it when it starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, multiTouchFeature);
		GlobalHockey.single_mode = false;
		PlayHockey play = launch(PlayHockey.class);
		// One down time for all three events, as one gesture.
		long t = SystemClock.uptimeMillis();
		dispatch(play, t, DOWN, 160, 360);
		// ACTION_POINTER_DOWN with index 1 in the pointer-index bits: a second finger lands on
		// striker two at 160,120 while the first stays on 160,360.
		dispatch(play, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160, 360, 160, 120);
		// One MOVE carries both fingers to their targets.
		dispatch(play, t, MOVE, 100, 400, 220, 80);
		ticks(30);
		return play;
	}
}
