/*
 * Backs FileIO with the app's bundled assets for reading and its private internal storage for
 * saved files; callers own and close the returned streams.
 */
package app.framework.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.content.Context;
import android.content.res.AssetManager;

import app.framework.FileIO;

public class AndroidFileIO implements FileIO {
	private final Context context;
	private final AssetManager assets;

	public AndroidFileIO(Context context) {
		this.context = context;
		this.assets = context.getAssets();
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE replaces any existing file of that name rather than appending to it.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
