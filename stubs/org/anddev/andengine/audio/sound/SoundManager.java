// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

	public SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
