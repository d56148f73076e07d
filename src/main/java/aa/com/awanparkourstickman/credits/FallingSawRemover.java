/*
 * Run on the update thread, this turns off the saw's physics body, wakes it and detaches the
 * sprite from its parent.
 */
package aa.com.awanparkourstickman.credits;

class FallingSawRemover implements Runnable { 
	final FallingSawSprite sprite;
	
	FallingSawRemover(FallingSawSprite sprite) {
		this.sprite = sprite;
	}
	
	@Override
	public void run() {
		sprite.getBody().setActive(false);
		sprite.getBody().setAwake(true);
		
		sprite.detachSelf();
	}
}
