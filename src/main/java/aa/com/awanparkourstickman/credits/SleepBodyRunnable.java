/*
 * Deactivates a FallingRockSprite's physics body, sets it awake, and detaches the sprite from its
 * parent.
 */
package aa.com.awanparkourstickman.credits;

class SleepBodyRunnable implements Runnable {
    final FallingRockSprite sprite;

    SleepBodyRunnable(FallingRockSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public void run() {
        sprite.getBody().setActive(false);
        sprite.getBody().setAwake(true);
        sprite.detachSelf();
    }
}
