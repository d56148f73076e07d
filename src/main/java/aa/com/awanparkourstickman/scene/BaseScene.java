package aa.com.awanparkourstickman.scene;

import aa.com.awanparkourstickman.manager.ResourceManager;
import aa.com.awanparkourstickman.manager.SceneType;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base for every scene; the fields are copied from ResourceManager at construction, so
 * ResourceManager.init must already have run.
 */
public abstract class BaseScene extends Scene {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	public BaseScene()
	{
		// Runs after the field initialisers below, so a subclass's loadResources can use resources,
		// engine, activity and camera, but not the subclass's own initialised fields.
		this.loadResources();
	}

	public ResourceManager resources = ResourceManager.getInstance();
	public Engine engine = resources.engine;
	public Activity activity = resources.activity;
	public VertexBufferObjectManager vertexBufferObjectManager = resources.vertexBufferObjectManager;
	public GameCamera camera = resources.camera;
	

	// ---------------------------------------------
	// ABSTRACTION
	// ---------------------------------------------

	public abstract void loadResources();
	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void releaseResources();
}
