/*
 * Downloads an image over HTTP, decodes it with BitmapFactory and writes it as PNG whatever format
 * arrived. Everything runs on the calling thread, which therefore cannot be Android's main thread.
 */
package cn.cytanix.nemo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	/**
	 * Fetches the image at url and stores it as PNG at filePath; false when either step fails.
	 */
	public static boolean downloadHttpImageToPng(String filePath, String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each give up after 10 seconds, ending in false.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap == null) {
				return false;
			}
			FileOutputStream out = new FileOutputStream(filePath);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return saved;
		} catch (Exception e) {
			return false;
		} finally {
			// The connection is released on every path, including failure.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
