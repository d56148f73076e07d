/*
 * Removes one right hazard from both the physics world and the scene.
 */
package aa.com.awanparkourstickman.credits;

class RightHazardRemover implements Runnable
{
	final RightHazard hazard;

	RightHazardRemover(RightHazard hazard) 
	{
		this.hazard = hazard;
	}
	
	public void run() {
		// The body is deactivated so it stops colliding, then the sprite is detached.
		hazard.getBody().setActive(false);
		hazard.getBody().setAwake(true);
		hazard.detachSelf();
	}
}
