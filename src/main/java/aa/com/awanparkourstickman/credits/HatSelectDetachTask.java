/*
 * Runnable, posted to the update thread by HatSelectScene on back, that strips hatContainer of its
 * children, detaches it, then clears the scene's remaining children.
 */
package aa.com.awanparkourstickman.credits;

class HatSelectDetachTask implements Runnable {
    final HatSelectScene hatSelect;

    HatSelectDetachTask(final HatSelectScene hatSelect) {
        this.hatSelect = hatSelect;
    }

    @Override
    public void run() {
        // Clear hats from container then clear scene children
        hatSelect.hatContainer.detachChildren();
        hatSelect.hatContainer.detachSelf();
        hatSelect.detachChildren();
    }
}
