// Stand-in for AndEngine's Music: keeps the state of a player (playing, position, looping, volume,
// stopped, released); no sound is played. As Android's MediaPlayer, a stopped player does not play again.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;
	private boolean mStopped;
	private float mVolume = 1;
	private int mPosition;

	public void play() {
		mPlaying = !mReleased && !mStopped;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
		mPosition = 0;
		mStopped = true;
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
