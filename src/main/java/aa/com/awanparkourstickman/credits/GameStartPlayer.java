/*
 * Player sprite for GameScene whose fall handler ends the run: PlayerBodyConnector calls onFall on
 * every update while the player is 1900 or more below the camera centre, and the running flag is
 * cleared first so showGameOver is reached only once per run.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import aa.com.awanparkourstickman.physics.AbstractPlayerSprite;

/**
 * An extension of the AbstractPlayerSprite class for use in the GameScene.
 * 
 */
class GameStartPlayer extends AbstractPlayerSprite {
	final GameScene gameScene;
	
	GameStartPlayer(GameScene gameScene, float pX, float pY, VertexBufferObjectManager vbo,
			Camera camera, PhysicsWorld physicsWorld, ITiledTextureRegion region, HUD hud) {
		super(pX, pY, vbo, camera, physicsWorld, region, hud);
		
		this.gameScene = gameScene;
	}

	@Override
	public void onFall() {
		if (gameScene.running) {
			// Pause the game.
			gameScene.running = false;

			gameScene.showGameOver();
		}
	}
}
