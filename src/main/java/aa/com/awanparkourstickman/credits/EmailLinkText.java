/*
 * Text label that opens an email composer when touched, using the credits scene's activity to
 * start the intent.
 */
package aa.com.awanparkourstickman.credits;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class EmailLinkText extends Text {
   final CreditsScene scene;

   EmailLinkText(CreditsScene scene, float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager
         pVertexBufferObjectManager) {
      super(pX, pY, pFont, pText, pVertexBufferObjectManager);
      this.scene = scene;
   }

   @Override
   public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
      // Only the press starts the intent, so the moves and the release in the same touch don't
      // open the chooser again.
      if (pSceneTouchEvent.isActionDown()) {
         Intent i = new Intent(Intent.ACTION_SEND);
         i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
         // This MIME type limits the chooser to email apps; with no matching app nothing opens.
         i.setType("vnd.android.cursor.dir/email");
         try {
            // If no app can handle the intent, the exception is logged and the touch carries on.
            scene.activity.startActivity(i);
         } catch (final ActivityNotFoundException e) {
            e.printStackTrace();
         }
      }
      // The base result is returned, so Text decides whether the touch counts as handled.
      return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
   }
}
