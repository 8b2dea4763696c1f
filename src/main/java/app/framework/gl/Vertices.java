/*
 * Holds interleaved vertex data and an index list in native-order direct buffers, which the GL
 * pointer calls need. Fill the buffers with setVertices and setIndices, then call bind, draw and
 * unbind in that order while the GL is current.
 */
package app.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import app.framework.impl.GLGraphics;

/** Textured 2D vertices (x, y, u, v) and their indices, in direct buffers. */
public class Vertices {
	/**
	 * Bytes per vertex, four floats of four bytes each; this is also the stride between vertices.
	 */
	private static final int VERTEX_SIZE = 4 * 4;

	private final GLGraphics glGraphics;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;

	public Vertices(GLGraphics glGraphics, int maxVertices, int maxIndices) {
		this.glGraphics = glGraphics;
		this.vertices = ByteBuffer.allocateDirect(maxVertices * VERTEX_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
	}

	public void setVertices(float[] vertices, int offset, int length) {
		this.vertices.clear();
		this.vertices.put(vertices, offset, length);
		// flip sets the limit to what was just written and moves the position back to 0.
		this.vertices.flip();
	}

	public void setIndices(short[] indices, int offset, int length) {
		this.indices.clear();
		this.indices.put(indices, offset, length);
		this.indices.flip();
	}

	public void bind() {
		GL10 gl = glGraphics.getGL();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Texture coordinates start two floats into each vertex, so the same buffer is passed
		// again from position 2; the position is then set back to 0.
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		vertices.position(0);
	}

	/** Draws numIndices indices from offset. */
	public void draw(int primitiveType, int offset, int numIndices) {
		// glDrawElements starts reading indices at the index buffer's position.
		indices.position(offset);
		glGraphics.getGL().glDrawElements(primitiveType, numIndices, GL10.GL_UNSIGNED_SHORT, indices);
		indices.position(0);
	}

	public void unbind() {
		GL10 gl = glGraphics.getGL();
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
