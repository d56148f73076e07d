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
 * Static platform that sinks once it is turned kinematic, comes back after 3 seconds and is
 * removed once it drops far below the camera.
 */
class RecyclingPlatform extends StaticBodySprite {
    final GameScene scene;
    private final int columnIndex;
    private final int xOffset;
    private final int spawnY;

    RecyclingPlatform(GameScene scene, float pX, float pY, VertexBufferObjectManager pVBO, Camera mCamera, PhysicsWorld mPhysicsWorld, ITextureRegion region, int columnIndex, int xOffset, int spawnY) {
        super(pX, pY, pVBO, mCamera, mPhysicsWorld, region);
        this.scene = scene;
        this.columnIndex = columnIndex;
        this.xOffset = xOffset;
        this.spawnY = spawnY;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        //Detach when below view
        if (this.getY() <= scene.camera.getCenterY() - 2500) {
            //Set ignore update to true so we don't end up detaching twice
            this.setIgnoreUpdate(true);

            //We need to do this on an update thread or detaching will fail
            scene.engine.runOnUpdateThread(new SleepRecyclingPlatformRunnable(this));
        }


        //Respawn once the platform has started falling
        if (this.getBody().getType().equals(BodyDef.BodyType.KinematicBody) && this.isEnabled()) {

            //Disable body
            this.setEnabled(false);

            //Register new timed update handler 3 secs
            scene.engine.registerUpdateHandler(new TimerHandler(3f, new RecyclingPlatformTimer(this, columnIndex, xOffset, spawnY)
            ));
        }

        // Stays after both checks, so it still runs on the frame that starts the detach.
        super.onManagedUpdate(secondsElapsed);

    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dither is switched on after the base preDraw, which decides the GL state used for this
        // sprite.
        pGLState.enableDither();
    }
}
