/*
 * Gives screens the input, file and audio services and switches the current screen.
 */
package app.framework;

public interface Game {
	Input getInput();

	FileIO getFileIO();

	Audio getAudio();

	void setScreen(Screen screen);

	Screen getCurrentScreen();

	Screen getStartScreen();
}
