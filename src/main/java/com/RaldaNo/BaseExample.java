package com.RaldaNo;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Base of the game's screens: each one loads its engine, resources and scene through AndEngine's
 * BaseGameActivity.
 */
public abstract class BaseExample extends BaseGameActivity {
}
