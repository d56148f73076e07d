/*
 * UI-thread task, run from buildMenu, that calls showBanner on the menu's activity cast to
 * GameActivity.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class MainMenuRestartUiTask implements Runnable {
    final MainMenuScene mainMenu;

    MainMenuRestartUiTask(final MainMenuScene mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void run() {
        ((GameActivity)this.mainMenu.activity).showBanner();
    }
}
