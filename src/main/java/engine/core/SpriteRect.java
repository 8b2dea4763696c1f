/*
 * Keeps a rectangle centred on a position. Callers move position and then must call syncRect,
 * because nothing else updates bounds or the four edge fields.
 */
package engine.core;

import app.geometry.Rect;
import app.geometry.Vec2;

/** A positioned rectangle: position is its centre, bounds follow it on syncRect. */
public class SpriteRect {
	public final Vec2 position;
	public final Rect bounds;
	public float left, right, top, bottom;

	public SpriteRect(float x, float y, float width, float height) {
		this.position = new Vec2(x, y);
		this.bounds = new Rect(x - width / 2, y - height / 2, width, height);
		// Fills the edge fields, which would otherwise stay zero; centre 100 with width 40 gives
		// left 80 and right 120.
		syncRect();
	}

	/** Centres bounds on position (keeping its current size) and updates the edge fields. */
	public void syncRect() {
		bounds.origin.set(position.x - bounds.width / 2, position.y - bounds.height / 2);
		left = bounds.origin.x;
		right = left + bounds.width;
		bottom = bounds.origin.y;
		top = bottom + bounds.height;
	}
}
