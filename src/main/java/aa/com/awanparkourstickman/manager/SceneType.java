package aa.com.awanparkourstickman.manager;

/**
 * Defines different types of scenes.
 * 
 */
public enum SceneType {
	/**
	 * Scene kinds a scene reports through getSceneType.
	 */
	SCENE_SPLASH,
	SCENE_MENU,
	SCENE_GAME,
	SCENE_LOADING,
	SCENE_CREATE
}
