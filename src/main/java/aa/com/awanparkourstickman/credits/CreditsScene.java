/*
 * Builds the credits screen. loadResources resizes the camera, then adds a scaled background, a
 * title, three role labels and a tappable contact line, all centered horizontally. The back key
 * shows an interstitial through a UI-thread task and asks the scene manager to return to the menu.
 * releaseResources queues a task on the update thread that detaches everything.
 */
package aa.com.awanparkourstickman.credits;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;

import aa.com.awanparkourstickman.manager.SceneManager;
import aa.com.awanparkourstickman.scene.BaseScene;
import aa.com.awanparkourstickman.manager.SceneType;

/**
 * CREDITS SCENE
 */
public class CreditsScene extends BaseScene{

   private void createCreditsLabels() {
      // This four-argument Sprite constructor takes a position, so the sprite is centered at 1080,
      // 1920, the middle of the camera. Scaling by 4 grows it around that point.
      Sprite background = new  BackgroundSprite2(this,  1080f, 1920f, resources.menuBackgroundRegion, vertexBufferObjectManager);
      background.setScale(4f);
      attachChild(background);
      Text  credits = new Text(camera.getCenterX(), 2540, resources.font, "CREDITS", vertexBufferObjectManager);
      credits.setScale(2.5f);
      credits.setColor(Color.BLACK);
      attachChild(credits);

      Text gameDevName = new Text(camera.getCenterX(), 2240, resources.font, "Game Developer: Example Studio", vertexBufferObjectManager);
      gameDevName.setScale(2.4f);
      gameDevName.setColor(Color.WHITE);
      attachChild(gameDevName);

      Text graphicDevName = new Text(camera.getCenterX(), 1940, resources.font, "Graphic Designer: Example Studio", vertexBufferObjectManager);
      graphicDevName.setScale(2.4f);
      graphicDevName.setColor(new Color(65f / 255f,105f / 255f,225f / 255f));
      attachChild(graphicDevName);

      Text soundDevName = new Text(camera.getCenterX(), 1640, resources.font, "Music & Sound Effects: Example Studio", vertexBufferObjectManager);
      soundDevName.setScale(2.4f);
      soundDevName.setColor(Color.GREEN);
      attachChild(soundDevName);

      Text contactText = new EmailLinkText(this, camera.getCenterX(), 1240, resources.font, "Contacts: developer@mail.example", vertexBufferObjectManager);
      contactText.setScale(2.5f);
      contactText.setColor(Color.RED);
      // Without registering the touch area, the text's onAreaTouched would never be called.
      registerTouchArea(contactText);
      attachChild(contactText);
   }

   @Override
   public void loadResources() {

      // This must run before the labels are built, because they read camera.getCenterX(); with
      // this 2160-wide area that value is 1080.
      camera.set(0, 0, 2160, 3840);

      createCreditsLabels();
   }

   @Override
   public void onBackKeyPressed() {
      // Show the interstitial on the UI thread, then return to the menu
      activity.runOnUiThread(new SceneSwitchTask(this));
      SceneManager.getInstance().showMenuAfterDelay(engine);
   }

   @Override
   public SceneType getSceneType() {
      return SceneType.SCENE_MENU;
   }

   @Override
   public void releaseResources() {
      engine.runOnUpdateThread(new SceneClearTask(this));
   }
}
