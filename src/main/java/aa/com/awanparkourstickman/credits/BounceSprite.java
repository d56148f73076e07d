package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pickup that slows the chase body for 8 seconds, or gives 200 bonus if a slowdown is already
 * running.
 */
class BounceSprite extends Sprite {
    final GameScene scene;
    private final float spawnX;
    private final float spawnY;

    BounceSprite(GameScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, float spawnX, float spawnY) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
        this.spawnX = spawnX;
        this.spawnY = spawnY;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        //Remember spawns are based on spawn x and y

        if (scene.player != null && scene.player.collidesWith(this)) {

            // The sound is only played while it exists and has not been released.
            if (scene.resources.coinSound != null && !scene.resources.coinSound.isReleased()) {
                scene.resources.coinSound.play();
            }

            scene.bonusUsed = true;
            this.setVisible(false);
            // Ignoring updates means the pickup cannot fire again while its detach is waiting in
            // the queue.
            this.setIgnoreUpdate(true);

            scene.engine.runOnUpdateThread(new BounceDetachRunnable(this));

            //Slow the chase body down for a while
            if (!scene.slowdownActive) {
                // slowdownActive stays set until BounceResetTimer clears it.
                scene.slowdownActive = true;

                //Grab the current speed for chase body
                if (scene.chaseBody != null) {
                    float currentSpeed = scene.chaseBody.getLinearVelocity().y;

                    // restoreSpeed keeps the highest speed it has seen, capped at speedThreshold.
                    // With 6 stored, a current speed of 9 and a threshold of 8, it ends as 8.
                    if (currentSpeed > scene.restoreSpeed) {
                        scene.restoreSpeed = currentSpeed;
                    }

                    if (scene.restoreSpeed > scene.speedThreshold) {
                        scene.restoreSpeed = scene.speedThreshold;
                    }

                    //Disable messages
                    scene.messagesEnabled = false;

                    //Show a message
                    scene.showSlowdownMessage();

                    //Slow the chase body down
                    scene.chaseBody.setLinearVelocity(0, currentSpeed - 2);

                    //Register a timer that resets after 8 seconds
                    scene.engine.registerUpdateHandler(new TimerHandler(8f, new BounceResetTimer(this)));
                }
            } else {

                //add extra bonus
                scene.bonus += 200;
                // The text appears 192 above the stored spawn point, not above the pickup's
                // current position.
                scene.showAchievementText(spawnX, spawnY + 192, "+200", 2.0f);
            }
        }

        // Still called after a pickup because ignore-update only takes effect from the next frame.
        super.onManagedUpdate(secondsElapsed);

    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
