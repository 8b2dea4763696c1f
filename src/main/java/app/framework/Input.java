/*
 * Hands the game loop the touch and key events gathered since its last request; KeyEvent carries a
 * key code and whether the key went down or up.
 */
package app.framework;

import java.util.List;

public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0, KEY_UP = 1;

		public int type, keyCode;
	}

	/** Touch events that arrived since the previous call. */
	List<TouchEvent> getTouchEvents();

	/** Key events that arrived since the previous call. */
	List<KeyEvent> getKeyEvents();
}
