// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
