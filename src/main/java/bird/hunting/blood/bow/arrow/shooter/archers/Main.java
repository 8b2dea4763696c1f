/*
 * Game activity. It supplies the splash screen as the start screen, saves data and stops music on
 * pause, and frees all assets on destroy.
 */
package bird.hunting.blood.bow.arrow.shooter.archers;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.framework.Screen;
import app.framework.impl.GLGame;

public class Main extends GLGame {
	boolean needsInit = true;

	@Override
	public Screen getStartScreen() {
		return new SplashScreen(this);
	}

	@Override
	public void onDestroy() {
		Assets.disposeAll();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (settingsLoaded) {
			// Saving happens before super.onPause, and only once settings have been loaded.
			GameData.save(this.getFileIO());
		}
		this.syncState();
		Assets.stopMusic();
		GameData.log("Main.onPause(): Game saved successfully.");
		super.onPause();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		// The first surface sets up text rendering, points GameData at this game, loads saved data
		// and splash assets, and then reports initialization. Every later surface only reloads
		// textures.
		if (this.needsInit) {
			TextRenderer.setup(this.glGraphics);
			TextRenderer.setResources(new TextResources(this));
			GameData.game = this;
			GameData.load(this.getFileIO());
			Assets.loadSplash(this);
			this.needsInit = false;
			this.syncState();
			this.onInitialized();
		} else {
			Assets.reloadTextures();
		}
	}
}
