/*
 * A one-shot timer callback that swaps the HUD's ready text for the "touch screen" prompt. Only
 * then does it make the scene its own touch listener, so touches are ignored until the prompt
 * appears.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.R;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.text.Text;

class TouchHintTimer implements ITimerCallback
{
	final GameScene scene;

	TouchHintTimer(GameScene scene)
	{
		this.scene = scene;
	}
	
	public void onTimePassed(final TimerHandler pTimerHandler)
	{
		pTimerHandler.reset();
		// Resetting and unregistering stops the timer from firing again.
		scene.engine.unregisterUpdateHandler(pTimerHandler);
		// The old text is detached before the field is pointed at the new Text.
		scene.hud.detachChild(scene.readyText);

		scene.readyText = new Text(1080,1920, scene.resources.font, scene.activity.getString(R.string.touch_screen), scene.vertexBufferObjectManager);
		scene.readyText.setScale(3.f);
		scene.hud.attachChild(scene.readyText);
		
		scene.setOnSceneTouchListener(scene);
	}
}
