/*
 * Axis-aligned rectangle; Collision treats origin as the minimum corner and measures width and
 * height from it.
 */
package app.geometry;

public class Rect {
	public final Vec2 origin;
	public float width, height;

	public Rect(float x, float y, float w, float h) {
		this.origin = new Vec2(x, y);
		this.width = w;
		this.height = h;
	}
}
