/*
 * Finishes startLevel after its two-second wait. It loads game resources only if isGameLoaded is
 * false, frees the loading background, and makes a new GameScene for the given character current.
 */
package aa.com.awanparkourstickman.manager;

import aa.com.awanparkourstickman.credits.GameScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class LevelLoadCallback implements ITimerCallback {
	private final Engine engine;
	final SceneManager sceneManager;
	private final int character;
	
	LevelLoadCallback(SceneManager sceneManager,Engine engine,int character){
		this.sceneManager = sceneManager;
  	this.engine = engine;
  	this.character = character;
	}
	
	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		engine.unregisterUpdateHandler(pTimerHandler);

		if (!ResourceManager.getInstance().isGameLoaded()) {
			ResourceManager.getInstance().loadGameResources();
		}
		ResourceManager.getInstance().unloadBackground2();

		// Built only after the loads above, because BaseScene's constructor runs the scene's
		// loadResources straight away.
		sceneManager.levelScene = new GameScene(character);
		sceneManager.currentScene = sceneManager.levelScene;
		sceneManager.setCurrentScene(sceneManager.levelScene);
	}
}
