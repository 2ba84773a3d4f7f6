/*
 * Turns an image file into a JPEG at a target path with a native libjpeg-turbo encoder, picking
 * one of four strategies by mode. Most strategies first check that the source exists and copy it
 * unchanged when it is already small enough. Otherwise they decode it, retrying with larger sample
 * sizes and applying the EXIF rotation, then scale it. The result is written through saveBitmap
 * and encodeBitmap. compressImage is the only public method and is synchronized, so calls run one
 * at a time and share the static size limits.
 */
package cn.cytanix.nemo.core.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.FileUtil;

import java.io.File;

public class JpegUtil {

	public static int quality = 80;
	private static int maxWidth = 1920;
	private static int maxSide = 1280;
	private static int thumbSide = 640;
	
	/**
	 * Compared by value in compressImage; any other mode leaves the result false.
	 */
	public static int modeLimited = 0; 
	public static int modeSized = 1; 
	public static int modeFixed = 2;
	public static int modeSizedLimit = 3;
	
	private static native String compressBitmap(Bitmap bitmap, int width, 
			int height, int quality, byte[] path, boolean optimizeEncode);
	
	static {
		System.loadLibrary("jpegturbo");
		System.loadLibrary("jpegjni");
	}

	/**
	 * Maps the three plain rotation tags to 90, 180 or 270. Any other orientation, a missing tag
	 * (-1) or any exception while reading gives 0.
	 */
	private static int readExifRotation(String imagePath) {
		int degree = 0;

		try {
			ExifInterface exif = new ExifInterface(imagePath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (Exception e) {
		}

		return degree;
	}
	
	// falls back to the source bitmap when both scaling attempts run out of memory
	private static Bitmap scaleBitmap(Bitmap sourceBitmap, float ratio) {
		// The source is never recycled here, so the caller still owns both bitmaps when a new one
		// is returned.
		Bitmap bitmap = sourceBitmap;
		if (sourceBitmap!= null) {
		    Matrix matrix = new Matrix();
		    matrix.setScale(ratio, ratio);
		    try {
		        bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
		                sourceBitmap.getHeight(), matrix, false);
		    } catch (OutOfMemoryError e) {
		        // Only one retry, after a GC, is made before the unscaled source is returned.
		        collectGarbage();
		        try {
		            bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
		                    sourceBitmap.getHeight(), matrix, false);
		        } catch (OutOfMemoryError e2) {
		            collectGarbage();
		        }
		    }

		}
		return bitmap;
	}
	
	/**
	 * Keeps the top-left part so that the long side is at most ratio times the short side. For
	 * example, 100x500 with ratio 3 becomes 100x300. A null input gives null.
	 */
	private static Bitmap cropToRatio(Bitmap sourceBitmap, int ratio) {
		Bitmap bitmap = null;
		if (sourceBitmap != null) {
			int width = sourceBitmap.getWidth();
			int height = sourceBitmap.getHeight();
			if(width * ratio < height) {
				bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, width * ratio, null, false);
			} else if (height * ratio < width) {
				bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, height * ratio, height, null, false);
			} else {
			    bitmap = sourceBitmap;
			}
		}
		return bitmap;
	}

	private static Bitmap decodeSampled(File file, int sampleSize, boolean autoChooseInSample) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only outWidth and outHeight, which the sample-size choice needs.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapUtil.getBitmap(file.getAbsolutePath(), options);
		if (autoChooseInSample) {
			// The integer quotient of each side by maxSide (1280) is used. For a 4000x3000 image
			// this is max(3000/1280 = 2, 4000/1280 = 3) = 3, so a requested sample of 1 becomes 3.
			int imgRatio = Math.max(options.outHeight / maxSide, options.outWidth / maxSide);
			sampleSize *= imgRatio < 1 ? 1 : imgRatio;
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		options.inInputShareable = true;
		options.inPurgeable = true;

		bitmap = BitmapUtil.getBitmap(file.getAbsolutePath(), options);
		// The rotation is read from the file on disk and applied to the decoded pixels.
		int rotation = readExifRotation(file.getAbsolutePath());
		bitmap = rotateBitmap(bitmap, rotation);

		return bitmap;
	}

	/**
	 * Tries sample sizes 1 through 19 in turn until a decode returns non-null; if every attempt
	 * fails, it returns null.
	 */
	private static Bitmap decodeBitmapRetry(File path, boolean autoChooseInSample) {
		Bitmap bitmap = null;
		int sample = 1;
		while (bitmap == null && sample < 20) {
			bitmap = decodeSampled(path, sample, autoChooseInSample);
			sample++;
		}
		return bitmap;
	}

	private static void collectGarbage() {
		System.gc();
	}
	
	
	// compress function
	
	
	public synchronized static boolean compressImage(
			int mode, String from, String to, int quality, int maxMediaLong,
			int maxMediaShort, int minMediaShort, int maxKb, boolean autoChooseInSample) {
		
		boolean result = false;
		if (mode == modeLimited) {
			result = compressWithLimits(from, to, quality, maxMediaLong,
					maxMediaShort, minMediaShort, maxKb, true, autoChooseInSample);
		} else if (mode == modeSized) {
			result = compressUntilSize(from, to, quality, maxKb);
		} else if (mode == modeFixed) {
			result = compressFileDefault(from, to, quality);
		} else if (mode == modeSizedLimit) {
			result = compressToSize(from, to, quality, maxKb);
		}
		// Runs after every mode, whatever the result.
		collectGarbage();
		return result;
	}

	/**
	 * Creates missing parent directories, then encodes. It returns false for a null bitmap, after
	 * an Error (which also triggers a GC) or an exception, or when the encoder reports no success.
	 */
	private static boolean saveBitmap(Bitmap to, int quality, String path, boolean optimizeEncode) {
		Bitmap tempBit = null;
		boolean result = false;
		if (to != null) {
			try {
				File toFile = new File(path);
				toFile.getParentFile().mkdirs();
				if (to.getConfig() != Bitmap.Config.ARGB_8888) {
					tempBit = Bitmap.createBitmap(to.getWidth(),
							to.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas tempCanvas = new Canvas(tempBit);
					tempCanvas.drawBitmap(to, null, new Rect(0, 0, to.getWidth(),
							to.getHeight()), null);
				}
				
				if (to != null) {
				    result = encodeBitmap(to, quality, path, optimizeEncode);
				}
			} catch (Error e) {
				collectGarbage();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The temporary copy is released whether or not encoding succeeded.
			if (tempBit != null && !tempBit.isRecycled()) {
				tempBit.recycle();
			}
		}
		return result;
	}

	/**
	 * Turns any exception from the copy into a false result.
	 */
	private static boolean copyFile(String from, String to) {
		boolean result = false;
		try {
			result = FileUtil.copyFile(from, to);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Decodes at full size and re-encodes at the given quality with optimized encoding, without
	 * resizing.
	 */
	private static boolean compressFileDefault(String from, String to, int quality) {
		return compressFileScaled(from, to, quality, true);
	}
	
	/**
	 * First bounds both sides to maxWidth (1920) through compressWithLimits. If the output is then
	 * still at or over maxKb, it repeatedly shrinks and re-encodes it.
	 */
	private static boolean compressToSize(String from, String to, int quality, int maxKb) {
		File fromFile = new File(from);
		if (!fromFile.exists()) {
			return false;
		}

		
		Bitmap toShot = null;
		// The product is computed in int before widening, so a maxKb above 2097151 wraps.
		long maxSize = maxKb * 1024;
		
		File toFile = new File(to);
		boolean result = compressWithLimits(from, to, quality, maxWidth, maxWidth, 0, maxKb, true, false);
		if (result) {
			if (toFile.length() < maxSize) {
				return true;
			}
			toShot = decodeBitmapRetry(toFile, false);
		} else {
			toShot = decodeBitmapRetry(fromFile, false);
		}
		int rate = 50;
		// Runs at most 50 rounds, and only while the last save succeeded. When rate % 4 == 3 (47,
		// 43, …), the bitmap is scaled by 0.8 if both sides exceed 20 px. Otherwise quality drops
		// to four fifths with integer division, for example 80 → 64 → 51 → 40.
		while (result && toFile.length() > maxSize && rate > 0) {
			if(rate % 4 == 3 && toShot.getWidth() > 20 && toShot.getHeight() > 20) {
				toShot = scaleBitmap(toShot, 0.8f);
			} else {
				quality = (quality * 4) / 5;
			}
			result = saveBitmap(toShot, quality, to, true);
			rate--;
		}

		if (toShot != null) {
			toShot.recycle();
		}
		
		// Success means only that the output exists, not that it met the size limit.
		return toFile.exists();
	}
	
	private static boolean compressWithLimits(String from, String to, int quality, int maxMediaLong, int maxMediaShort, int minMediaShort, int maxKb, boolean optimizeEncode, boolean autoChooseInSample) {
		File fromFile = new File(from);
		if (!fromFile.exists()) {
			return false;
		}
		
		// Without auto sampling, a source already under maxKb is copied without decoding.
		if (!autoChooseInSample && fromFile.length() < maxKb * 1024) {
			return copyFile(from, to);
		}

		Bitmap fromShot = decodeBitmapRetry(fromFile, autoChooseInSample);
		if (fromShot == null) {
			return false;
		}
		
		boolean isHalfCrop = false ;
		// With auto sampling, images whose long side exceeds three times the short side are
		// cropped to 3:1.
		if (autoChooseInSample && (fromShot.getWidth() * 3 < fromShot.getHeight() || fromShot.getHeight() * 3 < fromShot.getWidth())) {
			fromShot = cropToRatio(fromShot, 3);
			isHalfCrop = true;
		}
		
		if (fromShot == null) {
			return false;
		}
		
		// An uncropped source within the limit is copied byte for byte, and the decoded bitmap is
		// dropped.
		if (!isHalfCrop && fromFile.length() <= maxKb * 1024) {
			boolean copied = copyFile(from,to);
			fromShot.recycle();
			return copied;
		}
		int maxL = Math.max(fromShot.getHeight(),fromShot.getWidth());
		int minL = Math.min(fromShot.getHeight(), fromShot.getWidth());
		// Picks the tighter of the two bounds. For 4000x3000 with both limits at 1920: min(0.48,
		// 0.64) = 0.48, which gives 1920x1440.
		float ratio = Math.min((float)maxMediaLong / maxL, (float)maxMediaShort / minL);
		
		// Raises the ratio so the short side does not fall below minMediaShort. compressToSize
		// passes 0, so this never applies there.
		if (minL * ratio < minMediaShort) {
			ratio = (float)minMediaShort / minL;
		}
		
		// Only ever downscales; a ratio of 1 or more keeps the decoded size.
		if(ratio < 1f) {
			fromShot = scaleBitmap(fromShot, ratio);
		}
		boolean result = saveBitmap(fromShot, quality, to, optimizeEncode);
		if (fromShot != null) {
			fromShot.recycle();
		}
		
		return result;
	}

	private static boolean compressFileScaled(String from, String to, int quality, boolean autoScale) {
		File fromFile = new File(from);
		if (!fromFile.exists()) {
			return false;
		}
		

		Bitmap toShot = decodeBitmapRetry(fromFile, false);

		if (toShot == null) {
			return false;
		}
		// autoScale reaches the encoder as its optimizeEncode flag and does not resize anything.
		boolean result = saveBitmap(toShot, quality, to, autoScale);
		if (toShot != null) {
			toShot.recycle();
		}
		
		return result;
	}

	/**
	 * A second try is made after a GC on OutOfMemoryError. Any other failure gives null, and the
	 * input bitmap is not recycled.
	 */
	private static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
		if (rotation != 0 && bitmap != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation,bitmap.getWidth(), bitmap.getHeight());
			
			try {
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
			} catch (OutOfMemoryError e) {
				collectGarbage();
				try {
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
							bitmap.getHeight(), matrix, true);
				} catch (OutOfMemoryError e2) {
					bitmap = null;
					collectGarbage();
				} catch (Exception e2) {
					bitmap = null;
				}
				
			} catch (Exception e) {
				bitmap = null;
			}
		}
		return bitmap;
	}

	private static boolean encodeBitmap(Bitmap scaledBitmap, int quality,String path, boolean progressive) {
		boolean result = false;
		String bitresult = compressBitmap(scaledBitmap,scaledBitmap.getWidth(),
				scaledBitmap.getHeight(),quality,path.getBytes(),progressive);
		// The native side reports success as the string "1"; null or any other value means
		// failure.
		if (bitresult != null && bitresult.equals("1")) {
			result = true;
		}
		return result;
	}
	

	/**
	 * Re-encodes the source, then scales it by 0.9 per round, for up to 8 rounds, while the output
	 * stays over maxSize KB. Eight rounds leave each side at about 0.43 of its size.
	 */
	private static boolean compressUntilSize(String from, String to, int quality, int maxSize) {
		if (!new File(from).exists()) {
			return false;
		}

		long maxlen = maxSize * 1024;
		// A file exactly at the limit counts as needing compression.
		boolean needCompress = new File(from).length() >= maxlen;
		// A small file is still re-encoded when it carries a rotation, because the decode step
		// applies that rotation to the pixels.
		if (!needCompress && readExifRotation(from) == 0) {
			return copyFile(from, to);
		}
		
		Bitmap toShot = decodeBitmapRetry(new File(from), false);
		if (toShot == null) {
			return false;
		}
		
		boolean result = saveBitmap(toShot, quality, to, true);
		File toFile = new File(to);
		if (result && toFile.length() < maxlen) {
			return true;
		}
		int rate = 8;
		while (result && toFile.length() > maxlen && rate > 0) {
			toShot = scaleBitmap(toShot, 0.9f);
			result = saveBitmap(toShot, quality, to, true);
			rate--;
		}
		
		if (toShot != null) {
			toShot.recycle();
		}
		
		if(result && toFile.exists()){
			return true;
		}
		return false;
	}

}
