/*
 * Queued by TimedPlatformTimer after the replacement spawns; this deactivates the old platform's
 * body, wakes it, and detaches the sprite.
 */
package aa.com.awanparkourstickman.credits;

class TimedPlatformRespawnRunnable implements Runnable {
    final TimedPlatformTimer timer;

    TimedPlatformRespawnRunnable(TimedPlatformTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.platform.getBody().setActive(false);
        timer.platform.getBody().setAwake(true);
        timer.platform.detachSelf();
    }
}
