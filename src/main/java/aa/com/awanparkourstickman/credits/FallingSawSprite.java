/*
 * A static-body saw drawn with dithering that queues a FallingSawRemover for itself once it is
 * 2500 units or more below the camera centre.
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
class FallingSawSprite extends StaticBodySprite {
final GameScene gameScene;
	
	FallingSawSprite(GameScene gameScene, float pX, float pY, VertexBufferObjectManager vbo, Camera camera,
			PhysicsWorld physicsWorld, ITextureRegion region) {
		super(pX, pY, vbo, camera, physicsWorld, region);
		
		this.gameScene = gameScene;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The test uses the live camera centre each frame, so a rising camera makes a still saw
		// cross the limit; at centre Y 2600, any saw at Y 100 or below is queued.
		if (this.getY() <= gameScene.camera.getCenterY() - 2500) {
			// Remove this sprite from the scene.
			gameScene.engine.runOnUpdateThread(new FallingSawRemover(this));
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
