package app.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import app.framework.impl.GLGraphics;
import app.geometry.Vec2;

/** Orthographic camera; position is the centre of the visible area in world units. */
public class Camera2D {
	public final Vec2 position;
	public float zoom;
	private final float frustumWidth;
	private final float frustumHeight;
	private final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
		this.position = new Vec2(frustumWidth / 2, frustumHeight / 2);
		this.zoom = 1.0f;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		float halfWidth = frustumWidth * zoom / 2;
		float halfHeight = frustumHeight * zoom / 2;
		gl.glOrthof(position.x - halfWidth, position.x + halfWidth, position.y - halfHeight, position.y + halfHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/** Turns view pixel coordinates (y down) into world coordinates (y up), in place. */
	public void touchToWorld(Vec2 touch) {
		touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth * zoom;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight * zoom;
		touch.add(position).subtract(frustumWidth * zoom / 2, frustumHeight * zoom / 2);
	}
}
