/*
 * Drops a platform. PhysicsContactListener registers this with a 0.3-second TimerHandler when the
 * player lands on top of a falling body while platformsFall is set. When it fires, the body turns
 * kinematic and moves straight down.
 */
package aa.com.awanparkourstickman.credits;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class FallingBodyTimer implements ITimerCallback {
    final PhysicsContactListener contactListener;
    private final Fixture fixture;

    FallingBodyTimer(PhysicsContactListener contactListener, Fixture fixture) {
        this.contactListener = contactListener;
        this.fixture = fixture;
    }

    /**
     * Kinematic bodies ignore gravity and keep the set velocity, so the platform falls at a steady
     * 20 per second; TimedPlatform and RecyclingPlatform watch for this kinematic type to schedule
     * their respawn.
     */
    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        //Reset the timer
        pTimerHandler.reset();
        //And unregister the handler
        contactListener.scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Make body kinematic
        fixture.getBody().setType(BodyDef.BodyType.KinematicBody);
        //Set its linear velocity going down fast
        fixture.getBody().setLinearVelocity(0, -20.0f);

    }
}
