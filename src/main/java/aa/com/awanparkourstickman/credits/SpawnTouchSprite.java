/*
 * A touch area that spends a jump on each press or drag while jumps remain. It generates the level
 * upward as it goes.
 */
package aa.com.awanparkourstickman.credits;

import java.util.Random;

import aa.com.awanparkourstickman.physics.StaticBodySprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class SpawnTouchSprite extends Sprite
{
	final GameScene scene;
	
	SpawnTouchSprite(GameScene scene, float posX, float posY, ITextureRegion texture, VertexBufferObjectManager vertexBufferObjectManager)
	{
		super(posX, posY, texture, vertexBufferObjectManager);
		this.scene = scene;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Move events also pass this check, so dragging across the sprite can spend several
		// jumps in one gesture.
		if(event.isActionDown() || event.isActionMove()) {
			// With no jumps left the touch does nothing beyond the base handler.
			if(scene.player.getJumpsLeft() > 0) {
				scene.player.jump();
				scene.player.consumeJump();
				// Each jump flips the oddJump flag. Spawning happens only on the flips that
				// set it, so it runs on every second jump.
				scene.oddJump = !scene.oddJump;
				if(scene.oddJump) {
					// A platform row goes at nextSpawnY. The hazards then sit 700 higher, and the
					// final +700 leaves the next row 1400 above this one.
					scene.spawnPlatformRow(scene.nextSpawnY); scene.nextSpawnY += 700;
					Random random = new Random();
					// nextInt() can be negative, but any even value still gives remainder 0, so
					// each side is picked about half the time.
					if(random.nextInt() % 2 == 0) {
						// Between 1 and 5 blocks. Left ones sit at X 96, 288, 480, 672, 864 for i
						// = 0..4.
						int n = random.nextInt(5) + 1;
						for(int i=0;i<n;++i) {
							StaticBodySprite l = new LeftHazard(this,96+i*192,scene.nextSpawnY, scene.vertexBufferObjectManager, scene.camera, scene.physicsWorld, scene.resources.groundRegion);
							// Each block body is tagged "ground" so collision code can tell what
							// it is.
							l.getBody().setUserData("ground");
							scene.attachChild(l);
						}
						// A spike is added only when at least two blocks exist and a second draw
						// is a multiple of 3.
						if(n > 1 && random.nextInt() % 3 == 0)
							scene.spawnSpike(96, scene.nextSpawnY + 192, 90);
					} else {
						int n = random.nextInt(5) + 1;
						for(int i=0;i<n;++i) {
							// Right blocks start at 2064 and step inward: 1872, 1680, 1488, 1296.
							StaticBodySprite r = new RightHazard(this, 2160-i*192-96,scene.nextSpawnY, scene.vertexBufferObjectManager, scene.camera, scene.physicsWorld, scene.resources.groundRegion);
							r.getBody().setUserData("ground");
							scene.attachChild(r);
						}
						if(n > 1 && random.nextInt() % 3 == 0)
							scene.spawnSpike(2064, scene.nextSpawnY + 192, 270);
					}
					scene.nextSpawnY += 700;
				}
			}
		}

		return super.onAreaTouched(event, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
