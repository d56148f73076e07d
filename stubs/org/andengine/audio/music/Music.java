// Stand-in for AndEngine's Music: keeps the state of a player (playing, position, looping, volume,
// released); no sound is played.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private float mVolume = 1;
	private int mPosition;

	public void play() {
		mPlaying = !mReleased;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
		mPosition = 0;
	}

	public void seekTo(final int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public boolean isReleased() {
		return mReleased;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}
}
