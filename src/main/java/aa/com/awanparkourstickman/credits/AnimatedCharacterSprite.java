/*
 * Keeps a two-tile sprite in step with the player: each frame it reads gameScene.player's tile
 * index, shows tile 1 for indices below 10 and tile 0 otherwise, and moves itself to a fixed
 * offset chosen for that index before the normal sprite update runs.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Represents an animated sprite that follows the player sprite's current
 * animation frame.
 * 
 */
class AnimatedCharacterSprite extends AnimatedSprite {
final GameScene gameScene;
	
	AnimatedCharacterSprite(GameScene gameScene, float pX, float pY, ITiledTextureRegion region,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, region, vertexBufferObjectManager);
		
		this.gameScene = gameScene;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Match the player's facing and offset for the current frame.
		int tile = gameScene.player.getCurrentTileIndex();
		if (tile < 10) {
			setCurrentTileIndex(1);
		} else {
			setCurrentTileIndex(0);
		}

		// Indices 0, 1, 10 and 11 share the (65, 190) offset; 2 to 9 and 12 to 19 get their own,
		// and an index of 20 or more matches no branch and leaves the position as it was.
		if (tile >= 2 && tile != 10 && tile != 11) {
			if (tile == 2) { // run right
				setPosition(95, 170);
			} else if (tile == 3) {
				setPosition(100, 190);
			} else if (tile >= 4 && tile <= 7) {
				setPosition(100, 195);
			} else if (tile == 8) {
				setPosition(102, 190);
			} else if (tile == 9) {
				setPosition(105, 170);
			} else if (tile == 12) { // run left
				setPosition(35, 170);
			} else if (tile == 13) {
				setPosition(30, 190);
			} else if (tile >= 14 && tile <= 17) {
				setPosition(30, 195);
			} else if (tile == 18) {
				setPosition(28, 190);
			} else if (tile == 19) {
				setPosition(25, 170);
			}
		} else {
			setPosition(65, 190);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
