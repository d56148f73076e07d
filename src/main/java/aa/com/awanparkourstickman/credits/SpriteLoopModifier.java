/*
 * Horizontal move for the menu character that restarts itself when it finishes, giving an endless
 * left-to-right run.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;

class SpriteLoopModifier extends MoveXModifier {
    final MainMenuScene mainMenu;

    SpriteLoopModifier(final MainMenuScene mainMenu, final float pDuration, final float pFromX, final float pToX) {
        super(pDuration, pFromX, pToX);
        this.mainMenu = mainMenu;
    }

    protected void onLoopFinished(final IEntity pEntity) {
        // The reset restores the same 4 s sweep from -200 to 2960 before the base finish hook
        // runs, so the sprite starts again from -200.
        this.reset(4f, -200, 2960);
        super.onModifierFinished(pEntity);
    }

    @Override
    protected void onModifierFinished(final IEntity pItem) {
        this.onLoopFinished(pItem);
    }
}
