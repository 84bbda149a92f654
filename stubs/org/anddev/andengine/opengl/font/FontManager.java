// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Arrays;

public class FontManager {
	private final ArrayList<StrokeFont> mFonts = new ArrayList<StrokeFont>();

	public void loadFonts(final StrokeFont... pFonts) {
		this.mFonts.addAll(Arrays.asList(pFonts));
	}
}
