/*
 * UI-thread task, run when back is pressed in the hat scene, that calls showInterstitial on its
 * activity as GameActivity.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class HatSelectExitUiTask implements Runnable {
    final HatSelectScene hatSelect;

    HatSelectExitUiTask(final HatSelectScene hatSelect) {
        this.hatSelect = hatSelect;
    }

    @Override
    public void run() {
        ((GameActivity)hatSelect.activity).showInterstitial();
    }
}
