/*
 * UI-thread task, run as the hat scene loads, that casts its activity to GameActivity and calls
 * hideBanner.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class HatSelectEnterUiTask implements Runnable {
    final HatSelectScene hatSelect;

    HatSelectEnterUiTask(final HatSelectScene hatSelect) {
        this.hatSelect = hatSelect;
    }

    @Override
    public void run() {
        ((GameActivity)hatSelect.activity).hideBanner();
    }
}
