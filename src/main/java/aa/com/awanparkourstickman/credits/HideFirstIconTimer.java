/*
 * Timer callback that unregisters its own handler and hides the scene's slowdown text once the
 * timer fires.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class HideFirstIconTimer implements ITimerCallback {

    final GameScene scene;

    HideFirstIconTimer(GameScene scene) {
        this.scene = scene;
    }


    /**
     * The handler is removed first so the engine stops updating it after this single run.
     */
    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {

        //Unregister this timer update handler
        scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Hide the effect icon
        scene.slowdownText.setVisible(false);

    }
}
