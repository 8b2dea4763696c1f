/*
 * Axis-aligned rectangle tests. overlaps uses strict inequalities, so rectangles that share only
 * an edge do not overlap, while containsPoint counts points on the edge as inside.
 */
package app.geometry;

public class Collision {
	public static boolean overlaps(Rect r1, Rect r2) {
		return r1.origin.x < r2.origin.x + r2.width && r1.origin.x + r1.width > r2.origin.x && r1.origin.y < r2.origin.y + r2.height
				&& r1.origin.y + r1.height > r2.origin.y;
	}

	public static boolean containsPoint(Rect r, Vec2 p) {
		return r.origin.x <= p.x && r.origin.x + r.width >= p.x && r.origin.y <= p.y && r.origin.y + r.height >= p.y;
	}
}
