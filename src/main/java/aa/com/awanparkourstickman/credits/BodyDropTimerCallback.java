/*
 * Timer callback that acts once for one fixture: it stops its own timer, then makes the fixture's
 * body kinematic and moves it along negative Y at a constant speed.
 */
package aa.com.awanparkourstickman.credits;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class BodyDropTimerCallback implements ITimerCallback {
    final PhysicsContactListener contactListener;
    private final Fixture fixture;

    BodyDropTimerCallback(final PhysicsContactListener contactListener, final Fixture fixture) {
        this.contactListener = contactListener;
        this.fixture = fixture;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // Resetting and then unregistering the handler keeps it from firing again in the engine
        // loop.
        pTimerHandler.reset();
        contactListener.scene.engine.unregisterUpdateHandler(pTimerHandler);
        // A kinematic body ignores gravity and forces and keeps the velocity set on the next line,
        // 0 on X and -20 on Y.
        fixture.getBody().setType(BodyType.KinematicBody);
        fixture.getBody().setLinearVelocity(0, -20);
    }
}
