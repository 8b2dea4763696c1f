/*
 * A short effect that can be played at a volume and released.
 */
package app.framework;

public interface Sound {
	void play(float volume);

	void dispose();
}
