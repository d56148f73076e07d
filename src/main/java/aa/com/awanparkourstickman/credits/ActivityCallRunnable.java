/*
 * Casts the achievements scene's activity to GameActivity and hides the banner through it when
 * run.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class ActivityCallRunnable implements Runnable {
    final AchievementsScene host;

    ActivityCallRunnable(AchievementsScene host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((GameActivity) host.activity).hideBanner();
    }
}
