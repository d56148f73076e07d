/*
 * A rectangle that turns on OpenGL dithering every time it is drawn and keeps the scene it was
 * built with.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class DitheredRectangle2 extends Rectangle
{
	final GameScene scene;

	DitheredRectangle2(GameScene scene, float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.scene = scene;
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is enabled after the base preDraw, so it is on for this shape's own draw.
		pGLState.enableDither();
	}
}
