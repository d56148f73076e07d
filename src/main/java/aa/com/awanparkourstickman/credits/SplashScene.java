/*
 * Splash screen with one dithered logo sprite, scaled 2x and centred on the camera; releasing it
 * detaches and disposes the logo, then the scene itself.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.manager.SceneType;
import aa.com.awanparkourstickman.scene.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

    private Sprite logoSprite;

    @Override
    public void loadResources() {
        logoSprite = new SplashSprite(this, 0, 0, this.resources.splashRegion, vertexBufferObjectManager);
        logoSprite.setScale(2);
        // The logo is created at 0,0 and moved here, so its centre sits on the camera centre.
        logoSprite.setPosition(camera.getCenterX(), camera.getCenterY());
        this.attachChild(logoSprite);
    }

    @Override
    public void onBackKeyPressed() {
        // Not required
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SPLASH;
    }

    @Override
    public void releaseResources() {
        this.logoSprite.detachSelf();
        this.logoSprite.dispose();
        this.detachSelf();
        this.dispose();
    }
}
