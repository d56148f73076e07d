/*
 * Loading screen: it asks the activity to show the banner on the UI thread, sets the camera
 * bounds, and shows a 4x background with a loading text.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.R;
import aa.com.awanparkourstickman.manager.SceneType;
import aa.com.awanparkourstickman.scene.BaseScene;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {
    @Override
    public void loadResources() {

        // Display banner
        activity.runOnUiThread(new LoadingSceneUiTask(this));

        // Set camera bounds
        camera.set(0, 0, 2160, 3840);
        // Build background sprite
        Sprite bgSprite = new Sprite (camera.getCenterX(), camera.getCenterY(), this.resources.background2Region, vertexBufferObjectManager);
        bgSprite.setScale(4f);
        // Render background sprite
        setBackground(new SpriteBackground(bgSprite));

        // The text is a child of the background, so half the sprite's unscaled width and height is
        // its centre in local coordinates, and the 4x scale applies to the text too.
        Text loadingText = new Text(bgSprite.getWidth() / 2, bgSprite.getHeight() / 2, this.resources.font, activity.getString(R.string.loading), vertexBufferObjectManager);
        bgSprite.attachChild(loadingText);
    }

    @Override
    public void onBackKeyPressed() {
        // Not required
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_LOADING;
    }

    @Override
    public void releaseResources() {
        // Not required
    }
}
