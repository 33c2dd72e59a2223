/*
 * Stores byte arrays in Redis through a pooled Jedis connection, keyed by a random UUID string
 * that doubles as the file ID. Every upload funnels into store, which writes the bytes under that
 * ID and returns it; getFileByID and deleteFile use the same ID's bytes as the key.
 */
package com.nordano;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class ImageServerImpl implements ImageServer {

	private String host;

	private int port;

	private JedisPool pool;

	public ImageServerImpl(String host, int port, int poolSize) {
		this.host = host;
		this.port = port;
		JedisPoolConfig config = new JedisPoolConfig();
		config.setMaxTotal(poolSize);
		// The pool size caps how many connections can be open at once.
		pool = new JedisPool(config, host, port);
	}

	public String uploadFile(byte[] b, String suffix) throws IOException,
			Exception {
		// Suffix "jpg" yields an ID such as "<uuid>.jpg", which callers must pass back unchanged.
		return store(UUID.randomUUID() + "." + suffix, b);
	}

	public String uploadFile(File f, String suffix) throws IOException,
			Exception {
		return uploadFile(Files.readAllBytes(f.toPath()), suffix);
	}

	public String uploadFile(File f) throws IOException, Exception {
		return store(UUID.randomUUID().toString(), Files.readAllBytes(f.toPath()));
	}

	private String store(String id, byte[] b) {
		// Try-with-resources hands the connection back to the pool even if set throws.
		try (Jedis jedis = pool.getResource()) {
			jedis.set(id.getBytes(), b);
		}
		return id;
	}

	public String getConnnectString() {
		return host + ":" + port;
	}

	public int getPort() {
		return port;
	}

	public boolean deleteFile(String fileID) throws IOException, Exception {
		try (Jedis jedis = pool.getResource()) {
			// The del command returns the number of keys removed, so deleting an absent ID gives
			// false.
			return jedis.del(fileID.getBytes()) > 0;
		}
	}

	public byte[] getFileByID(String fileID) throws IOException, Exception {
		try (Jedis jedis = pool.getResource()) {
			return jedis.get(fileID.getBytes());
		}
	}

}
