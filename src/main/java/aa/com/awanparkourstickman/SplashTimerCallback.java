/*
 * Ends the splash screen. When the four-second timer from onPopulateScene fires, it removes that
 * handler from the engine so it acts once, then shows the menu.
 */
package aa.com.awanparkourstickman;

import aa.com.awanparkourstickman.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class SplashTimerCallback implements ITimerCallback {
	final GameActivity activity;

	SplashTimerCallback(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		activity.getEngine().unregisterUpdateHandler(pTimerHandler);
		SceneManager.getInstance().showMenu();

	}
}
