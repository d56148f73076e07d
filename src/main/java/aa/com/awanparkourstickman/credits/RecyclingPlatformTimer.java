/*
 * Fires three seconds after a RecyclingPlatform starts falling. It spawns a replacement falling
 * platform in the same column and at the stored y, then queues the old platform's removal on the
 * update thread.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class RecyclingPlatformTimer implements ITimerCallback {
    final RecyclingPlatform platform;
    private final int columnIndex;
    private final int xOffset;
    private final int spawnY;

    RecyclingPlatformTimer(RecyclingPlatform platform, int columnIndex, int xOffset, int spawnY) {
        this.platform = platform;
        this.columnIndex = columnIndex;
        this.xOffset = xOffset;
        this.spawnY = spawnY;
    }

    /**
     * The spawn x comes from the column: columnIndex 2 with xOffset 40 gives 2 * 192 + 40 = 424,
     * while y is the stored spawnY. The handler is unregistered first so it fires once.
     */
    @Override
    public void onTimePassed(final TimerHandler pTimerHandler) {
        platform.scene.engine.unregisterUpdateHandler(pTimerHandler);

        //Spawn a new falling platform in its place
        platform.scene.spawnFallingPlatform(columnIndex * 192 + xOffset, spawnY);

        //Use runnable to detach the platform as soon as possible
        platform.scene.engine.runOnUpdateThread(new RecyclingPlatformRespawnRunnable(this));

    }
}
