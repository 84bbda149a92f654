/*
 * Presses the three stacked menu buttons by touch and checks which screen each one starts and what
 * it leaves in GlobalHockey.single_mode. The idle and pressed images are swapped in the scene's
 * layer 1 and told apart by identity.
 */
package com.RaldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The buttons stack at y 160, 210 and 260, 200x50, centred on the 320 wide screen. */
public class StartMenuTest extends GameTestBase {

	/** Menu: "1 player" shows its pressed image while down and opens a single-player match on release. */
	@Test
	public void onePlayerButtonPressesAndOpensSinglePlayerMatch() {
		// Starts in two-player mode, so the final check shows that the button itself set single
		// mode.
		GlobalHockey.single_mode = false;
		StartMenu menu = launch(StartMenu.class);
		ILayer layer = ((Scene) field(menu, "mScene")).getLayer(1);
		Sprite idle = ((Sprite[]) field(menu, "mSelStartMenuSprite"))[0];
		Sprite pressed = ((Sprite[]) field(menu, "mTouchStartMenuSprite"))[0];

		// y 185 is the middle of the first button, which spans 160 to 210.
		touch(menu, MotionEvent.ACTION_DOWN, 160, 185);
		assertTrue(shows(layer, pressed));
		assertFalse(shows(layer, idle));
		// Pressing alone starts nothing; only the release does.
		assertNull(nextStarted(menu));

		touch(menu, MotionEvent.ACTION_UP, 160, 185);
		assertTrue(shows(layer, idle));
		assertFalse(shows(layer, pressed));
		assertEquals(PlayHockey.class.getName(), nextStarted(menu));
		assertTrue(GlobalHockey.single_mode);
	}

	@Test
	public void twoPlayersAndSettingsButtonsOpenTheirScreens() {
		StartMenu menu = launch(StartMenu.class);
		// 235 and 285 hit the middles of the second and third buttons.
		tap(menu, 160, 235);
		assertEquals(PlayHockey.class.getName(), nextStarted(menu));
		assertFalse(GlobalHockey.single_mode);

		tap(menu, 160, 285);
		assertEquals(SettingHockey.class.getName(), nextStarted(menu));
		// Opening settings leaves the mode as the two-player button set it.
		assertFalse(GlobalHockey.single_mode);

		// y 330 is below the last button, which ends at 310, so nothing starts.
		tap(menu, 160, 330);
		assertNull(nextStarted(menu));
	}

	/** On a 480x800 screen every button, idle and pressed, is centred. */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void buttonsStayCentredOnALargerScreen() {
		StartMenu menu = launch(StartMenu.class);
		for (String name : new String[] { "mSelStartMenuSprite", "mTouchStartMenuSprite" }) {
			for (Sprite button : (Sprite[]) field(menu, name)) {
				// 240 is half the 480 width.
				assertEquals(240f, button.getX() + button.getWidth() / 2, 0.01f);
			}
		}
	}
}
