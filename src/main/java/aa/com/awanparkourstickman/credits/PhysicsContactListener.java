package aa.com.awanparkourstickman.credits;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Handles landing and leaving for the player and starts falling platforms, using string user data
 * on bodies.
 */
class PhysicsContactListener implements ContactListener {

    final GameScene scene;

    PhysicsContactListener(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void beginContact(Contact contact) {

        final Fixture fixtureA = contact.getFixtureA();
        final Fixture fixtureB = contact.getFixtureB();

        //Only run when both bodies have user data
        if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {

            // The checks are repeated with A and B swapped, because Box2D does not fix which
            // fixture comes first.
            if (fixtureB.getBody().getUserData().equals("player") && !fixtureA.getBody().getUserData().equals("limit")) {

                //Make sure it's not spring
                if (!((String) fixtureA.getBody().getUserData()).startsWith("spring") && !fixtureA.getBody().getUserData().equals("springDown")) {

                    // A landing counts only when the player is more than 3 units above the other
                    // body. Against a body at y 10, the player must be above 13.
                    if (fixtureB.getBody().getPosition().y > (fixtureA.getBody().getPosition().y + 3)) {
                        scene.player.refillJump();
                    }
                }
            }

            //Falling platform collisions
            if (fixtureA.getBody().getUserData().equals("falling") && fixtureB.getBody().getUserData().equals("player")) {

                //Only when the player is on top
                if (fixtureB.getBody().getPosition().y > (fixtureA.getBody().getPosition().y + 5.5f) && scene.platformsFall) {

                    //Drop the platform after a short delay
                    scene.engine.registerUpdateHandler(new TimerHandler(0.3f, new FallingBodyTimer(this, fixtureA)));
                }

            }


            // Mirror of the check above for when the player is fixture A.
            if (fixtureA.getBody().getUserData().equals("player") && !fixtureB.getBody().getUserData().equals("limit")) {

                //Make sure it's not spring
                if (!((String) fixtureB.getBody().getUserData()).startsWith("spring") && !fixtureB.getBody().getUserData().equals("springDown")) {
                    if (fixtureA.getBody().getPosition().y > (fixtureB.getBody().getPosition().y + 3)) {
                        //Let the player know it is landing
                        scene.player.refillJump();

                    }
                }
            }

            //Falling platform collisions
            if (fixtureB.getBody().getUserData().equals("falling") && fixtureA.getBody().getUserData().equals("player")) {

                //Only when the player is on top
                if (fixtureA.getBody().getPosition().y > (fixtureB.getBody().getPosition().y + 5.5f) && scene.platformsFall) {

                    //Register new timed update handler
                    scene.engine.registerUpdateHandler(new TimerHandler(0.3f, new BodyDropTimerCallback(this, fixtureB)));
                }

            }

        }
    }

    @Override
    public void endContact(Contact contact) {

        final Fixture fixtureA = contact.getFixtureA();
        final Fixture fixtureB = contact.getFixtureB();

        //Null check just in case
        if (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null) {
            if (fixtureA.getBody().getUserData().equals("player") && !fixtureB.getBody().getUserData().equals("limit") && !fixtureB.getBody().getUserData().equals("springDown")) {

                //Make sure it's not a spring either
                if (!((String) fixtureB.getBody().getUserData()).startsWith("spring")) {
                    //Players leaving
                    scene.player.leave();
                }

            }

            // Mirror of the check above for when the player is fixture B.
            if (fixtureB.getBody().getUserData().equals("player") && !fixtureA.getBody().getUserData().equals("limit") && !fixtureA.getBody().getUserData().equals("springDown")) {
                if (!((String) fixtureA.getBody().getUserData()).startsWith("spring")) {
                    scene.player.leave();
                }
            }
        }
    }

    /**
     * Left empty so contact solving is not changed.
     */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    /**
     * Left empty so contact solving is not changed.
     */
    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
