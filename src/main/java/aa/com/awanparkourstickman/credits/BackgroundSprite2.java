/*
 * Full-screen background sprite for the credits scene that turns on GL dithering each time it is
 * drawn.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class BackgroundSprite2 extends Sprite {
   final CreditsScene scene;

   /**
    * Keeps the owning scene, though nothing here reads it.
    */
   BackgroundSprite2(final CreditsScene scene, final float pWidth, final float pHeight, final ITextureRegion
         pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
      super(pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
      this.scene = scene;
   }

   @Override
   protected void preDraw(final GLState pGLState, final Camera pCamera) {
      super.preDraw(pGLState, pCamera);
      // Dithering is enabled after the base preDraw has set up this sprite's state, so it applies
      // to this sprite's draw call and can soften color banding in the scaled texture.
      pGLState.enableDither();
   }
}
