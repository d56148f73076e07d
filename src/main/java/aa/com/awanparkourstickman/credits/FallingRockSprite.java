/*
 * A static-body rock with dithered drawing that, once it is 2500 units or more below the camera
 * centre, passes itself to a SleepBodyRunnable on the engine's update thread.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import aa.com.awanparkourstickman.physics.StaticBodySprite;

/**
 * @see aa.com.awanparkourstickman.physics.StaticBodySprite
 * 
 */
class FallingRockSprite extends StaticBodySprite {
	final GameScene gameScene;
	
	FallingRockSprite(GameScene gameScene, float pX, float pY, VertexBufferObjectManager vbo, Camera camera,
			PhysicsWorld physicsWorld, ITextureRegion region) {
		super(pX, pY, vbo, camera, physicsWorld, region);
		
		this.gameScene = gameScene;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Tested each frame before the base update; with the camera centre at Y 4000, the limit is
		// Y 1500. Unlike the block and saw sprites, nothing here detaches the sprite.
		if (this.getY() <= gameScene.camera.getCenterY() - 2500) {
			// The sprite is far below the camera; hand it to the update thread.
			gameScene.engine.runOnUpdateThread(new SleepBodyRunnable(this));
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
