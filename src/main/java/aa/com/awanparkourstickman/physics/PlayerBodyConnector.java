package aa.com.awanparkourstickman.physics;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * An extension of the physics connector which manages updates between the
 * sprite and physics body for this object, plus updates the main camera's
 * position. Also checks if the player has fallen behind.
 * 
 */
class PlayerBodyConnector extends PhysicsConnector {
	final AbstractPlayerSprite owner;

	private final Camera camera;

	PlayerBodyConnector(AbstractPlayerSprite me, IEntity pEntity, Body pBody,
			boolean pUpdatePosition, boolean pUpdateRotation,
			final Camera camera) {
		super(pEntity, pBody, pUpdatePosition, pUpdateRotation);

		owner = me;
		this.camera = camera;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {

		super.onUpdate(pSecondsElapsed);

		// Steps the camera by a fixed 0.1 seconds each update.
		camera.onUpdate(0.1f);

		// Update the player's Y velocity to give the 'glide' effect.
		if (getBody().getLinearVelocity().y > 0
				&& getBody().getLinearVelocity().y < 8) {
			getBody().setLinearVelocity(getBody().getLinearVelocity().x, -20.0f);
		}

		// The player counts as fallen once 1900 units below the camera centre; onFall may then be
		// called on every update until it stops this.
		if (owner.getY() <= camera.getCenterY() - 1900) {
			owner.onFall();
		}
	}
}
