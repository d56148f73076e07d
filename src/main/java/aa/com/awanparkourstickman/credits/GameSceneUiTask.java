/*
 * Runnable that casts the given AchievementsScene's activity to GameActivity and calls
 * showInterstitial on it.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class GameSceneUiTask implements Runnable {
    final AchievementsScene scene;

    GameSceneUiTask(final AchievementsScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        ((GameActivity)this.scene.activity).showInterstitial();
    }
}
