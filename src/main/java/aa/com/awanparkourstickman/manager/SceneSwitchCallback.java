/*
 * Holds the SceneManager so the timer callback can reach its package-visible engine and
 * currentScene fields.
 */
package aa.com.awanparkourstickman.manager;

import aa.com.awanparkourstickman.credits.CreditsScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Finishes showCreditsScene by swapping the loading screen for the credits scene.
 */
class SceneSwitchCallback implements ITimerCallback {
	final SceneManager sceneManager;

	SceneSwitchCallback(SceneManager sceneManager) {
		this.sceneManager = sceneManager;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		// The handler is removed first so the callback acts once. Then the background2 atlas that
		// showCreditsScene loaded is freed.
		sceneManager.engine.unregisterUpdateHandler(pTimerHandler);
		ResourceManager.getInstance().unloadBackground2();
		CreditsScene creditsScene = new CreditsScene();
		sceneManager.currentScene = creditsScene;
		sceneManager.setCurrentScene(creditsScene);

	}
}
