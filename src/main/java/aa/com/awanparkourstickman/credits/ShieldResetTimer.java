package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Ends the no-fall effect and allows another shield pickup to start it.
 */
class ShieldResetTimer implements ITimerCallback {
    final ShieldPickupSprite shield;

    ShieldResetTimer(ShieldPickupSprite shield) {
        this.shield = shield;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {

        //Unregister pickup update handler as it's now finished
        shield.scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Allow platforms to fall again
        shield.scene.platformsFall = true;
        // Cleared after platformsFall, so both flags end the effect together.
        shield.scene.noFallActive = false;
    }
}
