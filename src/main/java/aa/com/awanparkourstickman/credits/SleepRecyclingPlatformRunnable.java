/*
 * Queued by RecyclingPlatform once it has dropped 2500 below the camera centre; this removes its
 * body from the simulation and detaches it.
 */
package aa.com.awanparkourstickman.credits;

class SleepRecyclingPlatformRunnable implements Runnable {
    final RecyclingPlatform platform;

    SleepRecyclingPlatformRunnable(RecyclingPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void run() {
        //Deactivate the body
        platform.getBody().setActive(false);
        platform.getBody().setAwake(true);

        platform.detachSelf();
    }
}
