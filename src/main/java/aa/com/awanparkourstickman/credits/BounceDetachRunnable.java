/*
 * Detaches a collected BounceSprite; BounceSprite queues it with runOnUpdateThread after hiding
 * itself.
 */
package aa.com.awanparkourstickman.credits;

class BounceDetachRunnable implements Runnable {
    final BounceSprite bounce;

    BounceDetachRunnable(BounceSprite bounce) {
        this.bounce = bounce;
    }

    @Override
    public void run() {
        bounce.detachSelf();
    }
}
