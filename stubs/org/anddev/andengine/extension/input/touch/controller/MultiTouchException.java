// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;
}
