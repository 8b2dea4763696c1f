/*
 * Builds music and sound objects from asset files. Each music track streams through its own
 * MediaPlayer, which is prepared before it is returned, while all sounds share one SoundPool. An
 * IOException becomes a RuntimeException naming the file.
 */
package app.framework.impl;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import app.framework.Audio;
import app.framework.Music;
import app.framework.Sound;

public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Makes the hardware volume keys adjust the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		// At most 20 sounds can play at once.
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music newMusic(String fileName) {
		try (AssetFileDescriptor afd = assets.openFd(fileName)) {
			MediaPlayer player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.prepare();
			return new AndroidMusic(player);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor afd = assets.openFd(fileName)) {
			// load returns the pool's id for the sound at priority 1; the AndroidSound plays and
			// unloads the sound by that id.
			return new AndroidSound(soundPool, soundPool.load(afd, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
