/*
 * One-shot callback that removes its own timer handler from the engine and then hides the scene's
 * speed-up text.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class HideEffectTimer implements ITimerCallback {

    final GameScene scene;

    HideEffectTimer(GameScene scene) {
        this.scene = scene;
    }


    /**
     * Unregistering keeps the handler out of the engine's update list once it has done its job.
     */
    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {

        //Unregister this timer update handler
        scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Hide the speed up text
        scene.speedUpText.setVisible(false);

    }
}
