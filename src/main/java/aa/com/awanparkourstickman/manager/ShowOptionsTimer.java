/*
 * One-shot timer callback: it unregisters its handler, unloads the second background, loads game
 * resources when isGameLoaded reports false, then constructs HatSelectScene and sets it as the
 * current scene, in that order.
 */
package aa.com.awanparkourstickman.manager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import aa.com.awanparkourstickman.credits.HatSelectScene;

/**
 * Handles showing the hat selection scene.
 * 
 */
class ShowOptionsTimer implements ITimerCallback {
	final SceneManager sceneManager;

	ShowOptionsTimer(SceneManager sceneManager) {
		this.sceneManager = sceneManager;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		sceneManager.engine.unregisterUpdateHandler(pTimerHandler);

		ResourceManager.getInstance().unloadBackground2();

		if (!ResourceManager.getInstance().isGameLoaded()) {
			ResourceManager.getInstance().loadGameResources();
		}

		HatSelectScene optionsScene = new HatSelectScene();
		sceneManager.setCurrentScene(optionsScene);
	}
}
