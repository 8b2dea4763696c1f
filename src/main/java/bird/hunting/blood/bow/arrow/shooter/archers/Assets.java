/*
 * Keeps every texture region, animation, music track and sound of the game in static fields that
 * other code reads directly. loadSplash creates the splash atlas and its single 800x480 region.
 * load then cuts the game atlas into regions and opens all audio through GLGame's audio.
 * reloadTextures, unloadAtlases and disposeAll work on the atlases created here, so all three need
 * loadSplash to have run, and the last two also need load. The playback helpers check
 * GameData.soundEnabled before playing.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import app.framework.Music;
import app.framework.Sound;
import app.framework.gl.Animation;
import app.framework.gl.Texture;
import app.framework.gl.TextureRegion;
import app.framework.impl.GLGame;

public class Assets 
{

    /* Asset Declarations */
    public static TextureRegion divider;
    public static TextureRegion panelWide;
    public static TextureRegion goalReachedIcon;
    public static TextureRegion goalOpenIcon;
    public static TextureRegion backButton;


    public static TextureRegion buttonMenu;
    public static TextureRegion panelLarge;
    public static TextureRegion levelFrame;
    public static TextureRegion shopPanel;
    public static TextureRegion arrowLeft;
    public static TextureRegion arrowRight;

    public static TextureRegion[] tabHeaders;

    public static TextureRegion medal;

    public static TextureRegion[] lastingItemIcons;


    public static TextureRegion[] levelItemIcons;
    public static TextureRegion[] gemDealIcons;

    public static TextureRegion[] bowIcons;


    public static TextureRegion trophy;



    public static TextureRegion buyButton;
    public static TextureRegion buyButtonDisabled;



    public static TextureRegion[] pageTiles;
    public static TextureRegion lockIcon;
    public static TextureRegion pageArrowLeft;

    public static TextureRegion pageArrowRight;



    public static TextureRegion infoRow;

    public static TextureRegion wideButton;
    public static TextureRegion wideButtonDisabled;



    public static TextureRegion[] dots; // 10 dot region
    public static Animation dotsReverseAnimation;

    public static Animation dotsAnimation;

    public static TextureRegion[][] fontGlyphs;




    /* Sounds */
    public static Music forestAmbience;
    public static Music helicopterLoop;
    public static Sound keyPressedSound;
    public static Sound achievedSound;
    public static Sound clickSound; 
    public static Sound whipSound;
    public static Sound knockSound; 
    public static Sound unlockSound; 
    public static Sound clickSoundAlt; 
    public static Sound[] registerSounds; 
    public static Sound knockSoundAlt; 
    public static Sound retainBowSound; 
    public static Sound arrowShootSound; 
    public static Sound stabSound; 
    public static Sound stabSoundAlt; 
    public static Sound hitAppleSound; 
    public static Sound earnedMoneySound; 
    public static Sound waterSplashSound; 
    public static Sound waterSplashSoundAlt; 
    public static Sound achievedSoundAlt; 
    public static Sound crocSound; 
    public static Sound achievedEarnedSound; 

    public static Texture splashAtlas;
    public static Texture gameAtlas;

    public static TextureRegion splashRegion;
    public static TextureRegion sideBar, smallIcon;
    public static TextureRegion[][] birdFrames;
    public static Animation[] birdAnimations;

    public static TextureRegion[][] bowFrames;
    public static Animation[] bowAnimations;
    public static TextureRegion nockedArrow, flyingArrow;
    public static TextureRegion sightLine, closeIcon;
    public static TextureRegion[][] itemIcons;

    public static TextureRegion tabLeft, tabRight, textBar;

	public static TextureRegion [] levelBackgrounds;
	public static TextureRegion[][] platformTiles;
	public static TextureRegion[] groundTiles;

	public static TextureRegion[] hitFrames;
	public static Animation hitAnimation;


	public static TextureRegion goalBannerBar;

	public static TextureRegion[] kindBadges;


	public static TextureRegion dialogPanel;
	public static TextureRegion bonusPanel;






	/**
	 * Uses both atlases with no null check, unlike reloadTextures, so it needs both loadSplash and
	 * loadGameAtlas to have run.
	 */
	public static void unloadAtlases() {
		gameAtlas.unload();
		splashAtlas.unload();
	}

	/**
	 * A new GL context holds none of the old textures, so both atlases are loaded into it again;
	 * the game atlas only once SplashScreen has loaded it.
	 */
	public static void reloadTextures() {
		splashAtlas.reload();
		if (gameAtlas != null)
			gameAtlas.reload();
	}

	/**
	 * Must run before reloadTextures, unloadAtlases or disposeAll, because all three use
	 * splashAtlas without a null check.
	 */
	public static void loadSplash(GLGame gl)
	{
		splashAtlas = new Texture(gl, "atlasSplashScreen800x480.png");
		splashRegion = new TextureRegion(splashAtlas, 0, 0, 800, 480);
	}

	/**
	 * Starts the music only while GameData.soundEnabled is true; otherwise the call does nothing.
	 */
	public static void playIfEnabled(Music sound)
	{
		if(GameData.soundEnabled)
		{
			sound.play();
		}
	}

	/**
	 * Plays the effect at full volume 1.0, again only while GameData.soundEnabled is true.
	 */
	public static void playSoundIfEnabled(Sound sound)
	{
		if(GameData.soundEnabled) {
			sound.play(1.0f);
		}
	}
	



	/**
	 * Stops both looping tracks whatever the sound setting, so music started earlier still stops
	 * after sound is turned off.
	 */
	public static void stopMusic()
	{
		forestAmbience.stop();
		helicopterLoop.stop();
	}




	/**
	 * The game atlas is cut before the sounds are opened; the splash atlas is not touched here and
	 * must come from loadSplash.
	 */
	public static void load(GLGame gl) {
		
		loadGameAtlas(gl);
		loadSounds(gl);
	}

	public static void stop(Music sound) {
		sound.stop();
	}



	/**
	 * Releases both atlases and every Music and Sound opened by loadSounds, including the
	 * duplicates loaded from the same files. registerSounds is then left null, so load must run
	 * again before any of these fields are used.
	 */
	public static void disposeAll()
	{
		gameAtlas.dispose();
		splashAtlas.dispose();

		forestAmbience.dispose();
		helicopterLoop.dispose();
		keyPressedSound.dispose();
		achievedSound.dispose();
		clickSound.dispose();
		whipSound.dispose();
		knockSound.dispose();
		unlockSound.dispose();
		clickSoundAlt.dispose();



		registerSounds[0].dispose();
		registerSounds[1].dispose();
		registerSounds[2].dispose();

		registerSounds = null;

		knockSoundAlt.dispose();
		retainBowSound.dispose();
		arrowShootSound.dispose();
		stabSound.dispose();
		stabSoundAlt.dispose();
		hitAppleSound.dispose();
	
		earnedMoneySound.dispose();
		waterSplashSound.dispose();
		waterSplashSoundAlt.dispose();
		achievedSoundAlt.dispose();
		crocSound.dispose();
		achievedEarnedSound.dispose();

	}






	public static void loadGameAtlas(GLGame gl) {
		gameAtlas = new Texture(gl, "atlas720x480.png");

		// Each region takes the atlas, then the top-left x and y in pixels, then the width and
		// height.
		sideBar = new TextureRegion(gameAtlas, 981, 804, 24, 72);
		smallIcon = new TextureRegion(gameAtlas, 1006, 804, 32, 32);

		// Only columns 0 to 2 are filled below, so column 3 of each bird stays null.
		birdFrames = new TextureRegion[10][4];
		for (int i = 0; i < 10; i ++) {
			for (int j = 0; j < 3; j ++) {
				// Cells are 64x104 on a 65x105 pitch, which leaves a 1px gap. For example, bird 9,
				// frame 2 starts at (585, 210).
				birdFrames[i][j] = new TextureRegion(gameAtlas, i * 65, j * 105, 64, 104);
			}
		}
		// Each bird flaps between frames 1 and 2 only, and frame 0 is reached only through
		// birdFrames. Frame times mostly shrink from 0.325 for bird 0 to 0.05 for bird 9, with
		// bird 3 back at 0.300.
		birdAnimations = new Animation[10];
		birdAnimations[0] = new Animation(0.325f, birdFrames[0][1], birdFrames[0][2]);
		birdAnimations[1] = new Animation(0.300f, birdFrames[1][1], birdFrames[1][2]);
		birdAnimations[2] = new Animation(0.275f, birdFrames[2][1], birdFrames[2][2]);
		birdAnimations[3] = new Animation(0.300f, birdFrames[3][1], birdFrames[3][2]);
		birdAnimations[4] = new Animation(0.275f, birdFrames[4][1], birdFrames[4][2]);
		birdAnimations[5] = new Animation(0.250f, birdFrames[5][1], birdFrames[5][2]);
		birdAnimations[6] = new Animation(0.225f, birdFrames[6][1], birdFrames[6][2]);
		birdAnimations[7] = new Animation(0.200f, birdFrames[7][1], birdFrames[7][2]);
		birdAnimations[8] = new Animation(0.170f, birdFrames[8][1], birdFrames[8][2]);
		birdAnimations[9] = new Animation(0.050f, birdFrames[9][1], birdFrames[9][2]);
		
		bowFrames = new TextureRegion[6][5];
		bowAnimations = new Animation[6];
		for (int i = 0; i < 6; i ++) {
			for (int j = 0; j < 5; j ++) {
				// Cells are 120x72 on a 121x73 pitch. Column 5 ends at x 1871, next to nockedArrow
				// at 1872.
				bowFrames[i][j] = new TextureRegion(gameAtlas, 1146 + i * 121, j * 73, 120, 72);
			}
			// Each bow animates frames 0 to 2 only, at 0.15 per frame; frames 3 and 4 are
			// reachable only through bowFrames.
			bowAnimations[i] = new Animation(0.15f, bowFrames[i][0], bowFrames[i][1], bowFrames[i][2]);
		}
		nockedArrow = new TextureRegion(gameAtlas, 1872, 219, 120, 72);
		flyingArrow = new TextureRegion(gameAtlas, 1279, 699, 48, 24);
		sightLine = new TextureRegion(gameAtlas, 1328, 699, 384, 24);
		closeIcon = new TextureRegion(gameAtlas, 0, 730, 48, 48);

		// Three rows of four 48x48 icons on a 49 pixel pitch, so itemIcons[2][3] starts at (1646,
		// 1178).
		itemIcons = new TextureRegion[3][4];
		for (int j = 0; j < 3; j ++) {
			for (int i = 0; i < 4; i ++) {
				itemIcons[j][i] = new TextureRegion(gameAtlas, 1499 + i * 49, 1080 + j * 49, 48, 48);
			}
		}

		tabLeft = new TextureRegion(gameAtlas, 294, 730, 24, 48);
		tabRight = new TextureRegion(gameAtlas, 1669, 730, 24, 48);
		textBar = new TextureRegion(gameAtlas, 417, 730, 288, 48);


		levelBackgrounds = new TextureRegion[16];
		platformTiles = new TextureRegion[16][3];
		groundTiles = new TextureRegion[16];
		// Sixteen sets share one index. The background strips are 8 wide on an 11 pixel pitch, the
		// ground tiles are stacked on a 77 pixel pitch, and each set has three platform tiles on a
		// 75 pitch with y shifted down by 1. For set 15 this gives a strip at x 1136, a ground
		// tile at y 1522 and platform tiles at y 1491.
		for (int i = 0; i < 16; i ++) {
			levelBackgrounds[i] = new TextureRegion(gameAtlas, 971 + i * 11, 1, 8, 480);
			groundTiles[i] = new TextureRegion(gameAtlas, 1969, 367 + i * (72 + 5), 72, 72);
			for (int j = 0; j < 3; j ++) {
				platformTiles[i][j] = new TextureRegion(gameAtlas, 1743 + j * 75, 365 + i * 75 + 1, 72, 72);
			}
		}

		hitFrames = new TextureRegion[5];
		for (int i = 0; i < 5; i ++) {
			hitFrames[i] = new TextureRegion(gameAtlas, 0 + i * 257, 1990, 256, 48);
		}
		// Five 256x48 frames on a 257 pitch along y 1990, played in order at 0.1 per frame, so one
		// pass lasts 0.5.
		hitAnimation = new Animation(0.1f, hitFrames[0], hitFrames[1], hitFrames[2], hitFrames[3], hitFrames[4]);
		
		goalBannerBar = new TextureRegion(gameAtlas, 1163, 779, 456, 48);
		// Ten 72x24 badges sit side by side on a 73 pitch, which puts badge 9 at x 657.
		kindBadges = new TextureRegion[10];
		for (int i = 0; i < 10; i ++) {
			kindBadges[i] = new TextureRegion(gameAtlas, 0 + i * 73, 779, 72, 24);
		}
		
		dialogPanel = new TextureRegion(gameAtlas, 0, 877, 480, 360);
		bonusPanel = new TextureRegion(gameAtlas, 1090, 877, 408, 240);
		
		
		divider = new TextureRegion(gameAtlas, 990, 710, 288, 16);
		panelWide = new TextureRegion(gameAtlas, 706, 730, 456, 48);
		goalReachedIcon = new TextureRegion(gameAtlas, 319, 730, 48, 48);
		goalOpenIcon = new TextureRegion(gameAtlas, 368, 730, 48, 48);
		backButton = new TextureRegion(gameAtlas, 1572, 730, 96, 48);
		buttonMenu = new TextureRegion(gameAtlas, 820, 804, 160, 72);
		

		panelLarge = new TextureRegion(gameAtlas, 481, 877, 608, 272);
		levelFrame = new TextureRegion(gameAtlas, 493, 340, 120, 120);
		shopPanel = new TextureRegion(gameAtlas, 0, 1238, 640, 352);
		arrowLeft = new TextureRegion(gameAtlas, 1202, 1118, 48, 96);
		arrowRight = new TextureRegion(gameAtlas, 1251, 1118, 48, 96);
		medal = new TextureRegion(gameAtlas, 641, 1376, 144, 144);

		tabHeaders = new TextureRegion[3];
		lastingItemIcons = new TextureRegion[6];
		levelItemIcons = new TextureRegion[6];
		gemDealIcons = new TextureRegion[2];
		bowIcons = new TextureRegion[5];

		// One pass fills four arrays of different lengths: the nested checks stop at 5 bowIcons, 3
		// tabHeaders and 2 gem deal icons, while 6 entries go into levelItemIcons and lastingItemIcons.
		for (int i = 0; i < 6; i ++) {
			// Item icons sit 145 apart, and tab headers use a 209 pitch from x 481. For i = 4,
			// both item icons start at x 1366 and bowIcons[4] starts at x 1511.
			levelItemIcons[i] = new TextureRegion(gameAtlas, 786 + i * 145, 1376, 144, 144);
			lastingItemIcons[i] = new TextureRegion(gameAtlas, 786 + i * 145, 1231, 144, 144);
			if (i < 5) {
				bowIcons[i] = new TextureRegion(gameAtlas, 931 + i * 145, 1521, 144, 144);
				if (i < 3) {
					tabHeaders[i] = new TextureRegion(gameAtlas, 481 + i * 209, 1150, 208, 80);
					if (i < 2) {
						gemDealIcons[i] = new TextureRegion(gameAtlas, 641 + i * 145, 1521, 144, 144);
					}
				}
			}
		}

		trophy = new TextureRegion(gameAtlas, 1511, 1086, 144, 144);
		buyButton = new TextureRegion(gameAtlas, 1300, 1118, 192, 48);
		buyButtonDisabled = new TextureRegion(gameAtlas, 1300, 1167, 192, 48);



		pageTiles = new TextureRegion[4];
		for (int i = 0; i < 4; i ++) {
			// Tiles are 120 wide on a 123 pitch starting at x 1, so tile 3 starts at x 370.
			pageTiles[i] = new TextureRegion(gameAtlas, 0 + i * (123) + 1, 340, 120, 120);
		}
		lockIcon = new TextureRegion(gameAtlas, 615, 339, 104, 72);

		pageArrowLeft = new TextureRegion(gameAtlas, 1499, 877, 64, 128);
		pageArrowRight = new TextureRegion(gameAtlas, 1564, 877, 64, 128);
		infoRow = new TextureRegion(gameAtlas, 1163, 730, 408, 48);

		wideButton = new TextureRegion(gameAtlas, 146, 804, 336, 72);
		wideButtonDisabled = new TextureRegion(gameAtlas, 483, 804, 336, 72);

		dots = new TextureRegion[10];
		for (int i = 0; i < 10; i ++) {
			dots[i] = new TextureRegion(gameAtlas, 1301 + i * 11, 1217, 8, 8);
		}
		// Both animations share the ten dot regions, one forward and one in reverse, at 0.03 per
		// frame, which is about 0.3 for a full sweep.
		dotsAnimation = new Animation(0.030000001f, dots);
		dotsReverseAnimation = new Animation(0.030000001f, dots[9], dots[8], dots[7], dots[6], dots[5], dots[4], dots[3], dots[2], dots[1], dots[0]);

		// glyph regions: three rows of styles, each split over two atlas lines of up to 62 glyphs
		fontGlyphs = new TextureRegion[3][TextRenderer.glyphs.length];
		for (int i = 0; i < 3; i ++) {
			for (int j = 0; j < 2; j ++) {
				for (int k = 0; k < 62; k ++) {
					if (j * 62 + k < TextRenderer.glyphs.length) {
						fontGlyphs[i][j * 62 + k] = new TextureRegion(gameAtlas, 0 + k * 33, 1666 + i * 66 + j * 33, 32, 32);
					}
				}
			}
		}
	}

	public static void loadSounds(GLGame gl) {
	    
		// Both music tracks are set to loop at full volume before any play call.
		forestAmbience = gl.getAudio().newMusic("forestAmbience1.ogg");
		forestAmbience.setLooping(true);
		forestAmbience.setVolume(1.0f);
		helicopterLoop = gl.getAudio().newMusic("helicopter2.ogg");
		helicopterLoop.setLooping(true);
		helicopterLoop.setVolume(1.0f);
		keyPressedSound = gl.getAudio().newSound("keyPressed.ogg");
		achievedSound = gl.getAudio().newSound("achievedNotice2.ogg");

		clickSound = gl.getAudio().newSound("clickButton2.ogg"); 
		whipSound = gl.getAudio().newSound("whipSlow1.ogg");
		knockSound = gl.getAudio().newSound("knocknock2.ogg"); 
		unlockSound = gl.getAudio().newSound("unlock1.ogg"); 
		// clickSoundAlt, knockSoundAlt, stabSoundAlt, waterSplashSoundAlt, achievedSoundAlt and
		// registerSounds[1] each open a file already loaded for another field, which gives
		// separate Sound objects for the same audio.
		clickSoundAlt = gl.getAudio().newSound("clickButton2.ogg"); 
		// Three entries: two register sounds from the same file, then a money sound. disposeAll
		// releases exactly these three.
		registerSounds = new Sound[3];


		registerSounds[0] = gl.getAudio().newSound("registerMachine2.ogg"); 
		registerSounds[1] = gl.getAudio().newSound("registerMachine2.ogg"); 
		registerSounds[2] = gl.getAudio().newSound("earnedMoney2.ogg"); 

		knockSoundAlt = gl.getAudio().newSound("knocknock2.ogg"); 
		retainBowSound = gl.getAudio().newSound("retainBow.ogg"); 
		arrowShootSound = gl.getAudio().newSound("arrowShoot.ogg"); 
		stabSound = gl.getAudio().newSound("stab1.ogg"); 
		stabSoundAlt = gl.getAudio().newSound("stab1.ogg"); 
		hitAppleSound = gl.getAudio().newSound("hitApple.ogg"); 
		earnedMoneySound = gl.getAudio().newSound("earnedMoney1.ogg"); 
		waterSplashSound = gl.getAudio().newSound("waterSplash.ogg"); 
		waterSplashSoundAlt = gl.getAudio().newSound("waterSplash.ogg"); 
		achievedSoundAlt = gl.getAudio().newSound("achievedNotice2.ogg"); 
		crocSound = gl.getAudio().newSound("croc.ogg"); 
		achievedEarnedSound = gl.getAudio().newSound("achievedNotice2EarnedMoney2.ogg"); 

	}
}
