/*
 * Hat-selection screen. Loading hides the banner, sets a scaled background and builds a two-column
 * grid of four slots inside hatContainer, whose hat sprites start a level when touched. Scene
 * touches feed a SurfaceScrollDetector, and onScroll moves hatContainer vertically within a range
 * set by contentHeight. Back shows an interstitial, clears the grid on the update thread, resets
 * the camera, drops touch handling and asks SceneManager for the menu after a delay.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.R;
import aa.com.awanparkourstickman.manager.SceneManager;
import aa.com.awanparkourstickman.manager.SceneType;
import aa.com.awanparkourstickman.scene.BaseScene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;

public class HatSelectScene extends BaseScene implements IOnSceneTouchListener, IScrollDetectorListener {
    // Hat container, used to keep child entities and enable clearing them all out
    IEntity hatContainer;
    /**
     * Set to 250 in loadResources and raised by 600 for each full grid row, so four slots give
     * 1450 and the scroll bound contentHeight - 1000 becomes 450.
     */
    private int contentHeight;
    private SurfaceScrollDetector scrollDetector;

    /**
     * Maps grid index to texture: 1 is rich, 2 is bomb and 3 is cowboy; any other value, 0
     * included, falls back to the rich hat.
     */
    private ITextureRegion getHatTexture(final int hatId) {
        if (hatId == 1) {
            return this.resources.richHatRegion;
        } else if (hatId == 2) {
            return this.resources.bombHatRegion;
        } else if (hatId == 3) {
            return this.resources.cowboyHatRegion;
        }
        return this.resources.richHatRegion;
    }

    private void registerSceneTouch() {
        this.setOnSceneTouchListener(this);
    }

    private void buildHatGrid() {
        final Text selectLabel = new Text(1080, 3640, this.resources.font, activity.getString(R.string.choice_hat), this.vertexBufferObjectManager);
        selectLabel.setColor(Color.BLACK);
        selectLabel.setScale(2);
        hatContainer.attachChild(selectLabel);

        int row = 0, col = 0;
        for (int i = 0; i < 4; i++) {
            // Columns are 864 apart from x 648, and rows are 1400 apart going down from y 2940, so
            // i 0 to 3 land at (648,2940), (1512,2940), (648,1540) and (1512,1540).
            final Sprite containerSprite = new Sprite(648 + (col) * (864), 2940 - (row) * (1400), this.resources.choiceRegion, vertexBufferObjectManager);
            containerSprite.setScale(1.7f);
            final HatOptionSprite hatSprite = new HatOptionSprite(this, containerSprite.getX(), containerSprite.getY(), getHatTexture(i), vertexBufferObjectManager, i);
            hatSprite.setScale(4);
            this.registerTouchArea(hatSprite);
            hatContainer.attachChild(containerSprite);

            // Slot 0 shows the no-hat text instead; its HatOptionSprite is still registered as a
            // touch area above but is not attached.
            if (i != 0) {
                hatContainer.attachChild(hatSprite);
            } else {
                // Add No hat as a label over the container
                final Text noHatLabel = new Text(containerSprite.getX(), containerSprite.getY(), this.resources.font, activity.getString(R.string.no_hat), this.vertexBufferObjectManager);
                noHatLabel.setColor(Color.BLACK);
                noHatLabel.setScale(2);
                hatContainer.attachChild(noHatLabel);
            }

            col++;
            // Two columns per row: when col reaches 2 it wraps to 0, the row advances and
            // contentHeight grows, which happens after i is 1 and after i is 3.
            if (col == 2) {
                row++;
                contentHeight += 600;
                col = 0;
            }
        }

        registerSceneTouch();
    }

    @Override
    public void loadResources() {
        // Hide banner
        activity.runOnUiThread(new HatSelectEnterUiTask(this));

        // This must be set before buildHatGrid adds to it; without the reset, a second load on the
        // same scene would add to the old total.
        contentHeight = 250;

        // Build background sprite
        final Sprite bgSprite = new Sprite(camera.getCenterX(), camera.getCenterY(), this.resources.gameBackgroundRegion, vertexBufferObjectManager);
        bgSprite.setScale(4);
        // Render background sprite
        setBackground(new SpriteBackground(bgSprite));

        // Create child entity to hold items so they can be cleared out and new ones added easily
        hatContainer = new Entity();
        this.attachChild(hatContainer);

        // Display hat list
        this.buildHatGrid();

        // For scrolling through the list
        scrollDetector = new SurfaceScrollDetector(this);
    }

    @Override
    public void onBackKeyPressed() {
        // Show interstitial
        activity.runOnUiThread(new HatSelectExitUiTask(this));

        // The detach runs on the engine's update thread, while the ad call above runs on the UI
        // thread.
        engine.runOnUpdateThread(new HatSelectDetachTask(this));
        // Restores the 2160 by 3840 camera bounds the other scenes set.
        camera.set(0, 0, 2160, 3840);

        // Hat touch areas and the scroll listener are dropped so this scene stops reacting before
        // the menu returns.
        this.clearTouchAreas();
        this.setOnSceneTouchListener(null);

        SceneManager.getInstance().showMenuAfterDelay(engine);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_CREATE;
    }

    @Override
    public void releaseResources() {
        // Not required
    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        scrollDetector.onTouchEvent(pSceneTouchEvent);
        return true;
    }

    @Override
    public void onScrollStarted(final ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
        // Not required
    }

    @Override
    public void onScroll(final ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
        // A positive distance lowers hatContainer's Y by 3.5 times the drag and stops at 0: from Y
        // 100, a drag of 20 gives 30, and a drag of 40 gives 0.
        if (pDistanceY >= 0) {
            if ((hatContainer.getY() - (pDistanceY * 3.5f)) >= 0) {
                hatContainer.setPosition(hatContainer.getX(), hatContainer.getY() - (pDistanceY * 3.5f));
            } else {
                hatContainer.setPosition(hatContainer.getX(), 0);
            }
        }

        // A negative distance raises Y the same way, capped at contentHeight - 1000 (450 with four
        // slots): from Y 400, a drag of -40 would give 540, so 450 is used. A zero distance passes
        // both checks and leaves Y unchanged.
        if (pDistanceY <= 0) {
            if ((hatContainer.getY() - (pDistanceY * 3.5f)) <= (contentHeight - 1000)) {
                hatContainer.setPosition(hatContainer.getX(), hatContainer.getY() - (pDistanceY * 3.5f));
            } else {
                hatContainer.setPosition(hatContainer.getX(), contentHeight - 1000);
            }
        }
    }

    @Override
    public void onScrollFinished(final ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
        // Not required
    }
}
