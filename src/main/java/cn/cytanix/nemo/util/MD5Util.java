/*
 * Computes MD5 digests of byte arrays, UTF-8 text and files with java.security.MessageDigest.
 * Results are rendered as hex, and any failure returns null instead of throwing.
 */
package cn.cytanix.nemo.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public class MD5Util {

	private static String hex(byte[] digest) {
		StringBuilder builder = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xFF makes byte -1 print as ff, not ffffffff.
			builder.append(String.format("%02x", b & 0xFF));
		}
		return builder.toString();
	}

	public static String getByteArrayMd5(byte[] data) {
		try {
			return hex(MessageDigest.getInstance("MD5").digest(data));
		} catch (Exception e) {
			return null;
		}
	}

	public static String md5(String text) {
		try {
			// Null text throws here and comes back as null.
			return getByteArrayMd5(text.getBytes("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Null when the file cannot be read.
	 */
	public static String getFileMD5(File file) {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// The file is streamed in 8 KB chunks, so memory use does not grow with file size.
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0) {
				digest.update(buffer, 0, count);
			}
			return hex(digest.digest());
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// nothing more to do
				}
			}
		}
	}
}
