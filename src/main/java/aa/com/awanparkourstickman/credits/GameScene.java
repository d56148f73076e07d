/*
 * Runs one round of an endless upward-scrolling platform game built on AndEngine with Box2D
 * physics. loadResources builds the HUD, the physics world, the background and the on-screen
 * buttons. The constructor lays out the starting ground, the platform rows and the side walls, and
 * points the camera at an invisible kinematic body. The first touch starts that body moving up and
 * makes the buttons active. From then on, each update adds one to the distance score, raises the
 * chase speed every 500 points and records achievements in shared preferences. showGameOver
 * freezes the player and camera, shows the final score and stores a new record.
 */
package aa.com.awanparkourstickman.credits;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

import aa.com.awanparkourstickman.R;
import aa.com.awanparkourstickman.manager.SceneManager;
import aa.com.awanparkourstickman.manager.SceneType;
import aa.com.awanparkourstickman.physics.AbstractPlayerSprite;
import aa.com.awanparkourstickman.physics.StaticBodySprite;
import aa.com.awanparkourstickman.scene.BaseScene;

/**
 * Implements the scene touch listener only to catch the first touch, which starts the run.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener{

	/**
	 * Created in createPhysicsWorld; createWorld and every platform spawn need it to exist first.
	 */
	PhysicsWorld physicsWorld;
	private Rectangle leftWall;
	private Rectangle rightWall;
	private Body leftWallBody;
	private Body rightWallBody;
	/**
	 * Kinematic sensor body that the camera follows; its upward velocity is the scroll speed. It
	 * is set to 5 on the first touch and raised by the speed-up steps in onManagedUpdate.
	 */
	Body chaseBody;
	/**
	 * Becomes true on the first touch; until then onManagedUpdate neither scores nor speeds up.
	 */
	private boolean started = false;
	private Sprite leftButton;
	private Sprite jumpButton;
	private Sprite rightButton;
	private Text scoreText;
	Text readyText;
	/**
	 * Chase speed at or above which a speed-up stops adding 1.5. Instead it sets 18.5 (the
	 * threshold plus 2) and schedules VelocityResetTimer.
	 */
	float speedThreshold = 16.5f;
	/**
	 * Y of the next row to build; createWorld leaves it at 4100, which is 700 above the last row
	 * it placed.
	 */
	int nextSpawnY;
	/**
	 * Counts updates after the start, one per onManagedUpdate call. The shown score is distance
	 * plus bonus, but speed-ups look at distance alone.
	 */
	private int distance = 0;
	int bonus = 0;
	/**
	 * Number of speed-ups done. A speed-up is due whenever distance / 500 (integer division)
	 * passes this count, so at distance 500, 1000, 1500 and so on.
	 */
	private int speedUpCount = 0;
	float restoreSpeed = 0;
	AbstractPlayerSprite player;
	boolean platformsFall = true;
	boolean oddJump = false;
	boolean slowdownActive = false;
	boolean noFallActive = false;
	/**
	 * Cached achievement flags read by loadPreferences. Once a flag is true, onManagedUpdate skips
	 * that achievement, so each one is written and announced at most once per scene.
	 */
	private boolean unlocked1000;
	private boolean unlocked5000;
	private boolean unlocked10000;
	private boolean unlocked15000;
	private boolean unlocked20000;
	private boolean collected1Unlocked;
	private boolean collected5Unlocked;
	private boolean collected10Unlocked;
	private boolean collected15Unlocked;
	private boolean collected20Unlocked;
	private boolean noBonus1000Unlocked;
	private boolean noBonus5000Unlocked;
	private boolean noBonus10000Unlocked;
	private boolean noBonus15000Unlocked;
	private boolean noBonus20000Unlocked;
	private SharedPreferences prefs;
	Text slowdownText;
	Text noFallText;
	private Rectangle chaseTarget;
	/**
	 * Compared against 1, 5, 10, 15 and 20 by the collection achievements.
	 */
	int collectedCount = 0;
	private SpriteBackground background;
	HUD hud;
	/**
	 * While false, the no-bonus achievements can still unlock.
	 */
	boolean bonusUsed = false;
	private Text finalScoreText;
	/**
	 * Static reference that the constructor sets to the newest GameScene.
	 */
	private static GameScene instance;
	int character;
	private ITiledTextureRegion characterTexture;
	Text speedUpText;
	boolean running;
	boolean movingRight;
	boolean movingLeft;
	/**
	 * When false, a due speed-up is still counted but is neither shown nor applied to the chase
	 * body.
	 */
	boolean messagesEnabled;
	private Music music;
	
	public GameScene(int character) {
		super();
		this.character = character;
		// Character 1, 2 or 3 picks a hat texture drawn over the player. Any other value gives
		// null, so createWorld adds no overlay.
		if(character==1){
			characterTexture=resources.richHatRegion;}
		else if(character==2){
			characterTexture=resources.bombHatRegion;}
        else if(character==3){
		    characterTexture=resources.cowboyHatRegion;}
		else{
			characterTexture=null;}
		instance=this;
		running=true;
		movingRight=false;
		movingLeft=false;
		messagesEnabled=true;
		loadPreferences();
		// createWorld adds bodies to physicsWorld, and readyText goes on hud, so both must already
		// exist, as created by loadResources.
		createWorld();
		music=resources.themeMusic;
		// Shown at the centre of the 2160 by 3840 view until the first touch removes it.
		readyText=new Text(1080, 1920,resources.font, activity.getString(R.string.creating_level), vertexBufferObjectManager);
		readyText.setScale(3);
		hud.attachChild(readyText);
		// TouchHintTimer receives this scene and fires once, 5 seconds later.
		engine.registerUpdateHandler(new TimerHandler(5, new TouchHintTimer(GameScene.this)));
		sortChildren();
	}
	
	/**
	 * Randomly spawns one of three pickups above the given position, or nothing
	 */
	private void spawnRandomPickup(float x, float y) {
	    Random random = new Random();
	    // nextInt(11) yields 0 to 10, so each pickup has a 1 in 11 chance, and 8 calls in 11 spawn
	    // nothing.
	    int spawnChance = random.nextInt(11);

	    // Pickups sit 192 above the given point. The bounce and shield pickups also receive the
	    // point itself.
	    if (spawnChance == 5) { 
	        BounceSprite bounce = new BounceSprite(this, x, y + 192, resources.cronoRegion, vertexBufferObjectManager, x, y);
	        attachChild(bounce);
	    } else if (spawnChance == 8) {
	        ScorePickupSprite score = new ScorePickupSprite(this, x, y + 192, resources.coinRegion, vertexBufferObjectManager);
	        attachChild(score);
	    } else if (spawnChance == 6) {
	        ShieldPickupSprite shield = new ShieldPickupSprite(this, x, y + 192, resources.noFallRegion, vertexBufferObjectManager, x, y);
	        attachChild(shield);
	    }
	}

	/**
	 * Shows a green message that rises 300 units over 1.5 seconds, driven by a
	 * HideAfterMoveModifier that is given this scene.
	 */
	final void showAchievementText(float messageX, float messageY, String message, float scale){
		Text goalMessage = new Text(messageX, messageY, resources.font, message, vertexBufferObjectManager);
	    goalMessage.setColor(Color.GREEN);
	    goalMessage.setScale(scale);
	    attachChild(goalMessage);
	    MoveYModifier moveUpModifier = new HideAfterMoveModifier(
	        this, 1.5f, messageY, messageY + 300f
	    );
	    // The modifier unregisters itself when finished, so it does not stay attached to the text.
	    moveUpModifier.setAutoUnregisterWhenFinished(true);
	    goalMessage.registerEntityModifier(moveUpModifier);
	}
	
	/**
	 * Spawns a centered row of 1, 3 or 5 falling platforms; wider rows may also get a pickup
	 */
	final void spawnPlatformRow(int yPos) {
		Random random = new Random();
		int randomNum = random.nextInt(3);
		int numPlatforms;
		if (randomNum == 0) {
		    numPlatforms = 1;
		} else if (randomNum == 1) {
		    numPlatforms = 3;
		} else {
		    numPlatforms = 5;
		}
		// The offsets centre each row on x 1080, the middle of the view, with platforms 192 apart.
		// Five platforms sit at 696, 888, 1080, 1272 and 1464; three sit at 888, 1080 and 1272;
		// one sits at 1080.
		int xOffset;
		if (numPlatforms == 5) {
		    xOffset = 696;
		} else if (numPlatforms == 3) {
		    xOffset = 888;
		} else {
		    xOffset = 1080;
		}
		// Only rows of 3 or 5 can get a pickup, and it is placed over the middle platform.
		if (numPlatforms > 1) {
		    spawnRandomPickup(1080, yPos);
		}
		for (int i = 0; i < numPlatforms; i++) {
		    int xPos = i * 192 + xOffset;
		    // Each platform receives its index, the row offset and its y. Its body is tagged
		    // "falling", unlike the "ground" tag on the starting blocks in createWorld.
		    StaticBodySprite current = new RecyclingPlatform(this, xPos, yPos, vertexBufferObjectManager, camera, physicsWorld, resources.groundRegion, i, xOffset, yPos);
		    current.getBody().setUserData("falling");
		    attachChild(current);
		}
	}
	
	private void createFinalScoreText() {
		// The trailing spaces make the first string long enough for the later setText with the
		// score. An AndEngine Text built this way holds at most as many characters as its first
		// string.
		finalScoreText = new Text(0, 0, resources.font, "Final Score :                          ", new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);
		finalScoreText.setColor(Color.RED);
		finalScoreText.setScale(3.0f);
	}
	
	/**
	 * Ends the run: shows the result window and buttons, freezes physics and the camera, clears
	 * the HUD and saves a new record.
	 */
	final void showGameOver(){
		Sprite window=new DitheredSprite(this, camera.getCenterX(), camera.getCenterY(), resources.levelCompleteRegion, vertexBufferObjectManager);
        // Z-index 20 puts the window, buttons and score above the play field once sortChildren
        // runs below.
        window.setZIndex(20);
        window.setScale(4f);
        attachChild(window);
        Sprite backButton = new TouchButtonSprite(this, camera.getCenterX()-300, camera.getCenterY()-200, resources.backRegion, vertexBufferObjectManager);
        backButton.setZIndex(20);
        // Registering the buttons with the scene keeps them touchable after the HUD's touch areas
        // are cleared further down.
        registerTouchArea(backButton);
        attachChild(backButton);
        Sprite replayButton = new ExternalLinkSprite(this, camera.getCenterX()+300, camera.getCenterY()-200, resources.replayRegion, vertexBufferObjectManager);
        replayButton.setZIndex(20);
        registerTouchArea(replayButton);
        attachChild(replayButton);
        if (resources.gameOverSound != null && !resources.gameOverSound.isReleased()) {
		    resources.gameOverSound.play();
		}
        // Pausing and seeking to 0 leaves the theme ready to start again from the beginning.
        if (music != null && !music.isReleased()) {
   	        music.pause();
   	        music.seekTo(0);
   	    }
        // ActivityUiTimer receives this scene and fires once, 1.5 seconds later.
        engine.registerUpdateHandler(new TimerHandler(1.5f, new ActivityUiTimer(this)));
        finalScoreText.setPosition(camera.getCenterX(),camera.getCenterY()+100);
	    finalScoreText.setText("Final Score :\n" + (distance+bonus));
	    finalScoreText.setZIndex(20);
	    attachChild(finalScoreText);
	    // Stopping the chase body halts the camera scroll. Making the player static and inactive
	    // takes it out of the simulation, so it no longer falls or collides.
	    chaseBody.setLinearVelocity(0f, 0f);
	    player.stop();
        player.getBody().setType(BodyType.StaticBody);
        player.getBody().setActive(false);
        // With bounds off and no chase entity, the camera stays where it is, centred on the window
        // placed above.
        camera.setBoundsEnabled(false);
    	camera.setChaseEntity(null);
        // Removes the score text, the effect texts and the three buttons, and stops the HUD's
        // update handlers.
        hud.detachChildren();
        hud.clearTouchAreas();
        hud.clearUpdateHandlers();
        player.setVisible(false);
        sortChildren();
        // The best score is stored as a long under "record". A tie leaves it unchanged, and apply
        // writes it asynchronously.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        long recordScore = prefs.getLong("record", 0);
        long newScore = distance + bonus;
        if (newScore > recordScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("record", newScore);
            editor.apply();
        }
	}

	private void createHud(){
		hud = new HUD();
		// Binding sends later move events of a touch to the area that received its down event.
		hud.setTouchAreaBindingOnActionDownEnabled(true);
		hud.setTouchAreaBindingOnActionMoveEnabled(true);
		// The placeholder reserves room for "Score: " plus up to ten digits before setText puts in
		// the real value. y 3670 is near the top of the 3840-high view.
		scoreText = new Text(1080, 3670, resources.font, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);	
		scoreText.setScale(2f);
		scoreText.setText("Score: "+distance);
		hud.attachChild(scoreText);
		camera.setHUD(hud);
		// The three effect texts share the screen centre and start hidden; the show methods below
		// keep at most one of them visible.
		speedUpText = new Text(1080, 1920, resources.font, activity.getString(R.string.speed_up), new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);
		speedUpText.setColor(Color.RED);
		speedUpText.setScale(3.0f);
		speedUpText.setVisible(false); 
		hud.attachChild(speedUpText);
		slowdownText = new Text(1080, 1920, resources.font, (activity.getString(R.string.slowdown) + " 8 SEC"), new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);
		slowdownText.setColor(Color.GREEN);
		slowdownText.setScale(3.0f);
		slowdownText.setVisible(false); 
		hud.attachChild(slowdownText);
		noFallText = new Text(1080, 1920, resources.font, (activity.getString(R.string.no_fall) + " 8 SEC"), new TextOptions(HorizontalAlign.CENTER), vertexBufferObjectManager);
		noFallText.setColor(Color.YELLOW);
		noFallText.setScale(3.0f);
		noFallText.setVisible(false); 
		hud.attachChild(noFallText);
	}
	
	private void createBackground(){
		background = new SpriteBackground(new Sprite(camera.getCenterX(), 
			    camera.getCenterY(), 
			    resources.gameBackgroundRegion, 
			    vertexBufferObjectManager));
		background.getSprite().setScale(4.0f);
	    setBackground(background);
	}
	
	private void createPhysicsWorld(){
		// Steps 60 times per second with gravity 30 downward. The false turns off body sleeping,
		// so idle bodies keep being simulated. Because it is registered on the scene, it steps
		// only while the scene updates.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -30), false);
		physicsWorld.setContactListener(createContactListener());
		registerUpdateHandler(physicsWorld);
	}
	
	private ContactListener createContactListener(){
		return new PhysicsContactListener(this);
	}
	
	private void createTouchButtons(){
		// Jump sits at the bottom right and the move buttons at the bottom left. They are attached
		// now but only become touchable when onSceneTouchEvent registers them on the first touch.
		jumpButton = new SpawnTouchSprite(this, 1860, 380, resources.jumpButtonRegion, vertexBufferObjectManager);
		leftButton = new LeftMoveButton(this, 300, 380, resources.leftButtonRegion, vertexBufferObjectManager);
		rightButton = new RightMoveButton(this, 850, 380, resources.rightButtonRegion, vertexBufferObjectManager);
		jumpButton.setScale(2.0f);
		leftButton.setScale(2.0f);
		rightButton.setScale(2.0f);
		jumpButton.setAlpha(0.5f);
		leftButton.setAlpha(0.5f);
		rightButton.setAlpha(0.5f);
		hud.attachChild(jumpButton);
		hud.attachChild(leftButton);
		hud.attachChild(rightButton);
	}
	
	private void showSpeedUpMessage() {
		// Hides the other two effect texts first, because all three share one spot. It then
		// schedules HideEffectTimer, which receives this scene, 2 seconds later.
		if (slowdownText != null) {
	    slowdownText.setVisible(false);
		}
		if (noFallText != null) {
		noFallText.setVisible(false); 
		}
	    if (speedUpText != null) {
	    	speedUpText.setVisible(true);
	    	engine.registerUpdateHandler(new TimerHandler(2.0f, new HideEffectTimer(this)));
	    }
	}
	
	/**
	 * Same pattern as showSpeedUpMessage, with HideFirstIconTimer as the follow-up.
	 */
	final void showSlowdownMessage() {
		if (speedUpText != null) {
		speedUpText.setVisible(false); 
		}
		if (noFallText != null) {
		noFallText.setVisible(false); 
		}
	    if (slowdownText != null) {
	    	slowdownText.setVisible(true);
	    	engine.registerUpdateHandler(new TimerHandler(2.0f, new HideFirstIconTimer(this)));
	    }
	}
	
	/**
	 * Same pattern again, with HideSecondIconTimer as the follow-up.
	 */
	final void showNoFallMessage() {
		if (speedUpText != null) {
		speedUpText.setVisible(false); 
		}
		if (slowdownText != null) {
		slowdownText.setVisible(false); 
		}
	    if (noFallText != null) {
	    	noFallText.setVisible(true);
	    	engine.registerUpdateHandler(new TimerHandler(2.0f, new HideSecondIconTimer(this)));
	    }
	}
	
	private void loadPreferences() {
	    // Reads fifteen achievement flags, each false by default, from the default preferences.
	    // onManagedUpdate writes the same keys back when each is earned.
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	    this.unlocked1000  = prefs.getBoolean("1000", false);
	    this.unlocked5000  = prefs.getBoolean("5000", false);
	    this.unlocked10000 = prefs.getBoolean("10000", false);
	    this.unlocked15000 = prefs.getBoolean("15000", false);
	    this.unlocked20000 = prefs.getBoolean("20000", false);
	    this.collected1Unlocked = prefs.getBoolean("collected1", false);
	    this.collected5Unlocked = prefs.getBoolean("collected5", false);
	    this.collected10Unlocked = prefs.getBoolean("collected10", false);
	    this.collected15Unlocked = prefs.getBoolean("collected15", false);
	    this.collected20Unlocked = prefs.getBoolean("collected20", false);
	    this.noBonus1000Unlocked  = prefs.getBoolean("1000nobonus", false);
	    this.noBonus5000Unlocked  = prefs.getBoolean("5000nobonus", false);
	    this.noBonus10000Unlocked = prefs.getBoolean("10000nobonus", false);
	    this.noBonus15000Unlocked = prefs.getBoolean("15000nobonus", false);
	    this.noBonus20000Unlocked = prefs.getBoolean("20000nobonus", false);
	}
	
	@Override
	public void loadResources() {
		// LevelLoadCallback, the only place that builds this scene, has loaded the game textures
		// that the HUD, physics world and buttons use.
		activity.runOnUiThread(new GameActivityCallTask(this));
		// Sets a 2160 by 3840 view; the point 1080, 1920 used for texts and rows is its middle.
		camera.set(0, 0, 2160, 3840);
		// The HUD must exist before createTouchButtons attaches buttons to it.
		createHud();
		createPhysicsWorld();
		createBackground();
		createFinalScoreText();
		createTouchButtons();
		// Kept for onManagedUpdate, which writes unlocked achievements through it.
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}
	
	public void spawnFallingPlatform(int x, int y) {
	    // The platform body is tagged "falling" and the sprite is placed at z -20, behind entities
	    // with a higher z once sortChildren runs.
	    StaticBodySprite platform = new TimedPlatform(this, x, y, vertexBufferObjectManager, camera, physicsWorld, resources.groundRegion, x, y);
	    platform.getBody().setUserData("falling");
	    platform.setZIndex(-20);
	    attachChild(platform); 
	    sortChildren();
	}
	
	public void spawnSpike(int x, int y, int angle) {
	    Sprite spike = new HazardSprite(this, x, y, resources.spikeRegion, vertexBufferObjectManager);
	    // The angle is in degrees, as for any AndEngine entity rotation.
	    spike.setRotation(angle);
	    attachChild(spike); 
	}
	
	@Override
	public void onBackKeyPressed(){
		activity.runOnUiThread(new ActivityActionRunnable(this));
		// Clearing the engine's update handlers also drops the timers this scene registered on the
		// engine, such as the message and speed timers, before the menu is shown.
		engine.clearUpdateHandlers();
		if (music != null && !music.isReleased()) {
   	        music.stop();
   	    }
		SceneManager.getInstance().showMenuAfterDelay(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}
	
	@Override
	public void releaseResources() {
		// Returns the camera to the centre of the view with no HUD, bounds or chase target.
		camera.setBoundsEnabled(false);
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(1080, 1920);
		// Children are detached on the update thread, so the scene graph does not change while an
		// update is walking it.
		engine.runOnUpdateThread(new DetachChildrenRunnable(this));
	}
	
	public void createWorld(){
		// The height of 100000000 leaves the vertical bound practically open, while x stays within
		// 0 to 2160.
		camera.setBounds(0, 0, 2160, 100000000);
		camera.setBoundsEnabled(true);
		// Invisible 10 by 10 target, 20 below the top of the first view. A kinematic body ignores
		// gravity and moves only by the velocity set on it.
		chaseTarget = new Rectangle(1080, 3820, 10, 10, vertexBufferObjectManager);
		FixtureDef chaseFix = PhysicsFactory.createFixtureDef(0, 0, 0);
		// As a sensor, the chase body reports contacts but pushes nothing.
		chaseFix.isSensor = true;
		chaseBody = PhysicsFactory.createBoxBody(physicsWorld, chaseTarget,
		        BodyType.KinematicBody, chaseFix);
		// The connector copies the body's position, but not its rotation, onto the rectangle that
		// the camera chases.
		physicsWorld.registerPhysicsConnector(new PhysicsStepConnector(this ,chaseTarget, chaseBody, true, false));
		camera.setChaseEntity(chaseTarget);
		chaseTarget.setVisible(false);
		attachChild(chaseTarget);
		// The walls are 10 wide and 100000000 tall, centred at half that height. They close the
		// sides just outside x 0 and 2160, and their bodies carry the "limit" tag.
		leftWall = new DitheredRectangle2(this, -5, 50000000, 10, 100000000, vertexBufferObjectManager);
		FixtureDef leftWallFix = PhysicsFactory.createFixtureDef(0, 0, 0);
		leftWallBody = PhysicsFactory.createBoxBody(physicsWorld, leftWall, BodyType.StaticBody, leftWallFix);
		leftWallBody.setUserData("limit");
		physicsWorld.registerPhysicsConnector(new BackgroundConnector(this, leftWall, leftWallBody, true, false));
		leftWall.setVisible(false);
		attachChild(leftWall);
		rightWall = new DitheredRectangle(this, 2160, 50000000, 10, 100000000, vertexBufferObjectManager);
		final FixtureDef rightWallFix = PhysicsFactory.createFixtureDef(0, 0, 0);
		rightWallBody = PhysicsFactory.createBoxBody(physicsWorld, rightWall, BodyType.StaticBody, rightWallFix);
		rightWallBody.setUserData("limit");
		physicsWorld.registerPhysicsConnector(new ForegroundConnector(this, rightWall, rightWallBody, true, false));
		rightWall.setVisible(false);
		attachChild(rightWall);
		// Starts at 100, 700, just above the ground row at y 600.
		player = new GameStartPlayer(this, 100, 700, vertexBufferObjectManager, camera, physicsWorld, resources.playerTiledRegion, hud);
		player.getBody().setType(BodyType.DynamicBody);
		player.setScaleX(1.6f);
		player.setScaleY(1.1f);
		// The hat is a child of the player, so it moves with it. Character 2 scales it 1.5 both
		// ways; character 3 scales it only in height.
		if (characterTexture != null) {
			AnimatedSprite overlay = new AnimatedCharacterSprite(this, 65, 190, characterTexture, vertexBufferObjectManager);
			if (character==2){
				overlay.setScale(1.5f);}
			else if (character==3){
				overlay.setScaleY(1.5f);
			}
			overlay.setZIndex(-20);
			player.setZIndex(20);
			sortChildren();
		    player.attachChild(overlay);
		}
		attachChild(player);
		// Builds five rows 700 apart: ground at 600, a random platform row at 1300, five saw
		// blocks from the left at 2000, another random row at 2700 and five rock blocks from the
		// right at 3400. nextSpawnY ends at 4100.
		nextSpawnY = 600;
	    for (int i = 0; i < 12; i++) {
		    // Block centres step by 192 from 96: 96, 288 and so on, up to 2208 for i = 11.
		    int xPos = i * 192 + 96;
		    StaticBodySprite current = new FallingBlockSprite(this, xPos, nextSpawnY, vertexBufferObjectManager, camera, physicsWorld, resources.groundRegion);
		    current.getBody().setUserData("ground");
		    attachChild(current);
	    }
	    nextSpawnY += 700;
	    spawnPlatformRow(nextSpawnY);
	    nextSpawnY += 700;
	    for (int i = 0; i < 5; i++) {
	        int xPos = i * 192 + 96;
	        StaticBodySprite current = new FallingSawSprite(this, xPos, nextSpawnY, vertexBufferObjectManager, camera, physicsWorld, resources.groundRegion);
	        current.getBody().setUserData("ground");
	        attachChild(current);
	    }
	    nextSpawnY += 700;
	    spawnPlatformRow(nextSpawnY);
	    nextSpawnY += 700;
	    for (int i = 0; i < 5; i++) {
	        // Mirrored from the right edge, giving centres 2064, 1872, 1680, 1488 and 1296.
	        int xPos = 2160 - (i * 192) - 96;
	        StaticBodySprite current = new FallingRockSprite(this, xPos, nextSpawnY, vertexBufferObjectManager, camera, physicsWorld, resources.groundRegion);
	        current.getBody().setUserData("ground");
	        attachChild(current);
	    }
	    nextSpawnY += 700;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (player != null) {
	        // Held move buttons are applied on every update, whether or not the run has started.
	        if (movingLeft) player.runLeft();
	        if (movingRight) player.runRight();
	    }
		if (started && running) {
			// Each achievement chain is an else-if ladder, so at most one step per chain unlocks
			// per update. For example, a score jump from 900 to 6000 unlocks 1000 on this update
			// and 5000 on the next. Each unlock stores its key plus "unlock" and shows the message
			// 1700 above the camera centre.
			if (!unlocked1000 && (distance + bonus) >= 1000) {
				unlocked1000 = true;
		        SharedPreferences.Editor editor = prefs.edit();
		        editor.putBoolean("1000", true);
		        editor.putBoolean("unlock", true);
		        editor.apply();
		        showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!unlocked5000 && (distance + bonus) >= 5000) {
				unlocked5000 = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("5000", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!unlocked10000 && (distance + bonus) >= 10000) {
			    unlocked10000 = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("10000", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!unlocked15000 && (distance + bonus) >= 15000) {
			    unlocked15000 = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("15000", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!unlocked20000 && (distance + bonus) >= 20000) {
			    unlocked20000 = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("20000", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			}
			if (!collected1Unlocked && collectedCount >= 1) {
			    collected1Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("collected1", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!collected5Unlocked && collectedCount >= 5) {
			    collected5Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("collected5", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!collected10Unlocked && collectedCount >= 10) {
			    collected10Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("collected10", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!collected15Unlocked && collectedCount >= 15) {
			    collected15Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("collected15", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!collected20Unlocked && collectedCount >= 20) {
			    collected20Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("collected20", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			}
			// Same score thresholds as the first ladder, but these unlock only while bonusUsed is
			// false.
			if (!noBonus1000Unlocked && (distance + bonus) >= 1000 && !bonusUsed) {
			    noBonus1000Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("1000nobonus", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!noBonus5000Unlocked && (distance + bonus) >= 5000 && !bonusUsed) {
			    noBonus5000Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("5000nobonus", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!noBonus10000Unlocked && (distance + bonus) >= 10000 && !bonusUsed) {
			    noBonus10000Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("10000nobonus", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!noBonus15000Unlocked && (distance + bonus) >= 15000 && !bonusUsed) {
			    noBonus15000Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("15000nobonus", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			} else if (!noBonus20000Unlocked && (distance + bonus) >= 20000 && !bonusUsed) {
			    noBonus20000Unlocked = true;
			    SharedPreferences.Editor editor = prefs.edit();
			    editor.putBoolean("20000nobonus", true);
			    editor.putBoolean("unlock", true);
			    editor.apply();
			    showAchievementText(camera.getCenterX(), camera.getCenterY() + 1700f, activity.getString(R.string.achievement_unlocked), 3);
			}
			if (scoreText != null) {
			    // Distance grows by one per update, so it follows the update rate rather than
			    // seconds.
			    distance = distance + 1;
			    scoreText.setText("Score: " + (distance + bonus));
			}
			// Example, if messagesEnabled stays true and nothing else changes the velocity: the
			// speed starts at 5 and gains 1.5 per step, reaching 17 after eight steps at distance
			// 4000. At 4500 it is at or above 16.5, so the second branch sets 18.5 and schedules
			// VelocityResetTimer 10 seconds later.
			if (((distance / 500) > speedUpCount) && (chaseBody != null) && (chaseBody.getLinearVelocity().y < speedThreshold)) {
	            speedUpCount += 1;
	            if (messagesEnabled) {
	            showSpeedUpMessage();
	            float currentSpeed = chaseBody.getLinearVelocity().y;
	            chaseBody.setLinearVelocity(0, currentSpeed + 1.5f);
	            }
	        } else if (((distance / 500) > speedUpCount) && (chaseBody != null) && (chaseBody.getLinearVelocity().y >= speedThreshold)) {
	        	speedUpCount += 1;
	        	if (messagesEnabled) {
	        	showSpeedUpMessage();
	            float newSpeed = speedThreshold + 2;
	            chaseBody.setLinearVelocity(0, newSpeed);
	            engine.registerUpdateHandler(new TimerHandler(10.0f, new VelocityResetTimer(this)));
	        	}
	        }
		}
		// Runs after the game logic; the superclass call updates children and the physics world
		// registered in createPhysicsWorld.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	    // Only the first press runs this. It starts the chase body at 5 upward, starts looping
	    // music, removes the ready text and makes the three HUD buttons touchable.
	    if (pSceneTouchEvent.isActionDown() && !started) {
	        player.getBody().setType(BodyType.DynamicBody);
	        hud.detachChild(readyText);
	        chaseBody.setLinearVelocity(0, 5);
	        started = true;
	        if (music != null && !music.isPlaying()) {
	        	music.play();
	        	music.setLooping(true);
	        }
	        // Unhooking the listener means later scene touches never reach this method.
	        setOnSceneTouchListener(null);
	        hud.registerTouchArea(jumpButton);
	        hud.registerTouchArea(leftButton);
	        hud.registerTouchArea(rightButton);
	    }
	    // Returning false leaves the event unconsumed.
	    return false;
	}
	
}
