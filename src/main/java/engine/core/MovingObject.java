/*
 * Adds a velocity vector to SpriteRect's centre position and bounds.
 */
package engine.core;

import app.geometry.Vec2;

public class MovingObject extends SpriteRect {
	public final Vec2 velocity = new Vec2();

	public MovingObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
