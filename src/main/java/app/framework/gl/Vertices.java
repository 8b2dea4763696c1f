package app.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import app.framework.impl.GLGraphics;

/** Textured 2D vertices (x, y, u, v) with optional indices, in direct buffers. */
public class Vertices {
	private static final int VERTEX_SIZE = 4 * 4;

	private final GLGraphics glGraphics;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;

	public Vertices(GLGraphics glGraphics, int maxVertices, int maxIndices) {
		this.glGraphics = glGraphics;
		this.vertices = ByteBuffer.allocateDirect(maxVertices * VERTEX_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = maxIndices > 0 ? ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer() : null;
	}

	public void setVertices(float[] vertices, int offset, int length) {
		this.vertices.clear();
		this.vertices.put(vertices, offset, length);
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
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		vertices.position(0);
	}

	/** With indices, numVertices counts indices starting at offset. */
	public void draw(int primitiveType, int offset, int numVertices) {
		GL10 gl = glGraphics.getGL();
		if (indices != null) {
			indices.position(offset);
			gl.glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, indices);
			indices.position(0);
		} else {
			gl.glDrawArrays(primitiveType, offset, numVertices);
		}
	}

	public void unbind() {
		GL10 gl = glGraphics.getGL();
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
