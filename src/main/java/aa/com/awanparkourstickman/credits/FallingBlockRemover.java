/*
 * Deactivates the block's physics body, marks it awake and detaches the sprite; FallingBlockSprite
 * queues it on the update thread.
 */
package aa.com.awanparkourstickman.credits;

class FallingBlockRemover implements Runnable { 
	final FallingBlockSprite sprite;
	
	FallingBlockRemover(FallingBlockSprite sprite) {
		this.sprite = sprite;
	}
	
	@Override
	public void run() {
		sprite.getBody().setActive(false);
		sprite.getBody().setAwake(true);
		
		sprite.detachSelf();
	}
}
