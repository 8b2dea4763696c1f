/*
 * Screen base for GLGame hosts; the constructor casts the game, so any other Game throws
 * ClassCastException.
 */
package app.framework.impl;

import app.framework.Game;
import app.framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.glGraphics;
	}
}
