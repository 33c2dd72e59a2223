/*
 * Runs ImageServerImpl against a server at localhost:22133 and checks that uploaded bytes come
 * back unchanged and that IDs carry the given suffix.
 */
package com.nordano;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ImageServerImplTest {

	private ImageServer s = new ImageServerImpl("localhost", 22133, 15);

	@Test
	public void uploadGetDeleteBytes() throws Exception {
		byte[] b = { 1, 2, 3 };
		String id = s.uploadFile(b, "jpg");
		assertTrue(id.endsWith(".jpg"));
		assertArrayEquals(b, s.getFileByID(id));
		assertTrue(s.deleteFile(id));
		// The key is already gone, so the second delete removes nothing.
		assertFalse(s.deleteFile(id));
		assertNull(s.getFileByID(id));
	}

	@Test
	public void uploadFiles() throws Exception {
		File f = File.createTempFile("pic", ".jpg");
		f.deleteOnExit();
		Files.write(f.toPath(), new byte[] { 4, 5 });
		String id = s.uploadFile(f, "png");
		assertTrue(id.endsWith(".png"));
		assertArrayEquals(new byte[] { 4, 5 }, s.getFileByID(id));
		id = s.uploadFile(f);
		// Without a suffix the ID is a bare UUID, which has no dot.
		assertFalse(id.contains("."));
		assertArrayEquals(new byte[] { 4, 5 }, s.getFileByID(id));
	}

}
