/*
 * Renders a 1080×1370 picture of 26 lettered bottles from an array of at least 26 ints, one per
 * letter A to Z. Each value does three things: its band of 30 picks the bottle image, its band of
 * 10 within that 30 picks the letter colour, and its remainder modulo 30 is shown in binary as a
 * row of seven dots. createPicture first sets the inherited canvas field. It then draws all
 * bottles, then the 13 wave images over them, then the dot rows.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.cytanix.heshan.jingwu.app.R;

public class EnglishBottlePicture extends BasePicture {

	/**
	 * Horizontal step between neighbouring bottles in the same row, used by getBottlePosition.
	 */
	private float columnSpacing = 168;

	/* 将一个long转换为指定长度的二进制位数组，超出范围时取最大值 */
	private int[] toBits(long num, int length) {
		if (num > 0) {
			if (num > Math.pow(2, length) - 1) {
				num = (long) (Math.pow(2, length) - 1);
			}
		} else {
			num = 0;
		}
		int[] _array = new int[length];
		for (int i = _array.length - 1, j = 0; i > -1; i--, j++) {
			_array[j] = (int) ((num >> i) & 1);
		}
		return _array;
	}
	
	private int getBottleColor(int num) {
		// The colours cycle every 30. For example, 47 gives 47 % 30 = 17, which picks the second
		// colour. A negative num leaves a negative remainder and falls to the first colour.
		return num % 30 < 10 ? 0xFFF9BD00 : num % 30 < 20 ? 0xFFFF7A40 : 0xFFFC5B5B;
	}

	private int getBottleDrawable(int num) {
		// Values 0–29 map to bottle01, 30–59 to bottle02, and so on; anything from 120 up uses
		// bottle05.
		return num < 30 ? R.drawable.yuyou_picture_english_bottle01
				: num < 60 ? R.drawable.yuyou_picture_english_bottle02
				: num < 90 ? R.drawable.yuyou_picture_english_bottle03
				: num < 120 ? R.drawable.yuyou_picture_english_bottle04
				: R.drawable.yuyou_picture_english_bottle05;
	}

	/* 酒瓶的位置 */
	private float[] getBottlePosition(int i) {
		// Bottles in a row share a y, and x steps by columnSpacing. For example, i = 24 is in the
		// last row at x = 168 × 1 + 426 = 594, y = 1318. Indices above 25 keep extending that last
		// row.
		return i < 3 ? new float[] { columnSpacing * i + 276, 120 }
				: i < 4 ? new float[] { 888, 175 }
				: i < 6 ? new float[] { columnSpacing * (i - 4) + 276, 304 }
				: i < 8 ? new float[] { columnSpacing * (i - 6) + 714, 361 }
				: i < 9 ? new float[] { 171, 465 }
				: i < 12 ? new float[] { columnSpacing * (i - 9) + 420, 533 }
				: i < 15 ? new float[] { columnSpacing * (i - 12) + 225, 709 }
				: i < 16 ? new float[] { 879, 763 }
				: i < 18 ? new float[] { columnSpacing * (i - 16) + 276, 877 }
				: i < 19 ? new float[] { 678, 877 }
				: i < 22 ? new float[] { columnSpacing * (i - 19) + 549, 1087 }
				: i < 23 ? new float[] { 228, 1174 }
				: new float[] { columnSpacing * (i - 23) + 426, 1318 };
	}

	/* 标签的位置 */
	private float[] getLabelPosition(int i) {
		float[] ret = getBottlePosition(i);
		// The label start sits 84 left of and 40 below the bottle. createPicture spaces seven dots
		// 21 apart from there, so they span x − 84 to x + 42.
		return new float[] { ret[0] - 84, ret[1] + 40 };
	}

	/* 水波的位置 */
	private float[] getWavePosition(int i) {
		float[] ret;
		// Thirteen fixed spots; any other index falls back to spot 0.
		switch (i) {
		case 0:
			ret = new float[] { 435, 123 };
			break;
		case 1:
			ret = new float[] { 888, 178 };
			break;
		case 2:
			ret = new float[] { 363, 307 };
			break;
		case 3:
			ret = new float[] { 798, 364 };
			break;
		case 4:
			ret = new float[] { 171, 468 };
			break;
		case 5:
			ret = new float[] { 582, 536 };
			break;
		case 6:
			ret = new float[] { 399, 712 };
			break;
		case 7:
			ret = new float[] { 879, 766 };
			break;
		case 8:
			ret = new float[] { 358, 880 };
			break;
		case 9:
			ret = new float[] { 678, 880 };
			break;
		case 10:
			ret = new float[] { 720, 1090 };
			break;
		case 11:
			ret = new float[] { 228, 1177 };
			break;
		case 12:
			ret = new float[] { 591, 1321 };
			break;
		default:
			ret = new float[] { 435, 123 };
			break;
		}
		return ret;
	}

	/* 创建画布 */
	public Bitmap createPicture(int[] data) {
		PicturePoint point = new PicturePoint(this, 1080, 1370);
		Bitmap mbmp = Bitmap.createBitmap((int) point.getX(), (int) point.getY(), Bitmap.Config.ARGB_4444);
		// Every draw helper call below paints on this canvas, so it must be set before them.
		canvas = new Canvas(mbmp);
		// 粗体
		Typeface boldtyface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

		/* 瓶 */
		for (int i = 0; i < 26; i++) {
			// save/restore wraps the rotation so that it applies only to this bottle's letter and
			// does not add up across the loop.
			canvas.save();
			final float[] b = getBottlePosition(i);
			PicturePoint bottlePoint = new PicturePoint(this, b[0], b[1]);
			PicturePoint labelPoint = new PicturePoint(this, b[0] - 10, b[1] - 10);
			// 画瓶
			drawBitmapAboveCenter(bottlePoint, getBottleDrawable(data[i]), 20F);
			// 画字母
			canvas.rotate(20f, labelPoint.getX(), labelPoint.getY());
			// 65 + i gives the capital letters A to Z.
			drawTextCenteredX(labelPoint, (char)(65 + i) + "", 66, getBottleColor(data[i]), null, boldtyface);
			canvas.restore();
		}
		/* 水波 */
		for (int i = 0; i < 13; i++) {
			final float[] wp = getWavePosition(i);
			// Spots 0, 5, 6, 10 and 12 use wave03; spots 2, 3 and 8 use wave02; the rest use
			// wave01.
			if (i == 0 || i == 5 || i == 6 || i == 10 || i == 12) {
				drawBitmap(new PicturePoint(this, wp[0], wp[1]), R.drawable.yuyou_picture_english_wave03, 0);
			} else if (i == 2 || i == 3 || i == 8) {
				drawBitmap(new PicturePoint(this, wp[0], wp[1]), R.drawable.yuyou_picture_english_wave02, 0);
			} else {
				drawBitmap(new PicturePoint(this, wp[0], wp[1]), R.drawable.yuyou_picture_english_wave01, 0);
			}
		}
		/* 点 */
		for (int i = 0; i < 26; i++) {
			final float[] label = getLabelPosition(i);
			// For example, data 75 gives 75 % 30 = 15, which is bits 0001111. A 0 bit draws a
			// yellow dot and a 1 bit draws a white one.
			int[] bit = toBits(data[i] % 30, 7);
			for (int j = 0; j < 7; j++) {
				if (bit[j] == 0) {
					drawDrawableCentered(new PicturePoint(this, label[0] + 21 * j, label[1]),
							R.drawable.ic_yuyou_picture_english_point_yellow, 0);
				} else {
					drawDrawableCentered(new PicturePoint(this, label[0] + 21 * j, label[1]),
							R.drawable.ic_yuyou_picture_english_point_white, 0);
				}
			}
		}
		return mbmp;
	}

}
