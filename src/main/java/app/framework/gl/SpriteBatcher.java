/*
 * Packs each sprite into a float array as four (x, y, u, v) vertices, then uploads and draws all
 * of them as triangles through one Vertices object whose index pattern is built once. Calls must
 * run beginBatch, then any drawSprite or drawRotatedSprite, then endBatch, all while the GL is
 * current. The texture bound in beginBatch is used for every sprite in that batch.
 */
package app.framework.gl;

import javax.microedition.khronos.opengles.GL10;

import app.framework.impl.GLGraphics;

/**
 * Collects textured quads between beginBatch and endBatch and draws them with one call. Sprites
 * are placed by their centre; a negative width mirrors the sprite horizontally.
 */
public class SpriteBatcher {
	private final float[] verticesBuffer;
	private int bufferIndex;
	private final Vertices vertices;
	private int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		// Four vertices of four floats per sprite. A batch holds at most maxSprites sprites, and
		// one more overruns the array in addQuad.
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		this.vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6);

		short[] indices = new short[maxSprites * 6];
		short j = 0;
		// The vertices j..j+3 of each quad form two triangles, (j, j+1, j+2) and (j+2, j+3, j),
		// which cover the rectangle given addQuad's corner order. GL reads the indices as unsigned
		// shorts, so they keep their value up to vertex 65535 even after the short turns negative.
		for (int i = 0; i < indices.length; i += 6, j += 4) {
			indices[i] = j;
			indices[i + 1] = (short) (j + 1);
			indices[i + 2] = (short) (j + 2);
			indices[i + 3] = (short) (j + 2);
			indices[i + 4] = (short) (j + 3);
			indices[i + 5] = j;
		}
		vertices.setIndices(indices, 0, indices.length);
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		// An empty batch draws nothing and leaves the GL untouched.
		if (numSprites == 0)
			return;
		vertices.setVertices(verticesBuffer, 0, bufferIndex);
		vertices.bind();
		// Six indices per sprite, so 3 sprites draw 18 indices.
		vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
		vertices.unbind();
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// With width -2 at x 5, x1 is 6 and x2 is 4, which puts u1 on the right and mirrors the
		// sprite.
		float x1 = x - halfWidth;
		float y1 = y - halfHeight;
		float x2 = x + halfWidth;
		float y2 = y + halfHeight;
		addQuad(x1, y1, x2, y1, x2, y2, x1, y2, region);
	}

	/** The angle is in degrees, counter-clockwise about the sprite's centre. */
	public void drawRotatedSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);

		float x1 = -halfWidth * cos - (-halfHeight) * sin;
		float y1 = -halfWidth * sin + (-halfHeight) * cos;
		float x2 = halfWidth * cos - (-halfHeight) * sin;
		float y2 = halfWidth * sin + (-halfHeight) * cos;
		float x3 = halfWidth * cos - halfHeight * sin;
		float y3 = halfWidth * sin + halfHeight * cos;
		float x4 = -halfWidth * cos - halfHeight * sin;
		float y4 = -halfWidth * sin + halfHeight * cos;

		addQuad(x + x1, y + y1, x + x2, y + y2, x + x3, y + y3, x + x4, y + y4, region);
	}

	/** Corners in order lower-left, lower-right, upper-right, upper-left of the region. */
	private void addQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
			TextureRegion region) {
		float[] b = verticesBuffer;
		int i = bufferIndex;
		b[i++] = x1;
		b[i++] = y1;
		b[i++] = region.u1;
		b[i++] = region.v2;

		b[i++] = x2;
		b[i++] = y2;
		b[i++] = region.u2;
		b[i++] = region.v2;

		b[i++] = x3;
		b[i++] = y3;
		b[i++] = region.u2;
		b[i++] = region.v1;

		b[i++] = x4;
		b[i++] = y4;
		b[i++] = region.u1;
		b[i++] = region.v1;
		bufferIndex = i;
		numSprites++;
	}
}
