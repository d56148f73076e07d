/*
 * Removes one left hazard from both the physics world and the scene.
 */
package aa.com.awanparkourstickman.credits;

class LeftHazardRemover implements Runnable
{
	final LeftHazard hazard;

	LeftHazardRemover(LeftHazard hazard)
	{
		this.hazard = hazard;
	}

	public void run() {
		// Deactivating the body takes it out of collisions before the sprite is detached.
		hazard.getBody().setActive(false);
		hazard.getBody().setAwake(true);
		hazard.detachSelf();
	}
}
