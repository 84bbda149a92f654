/*
 * Resolves the app's entry activity as a launcher would, from the package's MAIN/LAUNCHER intent,
 * then checks that it shows a SplashScene and switches to StartMenu on time.
 */
package com.RaldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.anddev.andengine.entity.scene.SplashScene;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class IceHockeyTest extends GameTestBase {

	/** Start: the launcher intent opens IceHockey, whose splash gives way to StartMenu after 2 s. */
	@Test
	public void launcherShowsSplashThenOpensMenuAfterTwoSeconds() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.RaldaNo");
		// get(0) takes the first match and throws if the package declares no launcher activity.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);

		// The launcher intent is passed in, so the activity starts with the intent a real launch
		// would give it.
		Activity splash = Robolectric.buildActivity(start, launcher).setup().get();
		ShadowLooper.idleMainLooper();
		assertTrue(field(field(splash, "mEngine"), "mScene") instanceof SplashScene);

		// 1900 ms and then 200 more bracket the two seconds: nothing may start before 1900, and
		// StartMenu must be open by 2100.
		idle(1900);
		assertNull(nextStarted(splash));
		assertFalse(splash.isFinishing());

		idle(200);
		assertEquals(StartMenu.class.getName(), nextStarted(splash));
		assertTrue(splash.isFinishing());
	}
}
