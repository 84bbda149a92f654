// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont {
	private final Texture mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;
	private final float mStrokeWidth;
	private final int mStrokeColor;
	private final boolean mStrokeOnly;

	/**
	 * pAntiAlias is ignored here; AndEngine sets it on the paint drawing glyphs.
	 */
	public StrokeFont(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor, final boolean pStrokeOnly) {
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
		this.mStrokeWidth = pStrokeWidth;
		this.mStrokeColor = pStrokeColor;
		this.mStrokeOnly = pStrokeOnly;
	}
}
