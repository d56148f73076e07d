package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Ends the slowdown and sets the chase body's speed to the stored restoreSpeed.
 */
class BounceResetTimer implements ITimerCallback {
    final BounceSprite bounce;

    BounceResetTimer(BounceSprite bounce) {
        this.bounce = bounce;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {

        // Clearing this lets the next bounce pickup start another slowdown.
        bounce.scene.slowdownActive = false;

        //Unregister this timer update handler
        bounce.scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Show messages again
        bounce.scene.messagesEnabled = true;

        //Restore the chase body speed
        bounce.scene.chaseBody.setLinearVelocity(0, bounce.scene.restoreSpeed);

    }
}
