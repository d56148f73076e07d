/*
 * Menu background sprite that turns on OpenGL dithering each time it draws, after the base
 * Sprite's preDraw has set up its own state.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BackgroundSprite extends Sprite {
    final MainMenuScene mainMenu;

    BackgroundSprite(final MainMenuScene mainMenu, final float pX, final float pY, final ITextureRegion iTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, iTextureRegion, vertexBufferObjectManager);
        this.mainMenu = mainMenu;
    }

    @Override
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
        // Base setup runs first and dithering is enabled after it; nothing in this class turns
        // dithering off again.
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
