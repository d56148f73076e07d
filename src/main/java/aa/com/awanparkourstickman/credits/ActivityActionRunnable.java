/*
 * Casts the scene's activity to GameActivity and asks it to show an interstitial when the runnable
 * is run.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class ActivityActionRunnable implements Runnable {
    final GameScene scene;

    ActivityActionRunnable(GameScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        ((GameActivity) scene.activity).showInterstitial();
    }
}
