/*
 * Detaches a HazardSprite once it has dropped far below the camera; it is queued on the update
 * thread.
 */
package aa.com.awanparkourstickman.credits;

class HazardDetachRunnable implements Runnable {
    final HazardSprite hazard;

    HazardDetachRunnable(HazardSprite hazard) {
        this.hazard = hazard;
    }

    @Override
    public void run() {
        hazard.detachSelf();
    }
}
