// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true);

	private final boolean mBilinear;
	private final boolean mPreMultipyAlpha;

	private TextureOptions(final boolean pBilinear, final boolean pPreMultipyAlpha) {
		this.mBilinear = pBilinear;
		this.mPreMultipyAlpha = pPreMultipyAlpha;
	}
}
