/*
 * Detaches a collected ScorePickupSprite; it is queued on the update thread from the pickup's own
 * update.
 */
package aa.com.awanparkourstickman.credits;

class ScorePickupDetachRunnable implements Runnable {
    final ScorePickupSprite pickup;

    ScorePickupDetachRunnable(ScorePickupSprite pickup) {
        this.pickup = pickup;
    }

    @Override
    public void run() {
        pickup.detachSelf();
    }
}
