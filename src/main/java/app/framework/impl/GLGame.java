/*
 * Creates the GL view and every framework service in onCreate, then runs the current screen from
 * the GL thread's renderer callbacks. screen, screenResumed and lastFrameTime are shared by the UI
 * and GL threads under screenLock. running is a volatile flag that the lifecycle callbacks set and
 * syncState reads to decide whether to pause or resume the screen. Analytics lines are kept under
 * their own lock: record queues them while active is set, flushEvents appends them to a private
 * file, and prepare starts a new session.
 */
package app.framework.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.framework.Audio;
import app.framework.FileIO;
import app.framework.Game;
import app.framework.Input;
import app.framework.Screen;
import app.framework.gl.SpriteBatcher;
import bird.hunting.blood.bow.arrow.shooter.archers.AdManager;

/**
 * Activity that hosts the GL view and drives the current screen. The renderer callbacks never
 * wait on anything, so a host may call them directly on the main thread.
 */
public abstract class GLGame extends Activity implements Game, GLSurfaceView.Renderer {
	private static final String TAG = "GLGame";

	public GLGraphics glGraphics;
	/** One batcher shared by every screen and by the text renderer. */
	public SpriteBatcher spriteBatch;
	/**
	 * GameData.load sets this once progress has been read or reset.
	 */
	public boolean settingsLoaded;
	/** While set, trackEvent and trackScreen record their lines for the next flushEvents. */
	public boolean active;

	private GLSurfaceView glView;
	private FileIO fileIO;
	private Audio audio;
	private Input input;
	private Screen screen;
	private final Object screenLock = new Object();
	/**
	 * Written on the UI thread and read by syncState, which runs on either thread, so it is
	 * volatile.
	 */
	private volatile boolean running;
	/**
	 * True between a screen.resume and the matching pause; onDrawFrame only updates a resumed
	 * screen.
	 */
	private boolean screenResumed;
	/**
	 * Reset on every resume so that the first delta afterwards does not include the paused time.
	 */
	private long lastFrameTime;

	private final List<String> pendingEvents = new ArrayList<>();
	private long sessionStart = SystemClock.elapsedRealtime();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		input = new AndroidInput(glView);
		// Room for 2000 sprites per batch.
		spriteBatch = new SpriteBatcher(glGraphics, 2000);

		// Pre-paused fires before any onPause override runs, so syncState sees the pause there.
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityPrePaused(Activity activity) {
				running = false;
			}

			@Override public void onActivityCreated(Activity a, Bundle b) {}
			@Override public void onActivityStarted(Activity a) {}
			@Override public void onActivityResumed(Activity a) {}
			@Override public void onActivityPaused(Activity a) {}
			@Override public void onActivityStopped(Activity a) {}
			@Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			@Override public void onActivityDestroyed(Activity a) {}
		});
	}

	/** Resumes or pauses the current screen to match the activity's state. Idempotent. */
	public void syncState() {
		synchronized (screenLock) {
			if (screen == null)
				return;
			if (running && !screenResumed) {
				screen.resume();
				screenResumed = true;
				lastFrameTime = SystemClock.elapsedRealtimeNanos();
			} else if (!running && screenResumed) {
				screen.pause();
				screenResumed = false;
			}
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		synchronized (screenLock) {
			// The first surface creates the start screen; a later surface brings the existing
			// screen back in step with running.
			if (screen == null)
				screen = getStartScreen();
			else
				syncState();
			lastFrameTime = SystemClock.elapsedRealtimeNanos();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		synchronized (screenLock) {
			long now = SystemClock.elapsedRealtimeNanos();
			// Converts nanoseconds to seconds, so 16,666,667 ns gives about 0.0167 s.
			float deltaTime = (now - lastFrameTime) / 1000000000.0f;
			lastFrameTime = now;
			if (screenResumed) {
				screen.update(deltaTime);
				screen.present(deltaTime);
			}
		}
	}

	@Override
	public void setScreen(Screen newScreen) {
		synchronized (screenLock) {
			Screen old = screen;
			screen = newScreen;
			// screenResumed is only true while a screen exists, so old is non-null here. A live
			// old screen is paused and disposed, and the new one is resumed and given a
			// zero-length update before the next frame presents it. Otherwise the new screen waits
			// for syncState to resume it.
			if (screenResumed) {
				old.pause();
				old.dispose();
				newScreen.resume();
				newScreen.update(0);
			} else if (old != null) {
				old.dispose();
			}
		}
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
		// syncState reads this flag when onSurfaceCreated calls it.
		running = true;
		if (adsStarted())
			AdManager.onResumeAds();
	}

	@Override
	protected void onPause() {
		if (adsStarted())
			AdManager.onPauseAds();
		// running is already false here, so this pauses the screen before glView.onPause stops the
		// GL thread.
		syncState();
		glView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (adsStarted())
			AdManager.onDestroyAds();
		synchronized (screenLock) {
			// The screen is disposed only when the activity is really finishing, not when it is
			// destroyed to be recreated.
			if (screen != null && isFinishing())
				screen.dispose();
		}
		super.onDestroy();
	}

	/** Called once after the first surface: starts the ads on the UI thread. */
	public void onInitialized() {
		// The ad setup runs on the UI thread whichever thread calls this.
		runOnUiThread(() -> {
			AdManager.init(this, this);
			AdManager.onResumeAds();
		});
	}

	private boolean adsStarted() {
		// Lifecycle calls reach AdManager only while its activity field is this activity.
		return AdManager.activity == this;
	}

	/** Starts a new analytics session, dropping unflushed lines. */
	public void prepare() {
		// Uses the same lock as record and flushEvents, so no line lands between the clear and the
		// new start time.
		synchronized (pendingEvents) {
			pendingEvents.clear();
			sessionStart = SystemClock.elapsedRealtime();
		}
	}

	public void trackEvent(String category, String action, String label, long value) {
		record("event " + category + " " + action + " " + label + " " + value);
	}

	public void trackScreen(String name) {
		record("screen " + name);
	}

	private void record(String text) {
		Log.i(TAG, text);
		// Every line is logged, but lines are queued only while active is set.
		if (!active)
			return;
		synchronized (pendingEvents) {
			// Each queued line starts with the milliseconds since the session started, such as
			// "1520 screen Menu".
			pendingEvents.add((SystemClock.elapsedRealtime() - sessionStart) + " " + text);
		}
	}

	/** Appends the pending lines to the private file "events.log" and clears them. */
	public void flushEvents() {
		StringBuilder out = new StringBuilder();
		// Lines are copied and cleared under the lock and written outside it, so record is not
		// held up by file I/O. If the write fails, the error is logged and those lines are gone.
		synchronized (pendingEvents) {
			for (String line : pendingEvents)
				out.append(line).append('\n');
			pendingEvents.clear();
		}
		// MODE_APPEND adds to the lines kept from earlier flushes instead of replacing them.
		try (OutputStream os = openFileOutput("events.log", MODE_APPEND)) {
			os.write(out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			Log.e(TAG, "Couldn't write events.log", e);
		}
	}

	public void openRatePage() {
		// Asks the system to view this package's store page through a market: URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}
}
