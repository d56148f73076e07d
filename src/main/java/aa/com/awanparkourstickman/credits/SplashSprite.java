/*
 * Splash logo sprite that enables OpenGL dithering each time it is drawn, after the base Sprite's
 * preDraw has prepared its state.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SplashSprite extends Sprite {
    final SplashScene splashScene;

    SplashSprite(final SplashScene splashScene, final float pX, final float pY, final ITextureRegion splashTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, splashTextureRegion, vertexBufferObjectManager);
        this.splashScene = splashScene;
    }

    @Override
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is set on every draw rather than once, so it is on whenever this logo renders;
        // this class never turns it off.
        pGLState.enableDither();
    }
}
