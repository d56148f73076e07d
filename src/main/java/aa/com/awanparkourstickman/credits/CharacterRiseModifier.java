/*
 * First half of the character's jump: a Y move whose finish hook queues a CharacterReturnModifier
 * on the same sprite to bring it back down.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;

class CharacterRiseModifier extends MoveYModifier {
    final CharacterSprite sprite;

    CharacterRiseModifier(final CharacterSprite sprite, final float duration, final float fromY, final float toY) {
        super(duration, fromY, toY);
        this.sprite = sprite;
    }

    protected void onRiseFinished(final IEntity pEntity) {
        // The return takes 0.5 s, from camera centre Y plus 700 to centre Y minus 400, which
        // reverses the rise CharacterSprite starts; with the camera set 3840 high that is 2620
        // back to 1520.
        final MoveYModifier returnModifier = new CharacterReturnModifier(this, .5f, sprite.mainMenu.camera.getCenterY() + 700, this.sprite.mainMenu.camera.getCenterY() - 400);
        returnModifier.setAutoUnregisterWhenFinished(true);
        this.sprite.registerEntityModifier(returnModifier);

        super.onModifierFinished(pEntity);
    }

    @Override
    protected void onModifierFinished(final IEntity pItem) {
        this.onRiseFinished(pItem);
    }
}
