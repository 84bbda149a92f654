// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;

/**
 * Makes each pointer's down, move and up a TouchEvent of its own.
 */
public class MultiTouchController implements ITouchController {
	/**
	 * This never throws, unlike AndEngine, which throws MultiTouchException when the Android
	 * version lacks multitouch support.
	 */
	public MultiTouchController() throws MultiTouchException {
	}

	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		switch(pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				pEngine.onTouchEvent(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				pEngine.onTouchEvent(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP);
				break;
			case MotionEvent.ACTION_MOVE:
				for(int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					pEngine.onTouchEvent(pMotionEvent, i, TouchEvent.ACTION_MOVE);
				}
				break;
		}
	}
}
