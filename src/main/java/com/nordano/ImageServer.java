/*
 * Declares an image store that uploads a byte array or a file, optionally with a suffix, returning
 * a String, and fetches or deletes stored content by a String ID.
 */
package com.nordano;

import java.io.File;
import java.io.IOException;

public interface ImageServer {

	public String uploadFile(byte[] b, String suffix) throws IOException,
			Exception;

    public String uploadFile(File f, String suffix) throws IOException,
			Exception;

    public String uploadFile(File f) throws IOException,
			Exception;

    public String getConnnectString();

    public int getPort();

    public boolean deleteFile(String fileID) throws IOException,Exception;

    public byte[] getFileByID(String fileID) throws IOException,Exception;

}
