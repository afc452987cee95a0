/*
 * Declares a file-like contract to open by name, read, seek and close, each throwing IOException.
 */
package com.cydarex.playsdk.misc;

import java.io.IOException;

public interface IAndroidIO {

	public int open(String filename) throws IOException;

	public int read(byte[] buffer, int size) throws IOException;

	public long seek(long offset, int whence) throws IOException;

	public int close() throws IOException;
}
