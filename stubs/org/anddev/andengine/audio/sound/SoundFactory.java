// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the asset to the cache folder and loads that file into the SoundManager's SoundPool.
 */
public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final File file = new File(pContext.getCacheDir(), pAssetPath.replace('/', '_'));
		// AndEngine loads straight from the asset's file descriptor; this stub loads a cache copy
		// instead.
		try(InputStream in = pContext.getAssets().open(pAssetPath); OutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(file.getPath(), 1));
	}
}
