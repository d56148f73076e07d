/*
 * A rectangle that turns on OpenGL dithering in preDraw, after the base class has set up its own
 * draw state, so dithering is on each time it renders.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DitheredRectangle extends Rectangle {
	final GameScene gameScene;

	DitheredRectangle(GameScene gameScene, float pX, float pY, float pWidth,
			float pHeight, VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, vertexBufferObjectManager);

		this.gameScene = gameScene;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
