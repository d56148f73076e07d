/*
 * One tappable hat in the hat-selection grid; a touch-down starts a level through SceneManager,
 * passing the grid index this sprite was built with.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class HatOptionSprite extends Sprite {
    final HatSelectScene hatSelect;
    /**
     * Grid slot 0 to 3 from HatSelectScene; slot 0 is the no-hat slot, and slots 1 to 3 match the
     * three hat textures.
     */
    private final int hatIndex;

    HatOptionSprite(final HatSelectScene hatSelect, final float pX, final float pY, final ITextureRegion iTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final int hatIndex) {
        super(pX, pY, iTextureRegion, vertexBufferObjectManager);
        this.hatSelect = hatSelect;
        this.hatIndex = hatIndex;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // Only touch-down starts a level, so the move and up events of the same touch do not
            // start it again.
            SceneManager.getInstance().startLevel(hatSelect.engine, hatIndex);
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
