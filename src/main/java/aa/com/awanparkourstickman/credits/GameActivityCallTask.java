/*
 * Runnable that casts the scene's activity to GameActivity and hides its banner; the cast throws
 * if the activity is any other type.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class GameActivityCallTask implements Runnable {
	final GameScene gameScene;

	GameActivityCallTask(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	@Override
	public void run() {
		// Hide the banner.
		((GameActivity) gameScene.activity).hideBanner();
	}
}
