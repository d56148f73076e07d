package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/**
 * Hurts the player on contact inside a horizontal band, and is removed once it falls 2500 below
 * the camera centre.
 */
class HazardSprite extends Sprite {
    final GameScene scene;

    HazardSprite(GameScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        //Detach when below view
        if (this.getY() <= scene.camera.getCenterY() - 2500) {
            //Set ignore update to true so we don't end up detaching twice
            this.setIgnoreUpdate(true);

            //We need to do this on an update thread or detaching will fail
            scene.engine.runOnUpdateThread(new HazardDetachRunnable(this));
        }

        //Player validation, just in case
        if (scene.player != null) {
            //Check for player collision
            if (scene.player.collidesWith(this)) {

                //Only hit when the player is horizontally within range
                if (scene.player.getX() >= (this.getX() - 76) && (scene.player.getX() <= this.getX() + 76)) {

                    //Set sprite to red
                    this.setColor(Color.RED);
                    //Player gets hit
                    scene.player.onFall();

                }
            }

            // Being inside the player check, the base update does not run while the player is
            // null.
            super.onManagedUpdate(secondsElapsed);
        }
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
