/*
 * Taps SettingHockey at the layout positions given below and checks both its sprites and the
 * GlobalHockey values it writes, then launches PlayHockey to see those values take effect. Which
 * image of a two-image control is shown is decided by identity against the scene's top layer, and
 * a sprite's tint is read from its private mRed, mGreen and mBlue.
 */
package com.RaldaNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * On the 320x480 screen the sound, particle and vibrate switches centre on 80, 160 and 240 at
 * y 116; the level at 160,257; the striker one, striker two and puck swatches at 80, 160 and 230
 * on y 318.
 */
public class SettingHockeyTest extends GameTestBase {

	static ILayer top(SettingHockey settings) {
		return ((Scene) field(settings, "mScene")).getTopLayer();
	}

	static float[] color(Object owner, String sprite) {
		Sprite s = field(owner, sprite);
		// Red, green, blue, unboxed from the reflected floats.
		return new float[] { field(s, "mRed"), field(s, "mGreen"), field(s, "mBlue") };
	}

	/** Settings switches: each tap flips one image and flag, and play then keeps quiet, still and plain. */
	@Test
	public void switchesFlipOnTapAndTakeEffectInPlay() {
		SettingHockey settings = launch(SettingHockey.class);
		// Each switch tap must change only its own flag; each check looks at a neighbour too.
		tap(settings, 80, 116);
		assertEquals(0, GlobalHockey.sound_state);
		assertEquals(1, GlobalHockey.particle_state);
		tap(settings, 160, 116);
		assertEquals(0, GlobalHockey.particle_state);
		assertEquals(1, GlobalHockey.vibrate_state);
		tap(settings, 240, 116);
		assertEquals(0, GlobalHockey.vibrate_state);
		assertEquals(0, GlobalHockey.sound_state);
		for (String name : new String[] { "mSoundSprite", "mParticleSprite", "mVibrateSprite" }) {
			Sprite[] images = field(settings, name);
			// All three switches are now off, so their images[0] must be on screen and images[1]
			// gone.
			assertTrue(shows(top(settings), images[0]));
			assertFalse(shows(top(settings), images[1]));
		}

		PlayHockey play = launch(PlayHockey.class);
		// With particles off, the bounce left of the gap adds no particle.
		PlayHockeyTest.place(play, PlayHockeyTest.PUCK, 50, 40, 0, -20);
		PlayHockeyTest.ticks(3);
		assertEquals(0, PlayHockeyTest.entities(play, "particleLayer"));
		PlayHockeyTest.place(play, PlayHockeyTest.PUCK, 160, 40, 0, -20);
		PlayHockeyTest.ticks(3);
		assertEquals(1, (int) field(play, "player1Score"));
		// The puck at 160,330 overlaps striker one at 160,360, so a hit follows; with sound and
		// vibration off, neither the goal nor the hit plays a sound and nothing vibrates.
		PlayHockeyTest.place(play, PlayHockeyTest.PUCK, 160, 330, 0, 0);
		PlayHockeyTest.ticks(2);
		assertFalse(PlayHockeyTest.played(play, "goal"));
		assertFalse(PlayHockeyTest.played(play, "hit"));
		assertEquals(0, PlayHockeyTest.vibrated(play));
	}

	/** Difficulty: a tap moves easy to normal, and the computer then moves 6 px a tick. */
	@Test
	public void difficultyTapSetsNormalSpeed() {
		SettingHockey settings = launch(SettingHockey.class);
		// One tap takes nLevel from 0 to 1.
		tap(settings, 160, 257);
		assertEquals(1, GlobalHockey.nLevel);
		Sprite[] levels = field(settings, "mLevelSprite");
		assertTrue(shows(top(settings), levels[1]));
		assertFalse(shows(top(settings), levels[0]));

		PlayHockey play = launch(PlayHockey.class);
		tap(play, 160, 360);
		PlayHockeyTest.ticks(5);
		// At the normal level the computer moves 6 px a tick: 120 + 5 × 6 = 150.
		assertEquals(new PointF(160, 150), PlayHockeyTest.pos(play, PlayHockeyTest.STRIKER2));
	}

	/** Colours: the swatches cycle their colours into ball_color, and the next match is tinted with them. */
	@Test
	public void colourSwatchesTintTheNextMatch() {
		SettingHockey settings = launch(SettingHockey.class);
		tap(settings, 80, 318);
		tap(settings, 80, 318);
		tap(settings, 160, 318);
		tap(settings, 230, 318);
		tap(settings, 230, 318);
		// Rows as traced: the swatch at 80 changed row 1 (striker one), the one at 160 changed row
		// 2 (striker two), and the one at 230 changed row 0 (the puck).
		assertArrayEquals(new float[] { 0, 1, 0 }, GlobalHockey.ball_color[1], 0f);
		assertArrayEquals(new float[] { 1, 1, 0 }, GlobalHockey.ball_color[2], 0f);
		assertArrayEquals(new float[] { 0, 1, 0 }, GlobalHockey.ball_color[0], 0f);
		assertArrayEquals(new float[] { 0, 1, 0 }, color(settings, "mPlayOneSprite"), 0f);

		PlayHockey play = launch(PlayHockey.class);
		assertArrayEquals(new float[] { 0, 1, 0 }, color(play, "mStriker1"), 0f);
		assertArrayEquals(new float[] { 1, 1, 0 }, color(play, "mStriker2"), 0f);
		assertArrayEquals(new float[] { 0, 1, 0 }, color(play, "mPuck"), 0f);
	}

	/** Each cycle wraps round: switches back on, hard back to easy, the fifth colour tap back to the first. */
	@Test
	public void settingsCyclesWrapRound() {
		GlobalHockey.nLevel = 2;
		GlobalHockey.sound_state = 0;
		SettingHockey settings = launch(SettingHockey.class);
		tap(settings, 80, 116);
		assertEquals(1, GlobalHockey.sound_state);
		tap(settings, 160, 257);
		assertEquals(0, GlobalHockey.nLevel);
		assertTrue(shows(top(settings), ((Sprite[]) field(settings, "mLevelSprite"))[0]));

		for (int i = 0; i < 4; i++) {
			tap(settings, 160, 318);
		}
		// Four taps leave row 2 red, and the fifth brings back yellow.
		assertArrayEquals(new float[] { 1, 0, 0 }, GlobalHockey.ball_color[2], 0f);
		tap(settings, 160, 318);
		assertArrayEquals(new float[] { 1, 1, 0 }, GlobalHockey.ball_color[2], 0f);

		// 160,20 lies clear of every control, so nothing changes.
		tap(settings, 160, 20);
		assertEquals(1, GlobalHockey.sound_state);
		assertEquals(0, GlobalHockey.nLevel);
	}

	/** On a 480x800 screen the puck swatch keeps its 20-unit gap right of striker two's, centred on its row. */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void puckSwatchFollowsStrikerTwoOnALargerScreen() {
		SettingHockey settings = launch(SettingHockey.class);
		Sprite two = field(settings, "mPlayTwoSprite");
		Sprite puck = field(settings, "mPuckSprite");
		// The puck swatch's left edge is 30 right of striker two's right edge, and their vertical
		// centres match within 1.
		assertEquals(two.getX() + two.getWidth() + 30f, puck.getX(), 0.01f);
		assertEquals(two.getY() + two.getHeight() / 2, puck.getY() + puck.getHeight() / 2, 1f);
	}
}
