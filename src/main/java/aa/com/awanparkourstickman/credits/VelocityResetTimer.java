/*
 * A one-shot timer callback that sets the chase body's speed once its delay has passed.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class VelocityResetTimer implements ITimerCallback
{
	final GameScene scene;
	
	VelocityResetTimer(GameScene scene)
	{
		this.scene = scene;
	}

	public void onTimePassed(final TimerHandler pTimerHandler)
	{
		scene.engine.unregisterUpdateHandler(pTimerHandler);
		// The chase body moves only along Y, at speedThreshold.
		scene.chaseBody.setLinearVelocity(0,scene.speedThreshold);
	}

}
