/*
 * Detaches the credits scene's children and then the scene itself; the scene queues it on the
 * engine's update thread.
 */
package aa.com.awanparkourstickman.credits;

class SceneClearTask implements Runnable {
   final CreditsScene scene;

   SceneClearTask(final CreditsScene scene) {
      this.scene = scene;
   }

   @Override
   public void run() {
      scene.detachChildren();
      scene.detachSelf();
   }
}
