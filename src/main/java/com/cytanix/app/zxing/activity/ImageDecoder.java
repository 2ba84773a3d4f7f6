/*
 * Decodes a barcode from an Android bitmap by trying three decoders in turn until one succeeds:
 * ZXing on the RGB pixels, then ZBar on a YUV420SP copy, then ZXing on that same YUV data. Each
 * decoder stores its hit in the shared result field, which the public entry points clear first.
 * The bitmap is recycled afterwards, so callers must not reuse it.
 */
package com.cytanix.app.zxing.activity;

import android.graphics.Bitmap;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.app.zxing.util.BarcodeTypeMapper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.zbar.ZBarDecoder;

public class ImageDecoder {
	private final String tag = ImageDecoder.class.getName();
	
	/**
	 * Set by whichever decoder succeeds; stays null when all fail, and that null is what
	 * decodeImage returns.
	 */
	DecodeResult result;
	
	/**
	 * 对图片进行条码的解析，解析后回收图片
	 * 
	 * @param bmp 原始图片
	 * 
	 * @return 解析结果，未解析出时为null；图片为空时返回null
	 * */
	private DecodeResult decodeImage(Bitmap bmp) {
		if (bmp == null)
			return null;

		try {
			int width = bmp.getWidth();
			int height = bmp.getHeight();

			/**
			 * RGB原始解析
			 */
			int[] pixels = new int[width * height];
			// 获取像素点数组
			bmp.getPixels(pixels, 0, width, 0, 0, width, height);
			// 解析失败时，进行YUV420SP解析
			if (!decodeRgb(pixels, width, height)) {
				// The YUV copy is made only after the RGB pass fails, and both the ZBar pass and
				// the ZXing planar pass read it.
				byte[] yuv420sp = BitmapUtil.getYUV420sp(width, height, bmp);
				// ZBAR解析
				if (!decodeZBar(yuv420sp, width, height)) {
					// ZXING YUV420SP解析
					decodeYuv(yuv420sp, width, height);
				}
			}
		} catch (Exception e) {
			// An exception ends the chain, and result keeps whatever was set before it was thrown.
			e.printStackTrace();
		} finally {
			bmp.recycle();
		}
		
		return result;
	}

	/**
	 * 使用zxing PlanarYUVLuminanceSource解析即YUV420SP
	 * 解析成功返回true，解析失败返回false
	 * 
	 * @param yuv420sp
	 * @param width
	 * @param height
	 * @return 
	 */
	private boolean decodeYuv(byte[] yuv420sp, int width, int height) {
		MultiFormatReader reader = new MultiFormatReader();
		Result zxresult = null;
		try {
			// The crop spans the whole frame from 0,0, and the false flag means no horizontal
			// flip.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv420sp, width, height, 0, 0, width, height, false);
	    	BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
	    	zxresult = reader.decode(bitmap1);
	    	
	    	if (zxresult != null) 
	    		result = new DecodeResult(zxresult.getText(), zxresult.getBarcodeFormat());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Resets the reader after each attempt, whether it decoded or threw.
			reader.reset();
		}
		
		return zxresult != null;
	}

	
	/**
	 * 利用zxing RGBLuminanceSource解析
	 * 解析成功返回true，解析失败返回false
	 * 
	 * @param pixels 像素点数组
	 * @param width  宽度
	 * @param height 高度
	 * @return 
	 */
	private boolean decodeRgb(int[] pixels, int width, int height) {
		MultiFormatReader reader = new MultiFormatReader();
		Result zxresult = null;
		try {
			RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
			BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
			zxresult = reader.decode(bitmap1);
			
			if (zxresult != null) 
	    		result = new DecodeResult(zxresult.getText(), zxresult.getBarcodeFormat());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			reader.reset();
		}
		
		return zxresult != null;
	}

	
	/**
	 * 利用ZBAR库解码
	 * 
	 * @param yuv420sp 图像的YUV420SP数组
	 * @param width 图像的宽度
	 * @param height 图像的高度
	 * 
	 * @return 如果解析成功返回true，否则返回false
	 */
	private boolean decodeZBar(byte[] yuv420sp, int width, int height) {
		String result = null;
		ZBarDecoder decoder = new ZBarDecoder();
		try {
			// This local result shadows the field, so the field is set through this.result, with
			// ZBar's type mapped to a ZXing format.
			result = decoder.decodeRaw(yuv420sp, width, height);
			if (result != null) {
				this.result = new DecodeResult(result, BarcodeTypeMapper.toBarcodeFormat(decoder.getType()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result != null;
	}

	public DecodeResult decodeBitmap(Bitmap bitmap, float eventX) {
		// Cleared before decoding so a failed scan returns null rather than an earlier hit.
		result = null;
		return decodeImage(bitmap);
	}

	public DecodeResult decodePath(String path, float eventX) {
		result = null;
		// A null bitmap from the path loader makes decodeImage return null without decoding.
		return decodeImage(BitmapUtil.getBitmap(path));
	}
}
