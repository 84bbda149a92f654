// Stand-in for AndEngine (org.anddev.andengine): it keeps the game's state and renders nothing.
package org.anddev.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundManager = pSoundManager;
		this.mSoundID = pSoundID;
	}

	public void play() {
		// Always full volume, no loop and rate 1, unlike AndEngine's Sound, which uses its own
		// volume, loop count and rate.
		this.mSoundManager.getSoundPool().play(this.mSoundID, 1f, 1f, 1, 0, 1f);
	}
}
