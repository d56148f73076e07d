package aa.com.awanparkourstickman.physics;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * An extension of the physics connector which manages updates between the
 * sprite and physics body for this object, plus updates the main camera's
 * position.
 * 
 */
class StaticBodyConnector extends PhysicsConnector {
	final StaticBodySprite owner;

	private final Camera camera;

	StaticBodyConnector(StaticBodySprite me, IEntity pEntity, Body pBody,
			boolean pUpdatePosition, boolean pUpdateRotation,
			final Camera camera) {
		super(pEntity, pBody, pUpdatePosition, pUpdateRotation);

		owner = me;
		this.camera = camera;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		// Steps the camera by a fixed 0.1 seconds each update rather than the elapsed time, so
		// camera motion is tied to update rate.
		camera.onUpdate(0.1f);

	}
}
