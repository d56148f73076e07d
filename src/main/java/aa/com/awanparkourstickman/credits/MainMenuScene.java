/*
 * Loading resets the tap counter, starts looping theme music, sets camera bounds and adds
 * background and button sprites. It then shows the banner, the record text, a MenuScene with the
 * play item, a rating prompt and the looping character. Button sprites, the play item and the
 * character each handle their own touches and call SceneManager or the activity. The helper
 * classes in this package read the shared resources, camera, activity and tapCount fields.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.GameActivity;
import aa.com.awanparkourstickman.manager.SceneManager;
import aa.com.awanparkourstickman.manager.SceneType;
import aa.com.awanparkourstickman.scene.BaseScene;

import android.preference.PreferenceManager;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

/**
 * Main menu: music, achievements and credits buttons, record display, a looping character and a
 * single menu item.
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    /**
     * Child scene that holds the play item; MainMenuDetachTask empties and detaches it on release.
     */
    MenuScene menuScene;
    /**
     * Constant and not read.
     */
    private final int mode = 0;
    /**
     * Count of character taps accepted by CharacterSprite, which shows an interstitial on each
     * multiple of 5; it is reset to 0 on every load.
     */
    int tapCount;

    @Override
    public void loadResources() {
        this.tapCount = 0;

        // Start music
        this.resources.loadThemeMusic();
        // Music plays only if it is loaded, not released and not already playing, so reloading the
        // menu while music runs does not restart it.
        if (this.resources.themeMusic != null && !this.resources.themeMusic.isReleased() && !this.resources.themeMusic.isPlaying()) {
            this.resources.themeMusic.play();
            this.resources.themeMusic.setLooping(true);
        }

        // Set camera bounds
        camera.set(0, 0, 2160, 3840);

        // Add Sprites
        this.addMenuSprites();

        // Build menu
        this.buildMenu();
    }

    private void addMenuSprites() {
        // Position 1080, 1920 is the centre of the 2160 by 3840 camera set above.
        final Sprite bgSprite = new BackgroundSprite(this, 1080, 1920, this.resources.menuBackgroundRegion, vertexBufferObjectManager);
        bgSprite.setScale(4);
        this.attachChild(bgSprite);

        final Sprite achievementsSprite = new PlayButtonSprite(this, this.camera.getCenterX(), 1000, this.resources.achievementsRegion, vertexBufferObjectManager);
        achievementsSprite.setScale(1.5f);
        this.registerTouchArea(achievementsSprite);
        this.attachChild(achievementsSprite);

        // Display if unlocked
        if (PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getBoolean("unlock", false)) {
            // Places the unlock badge right of the achievements button, using its width times the
            // 1.5 scale applied above; the badge shows only when the "unlock" preference is true.
            final Sprite unlockSprite = new Sprite(achievementsSprite.getX() + 20 + (achievementsSprite.getWidth() * 1.5f) / 2, achievementsSprite.getY() + 80, this.resources.exclamationRegion, vertexBufferObjectManager);
            unlockSprite.setScale(3.5f);
            this.attachChild(unlockSprite);
        }

        final Sprite creditsSprite = new ModeButtonSprite(this, this.camera.getCenterX(), 700, this.resources.creditsRegion, vertexBufferObjectManager);
        creditsSprite.setScale(2.5f);
        this.registerTouchArea(creditsSprite);
        this.attachChild(creditsSprite);
    }

    private void buildMenu() {
        // Display banner
        this.activity.runOnUiThread(new MainMenuRestartUiTask(this));

        // Display record
        final long record = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext()).getLong("record", 0);
        if (record > 0) {
            final Text recordText = new Text(this.camera.getCenterX(), 2520, this.resources.font, "Record: " + record, vertexBufferObjectManager);
            recordText.setScale(3);
            recordText.setColor(Color.RED);
            this.attachChild(recordText);
        }

        // Create actual menu control
        menuScene = new MenuScene(this.camera);
        // Shifts the whole menu child scene 540 to the right.
        menuScene.setPosition(540, 0);

        // Item ID 0 is the one onMenuItemClicked checks; the decorator draws it at 3.4 scale when
        // selected and at 3 otherwise.
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(0, this.resources.playRegion, vertexBufferObjectManager), 3.4f , 3);
        menuScene.addMenuItem(playMenuItem);

        // buildAnimations lays out the items, so the offset below must come after it or the layout
        // would overwrite it.
        menuScene.buildAnimations();
        menuScene.setBackgroundEnabled(false);

        // Offset play button
        playMenuItem.setPosition(playMenuItem.getX() - 550, playMenuItem.getY() + 300);

        menuScene.setOnMenuItemClickListener(this);
        // As the child scene, the menu draws above this scene and gets touch events first.
        this.setChildScene(menuScene);

        // Rate app if not already
        if (!PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("rated", false)) {
            ((GameActivity)this.activity).rateApp();
        }

        // Starts at x 0 and 400 below the camera centre, 1520 here; the rise and return modifiers
        // use the same centre Y minus 400 as the resting height.
        final AnimatedSprite characterSprite = new CharacterSprite(this, 0, this.camera.getCenterY() - 400, this.resources.playerTiledRegion, vertexBufferObjectManager);
        final long[] PLAYER_ANIMATE = new long[] { 60, 60, 60, 60, 60, 60, 60, 60 };
        characterSprite.animate(PLAYER_ANIMATE, 0, 7, true);
        // A four-second sweep from x -200 to 2960, past both edges of the 2160-wide camera;
        // SpriteLoopModifier restarts it each time it ends.
        final SpriteLoopModifier spriteLoopModifier = new SpriteLoopModifier(this, 4f, -200, 2960);
        this.registerTouchArea(characterSprite);
        characterSprite.setScale(3);
        characterSprite.registerEntityModifier(spriteLoopModifier);
        this.attachChild(characterSprite);
    }

    @Override
    public void onBackKeyPressed() {
        // Display interstitial
        this.activity.runOnUiThread(new MainMenuUiTask(this));

        // Pause music
        if (this.resources.themeMusic != null && !this.resources.themeMusic.isReleased()) {
            // Pausing and seeking to 0 means the next play starts from the beginning.
            this.resources.themeMusic.pause();
            this.resources.themeMusic.seekTo(0);
        }

        resources.loadGameResources();
        resources.unloadMenuTextures();

        System.exit(0);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_MENU;
    }

    @Override
    public void releaseResources() {
        // Detaching is queued to the update thread rather than done on the calling thread.
        engine.runOnUpdateThread(new MainMenuDetachTask(this));
    }

    /**
     * Returns true only for item 0, which stops music and shows the hat selection scene.
     */
    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        boolean itemClicked = false;
        switch(pMenuItem.getID()) {
            case 0:
                // Pause music
                if (this.resources.themeMusic != null && !this.resources.themeMusic.isReleased()) {
                    // Seeking to 0 makes the theme start from the beginning when the menu plays it
                    // again.
                    this.resources.themeMusic.pause();
                    this.resources.themeMusic.seekTo(0);
                }

                SceneManager.getInstance().showHatSelectScene();

                itemClicked = true;
                break;
            default:
                break;
        }
        return itemClicked;
    }
}
