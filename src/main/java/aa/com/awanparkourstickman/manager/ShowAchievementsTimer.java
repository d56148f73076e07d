/*
 * Timer callback that opens the achievements scene: it unregisters its own handler so it fires
 * once, unloads the second background, loads game resources if they are not loaded yet, and only
 * then builds AchievementsScene and makes it current through the SceneManager.
 */
package aa.com.awanparkourstickman.manager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import aa.com.awanparkourstickman.credits.AchievementsScene;

/**
 * Handles showing the achievements scene.
 * 
 */
class ShowAchievementsTimer implements ITimerCallback {
	final SceneManager sceneManager;

	ShowAchievementsTimer(SceneManager sceneManager) {
		this.sceneManager = sceneManager;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		sceneManager.engine.unregisterUpdateHandler(pTimerHandler);

		ResourceManager.getInstance().unloadBackground2();

		if (!ResourceManager.getInstance().isGameLoaded()) {
			ResourceManager.getInstance().loadGameResources();
		}

		AchievementsScene achievementsScene = new AchievementsScene();
		sceneManager.setCurrentScene(achievementsScene);
	}
}
