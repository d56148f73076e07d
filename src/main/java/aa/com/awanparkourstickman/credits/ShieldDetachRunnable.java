package aa.com.awanparkourstickman.credits;

/**
 * Detaches a used shield pickup on the update thread.
 */
class ShieldDetachRunnable implements Runnable {
    final ShieldPickupSprite shield;

    ShieldDetachRunnable(ShieldPickupSprite shield) {
        this.shield = shield;
    }

    @Override
    public void run() {
        shield.detachSelf();
    }
}
