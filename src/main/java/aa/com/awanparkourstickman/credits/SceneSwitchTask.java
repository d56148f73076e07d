/*
 * Runnable posted to the UI thread that asks the scene's activity, cast to GameActivity, to show
 * its interstitial.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class SceneSwitchTask implements Runnable {
   final CreditsScene scene;

   SceneSwitchTask(final CreditsScene scene) {
      this.scene = scene;
   }

   @Override
   public void run() {
      ((GameActivity) scene.activity).showInterstitial();
   }
}
