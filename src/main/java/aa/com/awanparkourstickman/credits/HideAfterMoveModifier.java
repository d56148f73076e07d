/*
 * Moves an entity along Y over a duration and makes it invisible when the move finishes.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

class HideAfterMoveModifier extends MoveYModifier {
    final GameScene scene;

    HideAfterMoveModifier(GameScene scene, final float pDuration, final float pFromY, final float pToY) {
        super(pDuration, pFromY, pToY);
        this.scene = scene;
    }

    /**
     * Hides first, then runs the normal finish handling, so modifier listeners see an entity that
     * is already invisible.
     */
    protected void hideEntity(final IEntity pEntity) {
        pEntity.setVisible(false);
        super.onModifierFinished(pEntity);
    }

    @Override
    protected void onModifierFinished(final IEntity paramT) {
        this.hideEntity(paramT);
    }

}
