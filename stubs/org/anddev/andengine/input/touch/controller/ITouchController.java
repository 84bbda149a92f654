// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

public interface ITouchController {
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine);
}
