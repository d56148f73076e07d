/*
 * UI-thread task that casts the character's menu activity to GameActivity and calls
 * showInterstitial on it.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class CharacterUiTask implements Runnable {
    final CharacterSprite sprite;

    CharacterUiTask(final CharacterSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public void run() {
        ((GameActivity)this.sprite.mainMenu.activity).showInterstitial();
    }
}
