/*
 * Player sprite on a dynamic Box2D box; PlayerBodyConnector copies the body's position, not its
 * rotation, to the sprite, updates the camera, turns an upward speed between 0 and 8 into -20 and
 * calls onFall when the player is 1900 or more below the camera centre. Tiles 0 to 9 are
 * right-facing frames and 10 to 19 left-facing. jumpsLeft stays between 0 and 3 through refillJump
 * and consumeJump; jump never reads it, so callers decide whether a jump is allowed.
 */
package aa.com.awanparkourstickman.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import aa.com.awanparkourstickman.manager.ResourceManager;

public abstract class AbstractPlayerSprite extends AnimatedSprite {
	private Body body;

	// --------------------------------------------
	// VARIABLES
	// --------------------------------------------

	private int jumpsLeft = 0;

	private int airTicks = 0;

	/** 0 for left; 1 for right. */
	private int facing;

	private Music jumpSound;

	public AbstractPlayerSprite(float pX, float pY,
			VertexBufferObjectManager vbo, Camera camera,
			PhysicsWorld physicsWorld, ITiledTextureRegion region, HUD hud) {
		super(pX, pY, region, vbo);

		createBody(camera, physicsWorld);

		facing = 1;

		jumpSound = ResourceManager.getInstance().jumpSound;
	}

	private void createBody(Camera camera, PhysicsWorld physicsWorld) {
		// Create a dynamic box body for the sprite.
		body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f));
		body.setUserData("player");
		// Box2D never turns the body; the spin in jump is visual only because the connector is
		// built with rotation updates off.
		body.setFixedRotation(true);

		physicsWorld.registerPhysicsConnector(new PlayerBodyConnector(this,
				this, body, true, false, camera));
	}

	// --------------------------------------------
	// METHODS
	// --------------------------------------------

	public void jump() {
		if (jumpSound != null && !jumpSound.isReleased()) {
			jumpSound.play();
		}

		if (facing == 1) {
			// right
			stopAnimation(4);
		} else {
			stopAnimation(14);
		}

		// nextInt(3) yields 0, 1 or 2, so a third of jumps try a spin, and only at a rotation
		// divisible by 360, such as 720 after a finished spin; at 300 degrees mid-spin none is
		// added.
		if (new Random().nextInt(3) == 1) {
			if (this.getRotation() % 360 == 0) {
				if (facing == 1) {
					this.registerEntityModifier(new RotationModifier(1.0f, 0,
							720));
				} else {
					this.registerEntityModifier(new RotationModifier(1.0f, 720,
							0));
				}
			}
		}

		body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 39));
	}

	public void runRight() {
		facing = 1;
		body.setLinearVelocity(25, body.getLinearVelocity().y);
		long[] timings = new long[] { 60, 60, 60, 60, 60, 60, 60, 60 };
		// Restarts the eight 60 ms frames of tiles 2 to 9 only when idle or outside that range, so
		// calling this each frame at tile 5 continues the loop while tile 14 restarts it.
		if (!isAnimationRunning() || getCurrentTileIndex() > 9
				|| getCurrentTileIndex() < 2) {
			this.animate(timings, 2, 9, true);
		}
	}

	public void runLeft() {
		facing = 0;
		body.setLinearVelocity(-25, body.getLinearVelocity().y);
		long[] timings = new long[] { 60, 60, 60, 60, 60, 60, 60, 60 };
		// Tiles 10 and 11 are below 12, so the left idle frame restarts the loop.
		if (!isAnimationRunning() || getCurrentTileIndex() < 12) {
			this.animate(timings, 12, 19, true);
		}
	}

	public void stop() {
		body.setLinearVelocity(0, body.getLinearVelocity().y);

		if (facing == 0) {
			stopAnimation(10);
		} else {
			stopAnimation(0);
		}
	}

	public void refillJump() {
		airTicks = 0;

		// Adds one per call up to 3; from 0 it takes three calls to reach the cap.
		if (jumpsLeft < 3)
			jumpsLeft++;
	}

	/**
	 * Called when the player's contact with a surface ends; jumps are only refilled on landing.
	 */
	public void leave() {
	}

	public void consumeJump() {
		if (jumpsLeft > 0)
			jumpsLeft--;
	}

	// --------------------------------------------
	// ABSTRACT METHODS
	// --------------------------------------------

	public abstract void onFall();

	// --------------------------------------------
	// GETTERS AND SETTERS
	// --------------------------------------------

	/**
	 * @return the body object attached to the sprite.
	 */
	public Body getBody() {
		return body;
	}

	/**
	 * @return how many jumps we have left before being unable to jump.
	 */
	public int getJumpsLeft() {
		return jumpsLeft;
	}
}
