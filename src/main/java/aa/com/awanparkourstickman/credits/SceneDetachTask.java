/*
 * Runnable that empties an AchievementsScene: it detaches scrollContent's children, then
 * scrollContent itself, then the scene's other children.
 */
package aa.com.awanparkourstickman.credits;

class SceneDetachTask implements Runnable {
    final AchievementsScene scene;

    SceneDetachTask(final AchievementsScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.scrollContent.detachChildren();
        scene.scrollContent.detachSelf();
        scene.detachChildren();
    }
}
