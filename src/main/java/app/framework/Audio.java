/*
 * Creates playable music and sound effects from named asset files.
 */
package app.framework;

public interface Audio {
	Music newMusic(String fileName);

	Sound newSound(String fileName);
}
