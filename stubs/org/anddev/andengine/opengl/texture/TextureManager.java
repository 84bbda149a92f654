// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.Arrays;

public class TextureManager {
	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public void loadTextures(final Texture... pTextures) {
		this.mTextures.addAll(Arrays.asList(pTextures));
	}
}
