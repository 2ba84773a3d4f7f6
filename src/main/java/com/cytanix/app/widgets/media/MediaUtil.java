/*
 * Bitmap and file helpers: screen capture, quarter-turn rotation, readable file sizes, saving
 * bitmaps to storage, and an engine image download. The download is the only asynchronous path. It
 * opens the loading window when asked. ImageSaveCallback and ImageSaveTask write the reply to
 * disk. ImageSaveResultTask receives the same showLoading flag and closes the window.
 */
package com.cytanix.app.widgets.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class MediaUtil {

	/**
	 * 获取指定文件的大小
	 */
	private static long getFileSize(File file) 
	{ 
		// The size comes from available() on an open stream. If the file cannot be opened, the
		// method returns 0. The stream is closed in finally.
		long size = 0;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			size = fis.available();
		} catch (Exception e) {
			DebugUtil.printe("Exception", "Exception:" + e);
		}finally {
			if(fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					DebugUtil.printe("Exception", "Exception:" + e);
				}
			}
		}
		
		return size;
	}
	
	public static Bitmap captureScreen(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// The drawing cache is built on the decor view and left enabled. The returned bitmap is
		// the view's cache bitmap.
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		return view.getDrawingCache();
	}
	
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
		Matrix Matrix = new Matrix();
		Matrix.setRotate(rotate, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

		float[] mValues = new float[9];

		float x = 0;
		float y = 0;
		// For a 100x50 bitmap turned 90 degrees, the pivot rotation leaves a translation of
		// (75,-25). Post-translating by (-25,25) makes it (50,0), so (0,0) maps to (50,0) and
		// (100,50) maps to (0,100), inside the 50x100 output. Any angle other than 90 uses the
		// target (0, width), which fits a 270-degree turn.
		if (rotate == 90) {
			x = bitmap.getHeight();
			y = 0;
		} else {
			x = 0;
			y = bitmap.getWidth();
		}
		// Entries 2 and 5 are the x and y translations from the pivot rotation. Subtracting them
		// makes the post-translate land the image at the target offset.
		Matrix.getValues(mValues);

		x = x - mValues[2];
		y = y - mValues[5];

		Matrix.postTranslate(x, y);

		// The output swaps width and height and is always ARGB_8888, whatever the source config.
		Bitmap tbfb = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);

		Paint paint = new Paint();
		Canvas cvs = new Canvas(tbfb);
		cvs.drawBitmap(bitmap, Matrix, paint);

		return tbfb;
	}
	
	public static String formatFileSize(String path) {
		
		File file = new File(path);
		long size = 0;
		
		if(file.exists()) {
			size = getFileSize(file);
		}else {
			size = 0;
		}
		
		// "#.00" always prints two decimals and drops a leading zero. So 0 bytes, which is also
		// what a missing file gives, prints .00B, and 1536 bytes prints 1.50K.
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString;
		if (size < 1024) {
			fileSizeString = df.format((double) size) + "B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + "K";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576) + "M";
		} else {
			// Sizes of 1073741824 bytes or more return null.
			fileSizeString = null;
		}
		return fileSizeString;
	}
	
	public static void downloadImage(Activity activity, ChatBaseData downloadData, String saveFile, boolean showLoading, boolean showToast) {
		CytanixMap params = new CytanixMap();
		// The request fields go under numeric keys, with the two flags nested in a second map. The
		// result is serialized and sent, with its length, as engine command 2053 for the current
		// account.
		params.put(-30461, downloadData.itemKey);
		params.put(17, downloadData.itemExtraA);
		params.put(662, downloadData.roomKey);
		params.put(-30453, downloadData.itemExtraB);
		params.put(-31736, downloadData.itemBytes);

		CytanixMap attach = new CytanixMap();
		attach.put(292, downloadData.itemFlagA);
		attach.put(-31728, downloadData.itemFlagB);
		params.put(-30456, attach);
		byte[] bytes = params.toByteArray();
		
		if (showLoading) {
			LoadingWindow.getInstance().showLoading(1, "保存中...");
		}

		CytanixApp.getInstance().getTransmiter().engineCmd(new ImageSaveCallback(saveFile, activity, showToast, showLoading),
				2053, CytanixApp.getInstance().getAccountCode(), 0L, 0, bytes, bytes.length);
	}
	
	public static boolean saveBitmap(String fileName, Bitmap bmp, int quality, long time) {
		if (TextUtils.isEmpty(fileName) || bmp == null) {
			return false;
		}

		// fileName must contain a separator. The directory is the part before the last separator,
		// and the name passed on keeps that separator at its start.
		int index = fileName.lastIndexOf(File.separator);
		return saveBitmapWithName(fileName.substring(0, index), bmp, fileName.substring(index), quality, time);
	}
	
	public static boolean saveBitmapWithName(String path, Bitmap bmp, String fileName, int quality, long time) {
		// Delegates with recycling turned off, so the caller keeps the bitmap.
		return saveBitmapToSd(path, bmp, fileName, quality, false, time);
	}
	
	public static boolean saveBitmapToSd(String path, Bitmap bmp, String fileName, int quality, boolean recycleAfterSave, long time) {
		boolean flag = true;
		FileOutputStream fos = null;
		if (bmp == null) {
			return false;
		}

		if (!AndroidUtil.isHasEnoughSpaceOnSD()) {
			// When space is short, a requested recycle still happens, so the caller must not reuse
			// the bitmap after asking for recycling.
			if (recycleAfterSave) {
				bmp.recycle();
			}
			return false;
		}

		File pathFile = new File(path);
		// If the directory cannot be made, the later file open throws and the method returns
		// false.
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}

		// Adding the separator lets path + fileName form a full path whether or not path already
		// ended with one.
		if (!path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		DebugUtil.printd("MediaUtil", "saveBmpToSd, 530: path=" + path + fileName);

		File file = new File(path + fileName);
		try {
			file.createNewFile();
			fos = new FileOutputStream(file);
			// A name containing ".png" anywhere is written as PNG. Every other name is written as
			// JPEG. quality is passed through in both cases.
			if (fileName.contains(".png")) {
				bmp.compress(Bitmap.CompressFormat.PNG, quality, fos);
			} else {
				bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			}
			file.setLastModified(time);
			fos.flush();
			fos.close();
			
		} catch (FileNotFoundException e) {
			DebugUtil.printe("Exception", "Exception:" + e);
			flag = false;
		} catch (IOException e) {
			DebugUtil.printe("Exception", "Exception:" + e);
			flag = false;
		} catch (OutOfMemoryError e) {
			DebugUtil.printe("Exception", "Exception:" + e);
			flag = false;
		}finally {
			if(fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					DebugUtil.printe("Exception", "Exception:" + e);
				}
			}
			// Because recycling sits in finally, a requested recycle happens on success and
			// failure alike. isRecycled prevents a second recycle after the early-return path.
			if (recycleAfterSave && !bmp.isRecycled()) {
				bmp.recycle();
			}
		}

		return flag;
	}
	
}
