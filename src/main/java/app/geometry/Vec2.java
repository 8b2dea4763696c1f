/*
 * Mutable 2D vector. set, add and subtract change this instance and return it for chaining, so
 * every holder of the same Vec2 sees the change.
 */
package app.geometry;

public class Vec2 {
	public static float DEG_TO_RAD = 0.017453294f;
	public static float RAD_TO_DEG = 57.295776f;

	public float x, y;

	public Vec2() {
	}

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * atan2 gives -180 to 180 degrees, and negative results get 360 added, so the result lies in
	 * [0, 360). For example, (0, -1) gives -90, which becomes 270.
	 */
	public float getAngle() {
		float angle = (float) Math.atan2(this.y, this.x) * RAD_TO_DEG;
		if (angle < 0)
			angle += 360.0F;
		return angle;
	}

	public Vec2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vec2 set(Vec2 other) {
		this.x = other.x;
		this.y = other.y;
		return this;
	}

	public Vec2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Vec2 add(Vec2 other) {
		this.x += other.x;
		this.y += other.y;
		return this;
	}

	public Vec2 subtract(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	public Vec2 subtract(Vec2 other) {
		this.x -= other.x;
		this.y -= other.y;
		return this;
	}

	/**
	 * Euclidean distance computed in float; neither vector is changed.
	 */
	public float distance(Vec2 other) {
		float distX = this.x - other.x;
		float distY = this.y - other.y;
		return (float) Math.sqrt(distX * distX + distY * distY);
	}
}
