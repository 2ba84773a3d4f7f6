/*
 * Loads, converts, scales, compresses and saves Android bitmaps, and builds cached thumbnail and
 * screen-sized copies of album photos and videos. Decoding goes through BitmapFactory and writing
 * through saveBmpToSd or FileUtil.writeBytes. Calls that need a context use the application from
 * BaseApp, so they work without an activity. FilePath derives each cached copy's location from the
 * source path. For a given source, the album, system-image and video thumbnails all share one
 * thumbnail path. Failed decodes and saves come back as null or false rather than exceptions.
 */
package cn.cytanix.nemo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.FilePath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtil {

	/**
	 * Target longer side for album thumbnails. When the photo is larger, decodeSampled leaves that
	 * side between 200 and 399 pixels.
	 */
	private static final int THUMB_SIZE = 200;

	/**
	 * Application context, so resources, assets and the content resolver are reachable without a
	 * live activity.
	 */
	private static Context context() {
		return BaseApp.getApplication();
	}

	public static Bitmap getBitmap(byte[] data) {
		return getBitmap(data, null);
	}

	public static Bitmap getBitmap(byte[] data, BitmapFactory.Options options) {
		// Null or empty input returns null before BitmapFactory sees it.
		if (data == null || data.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	public static Bitmap getBitmap(String path) {
		return getBitmap(path, null);
	}

	public static Bitmap getBitmap(String path, BitmapFactory.Options options) {
		// A missing file gives null without attempting a decode.
		if (path == null || !new File(path).exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap getBitmapByRes(int resId) {
		return BitmapFactory.decodeResource(context().getResources(), resId);
	}

	public static Bitmap getBitmapByAssets(String path) {
		try {
			// Any failure, from a missing asset to a read error, yields null. The finally closes
			// the stream even when decoding throws.
			InputStream in = context().getAssets().open(path);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static Drawable getDrawbleByAssets(String path) {
		Bitmap bitmap = getBitmapByAssets(path);
		// Wrapping with the app resources lets the drawable scale by screen density. It is null
		// when the file cannot be decoded.
		return bitmap == null ? null : new BitmapDrawable(context().getResources(), bitmap);
	}

	public static Drawable getDrawble(String path) {
		Bitmap bitmap = getBitmap(path);
		return bitmap == null ? null : new BitmapDrawable(context().getResources(), bitmap);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// A BitmapDrawable already holds a bitmap, which is returned without drawing.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Drawables without an intrinsic size report -1, so the size is clamped to at least 1 x 1,
		// which createBitmap accepts.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap getScaleBitmap(Bitmap bitmap, int width, int height) {
		// Sizes below 1 are raised to 1. The aspect ratio is not kept.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
	}

	/**
	 * Scales to fit inside width x height, keeping the aspect ratio.
	 */
	public static Bitmap scaleImage(Bitmap bitmap, int width, int height, boolean filter) {
		// The smaller ratio wins so both sides fit. For example, 400 x 200 into 100 x 100 gives
		// scale 0.25 and 100 x 50. A scale above 1 enlarges the image.
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
	}

	/**
	 * PNG bytes of the bitmap.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static boolean saveBmpToSd(Bitmap bitmap, String path, int quality) {
		return saveBmpToSd(bitmap, path, quality, Bitmap.CompressFormat.JPEG);
	}

	public static boolean saveBmpToSd(Bitmap bitmap, String path, int quality, Bitmap.CompressFormat format) {
		if (bitmap == null || path == null) {
			return false;
		}
		try {
			File file = new File(path);
			// Parent folders are created first so a new path can be opened. A bare name with no
			// parent skips this.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Returns compress's own result. The stream is closed either way, and any
				// exception becomes false.
				return bitmap.compress(format, quality, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Decodes the file at a power-of-two sample size so its longer side is about maxSide.
	 */
	private static Bitmap decodeSampled(String path, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, allocating no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int side = Math.max(options.outWidth, options.outHeight);
		// An unreadable or missing file reports no size and gives null.
		if (side <= 0) {
			return null;
		}
		options.inSampleSize = 1;
		// Doubles the sample while the halved side still reaches maxSide. For 4000 px and maxSide
		// 200 it goes 1, 2, 4, 8, 16 and stops because 4000 / 32 = 125, leaving a decoded side of
		// 250.
		while (side / (options.inSampleSize * 2) >= maxSide) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Writes a small copy of the photo to dst; false when the photo cannot be read.
	 */
	public static boolean compressBitmapThumb(String src, String dst) {
		Bitmap bitmap = decodeSampled(src, THUMB_SIZE);
		// Saves as JPEG at quality 80.
		return bitmap != null && saveBmpToSd(bitmap, dst, 80);
	}

	/**
	 * Writes the photo to dst as JPEG at the highest quality that stays within sizeKB.
	 */
	public static boolean compressBitmapBySizeKB(String src, String dst, int sizeKB) {
		Bitmap bitmap = getBitmap(src);
		if (bitmap == null) {
			return false;
		}
		// Quality steps 100, 90, ... down to 10 until the JPEG fits. At 10 the loop stops, and
		// that output is written even if it is still larger than sizeKB.
		int quality = 100;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() > sizeKB * 1024 && quality > 10) {
			quality -= 10;
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		// A relative dst is resolved against the account folder inside FileUtil.writeBytes.
		return FileUtil.writeBytes(dst, out.toByteArray());
	}

	/**
	 * Path of the album thumbnail of the photo, made on first use; null when the photo cannot be
	 * read.
	 */
	public static String getAlbumThumbnailBitmap(long albumCode, String path) {
		String thumbPath = FilePath.getPhotoAlbumThumbnailPath(path);
		// An existing thumbnail is reused as is, without comparing it to the photo. Otherwise one
		// is made now.
		if (new File(thumbPath).exists() || compressBitmapThumb(path, thumbPath)) {
			return thumbPath;
		}
		return null;
	}

	/**
	 * Path of a copy of the photo no larger than the screen, made on first use; null when the photo
	 * cannot be read.
	 */
	public static String getAlbumScreenBitmap(String path) {
		String screenPath = FilePath.getPhotoAlbumScreenPath(path);
		if (new File(screenPath).exists()) {
			return screenPath;
		}
		// The longer screen side bounds the decode. For larger photos, the saved copy's longer
		// side ends up between that value and twice it.
		DisplayMetrics metrics = context().getResources().getDisplayMetrics();
		Bitmap bitmap = decodeSampled(path, Math.max(metrics.widthPixels, metrics.heightPixels));
		return bitmap != null && saveBmpToSd(bitmap, screenPath, 90) ? screenPath : null;
	}

	/**
	 * Path of the system's thumbnail of the media store image albumCode, scaled to size.
	 */
	public static String getImageSystemThumbnail(long albumCode, String path, int size) {
		// albumCode serves as the media store image id. MINI_KIND requests the system's small
		// thumbnail for it.
		Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context().getContentResolver(), albumCode,
				MediaStore.Images.Thumbnails.MINI_KIND, null);
		if (bitmap == null) {
			return null;
		}
		// Saved on every call, overwriting whatever already sits at the shared thumbnail path.
		String thumbPath = FilePath.getPhotoAlbumThumbnailPath(path);
		return saveBmpToSd(scaleImage(bitmap, size, size, true), thumbPath, 80) ? thumbPath : null;
	}

	/**
	 * Path of a frame of the video scaled to size.
	 */
	public static String getVideoSystemThumbnail(String path, int size) {
		// The system picks the frame. Unreadable videos give null.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
		if (bitmap == null) {
			return null;
		}
		String thumbPath = FilePath.getPhotoAlbumThumbnailPath(path);
		return saveBmpToSd(scaleImage(bitmap, size, size, true), thumbPath, 80) ? thumbPath : null;
	}

	/**
	 * The bitmap's pixels as NV21 (YUV 4:2:0, V before U), as camera previews give them.
	 */
	public static byte[] getYUV420sp(int width, int height, Bitmap bitmap) {
		// width and height must not exceed the bitmap's own size, since getPixels reads that
		// region.
		int[] argb = new int[width * height];
		bitmap.getPixels(argb, 0, width, 0, 0, width, height);
		// A full-size Y plane is followed by one interleaved VU pair per 2 x 2 block. For example,
		// 4 x 2 pixels give 8 Y bytes plus 4 VU bytes, 12 in all.
		byte[] yuv = new byte[width * height * 3 / 2];
		int uvIndex = width * height;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				int pixel = argb[j * width + i];
				int r = (pixel >> 16) & 0xFF;
				int g = (pixel >> 8) & 0xFF;
				int b = pixel & 0xFF;
				// Integer BT.601 studio-range coefficients. White (255, 255, 255) gives Y 235 and
				// U = V = 128, and clamping keeps every result within a byte.
				int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
				yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
				// Chroma comes from the top-left pixel of each 2 x 2 block. The bound check stops
				// odd sizes from writing past the buffer.
				if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
					int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
					int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
					yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
					yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
				}
			}
		}
		return yuv;
	}
}
