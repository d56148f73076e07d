package aa.com.awanparkourstickman.credits;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import aa.com.awanparkourstickman.physics.StaticBodySprite;

/**
 * Static platform that respawns after it falls. Once its body turns kinematic it waits three
 * seconds, then TimedPlatformTimer spawns a new falling platform at the stored spawn point and
 * removes this one on the update thread.
 */
class TimedPlatform extends StaticBodySprite {
    final GameScene scene;
    /**
     * Spawn point handed to the timer for the replacement, kept separate from the sprite's
     * current, falling position.
     */
    private final int spawnX;
    private final int spawnY;

    TimedPlatform(GameScene scene, float pX, float pY, VertexBufferObjectManager pVBO, Camera mCamera, PhysicsWorld mPhysicsWorld, ITextureRegion region, int spawnX, int spawnY) {
        super(pX, pY, pVBO, mCamera, mPhysicsWorld, region);
        this.scene = scene;
        this.spawnX = spawnX;
        this.spawnY = spawnY;
    }

    /**
     * The kinematic type is set by FallingBodyTimer when the platform drops; clearing the enabled
     * flag makes this branch register only one timer rather than one per frame.
     */
    @Override
    protected void onManagedUpdate(float secondsElapsed) {

        //Respawn once the platform has started falling
        if (this.getBody().getType().equals(BodyDef.BodyType.KinematicBody) && this.isEnabled()) {

            //Disable body
            this.setEnabled(false);

            //Register new timed update handler 3 secs
            scene.engine.registerUpdateHandler(new TimerHandler(3f, new TimedPlatformTimer(this, spawnX, spawnY)
            ));
        }

        super.onManagedUpdate(secondsElapsed);
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }
}
