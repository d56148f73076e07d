// Stand-in for AndEngine's AnimatedSprite: a sprite showing one tile of a tiled region at a time,
// stepping through tiles by the given durations while animated.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	private float mFrameMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/** Shows the tiles from first to last, each for its duration in milliseconds. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameMilliseconds = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The tile steps before this entity's handlers, modifiers and children update, unlike
		// AndEngine's AnimatedSprite, which calls the super update first and then steps its
		// animation.
		if (mAnimationRunning) {
			mFrameMilliseconds += pSecondsElapsed * 1000;
			while (mAnimationRunning && mFrameMilliseconds >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
				mFrameMilliseconds -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
				if (mCurrentTileIndex < mLastTileIndex) {
					mCurrentTileIndex++;
				} else if (mLoop) {
					mCurrentTileIndex = mFirstTileIndex;
				} else {
					mAnimationRunning = false;
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
