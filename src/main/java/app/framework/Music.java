/*
 * Controls one long track: start, stop, looping, volume and release.
 */
package app.framework;

public interface Music {
	void play();

	void stop();

	void setLooping(boolean looping);

	void setVolume(float volume);

	void dispose();
}
