/*
 * Touchable sprite that starts a level with the scene's current character when touched, and draws
 * with dithering enabled.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import aa.com.awanparkourstickman.manager.SceneManager;

class ExternalLinkSprite extends Sprite {
    /**
     * Supplies the engine and character passed to SceneManager.startLevel.
     */
    final GameScene scene;

    ExternalLinkSprite(GameScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    /**
     * No action check is made, so startLevel is called for every touch event this sprite receives,
     * whether down, move or up; the superclass result is then returned unchanged.
     */
    @Override
    public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        //Start the level with the current character
        SceneManager.getInstance().startLevel(scene.engine, scene.character);


        return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
