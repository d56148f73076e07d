package aa.com.awanparkourstickman;

import static org.robolectric.Shadows.shadowOf;

import aa.com.awanparkourstickman.manager.SceneManager;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;

/**
 * Drives GameActivity as Android and a player would: Robolectric starts it, the main Looper's clock
 * runs the engine, and touches go to the render view in its pixels.
 */
public final class GameDriver {
	public final GameActivity activity;

	private GameDriver(final GameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts the activity; the splash is up until the clock passes 4 s. On a device each start is a new
	 * process; here the SceneManager singleton of an earlier test in this JVM is pointed at the new engine.
	 */
	public static GameDriver launch() {
		final GameDriver driver = new GameDriver(Robolectric.buildActivity(GameActivity.class).setup().get());
		driver.run(0.1f);
		try {
			// The field is private, so it is set by reflection. If "engine" is renamed, the lookup
			// fails and surfaces as an AssertionError.
			final Field engine = SceneManager.class.getDeclaredField("engine");
			engine.setAccessible(true);
			engine.set(SceneManager.getInstance(), driver.activity.getEngine());
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return driver;
	}

	/** Starts the activity and runs the clock through the splash into the main menu. */
	public static GameDriver startAtMenu() {
		final GameDriver driver = launch();
		driver.run(4.1f);
		return driver;
	}

	public void run(final float seconds) {
		// Truncated to whole milliseconds, e.g. 0.3 s idles for 300 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public Scene scene() {
		return activity.getEngine().getScene();
	}

	public Camera camera() {
		return activity.getEngine().getCamera();
	}

	public SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/** Touches the screen where the camera shows its point (x, y), y upward. */
	public void touchScreen(final int action, final float x, final float y) {
		final View view = activity.findViewById(R.id.SurfaceViewId);
		// Camera units become view pixels, and y is flipped because camera y runs up while view y
		// runs down. On a 1000-high camera drawn 2000 px tall, y = 250 lands at (1 - 0.25) * 2000
		// = 1500 px.
		final float pixelX = x / camera().getWidth() * view.getWidth();
		final float pixelY = (1 - y / camera().getHeight()) * view.getHeight();
		// Times and meta state are 0. The event is recycled right after dispatch, so it must not
		// be kept by whoever receives it.
		final MotionEvent event = MotionEvent.obtain(0, 0, action, pixelX, pixelY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Touches the screen where the scene point (x, y) is shown. */
	public void touch(final int action, final float x, final float y) {
		// Subtracting the camera's minimum keeps taps on target after the camera has scrolled.
		touchScreen(action, x - camera().getXMin(), y - camera().getYMin());
	}

	public void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses and releases the back key. */
	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Drags a finger on the scene at x from one height to another, in one move. */
	public void drag(final float x, final float fromY, final float toY) {
		touch(MotionEvent.ACTION_DOWN, x, fromY);
		// A single MOVE, so the whole distance arrives in one step.
		touch(MotionEvent.ACTION_MOVE, x, toY);
		touch(MotionEvent.ACTION_UP, x, toY);
	}

	/** Taps the middle of an entity, wherever it is in the scene. */
	public void tap(final IEntity entity) {
		// Scene coordinates, so the entity's parents and their offsets don't matter.
		final float[] center = entity.getSceneCenterCoordinates();
		tap(center[0], center[1]);
	}

	/** The first entity of the class in the tree under root, depth first. */
	public static <T> T find(final IEntity root, final Class<T> type) {
		// The root itself counts. Only Entity children are searched, and never a child scene. Null
		// when nothing matches.
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof Entity) {
			final Entity entity = (Entity) root;
			for (int i = 0; i < entity.getChildCount(); i++) {
				final T found = find(entity.getChildByIndex(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
