/*
 * Mirror of the left hazard for the right side. It queues removal through the update thread once
 * its Y falls 2500 or more below the camera's centre Y, and draws with dithering.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.physics.StaticBodySprite;

import org.andengine.engine.camera.Camera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class RightHazard extends StaticBodySprite
{
	final SpawnTouchSprite spawner;

	RightHazard(SpawnTouchSprite spawner, float posX, float posY, VertexBufferObjectManager vbom, Camera c, PhysicsWorld p, ITextureRegion texture)
	{
		super(posX, posY, vbom, c, p, texture);
		this.spawner = spawner;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Checked every frame before the base update. The removal runs later, on the update
		// thread.
		if(getY() <= spawner.scene.camera.getCenterY() - 2500)
			spawner.scene.engine.runOnUpdateThread(new RightHazardRemover(this));
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
