// Stand-in for AndEngine's ScrollDetector: once a pointer has moved past a small distance, reports the
// start of a scroll, each later move, and the end, with the distances moved.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public abstract class ScrollDetector {
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;
	private static final int INVALID_POINTER_ID = -1;

	private final IScrollDetectorListener mScrollDetectorListener;
	private int mPointerID = INVALID_POINTER_ID;
	private boolean mTriggering;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	protected abstract float getX(TouchEvent pTouchEvent);

	protected abstract float getY(TouchEvent pTouchEvent);

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final float x = getX(pTouchEvent);
		final float y = getY(pTouchEvent);
		if (pTouchEvent.isActionDown()) {
			if (mPointerID == INVALID_POINTER_ID) {
				mPointerID = pTouchEvent.getPointerID();
				mTriggering = false;
				mLastX = x;
				mLastY = y;
			}
			return true;
		}
		if (pTouchEvent.getPointerID() != mPointerID) {
			return false;
		}
		final float distanceX = x - mLastX;
		final float distanceY = y - mLastY;
		if (pTouchEvent.isActionMove()) {
			if (!mTriggering && (Math.abs(distanceX) >= TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) >= TRIGGER_SCROLL_MINIMUM_DISTANCE)) {
				mTriggering = true;
				mScrollDetectorListener.onScrollStarted(this, mPointerID, distanceX, distanceY);
			}
			if (mTriggering) {
				mScrollDetectorListener.onScroll(this, mPointerID, distanceX, distanceY);
				mLastX = x;
				mLastY = y;
			}
		} else {
			if (mTriggering) {
				mScrollDetectorListener.onScrollFinished(this, mPointerID, distanceX, distanceY);
			}
			mPointerID = INVALID_POINTER_ID;
		}
		return true;
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
