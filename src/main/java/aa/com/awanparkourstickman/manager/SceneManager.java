/*
 * Keeps the one SceneManager instance, which switches the engine between splash, menu, loading,
 * level, credits and other scenes. Most switches first show a loading scene, then register a timer
 * whose callback builds the target scene. Callbacks in this package write menuScene, levelScene
 * and currentScene directly.
 */
package aa.com.awanparkourstickman.manager;

import aa.com.awanparkourstickman.credits.LoadingScene;
import aa.com.awanparkourstickman.credits.MainMenuScene;
import aa.com.awanparkourstickman.credits.SplashScene;
import aa.com.awanparkourstickman.scene.BaseScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	private BaseScene splashScene;
	private BaseScene loadingScene;

	BaseScene menuScene;
	BaseScene levelScene;
	Engine engine;

	BaseScene currentScene;
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * Built on the first getInstance call, which must come after ResourceManager.init, because the
	 * constructor copies the engine reference only once.
	 */
	private static final SceneManager instance = new SceneManager();

	public static SceneManager getInstance() {
		return instance;
	}

	public SceneManager() {
		engine = ResourceManager.getInstance().engine;
	}

	private void disposeSplashScene() {
		ResourceManager.getInstance().unloadSplash();
		if (splashScene != null) {
			splashScene.releaseResources();
			splashScene = null;

		}
	}


	public void showMenu() {
		ResourceManager.getInstance().loadBackground2();
		
		ResourceManager.getInstance().loadMenuResources();
		
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		// The menu becomes current before the splash is disposed, so the engine never draws a
		// scene whose texture was just unloaded.
		setCurrentScene(menuScene);
		disposeSplashScene();
	}



	/**
	 * The timer is registered on the engine passed in, not the field. Game resources are freed
	 * while the loading scene shows, and SplashToMenuCallback rebuilds the menu after 3 seconds.
	 */
	public void showMenuAfterDelay(final Engine engine) {
		ResourceManager.getInstance().loadBackground2();
		setCurrentScene(new LoadingScene());
		if(levelScene!=null) levelScene.releaseResources();
		ResourceManager.getInstance().unloadGameResources();
		

		engine.registerUpdateHandler(new TimerHandler(3f, new SplashToMenuCallback(this, engine)));
	}

	public void startLevel(final Engine engine, final int character) {
		ResourceManager.getInstance().loadBackground2();
		// background2 is loaded before the LoadingScene is built, because BaseScene's constructor
		// runs loadResources straight away.
		setCurrentScene(new LoadingScene());

		ResourceManager.getInstance().unloadMenuTextures();


		engine.registerUpdateHandler(new TimerHandler(2f, new LevelLoadCallback(this, engine, character)));				


	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourceManager.getInstance().loadSplash();
		splashScene = new SplashScene();
		// Sets currentScene without engine.setScene, because the engine gets the splash through
		// the callback.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);

	}

	public void setCurrentScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();

	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void showCreditsScene() {
		ResourceManager.getInstance().loadBackground2();
		setCurrentScene(new LoadingScene());
		engine.registerUpdateHandler(new TimerHandler(2f, new SceneSwitchCallback(this)));

	}

	public void showAchievementsScene() {
		ResourceManager.getInstance().loadBackground2();
		setCurrentScene(new LoadingScene());
		engine.registerUpdateHandler(new TimerHandler(2f, new ShowAchievementsTimer(this)));
	}

	public void showHatSelectScene() {
		ResourceManager.getInstance().loadBackground2();
		setCurrentScene(new LoadingScene());
		engine.registerUpdateHandler(new TimerHandler(2f, new ShowOptionsTimer(this)));
	}	

}
