package aa.com.awanparkourstickman.credits;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * An extension of the physics connector which manages updates between the
 * sprite and physics body for this object, plus updates the main camera's
 * position.
 *
 */
class ForegroundConnector extends PhysicsConnector {
	final GameScene gameScene;
	
	ForegroundConnector(GameScene gameScene, IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		super(pEntity, pBody, pUpdatePosition, pUpdateRotation);
		
		this.gameScene = gameScene;
	}
	
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		
		// Steps the camera by a fixed 0.1 seconds whenever this body syncs.
		gameScene.camera.onUpdate(0.1f);
	}
}
