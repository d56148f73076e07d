/*
 * Detaches every child entity from the given scene when the runnable is run.
 */
package aa.com.awanparkourstickman.credits;

class DetachChildrenRunnable implements Runnable {
    final GameScene scene;

    DetachChildrenRunnable(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.detachChildren();
    }
}
