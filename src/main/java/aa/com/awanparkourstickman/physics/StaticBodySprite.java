package aa.com.awanparkourstickman.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Represents a sprite with a static physics-enabled body attached.
 * 
 */
public class StaticBodySprite extends Sprite {
	private Body body;

	/**
	 * Starts true in the constructor; only changed through setEnabled.
	 */
	private boolean enabled;

	public StaticBodySprite(float pX, float pY, VertexBufferObjectManager vbo,
			Camera camera, PhysicsWorld physicsWorld, ITextureRegion region) {
		super(pX, pY, region, vbo);

		createBody(camera, physicsWorld);
		enabled = true;
	}

	/**
	 * Builds a static box body sized from the sprite and connects it so the sprite follows the
	 * body's position.
	 */
	private void createBody(Camera camera, PhysicsWorld physicsWorld) {
		// Create a static box body for the sprite.
		body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f));

		// Fixed rotation keeps the box from turning under contact.
		body.setFixedRotation(true);
		// Position updates on, rotation updates off: the sprite tracks the body's location but
		// keeps its own angle.
		physicsWorld.registerPhysicsConnector(new StaticBodyConnector(this,
				this, body, true, false, camera));

	}

	
	/**
	 * @return the body object attached to the sprite.
	 */
	public Body getBody() {
		return body;
	}

	/**
	 * Sets the enabled/disabled state of this sprite.
	 * 
	 * Check the enabled/disabled state with the isEnabled() method.
	 * 
	 * @param enabled
	 *            true if we're currently enabled, false if not.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the enabled/disabled state of the sprite.
	 */
	public boolean isEnabled() {
		return enabled;
	}
}
