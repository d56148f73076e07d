/*
 * Pickup that, on touching the player, stops falling platforms for eight seconds; ShieldResetTimer
 * ends the effect by setting platformsFall and noFallActive back. If the effect is already
 * running, the pickup is worth 200 bonus points instead. Either way it plays the coin sound, hides
 * itself and is detached on the update thread.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ShieldPickupSprite extends Sprite {
    final GameScene scene;
    /**
     * Spawn position used to place the +200 text, not the sprite's current position.
     */
    private final float spawnX;
    private final float spawnY;

    ShieldPickupSprite(GameScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, float spawnX, float spawnY) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
        this.spawnX = spawnX;
        this.spawnY = spawnY;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        //Remember spawns are based on spawn x and y

        if (scene.player != null && scene.player.collidesWith(this)) {

            if (scene.resources.coinSound != null && !scene.resources.coinSound.isReleased()) {
                scene.resources.coinSound.play();
            }

            scene.bonusUsed = true;
            this.setVisible(false);
            // Ignoring updates keeps the pickup from firing again before the detach runs.
            this.setIgnoreUpdate(true);

            //Enable the effect unless it is already active
            if (!scene.noFallActive) {
                // noFallActive guards the timer, so a second shield taken during the effect does
                // not register another eight-second handler.
                scene.noFallActive = true;

                //Stop falling platforms for 8 seconds
                scene.platformsFall = false;

                scene.showNoFallMessage();

                //Register new timed update handler 8 secs
                scene.engine.registerUpdateHandler(new TimerHandler(8f, new ShieldResetTimer(this)));
            } else {
                //Give 200 points and show the bonus text
                scene.bonus += 200;
                // The text sits 192 above the spawn point: a spawnY of 1000 shows it at 1192.
                scene.showAchievementText(spawnX, spawnY + 192, "+200", 2.0f);
            }

            scene.engine.runOnUpdateThread(new ShieldDetachRunnable(this));

        }

        super.onManagedUpdate(secondsElapsed);

    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
