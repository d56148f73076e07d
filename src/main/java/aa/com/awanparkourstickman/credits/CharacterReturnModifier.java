/*
 * Second half of the character's jump: it moves the sprite from the raised Y back to its resting Y
 * and then restarts its looping run animation.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

class CharacterReturnModifier extends MoveYModifier {
    final CharacterRiseModifier riseModifier;

    CharacterReturnModifier(final CharacterRiseModifier riseModifier, final float duration, final float fromY, final float toY) {
        super(duration, fromY, toY);
        this.riseModifier = riseModifier;
    }

    protected void onReturnFinished(final IEntity pEntity) {
        final long[] PLAYER_ANIMATE = new long[] { 60, 60, 60, 60, 60, 60, 60, 60 };
        // Eight frames of 60 ms each, tiles 0 to 7, looping; this is the same timing MainMenuScene
        // uses when it first creates the character.
        riseModifier.sprite.animate(PLAYER_ANIMATE, 0, 7, true);
        super.onModifierFinished(pEntity);
    }

    @Override
    protected void onModifierFinished(final IEntity pItem) {
        this.onReturnFinished(pItem);
    }
}
