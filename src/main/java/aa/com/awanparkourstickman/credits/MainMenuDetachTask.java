/*
 * Runnable posted to the update thread when the menu releases resources; it empties and detaches
 * the menu child scene, then the menu scene itself.
 */
package aa.com.awanparkourstickman.credits;

class MainMenuDetachTask implements Runnable {
    final MainMenuScene mainMenu;

    MainMenuDetachTask(final MainMenuScene mainMenu) {
        this.mainMenu = mainMenu;
    }

    @Override
    public void run() {
        mainMenu.menuScene.detachChildren();
        mainMenu.menuScene.detachSelf();
        mainMenu.detachChildren();
        mainMenu.detachSelf();
    }
}
