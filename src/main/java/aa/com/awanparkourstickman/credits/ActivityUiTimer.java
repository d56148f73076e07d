package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * One-shot timer that passes the interstitial call to the UI thread.
 */
class ActivityUiTimer implements ITimerCallback {

    final GameScene scene;

    ActivityUiTimer(GameScene scene) {
        this.scene = scene;
    }


    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        //Unregister this handler
        scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Activity calls have to run on the UI thread
        scene.activity.runOnUiThread(new ActivityUiRunnable(this));

    }
}
