/*
 * Shows a scrollable two-column grid of achievement cards, each with a name and a red or green
 * status line. loadResources sets the order: it allocates unlockedFlags and fills it from the
 * default SharedPreferences, fills achievementNames from string resources, builds one card per
 * name under scrollContent, then creates the scroll detector. Touches pass from onSceneTouchEvent
 * to the SurfaceScrollDetector, which calls onScroll to move scrollContent vertically between 0
 * and contentHeight minus 1000.
 */
package aa.com.awanparkourstickman.credits;

import aa.com.awanparkourstickman.R;
import aa.com.awanparkourstickman.manager.SceneManager;
import aa.com.awanparkourstickman.manager.SceneType;
import aa.com.awanparkourstickman.scene.BaseScene;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class AchievementsScene extends BaseScene implements
		IOnSceneTouchListener, IScrollDetectorListener {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private SurfaceScrollDetector scrollDetector;

	/**
	 * Parent of every card and text; onScroll changes only this entity's Y, so all items scroll
	 * together.
	 */
	IEntity scrollContent;

	/**
	 * Set to 250 in loadResources and raised by 1200 per completed row of two cards; onScroll caps
	 * the content's Y at this value minus 1000.
	 */
	private int contentHeight;

	private List<String> achievementNames;
	
	/**
	 * Index i pairs with achievementNames index i, and 1 means the matching preference key is
	 * true. It holds 15 entries, and buildAchievementItems reads one flag per name, so it cannot
	 * take a 16th name.
	 */
	private int[] unlockedFlags;

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------

	private void enableTouch() {
		setOnSceneTouchListener(this);
	}

	private void loadAchievementNames() {
		// Order must match loadUnlockState's indices: entry 1 here is
		// R.string.achievement_coins_1, whose flag is read from key "collected1".
		achievementNames.add(activity.getString(R.string.achievement_1000));
		achievementNames.add(activity.getString(R.string.achievement_coins_1));
		achievementNames.add(activity.getString(R.string.achievement_5000));
		achievementNames.add(activity.getString(R.string.achievement_coins_5));
		achievementNames.add(activity.getString(R.string.achievement_10000));
		achievementNames.add(activity.getString(R.string.achievement_coins_10));
		achievementNames.add(activity.getString(R.string.achievement_15000));
		achievementNames.add(activity.getString(R.string.achievement_coins_15));
		achievementNames.add(activity.getString(R.string.achievement_20000));
		achievementNames.add(activity.getString(R.string.achievement_coins_20));
		achievementNames.add(activity.getString(R.string.achievement_1000_no_bonus));
		achievementNames.add(activity.getString(R.string.achievement_5000_no_bonus));
		achievementNames.add(activity.getString(R.string.achievement_10000_no_bonus));
		achievementNames.add(activity.getString(R.string.achievement_15000_no_bonus));
		achievementNames.add(activity.getString(R.string.achievement_20000_no_bonus));
	}

	/**
	 * Places cards left to right, two per row. For i = 3 the column is 1 and the row is 1, so the
	 * card sits at x = 648 + 864 = 1512 and y = 3140 - 1400 = 1740, with its status text 450 lower
	 * at 1290. Fifteen names complete seven rows, so contentHeight ends at 250 + 7 * 1200 = 8650.
	 */
	private void buildAchievementItems() {
		int currentColumn = 0;
		int currentRow = 0;

		// Create a new sprite for each achievement item.
		for (int i = 0; i < achievementNames.size(); i++) {
			// Create the sprite.
			Sprite achievement = new Sprite(
					648.0f + currentColumn * 864,
					3140 - currentRow * 1400, resources.achievementRegion,
					vertexBufferObjectManager);

			// Add the textual description.
			Text achievementText = new Text(achievement.getX(),
					achievement.getY(), resources.font,
					achievementNames.get(i),
					vertexBufferObjectManager);

			achievementText.setTextOptions(new TextOptions(
					HorizontalAlign.CENTER));
			achievementText.setScale(2);
			achievementText.setColor(Color.WHITE);
			
			achievement.setScale(1.7f);

			scrollContent.attachChild(achievement);
			scrollContent.attachChild(achievementText);
			
			// Any nonzero flag counts as completed; only 0 gives the red not-completed line.
			if (unlockedFlags[i] == 0) {
				Text achievementCompleteText = new Text(achievement.getX(), achievement.getY() - 450, resources.font,
						activity.getString(R.string.achievement_not_completed),
						vertexBufferObjectManager);
				achievementCompleteText.setScale(2.3f);
				
				achievementCompleteText.setColor(Color.RED);
				scrollContent.attachChild(achievementCompleteText);
			} else {
				Text achievementCompleteText = new Text(achievement.getX(), achievement.getY() - 450, resources.font,
						activity.getString(R.string.achievement_completed),
						vertexBufferObjectManager);
				achievementCompleteText.setScale(2.3f);
				
				achievementCompleteText.setColor(Color.GREEN);
				scrollContent.attachChild(achievementCompleteText);
			}

			currentColumn++;
			// Only a filled row adds height; the fifteenth card sits alone in its row and adds
			// none.
			if (currentColumn == 2) {
				currentRow++;
				currentColumn = 0;

				contentHeight += 1200;
			}
		}

		enableTouch();
	}

	/**
	 * A missing key reads as false, so on a fresh install every flag stays 0. Each key's index
	 * must match its name's position in loadAchievementNames.
	 */
	private void loadUnlockState() {
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(activity);

		if (sharedPrefs.getBoolean("1000", false)) {
			unlockedFlags[0] = 1;
		}

		if (sharedPrefs.getBoolean("collected1", false)) {
			unlockedFlags[1] = 1;
		}

		if (sharedPrefs.getBoolean("5000", false)) {
			unlockedFlags[2] = 1;
		}

		if (sharedPrefs.getBoolean("collected5", false)) {
			unlockedFlags[3] = 1;
		}

		if (sharedPrefs.getBoolean("10000", false)) {
			unlockedFlags[4] = 1;
		}

		if (sharedPrefs.getBoolean("collected10", false)) {
			unlockedFlags[5] = 1;
		}

		if (sharedPrefs.getBoolean("15000", false)) {
			unlockedFlags[6] = 1;
		}

		if (sharedPrefs.getBoolean("collected15", false)) {
			unlockedFlags[7] = 1;
		}

		if (sharedPrefs.getBoolean("20000", false)) {
			unlockedFlags[8] = 1;
		}

		if (sharedPrefs.getBoolean("collected20", false)) {
			unlockedFlags[9] = 1;
		}

		if (sharedPrefs.getBoolean("1000nobonus", false)) {
			unlockedFlags[10] = 1;
		}

		if (sharedPrefs.getBoolean("5000nobonus", false)) {
			unlockedFlags[11] = 1;
		}
		
		if (sharedPrefs.getBoolean("10000nobonus", false)) {
			unlockedFlags[12] = 1;
		}

		if (sharedPrefs.getBoolean("15000nobonus", false)) {
			unlockedFlags[13] = 1;
		}
		
		if (sharedPrefs.getBoolean("20000nobonus", false)) {
			unlockedFlags[14] = 1;
		}

		// Turn off the unlock state.
		sharedPrefs.edit().putBoolean("unlock", false).apply();
	}

	// ---------------------------------------------
	// INHERITED METHODS
	// ---------------------------------------------

	@Override
	public void loadResources() {
		activity.runOnUiThread(new ActivityCallRunnable(this));

		contentHeight = 250;

		// Create the background.
		Sprite bg = new Sprite(camera.getCenterX(), camera.getCenterY(),
				resources.gameBackgroundRegion, vertexBufferObjectManager);
		bg.setScale(4);

		setBackground(new SpriteBackground(bg));

		// Created and attached before buildAchievementItems, which attaches every card into it.
		scrollContent = new Entity();
		attachChild(scrollContent);

		achievementNames = new ArrayList<String>();
		
		unlockedFlags = new int[15];

		loadUnlockState();

		loadAchievementNames();

		buildAchievementItems();

		scrollDetector = new SurfaceScrollDetector(this);
	}

	@Override
	public void onBackKeyPressed() {
		activity.runOnUiThread(new GameSceneUiTask(this));

		engine.runOnUpdateThread(new SceneDetachTask(this));
		camera.set(0, 0, 2160, 3840);

		// Removes touch areas and the listener so no later touch reaches the scroll detector while
		// the scene is detached.
		clearTouchAreas();
		setOnSceneTouchListener(null);

		SceneManager.getInstance().showMenuAfterDelay(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_CREATE;
	}

	@Override
	public void releaseResources() {

	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
		// Every touch goes to the detector, and returning true marks it handled whatever the
		// detector does with it.
		scrollDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}

	/**
	 * Moves the content by 3.5 times the drag, opposite to pDistanceY. With Y = 100 and pDistanceY
	 * = 40, 100 - 140 = -40 is clamped to 0; with Y = 7600, pDistanceY = -20 and contentHeight
	 * 8650, 7670 is clamped to 7650. A zero distance passes both checks and leaves Y unchanged.
	 */
	@Override
	public void onScroll(ScrollDetector pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		if (pDistanceY >= 0) {
			if ((scrollContent.getY() - (pDistanceY * 3.5f)) >= 0) {
				scrollContent.setPosition(scrollContent.getX(),
						scrollContent.getY() - (pDistanceY * 3.5f));
			} else {
				scrollContent.setPosition(scrollContent.getX(), 0);
			}
		}
		if (pDistanceY <= 0) {
			if ((scrollContent.getY() - (pDistanceY * 3.5f)) <= contentHeight - 1000) {
				scrollContent.setPosition(scrollContent.getX(),
						scrollContent.getY() - (pDistanceY * 3.5f));
			} else {
				scrollContent.setPosition(scrollContent.getX(),
						contentHeight - 1000);
			}
		}
	}

	@Override
	public void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

	}

	@Override
	public void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

	}
}
