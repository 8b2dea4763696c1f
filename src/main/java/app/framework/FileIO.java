/*
 * Opens byte streams for bundled assets, which are read only, and for the app's own files, which
 * can be read or written; the caller closes each stream.
 */
package app.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	InputStream readAsset(String fileName) throws IOException;

	InputStream readFile(String fileName) throws IOException;

	OutputStream writeFile(String fileName) throws IOException;
}
