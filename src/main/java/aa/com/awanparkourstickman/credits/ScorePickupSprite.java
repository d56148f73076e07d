/*
 * Pickup checked every frame. On touching the player it plays the coin sound, adds one to the
 * collected count and 200 to the bonus, and shows a floating +200. It then removes itself through
 * a runnable on the update thread.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ScorePickupSprite extends Sprite {
    final GameScene scene;

    ScorePickupSprite(GameScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {

        if (scene.player != null && scene.player.collidesWith(this)) {

            // The sound plays only when it is loaded and not yet released.
            if (scene.resources.coinSound != null && !scene.resources.coinSound.isReleased()) {
                scene.resources.coinSound.play();
            }

            this.setVisible(false);
            // Ignoring updates stops the collision from being handled again on later frames before
            // the queued detach runs, so the score is counted once.
            this.setIgnoreUpdate(true);

            scene.bonusUsed = true;

            //Increment score
            scene.collectedCount++;
            scene.bonus += 200;

            //Show achievement text
            scene.showAchievementText(this.getX(), this.getY(), "+200", 2.0f);

            // Detaching is deferred to the update thread rather than done inside this update.
            scene.engine.runOnUpdateThread(new ScorePickupDetachRunnable(this));

        }

        super.onManagedUpdate(secondsElapsed);

    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
