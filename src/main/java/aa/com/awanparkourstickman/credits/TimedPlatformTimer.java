package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Puts a fresh platform at the stored spawn point and then queues removal of the old one.
 */
class TimedPlatformTimer implements ITimerCallback {
    final TimedPlatform platform;
    private final int spawnX;
    private final int spawnY;

    TimedPlatformTimer(TimedPlatform platform, int spawnX, int spawnY) {
        this.platform = platform;
        this.spawnX = spawnX;
        this.spawnY = spawnY;
    }

    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        // Unregistered first so the 3 second timer fires only once.
        platform.scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Spawn a new platform in its place
        platform.scene.spawnFallingPlatform(spawnX, spawnY);

        //Use runnable to detach the platform as soon as possible
        platform.scene.engine.runOnUpdateThread(new TimedPlatformRespawnRunnable(this));

    }
}
