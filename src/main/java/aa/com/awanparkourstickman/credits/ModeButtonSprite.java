/*
 * Sprite that the main menu registers as a touch area; on a touch it reads the theme music through
 * the menu's shared resources before handing control to SceneManager.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Credits button; a touch-down stops the music and opens the credits scene.
 */
class ModeButtonSprite extends Sprite {
    final MainMenuScene mainMenu;

    ModeButtonSprite(final MainMenuScene mainMenu, final float pX, final float pY, final ITextureRegion iTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, iTextureRegion, vertexBufferObjectManager);
        this.mainMenu = mainMenu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only touch-down acts, so one touch opens the credits once rather than on each move or up
        // event.
        if (pSceneTouchEvent.isActionDown()) {
            // The music is used only when it is loaded and not released; pausing and then seeking
            // to 0 leaves it ready to start from the beginning.
            if (this.mainMenu.resources.themeMusic != null && !this.mainMenu.resources.themeMusic.isReleased()) {
                this.mainMenu.resources.themeMusic.pause();
                this.mainMenu.resources.themeMusic.seekTo(0);
            }

            SceneManager.getInstance().showCreditsScene();
        }

        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
