package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class LeftMoveButton extends Sprite
{
	final GameScene scene;

	LeftMoveButton(GameScene scene, float posX, float posY, ITextureRegion texture,	VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(posX, posY, texture, vertexBufferObjectManager);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// On release, only the left-movement flag is cleared and the player stops.
		if(event.isActionUp()) {
			scene.movingLeft = false;
			scene.player.stop();
		} else if(event.isActionDown() || event.isActionMove()) {
			// GameScene's update runs the player left while this flag is set. The opposite flag is
			// cleared so that only one direction is ever set. Move events also count here, so sliding
			// onto the button starts motion.
			scene.movingLeft = true; scene.movingRight = false;
			scene.player.runRight();
		}
	
		return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
