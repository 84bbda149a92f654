/*
 * Resets GlobalHockey's static settings before every test, builds activities through Robolectric
 * and drains the work they post, and feeds in input and time the way a device would: MotionEvents
 * through the window and clock steps on the main looper. Reflection helpers read and write private
 * fields by name, searching the class chain upward, and turn any failure into an AssertionError so
 * that a wrong name fails the test. shows tells whether a layer holds an entity, comparing by
 * identity.
 */
package com.RaldaNo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.anddev.andengine.entity.layer.ILayer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the game's activities on the 320x480 design screen and drives them as a player would:
 * MotionEvents to the window, engine time by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
public abstract class GameTestBase {

	/**
	 * Static fields outlive a single test and the screens both read and write them, so every test
	 * starts from easy level, all switches on, single mode and game_state 0.
	 */
	@Before
	public void resetGlobals() {
		GlobalHockey.nLevel = 0;
		GlobalHockey.sound_state = 1;
		GlobalHockey.particle_state = 1;
		GlobalHockey.vibrate_state = 1;
		GlobalHockey.single_mode = true;
		// A new array each time, so colour changes one test makes never reach the next.
		GlobalHockey.ball_color = new float[][] { { 1f, 1f, 0f }, { 1f, 0f, 0f }, { 0f, 0f, 1f } };
		GlobalHockey.game_state = 0;
	}

	static <T extends Activity> T launch(Class<T> activityClass) {
		T activity = Robolectric.buildActivity(activityClass).setup().get();
		// Runs what setup posted that is due now, without advancing the clock, so delayed engine
		// ticks stay pending.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	static void idle(long millis) {
		// Advances the looper clock by millis and runs every task due by then; an engine that
		// reposts itself every 17 ms runs about millis/17 ticks.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	static void touch(Activity activity, int action, float x, float y) {
		// A lone touch uses the current clock as its down time.
		dispatch(activity, SystemClock.uptimeMillis(), action, x, y);
	}

	/** Sends the window one MotionEvent with a finger at each x,y pair, ids from 0. */
	static void dispatch(Activity activity, long downTime, int action, float... xy) {
		// Integer division, so a trailing odd value is ignored; 4 values give 2 pointers.
		int count = xy.length / 2;
		PointerProperties[] properties = new PointerProperties[count];
		PointerCoords[] coords = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new PointerProperties();
			// Ids follow argument order, so the first x,y pair is always pointer id 0.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// downTime is passed in so the events of one gesture can share it, while the event time is
		// always the current clock.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count,
				properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
		// Delivered synchronously on the test thread; the event is recycled right after, so no
		// receiver may keep it.
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static String nextStarted(Activity activity) {
		// Each call takes the intent out of the shadow's queue, so a second call after one start
		// gives null.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// The cast is unchecked: a caller expecting the wrong type fails with
			// ClassCastException where it uses the value, and primitive fields come back boxed.
			return (T) declared(owner, name).get(owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void setField(Object owner, String name, Object value) {
		try {
			declared(owner, name).set(owner, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field declared(Object owner, String name) {
		// Searches from the runtime class up through its superclasses; where a name is declared
		// twice, the class nearest the runtime class wins.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		// No class in the chain declares the name.
		throw new AssertionError("no field " + name);
	}

	static boolean shows(ILayer layer, Object entity) {
		// Identity, not equals, so only the very sprite object counts.
		for (int i = 0; i < layer.getEntityCount(); i++) {
			if (layer.getEntity(i) == entity) {
				return true;
			}
		}
		return false;
	}
}
