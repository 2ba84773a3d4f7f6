/*
 * Builds styled QR code images: a style index picks a background drawable, code color, size and
 * position divisors, rotation and blend mode. drawQrOnBitmap encodes a code with a transparent
 * background, draws it onto a copy of the background and rotates the result. encodeQrCode saves
 * the first dark row in a static field, and drawQrOnBitmap reads it right afterwards to grow and
 * shift the code. The scale and rotate helpers recycle their input when they return a new bitmap.
 */
package com.cytanix.app.zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.heshan.jingwu.app.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {
	
	/**
	 * Set by encodeQrCode and read by drawQrOnBitmap straight after; it keeps its old value when
	 * the matrix has no dark module.
	 */
	private static int firstDarkRow;
	
	public static Bitmap createStyledQrCode(Context context, String data, int styleIndex) {
		// qrSize and posRate divide the background size: qrSize 2 makes the code half the width,
		// and a width of 330 divided by 3.5151515 puts its left edge near x 94.
		int qrSize = 2;
		int color;
		PorterDuff.Mode mode = null;
		float[] posRate;
		float degrees = 0;
		Bitmap backBitmap = null;
		switch (styleIndex) {
		case 1:
			backBitmap = BitmapUtil.getBitmapByRes(R.drawable.ic_qr1);
			mode = PorterDuff.Mode.SRC_OVER;
			posRate = new float[] { 3.5151515f, 4.2181816f };
			degrees = 0;
			color = 0xff1565c0;
			break;
		case 2:
			color = 0xff00a0e9;
			mode = PorterDuff.Mode.SRC_OVER;
			posRate = new float[] { 3.9130435f, 3.9130435f };
			backBitmap = BitmapUtil.getBitmapByRes(R.drawable.ic_qr2);
			break;
		case 3:
			backBitmap = BitmapUtil.getBitmapByRes(R.drawable.ic_qr3);
			color = 0xff33446b;
			qrSize = 3;
			mode = PorterDuff.Mode.SRC_OVER;
			posRate = new float[] { 3.3333333f, 2.9268293f };
			degrees = 0;
			break;
		case 4:
			backBitmap = BitmapUtil.getBitmapByRes(R.drawable.ic_qr4);
			color = 0xffd70010;
			qrSize = 3;
			// DST_OVER puts the code behind the background, so it shows only through transparent
			// areas; SRC_OVER draws it on top.
			mode = PorterDuff.Mode.DST_OVER;
			posRate = new float[] { 2.9318182f, 3 };
			degrees = 0;
			break;
		case 5:
			backBitmap = BitmapUtil.getBitmapByRes(R.drawable.ic_qr5);
			color = 0xff0077b9;
			posRate = new float[] { 3.9705882f, 3.9705882f };
			mode = PorterDuff.Mode.DST_OVER;
			degrees = -45;
			break;
		default:
			color = 0xff0777b1;
			qrSize = 0;
			posRate = new float[] { 0, 0 };
			break;
		}
		return drawQrOnBitmap(data, backBitmap, color, qrSize, posRate[0], posRate[1], degrees, mode);
	}

	/**
	 * 二维码图片旋转
	 * 
	 * @param originBitmap 原图
	 * @param degrees 旋转角度
	 */
	private static Bitmap rotateBitmap(Bitmap originBitmap, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotateBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(),
				originBitmap.getHeight(), matrix, true);
		// Recycles the input only when createBitmap returned a different object, since
		// createBitmap may return the input itself.
		if (originBitmap != null && !originBitmap.equals(rotateBitmap) && !originBitmap.isRecycled()) {
			originBitmap.recycle();
		}
		return rotateBitmap;
	}

	/**
	 * 二维码图片清晰化
	 * 
	 * @param originBitmap 图片
	 * @param newSize 要扩展到大小
	 */
	private static Bitmap scaleBitmap(Bitmap originBitmap, int newSize) {
		int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        // The scale comes from the width alone and is applied to both axes.
        float scale = newSize/(float)width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaleBitmap = Bitmap.createBitmap(originBitmap, 0, 0, width, height, matrix, true);
		if (originBitmap != null && !originBitmap.equals(scaleBitmap) && !originBitmap.isRecycled()) {
			originBitmap.recycle();
		}
		return scaleBitmap;
	}

	/**
	 * 根据内容生成二维码
	 * 
	 * @param content 内容
	 * @param qrWidth 二维码宽度
	 * @param qrHeight 二维码高度
	 * @param color 二维码颜色
	 * @param bgColor 背景颜色
	 */
	public static Bitmap encodeQrCode(String content, int qrWidth, int qrHeight, int color, int bgColor)
			throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		// Level H tolerates roughly 30% damage; QRCodeWriter may widen the one-module margin to
		// fill the requested size.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //内容所使用字符集编码
		hints.put(EncodeHintType.MARGIN, 1);
		QRCodeWriter writer = new QRCodeWriter();
		BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
		int[] pixels = new int[qrWidth * qrHeight];
		// The scan runs row by row, so firstDarkRow ends up as the top margin height in pixels.
		boolean isFirst = true;
		for (int y = 0; y < qrHeight; y++) {
			for (int x = 0; x < qrWidth; x++) {
				if (bitMatrix.get(x, y)) {
					if(isFirst) {
						firstDarkRow = y;
						isFirst = false;
					}
					pixels[y * qrWidth + x] = color;
				} else {
					pixels[y * qrWidth + x] = bgColor;
				}
			}
		}

		// ARGB_4444 keeps alpha, so the 0x00000000 background stays transparent when the code is
		// drawn.
		Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_4444);
		bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
		return bitmap;
	}

	/**
	 * 在bitmap上写二维码，编码失败时只返回旋转后的背景
	 * 
	 * @param content 二维码内容
	 * @param parentBitmap 上层背景
	 * @param color 二维码颜色
	 * @param qrRate 二维码大小缩放比例
	 * @param posRateX 二维码X缩放比例
	 * @param posRateY 二维码Y缩放比例
	 * @param degrees 图片旋转角度
	 * @param mode 融合模式
	 */
	private static Bitmap drawQrOnBitmap(String content, Bitmap parentBitmap, int color, int qrRate, float posRateX,
			float posRateY, float degrees, PorterDuff.Mode mode) {
		int pWidth = parentBitmap.getWidth();
		int pHeight = parentBitmap.getHeight();
		// Integer division: a 300-pixel background with qrRate 2 gives a 150-pixel code.
		int sWidth = pWidth/qrRate;
		int sHeight = pHeight/qrRate;
		float posX = pWidth / posRateX;
		float posY = pHeight / posRateY;
		Bitmap holeBitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(holeBitmap);
		canvas.drawBitmap(parentBitmap, 0, 0, null);
		try {
			Bitmap smallBitmap = encodeQrCode(content, sWidth, sHeight, color, 0x00000000);
			// Enlarges the code by twice its top margin and shifts it up and left by that margin;
			// for example, sWidth 150 with firstDarkRow 10 becomes 170 pixels drawn at posX - 10.
			smallBitmap  = scaleBitmap(smallBitmap, sWidth + (firstDarkRow*2));
			Paint paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(mode));
			canvas.drawBitmap(smallBitmap,posX - firstDarkRow, posY - firstDarkRow,paint);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return rotateBitmap(holeBitmap, degrees);
	}

}
