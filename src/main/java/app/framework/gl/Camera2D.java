/*
 * Sets up a 2D orthographic projection over a fixed world size stretched across the whole view,
 * and maps touch points into that world. setViewportAndMatrices needs the GL already set in
 * GLGraphics, and it leaves the model-view matrix current and at identity.
 */
package app.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import app.framework.impl.GLGraphics;
import app.geometry.Vec2;

/** Orthographic camera showing the world from (0, 0) to (frustumWidth, frustumHeight). */
public class Camera2D {
	private final float frustumWidth;
	private final float frustumHeight;
	private final GLGraphics glGraphics;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/** Turns view pixel coordinates (y down) into world coordinates (y up), in place. */
	public void touchToWorld(Vec2 touch) {
		// An 800x480 view and a 15x10 world map the touch (400, 120) to (400/800 * 15, (1 -
		// 120/480) * 10) = (7.5, 7.5).
		touch.set(touch.x / glGraphics.getWidth() * frustumWidth, (1 - touch.y / glGraphics.getHeight()) * frustumHeight);
	}
}
