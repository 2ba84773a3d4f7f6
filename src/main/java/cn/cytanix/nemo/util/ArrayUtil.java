/*
 * Renders bytes as hex text. Each byte is masked with 0xFF, so -1 prints as ff.
 */
package cn.cytanix.nemo.util;

public class ArrayUtil {

	/**
	 * Two lower-case hex digits per byte; null gives null.
	 */
	public static String bytesToHexString(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		for (byte b : bytes) {
			builder.append(String.format("%02x", b & 0xFF));
		}
		return builder.toString();
	}
}
