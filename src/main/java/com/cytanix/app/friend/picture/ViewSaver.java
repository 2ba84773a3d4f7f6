/*
 * Draws the view into a new bitmap of its current size, writes it as PNG through BitmapUtil, frees
 * the bitmap, and broadcasts a media scan for the path only if the write succeeded. The returned
 * boolean says whether the file was written.
 */
package com.cytanix.app.friend.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import cn.cytanix.nemo.util.BitmapUtil;

import java.io.File;

/**
 * Saves what a view shows as a PNG file and tells the media scanner, so the picture appears in the
 * gallery.
 */
public class ViewSaver {

	public static boolean saveView(Context context, View view, String path) {
		// The view must be laid out. A width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// PNG is lossless, so the compressor ignores the quality of 100.
		boolean saved = BitmapUtil.saveBmpToSd(bitmap, path, 100, Bitmap.CompressFormat.PNG);
		// Freed right after the write, whatever its result, since nothing else holds it.
		bitmap.recycle();
		if (saved) {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
		}
		return saved;
	}
}
