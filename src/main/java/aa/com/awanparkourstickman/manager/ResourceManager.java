/*
 * Holds, as one shared instance, the texture regions, font and sounds that scenes read directly
 * from its public fields. These are loaded and freed in groups: splash, menu with font and theme
 * music, the background2 image, and game textures with sounds. init must be called first, since
 * every loader reads activity or engine from it. Unloading an atlas leaves its region fields set,
 * except in unloadSplash, so callers must keep the load and unload order that SceneManager
 * follows. gameLoaded records whether the game group is in memory.
 */
package aa.com.awanparkourstickman.manager;

import aa.com.awanparkourstickman.GameActivity;
import aa.com.awanparkourstickman.scene.GameCamera;

import android.graphics.Color;

import java.io.IOException;
import java.util.Locale;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {

	/**
	 * Created when the class loads; engine, activity and camera stay null until init is called.
	 */
	private final static ResourceManager INSTANCE = new ResourceManager();


	public Engine engine;
	public GameActivity activity;
	public GameCamera camera;
	public Font font;
	public VertexBufferObjectManager vertexBufferObjectManager;

	// Splash
	public ITextureRegion splashRegion;
	private BitmapTextureAtlas splashAtlas;

	// Menu
	public ITextureRegion gameBackgroundRegion;
	public ITextureRegion menuBackgroundRegion;
	public ITextureRegion background2Region;
	/**
	 * Shared by two groups. loadMenuTextures sets it to an 8-by-1 strip in the menu atlas, and
	 * loadGameTextures replaces it with a 10-by-2 sheet of 20 frames in the game atlas. It holds
	 * whichever ran last.
	 */
	public ITiledTextureRegion playerTiledRegion;
	public ITextureRegion creditsRegion;
	public ITextureRegion playRegion;
	public ITextureRegion backRegion;
	public ITextureRegion replayRegion;
	public ITextureRegion levelCompleteRegion;
	public ITextureRegion spikeRegion;
	public ITextureRegion cronoRegion;
	public ITextureRegion coinRegion;
	public ITextureRegion noFallRegion;
	public ITextureRegion achievementRegion;
	public ITextureRegion achievementsRegion;
	public ITextureRegion exclamationRegion;
	public ITextureRegion choiceRegion;
	
	
	private BuildableBitmapTextureAtlas menuAtlas;
	private BuildableBitmapTextureAtlas background2Atlas;

	// Game
	public BuildableBitmapTextureAtlas gameAtlas;
	public ITextureRegion groundRegion;
	public ITextureRegion ground2Region;

	public ITiledTextureRegion bombHatRegion;

	public ITextureRegion leftButtonRegion;
	public ITextureRegion rightButtonRegion;
	public ITextureRegion jumpButtonRegion;

	public ITiledTextureRegion richHatRegion;
	public ITiledTextureRegion cowboyHatRegion;

	/**
	 * Set by loadGameTextures and cleared by unloadGameResources. LevelLoadCallback reads it to
	 * skip reloading the game group.
	 */
	private boolean gameLoaded = false;

	// Music
	public Music dieSound;
	public Music jumpSound;
	public Music themeMusic;
	public Music gameOverSound;
	public Music coinSound;

	// ---------------------------------------------
	// INIT
	// ---------------------------------------------

	public static void init(Engine engine, GameActivity activity,
			GameCamera camera, VertexBufferObjectManager vbo) {

		// Only stores references; nothing is loaded until a load method is called.
		ResourceManager.getInstance().engine = engine;
		ResourceManager.getInstance().activity = activity;
		ResourceManager.getInstance().camera = camera;
		ResourceManager.getInstance().vertexBufferObjectManager = vbo;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	// --------------------------------------------
	// Menu
	// --------------------------------------------

	private void loadMenuTextures() {
		// The factory's asset base path is static and shared, so each loader sets its own before
		// creating regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Regions are only reserved in this atlas here; build must pack them before load uploads
		// the texture.
		menuAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

		menuBackgroundRegion  = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuAtlas, activity, "background.png");
		
		playerTiledRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuAtlas, activity, "player.png", 8, 1);
		Locale locale= Locale.getDefault();
		String image;
		
	
		// Compares the full locale string, so it_IT gets play_it.png and fr_FR gets play_fr.png,
		// while it_CH or plain it gets play.png.
		if(locale.toString().equals("it_IT")) {
			image = "play_it.png";
		}

		else if(locale.toString().equals("fr_FR")) {
			image = "play_fr.png";
		}
		
		else {
			image = "play.png";
		}
		
		playRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuAtlas, activity, image);
		
			creditsRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(menuAtlas, activity, "credits.png");	
		
		
		// There is only an Italian variant, so fr_FR falls through to achievements.png.
		if(locale.toString().equals("it_IT")) {
			image = "achievements_it.png";
		}	
			else {
				image = "achievements.png";	
			}
		
		
		achievementsRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuAtlas, activity, image);
		
		
		exclamationRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuAtlas, activity, "exclamation.png");

		
		
		// If the regions don't fit in 2048 by 2048, build throws and the error is logged. load is
		// then skipped because it sits in the same try.
		try {
			menuAtlas.build(new BlackPawnTextureAtlasBuilder(1, 0, 1));
			menuAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// Every menu load also creates the theme music.
		loadThemeMusic();
	}

	private void loadMenuExtras() {
		

	}

	// ----------------------------------------------------
	// Fonts
	// ---------------------------------------------------
	private void loadFont() {

		FontFactory.setAssetBasePath("font/");

		// Glyphs go in their own 1024 by 1024 texture with premultiplied alpha.
		final ITexture mainTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 50, anti-aliased, white glyphs with a black stroke of width 2.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainTexture, activity.getAssets(), "font.ttf", 50, true,
				Color.WHITE, 2, Color.BLACK);
		font.load();

	}

	// ---------------------------------------------
	// Game 
	// ---------------------------------------------
	private void loadGameTextures() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		gameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "background.png");
		groundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "ground.png");
		ground2Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "ground2.png");

		playerTiledRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameAtlas, activity, "player.png", 10, 2);

		jumpButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "jump.png");
		leftButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "left.png");
		rightButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "right.png");

		// extras
		spikeRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "spike.png");

		backRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameAtlas, activity, "back.png");
		replayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameAtlas, activity, "replay.png");
		
		levelCompleteRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, activity, "levelCompleteWindow.png");
		
		cronoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, activity, "crono.png");		
		
		coinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, activity, "coin.png");		

		noFallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameAtlas, activity, "no_fall.png");		
		
		achievementRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "achievement.png");		
		
		
		
		// Each hat is a 2-by-1 tiled region, giving two frames.
		richHatRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameAtlas, activity, "rich_hat.png",
						2, 1);
		bombHatRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameAtlas, activity, "bomb_hat.png",
						2, 1);
		cowboyHatRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameAtlas, activity, "cowboy_hat.png",
						2, 1);
		
		choiceRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameAtlas, activity, "choice.png");

		try {
			gameAtlas.build(new BlackPawnTextureAtlasBuilder(1, 0, 1));

			gameAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		gameLoaded = true;
	}

	private void loadGameExtras() {

	}

	private void loadGameSounds() {
		try {
			// An IOException skips the remaining loads in this block, so later sound fields keep
			// their previous values.
			jumpSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "mfx/jump.mp3");
			dieSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "mfx/die.mp3");
			gameOverSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "mfx/gameover.mp3");
			// The menu's theme music is released before the game's replaces it.
			if (themeMusic != null && !themeMusic.isReleased())
				themeMusic.release();
			themeMusic = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "mfx/theme.mp3");
			// The theme plays at 0.7 and the coin sound at 0.3, on Music's 0 to 1 volume scale.
			themeMusic.setVolume(0.7f);
			coinSound = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "mfx/coin.mp3");
			coinSound.setVolume(0.3f);
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	// ---------------------------------------------
	// SCENE RESOURCES
	// ---------------------------------------------

	public void loadMenuResources() {
		// Called by showMenu and again by SplashToMenuCallback on each return to the menu. Each
		// call creates a new menu atlas, font and theme music.
		loadMenuTextures();
		loadMenuExtras();
		loadFont();
	}

	public void loadGameResources() {
		loadGameTextures();
		loadGameExtras();
		loadGameSounds();
	}

	public void loadBackground2() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A separate small 550 by 980 atlas, so it can be loaded and freed around each loading
		// screen without touching the menu or game atlases.
		background2Atlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 550, 980, TextureOptions.BILINEAR);

		background2Region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(background2Atlas, activity, "background2.png");

		try {
			background2Atlas.build(new BlackPawnTextureAtlasBuilder(1, 0, 1));
			background2Atlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Frees the game atlas and sounds; the isReleased checks make repeated calls harmless.
	 */
	public void unloadGameResources() {
		// Does nothing when the game group is not loaded. Afterwards gameLoaded is false, so
		// LevelLoadCallback will load the group again.
		if (gameLoaded) {

			if (gameAtlas != null)
				gameAtlas.unload();
			if (jumpSound != null && !jumpSound.isReleased())
				jumpSound.release();
			if (coinSound != null && !coinSound.isReleased())
				coinSound.release();
			if (dieSound != null && !dieSound.isReleased())
				dieSound.release();
			if (gameOverSound != null && !gameOverSound.isReleased())
				gameOverSound.release();

			if (themeMusic != null && !themeMusic.isReleased())
				themeMusic.release();

			gameLoaded = false;
		}
	}

	public void loadSplash() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A plain atlas rather than a buildable one. The splash region is placed at 0,0 directly,
		// so load needs no build step.
		splashAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512,
				512, TextureOptions.BILINEAR);
		splashRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashAtlas, activity, "splash.png", 0, 0);
		splashAtlas.load();
	}

	public void unloadSplash() {
		splashAtlas.unload();
		// The region is cleared along with the atlas, unlike the other unload methods, which leave
		// their regions set.
		splashRegion = null;
	}

	public void unloadMenuTextures() {
		// Frees the menu texture but keeps menuAtlas and its regions, so reloadMenuTextures can
		// upload the same atlas again.
		menuAtlas.unload();
	}

	public void unloadBackground2() {
		background2Atlas.unload();
	}

	public void reloadMenuTextures() {
		// Needs loadMenuTextures to have run once, since menuAtlas is created there.
		menuAtlas.load();
	}

	public boolean isGameLoaded() {
		return gameLoaded;
	}

	public void loadThemeMusic() {

		try {
			// If creation throws, themeMusic keeps its old value; both exceptions are only
			// printed.
			themeMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/theme.mp3");
			themeMusic.setVolume(0.7f);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
