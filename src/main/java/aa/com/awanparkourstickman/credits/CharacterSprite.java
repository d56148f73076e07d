/*
 * Touchable running character on the main menu. A touch while it is upright counts a tap, spins it
 * once and makes it jump up and back, and every fifth tap asks the activity to show an
 * interstitial on the UI thread.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CharacterSprite extends AnimatedSprite {
    final MainMenuScene mainMenu;

    CharacterSprite(final MainMenuScene mainMenu, final float pX, final float pY, final ITiledTextureRegion iTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, iTiledTextureRegion, pVertexBufferObjectManager);
        this.mainMenu = mainMenu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // A rotation that is a multiple of 360 means no spin is running, because the spin ends at
        // exactly 360, so touches during the one-second spin are ignored. The check does not look
        // at the action type, so any touch event passes it.
        if (this.getRotation() % 360 == 0) {
            mainMenu.tapCount++;

            // Example: the counter reaching 5, 10 or 15 triggers the interstitial task.
            if (mainMenu.tapCount % 5 == 0) {
                // Display interstitial
                mainMenu.activity.runOnUiThread(new CharacterUiTask(this));
            }

            // Stop animation and start full revolution
            this.stopAnimation(4);
            this.registerEntityModifier(new RotationModifier(1f, 0, 360));

            // Rise
            final MoveYModifier moveYModifier = new CharacterRiseModifier(this, .5f, mainMenu.camera.getCenterY() - 400, mainMenu.camera.getCenterY() + 700);
            moveYModifier.setAutoUnregisterWhenFinished(true);
            this.registerEntityModifier(moveYModifier);
        }

        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }


}
