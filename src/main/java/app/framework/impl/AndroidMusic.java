/*
 * Wraps one MediaPlayer and tracks whether it needs preparing again, since a stopped player must
 * be prepared before it can start.
 */
package app.framework.impl;

import java.io.IOException;

import android.media.MediaPlayer;

import app.framework.Music;

public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer;
	/**
	 * The player arrives prepared, so the first play starts without preparing.
	 */
	private boolean prepared = true;

	/** The player must already be prepared. */
	public AndroidMusic(MediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public void play() {
		try {
			if (!prepared) {
				// This runs only after stop, which leaves the player unprepared.
				mediaPlayer.prepare();
				prepared = true;
			}
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public void stop() {
		mediaPlayer.stop();
		prepared = false;
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public void dispose() {
		// After release the player can no longer be used.
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
		mediaPlayer.release();
	}
}
