// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int mAction;
	private final int mPointerID;
	private final float mX;
	private final float mY;

	/**
	 * AndEngine pools these via TouchEvent.obtain; here each is built directly, holding no
	 * MotionEvent.
	 */
	public TouchEvent(final int pAction, final int pPointerID, final float pX, final float pY) {
		this.mAction = pAction;
		this.mPointerID = pPointerID;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
