/*
 * Converts a pixel rectangle into texture coordinates; on a 512-pixel-wide texture, x 64 and width
 * 32 give u1 0.125 and u2 0.1875.
 */
package app.framework.gl;

/** A rectangle of a texture, given in pixels and kept as texture coordinates. */
public class TextureRegion {
	public final float u1, v1;
	public final float u2, v2;

	public TextureRegion(Texture texture, float x, float y, float width, float height) {
		this.u1 = x / texture.width;
		this.v1 = y / texture.height;
		this.u2 = this.u1 + width / texture.width;
		this.v2 = this.v1 + height / texture.height;
	}
}
