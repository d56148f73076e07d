/*
 * Posted to the UI thread by ActivityUiTimer, this reaches the activity through the timer's scene
 * and shows an interstitial.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class ActivityUiRunnable implements Runnable {
    final ActivityUiTimer timer;

    ActivityUiRunnable(ActivityUiTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        ((GameActivity) timer.scene.activity).showInterstitial();
    }
}
