/*
 * Run on the update thread by RecyclingPlatformTimer after the replacement platform is spawned: it
 * deactivates the old body, wakes it, and detaches the sprite.
 */
package aa.com.awanparkourstickman.credits;

class RecyclingPlatformRespawnRunnable implements Runnable {
    final RecyclingPlatformTimer timer;

    RecyclingPlatformRespawnRunnable(RecyclingPlatformTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.platform.getBody().setActive(false);
        timer.platform.getBody().setAwake(true);
        timer.platform.detachSelf();
    }
}
