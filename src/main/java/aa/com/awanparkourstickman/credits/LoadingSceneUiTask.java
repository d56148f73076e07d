/*
 * UI-thread task, run as the loading scene loads, that casts its activity to GameActivity and
 * calls showBanner.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;

class LoadingSceneUiTask implements Runnable {
    final LoadingScene loadingScene;

    LoadingSceneUiTask(final LoadingScene loadingScene) {
        this.loadingScene = loadingScene;
    }

    @Override
    public void run() {
        ((GameActivity)loadingScene.activity).showBanner();
    }
}
