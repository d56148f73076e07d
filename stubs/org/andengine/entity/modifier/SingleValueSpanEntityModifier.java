// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value of an entity linearly from a
// start to an end over a duration, then reports that it finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private float mDuration;
	private float mFromValue;
	private float mToValue;
	private float mSecondsElapsed;
	private boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		reset(pDuration, pFromValue, pToValue);
	}

	public void reset(final float pDuration, final float pFromValue, final float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mSecondsElapsed = 0;
		mFinished = false;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);

	protected void onModifierFinished(final IEntity pEntity) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (!mFinished) {
			mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
			onSetValue(pEntity, mDuration == 0 ? mToValue : mFromValue + (mToValue - mFromValue) * mSecondsElapsed / mDuration);
			if (mSecondsElapsed >= mDuration) {
				mFinished = true;
				onModifierFinished(pEntity);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}
}
