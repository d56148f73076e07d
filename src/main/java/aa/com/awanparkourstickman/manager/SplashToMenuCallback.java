/*
 * Completes showMenuAfterDelay after three seconds. It removes its timer, frees the loading
 * background, loads the menu resources again and installs a new MainMenuScene.
 */
package aa.com.awanparkourstickman.manager;

import aa.com.awanparkourstickman.credits.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class SplashToMenuCallback implements ITimerCallback {
  final SceneManager sceneManager;
	private final Engine engine;

	SplashToMenuCallback(SceneManager sceneManager,Engine engine) {
	  this.sceneManager = sceneManager;
  	this.engine = engine;
	}
	
	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		engine.unregisterUpdateHandler(pTimerHandler);
		ResourceManager.getInstance().unloadBackground2();
		ResourceManager.getInstance().loadMenuResources();
		// menuAtlas is now the atlas that loadMenuResources just created and loaded, so this call
		// loads that new atlas a second time.
		ResourceManager.getInstance().reloadMenuTextures();
		sceneManager.menuScene = new MainMenuScene();
		sceneManager.currentScene = sceneManager.menuScene;
		sceneManager.setCurrentScene(sceneManager.menuScene);
	}
}
