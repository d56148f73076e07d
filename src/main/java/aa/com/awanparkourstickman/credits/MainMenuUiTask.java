/*
 * UI-thread task, run when back is pressed on the menu, that calls showInterstitial on the
 * activity cast to GameActivity.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class MainMenuUiTask implements Runnable {
    final MainMenuScene mainMenu;

    MainMenuUiTask(final MainMenuScene mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void run() {
        ((GameActivity)this.mainMenu.activity).showInterstitial();
    }
}
