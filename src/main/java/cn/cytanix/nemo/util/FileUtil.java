/*
 * Reads, writes, copies, sizes and deletes files and app storage folders. Reading funnels through
 * readAll and writing through write, which creates missing parent folders. Public methods turn
 * failures into null or false, so callers see no exceptions. Only writeBytes resolves relative
 * paths, against the account folder. The clean methods empty the cache, preference and database
 * folders while keeping the folders themselves.
 */
package cn.cytanix.nemo.util;

import android.content.Context;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.FilePath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtil {

	private static byte[] readAll(InputStream in) throws Exception {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			// Reads 8 KB chunks until read reports the end. The finally closes the stream even
			// when reading fails.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private static void write(File file, byte[] data, boolean append) throws Exception {
		File dir = file.getParentFile();
		// Missing parent folders are made first so a new file can be opened.
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		// With append true, data is added to the end. With false, the file is truncated first.
		OutputStream out = new FileOutputStream(file, append);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/**
	 * The file's bytes, or null when it cannot be read.
	 */
	public static byte[] getBytes(String path) {
		try {
			return readAll(new FileInputStream(path));
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] readBytes(String path) {
		return getBytes(path);
	}

	/**
	 * The bytes of a file in the app's assets, or null.
	 */
	public static byte[] File2byteByAssert(String assetPath) {
		try {
			return readAll(BaseApp.getApplication().getAssets().open(assetPath));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Replaces the file with data; a name without a folder goes to the account's folder.
	 */
	public static boolean writeBytes(String path, byte[] data) {
		if (path == null || data == null) {
			return false;
		}
		File file = new File(path);
		// A bare name such as a.dat goes inside FilePath.getAccountPath(). Absolute paths are kept
		// as given.
		if (!file.isAbsolute()) {
			file = new File(FilePath.getAccountPath(), path);
		}
		try {
			write(file, data, false);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Appends a line of text to the log file name.txt of the account.
	 */
	public static void writeTxtFile(long accountCode, String name, String text) {
		// Each account gets its own log folder. Lines are written as UTF-8 in append mode, so
		// earlier lines remain.
		File file = new File(FilePath.ROOT_PATH + "account" + File.separator + accountCode + File.separator + "log"
				+ File.separator + name + ".txt");
		try {
			write(file, (text + "\n").getBytes("UTF-8"), true);
		} catch (Exception e) {
			// logging must not break the caller
		}
	}

	/**
	 * Stores a crash text as one report file; MainSimpleActivity sends and deletes the reports.
	 */
	public static void writeException(String text) {
		try {
			// The millisecond timestamp keeps report names apart. Throwable is caught because this
			// runs while the app is failing.
			File file = new File(FilePath.getReportPath(), "exception_" + DateUtil.getNowtimeKeyStr() + ".txt");
			write(file, text.getBytes("UTF-8"), false);
		} catch (Throwable e) {
			// nothing more can be done while crashing
		}
	}

	public static boolean copyFile(String from, String to) throws IOException {
		// The whole source is read into memory before writing. An unreadable source returns false
		// without touching the target.
		byte[] data = getBytes(from);
		if (data == null) {
			return false;
		}
		try {
			write(new File(to), data, false);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean copyFile(String from, String toDir, String fileName) {
		try {
			return copyFile(from, new File(toDir, fileName).getPath());
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean deleteFile(String path) {
		// False for null, a missing file, or a folder that still has contents.
		return path != null && new File(path).delete();
	}

	/**
	 * The file's length in bytes, 0 when it does not exist.
	 */
	public static long getFileSize(String path) {
		// File.length gives 0 for a missing path.
		return path == null ? 0 : new File(path).length();
	}

	public static String getFileSizeString(int size) {
		return getFileSizeString((long) size);
	}

	/**
	 * For example 512B, 1.50KB, 2.00MB, 1.25GB.
	 */
	public static String getFileSizeString(long size) {
		// Binary units: 1536 gives 1.50KB, and 1023 stays 1023B.
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024L * 1024) {
			return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
		} else if (size < 1024L * 1024 * 1024) {
			return String.format(Locale.CHINA, "%.2fMB", size / (1024.0 * 1024));
		}
		return String.format(Locale.CHINA, "%.2fGB", size / (1024.0 * 1024 * 1024));
	}

	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Children go first because a folder that still has contents cannot be deleted.
				// The top folder itself is kept.
				if (file.isDirectory()) {
					deleteContents(file);
				}
				file.delete();
			}
		}
	}

	public static void cleanInternalCache() {
		deleteContents(BaseApp.getApplication().getCacheDir());
	}

	public static void cleanExternalCache() {
		deleteContents(BaseApp.getApplication().getExternalCacheDir());
	}

	public static void cleanSharePrefence() {
		Context context = BaseApp.getApplication();
		// The app's data folder is the parent of its files folder, and shared_prefs and databases
		// live there.
		deleteContents(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
	}

	public static void cleanDatabases() {
		Context context = BaseApp.getApplication();
		deleteContents(new File(context.getFilesDir().getParentFile(), "databases"));
	}
}
