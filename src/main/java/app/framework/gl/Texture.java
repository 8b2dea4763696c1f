/*
 * Decodes an image asset into a GL texture and keeps its pixel size, which TextureRegion divides
 * by. The constructor uploads at once, so it must run on the GL thread after onSurfaceCreated has
 * given GLGraphics its GL. reload uploads again under a newly generated id, and bind makes the
 * texture the current 2D texture for drawing.
 */
package app.framework.gl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import app.framework.FileIO;
import app.framework.impl.GLGame;
import app.framework.impl.GLGraphics;

public class Texture {
	private final GLGraphics glGraphics;
	private final FileIO fileIO;
	private final String fileName;
	private int textureId;
	public int width, height;

	public Texture(GLGame game, String fileName) {
		this.glGraphics = game.glGraphics;
		this.fileIO = game.getFileIO();
		this.fileName = fileName;
		load();
	}

	private void load() {
		Bitmap bitmap;
		try (InputStream in = fileIO.readAsset(fileName)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
		// decodeStream returns null for data it cannot decode rather than throwing.
		if (bitmap == null)
			throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
		width = bitmap.getWidth();
		height = bitmap.getHeight();

		GL10 gl = glGraphics.getGL();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		// texImage2D copies the pixels into GL, so the bitmap can be recycled right after.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		setFilters(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		bitmap.recycle();
	}

	private static void setFilters(GL10 gl) {
		// Samples the nearest texel. No mipmaps are made, so the minifying filter must not be a
		// mipmap filter.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
	}

	/** Loads the texture again, e.g. into a new GL context after the old one was lost. */
	public void reload() {
		load();
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void unload() {
		GL10 gl = glGraphics.getGL();
		gl.glDeleteTextures(1, new int[] { textureId }, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	}

	public void dispose() {
		unload();
	}
}
