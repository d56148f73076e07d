/*
 * A physics connector that, besides syncing its entity to the body, advances the scene camera each
 * update.
 */
package aa.com.awanparkourstickman.credits;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsConnector;

class PhysicsStepConnector extends PhysicsConnector
{
	final GameScene scene;

	PhysicsStepConnector(GameScene scene, IEntity parent, Body body, boolean updatePosition, boolean updateRotation)
	{
		super(parent, body, updatePosition, updateRotation);
		this.scene = scene;
	}
	
	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		// The camera always gets a fixed 0.1 second step here, whatever the real elapsed time.
		scene.camera.onUpdate(0.1f);
	}
}
