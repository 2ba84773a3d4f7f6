/*
 * Guesses a file's type from its first ten bytes. readFileType hex-encodes those bytes with toHex
 * and looks for a SIGNATURES key that is a prefix of the hex, and getImageTypeCode turns the image
 * results into small codes. The static block fills SIGNATURES once, before any method can run.
 */
package com.cytanix.app.chat.link;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FileSignatures {

	public static final Map<String, String> SIGNATURES;
	static {
		SIGNATURES = new HashMap<String, String>();
		initSignatures();
	}

	public static String readFileType(String path) {
		if (!DataUtil.isEmpty(path)) {
			FileInputStream is = null;
			String fileType = null;
			try {

				is = new FileInputStream(path);
				// A file shorter than ten bytes, or a short read, leaves the rest of the buffer
				// zero, which shows up as trailing 00 pairs in the hex.
				byte[] buffer = new byte[10];
				is.read(buffer, 0, buffer.length);
				String fileCode = toHex(buffer);
				System.out.println(fileCode);
				Set<String> keySet = SIGNATURES.keySet();
				for (String key : keySet) {
					// fileCode is always 20 hex digits and no key is longer, so this matches
					// exactly when a key is a prefix of fileCode; since no key is a prefix of
					// another, HashMap order cannot change the result.
					if (key.toLowerCase().startsWith(fileCode.toLowerCase())
							|| fileCode.toLowerCase().startsWith(
									key.toLowerCase())) {
						fileType = SIGNATURES.get(key);
						break;
					}
				}
				return fileType;

			} catch (FileNotFoundException e) {
				DebugUtil.printe("Exception", "Exception:" + e);
			} catch (IOException e) {
				DebugUtil.printe("Exception", "Exception:" + e);
			} finally {
				if (null != is) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	public static String toHex(byte[] value) {
		String result = null;
		StringBuilder builder = new StringBuilder();
		if (value != null && value.length > 0) {

			for (int i = 0; i < value.length; i++) {
				// Masking with 0xFF turns a negative byte such as -1 into 255, written ff; values
				// under 16 get a leading 0, so 10 becomes 0a.
				String strHex = Integer.toHexString(value[i] & 0xFF);
				if (strHex.length() < 2)
					builder.append(0);
				builder.append(strHex);
			}
			result = builder.toString();

		}
		return result;
	}

	private static void initSignatures() {
		// images
		SIGNATURES.put("ffd8ffe000104a464946", "jpg");
		SIGNATURES.put("89504e470d0a1a0a0000", "png");
		SIGNATURES.put("474946383961", "gif");
		SIGNATURES.put("424d2", "bmp");

		// audios
		SIGNATURES.put("494433030000000", "mp3");
		SIGNATURES.put("fff9508045bffc211", "aac");

		// videos
		SIGNATURES.put("00000014667479707174", "mov");
		SIGNATURES.put("00000018667479706", "mp4");
		SIGNATURES.put("00000020667479706", "mp4");
		SIGNATURES.put("0000001c667479706", "mp4");
		SIGNATURES.put("1a45dfa3010000000000", "webm");
		SIGNATURES.put("52494646", "h264");
		SIGNATURES.put("4f676753000200000000", "ogg");
	}

	/**
	 * Any type other than the four image types, an unreadable file or an empty path yields 0.
	 */
	public static int getImageTypeCode(String path) {
		int code = 0;
		String type = FileSignatures.readFileType(path);

		if (!DataUtil.isEmpty(type)) {
			if (type.contains("jpg")) {
				code = 1;
			} else if (type.contains("png")) {
				code = 2;
			} else if (type.contains("gif")) {
				code = 3;
			} else if (type.contains("bmp")) {
				code = 4;
			}
		}

		return code;
	}
}
