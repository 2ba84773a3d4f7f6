/*
 * Renders an 835x457 picture whose icons show several numbers as bit patterns. render creates the
 * bitmap, puts its Canvas in the inherited canvas field and draws in a fixed order: two rotated
 * fans of 11 icons for role and social, the fish, up to 99 plain scales, nine rotated icon pairs
 * for scaleValue / 100 and laborValue, then ten bubbles. wealth picks the golden (0), silvery (1)
 * or copper (2) drawables, and any other value gets golden. getPoint keeps its last point in
 * fields, so scales must be requested in order from 0.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

public class WorkPictureDrawer extends BasePicture {
	
	/**
	 * These hold the last point getPoint returned, and its default case builds on them, so they
	 * carry state between calls.
	 */
	private int currentX, currentY;
	private int stepX = 17, stepY = 37;
	/**
	 * These are the origin and spacing of the scale grid in getPoint: x advances one stepX per
	 * listed case, and y moves in multiples of stepY / 2.
	 */
	private int startX = 240, startY = 200;
	
	/**
	 * which picks the _0 drawable only when it is 0, and any non-zero value gives _1. The other
	 * two-variant getters below work the same way.
	 */
	private int getPoliceDrawable(int type, int which) {
		int drawable = R.drawable.ic_workpic_police_golden_0;
		switch (type) {
		case 0:
			if (which != 0) {
				drawable = R.drawable.ic_workpic_police_golden_1;
			}
			break;
		case 1:
			drawable = which == 0 ? R.drawable.ic_workpic_police_silvery_0 : R.drawable.ic_workpic_police_silvery_1;
			break;
		case 2:
			drawable = which == 0 ? R.drawable.ic_workpic_police_copper_0 : R.drawable.ic_workpic_police_copper_1;
			break;
		default:
			break;
		}
		return drawable;
	}
	
	// 高位在前的二进制位数组，超出位数范围时截断为全1
	private Integer[] toBitArray(long value, int length) {
		// For example, value 5 with length 4 gives [0, 1, 0, 1], and value 20 with length 4 is
		// capped to 15 and gives [1, 1, 1, 1]. Zero or negative values give all zeros.
		if (value > 0L) {
			double max = Math.pow(2.0, length) - 1.0;
			if (value > max) {
				value = (long) max;
			}
		} else {
			value = 0L;
		}
		Integer[] bits = new Integer[length];
		int index = 0;
		for (int shift = bits.length - 1; shift > -1; shift--) {
			bits[index] = (int) (value >> shift & 1L);
			index++;
		}
		return bits;
	}
	
	private int getBenefitDrawable(int type, int which) {
		int drawable = R.drawable.ic_workpic_benefit_golden_0;
		switch (type) {
		case 0:
			if (which != 0) {
				drawable = R.drawable.ic_workpic_benefit_golden_1;
			}
			break;
		case 1:
			drawable = which == 0 ? R.drawable.ic_workpic_benefit_silvery_0 : R.drawable.ic_workpic_benefit_silvery_1;
			break;
		case 2:
			drawable = which == 0 ? R.drawable.ic_workpic_benefit_copper_0 : R.drawable.ic_workpic_benefit_copper_1;
			break;
		default:
			break;
		}
		return drawable;
	}
	
	private int getLaborDrawable(int type, int which) {
		int drawable = R.drawable.ic_workpic_labor_golden_0;
		switch (type) {
		case 0:
			if (which != 0) {
				drawable = R.drawable.ic_workpic_labor_golden_1;
			}
			break;
		case 1:
			drawable = which == 0 ? R.drawable.ic_workpic_labor_silvery_0 : R.drawable.ic_workpic_labor_silvery_1;
			break;
		case 2:
			drawable = which == 0 ? R.drawable.ic_workpic_labor_copper_0 : R.drawable.ic_workpic_labor_copper_1;
			break;
		default:
			break;
		}
		return drawable;
	}
	
	private int getEnterpriseDrawable(int type, int which) {
		int drawable = R.drawable.ic_workpic_enterprise_golden_0;
		switch (type) {
		case 0:
			if (which != 0) {
				drawable = R.drawable.ic_workpic_enterprise_golden_1;
			}
			break;
		case 1:
			drawable = which == 0 ? R.drawable.ic_workpic_enterprise_silvery_0 : R.drawable.ic_workpic_enterprise_silvery_1;
			break;
		case 2:
			drawable = which == 0 ? R.drawable.ic_workpic_enterprise_copper_0 : R.drawable.ic_workpic_enterprise_copper_1;
			break;
		default:
			break;
		}
		return drawable;
	}
	
	/**
	 * Any type not listed, including 0, keeps the golden drawable.
	 */
	private int getFishDrawable(int type) {
		int drawable = R.drawable.ic_workpic_fish_golden;
		switch (type) {
		case 1:
			drawable = R.drawable.ic_workpic_fish_silvery;
			break;
		case 2:
			drawable = R.drawable.ic_workpic_fish_copper;
		default:
			break;
		}
		return drawable;
	}
	
	private int getFishScaleDrawable(int type) {
		int drawable = R.drawable.ic_workpic_fish_scale_golden;
		switch (type) {
		case 1:
			drawable = R.drawable.ic_workpic_fish_scale_silvery;
			break;
		case 2:
			drawable = R.drawable.ic_workpic_fish_scale_copper;
		default:
			break;
		}
		return drawable;
	}
	
	private int getBubbleDrawable(int type) {
		int drawable = R.drawable.ic_workpic_bubble_golden;
		switch (type) {
		case 1:
			drawable = R.drawable.ic_workpic_bubble_silvery;
			break;
		case 2:
			drawable = R.drawable.ic_workpic_bubble_copper;
		default:
			break;
		}
		return drawable;
	}
	
	/**
	 * Each listed number starts a new column at a fixed offset, and any other number keeps x and
	 * moves one stepY below the previous point. For example, 0 gives (240, 200) and 1 gives (240,
	 * 237). 2 gives (257, 182), because 37 / 2 is 18 in integer math, and 3 gives (257, 219).
	 * Calls made out of order land relative to whatever point came last.
	 */
	private PicturePoint getPoint(int number) {
		switch (number) {
		case 0: {
			currentX = startX;
			currentY = startY;
			break;
		}
		case 2: {
			currentX = startX + stepX;
			currentY = startY - stepY / 2;
			break;
		}
		case 7: {
			currentX = startX + stepX * 2;
			currentY = startY;
			break;
		}
		case 11: {
			currentX = startX + stepX * 3;
			currentY = startY - stepY / 2;
			break;
		}
		case 16: {
			currentX = startX + stepX * 4;
			currentY = startY; 
			break;
		}
		case 21: {
			currentX = startX + stepX * 5;
			currentY = startY - stepY / 2;
			break;
		}
		case 27: {
			currentX = startX + stepX * 6;
			currentY = startY; 
			break;
		}
		case 32: {
			currentX = startX + stepX * 7;
			currentY = startY - stepY / 2;
			break;
		}
		case 38: {
			currentX = startX + stepX * 8;
			currentY = startY; 
			break;
		}
		case 43: {
			currentX = startX + stepX * 9;
			currentY = startY - stepY / 2;
			break;
		}
		case 49: {
			currentX = startX + stepX * 10;
			currentY = startY;
			break;
		}
		case 54: {
			currentX = startX + stepX * 11;
			currentY = startY - stepY / 2;
			break;
		}
		case 60: {
			currentX = startX + stepX * 12;
			currentY = startY;
			break;
		}
		case 65: {
			currentX = startX + stepX * 13;
			currentY = startY + stepY / 2;
			break;
		}
		case 70: {
			currentX = startX + stepX * 14;
			currentY = startY + stepY * 2 / 2;
			break;
		}
		case 74: {
			currentX = startX + stepX * 15;
			currentY = startY + stepY / 2;
			break;
		}
		case 79: {
			currentX = startX + stepX * 16;
			currentY = startY + stepY * 2 / 2;
			break;
		}
		case 83: {
			currentX = startX + stepX * 17;
			currentY = startY + stepY * 3 / 2;
			break;
		}
		case 86: {
			currentX = startX + stepX * 18;
			currentY = startY + stepY * 2 / 2;
			break;
		}
		case 90: {
			currentX = startX + stepX * 19;
			currentY = startY + stepY * 3 / 2;
			break;
		}
		case 93: {
			currentX = startX + stepX * 20;
			currentY = startY + stepY * 4 / 2;
			break;
		}
		case 95: {
			currentX = startX + stepX * 21;
			currentY = startY + stepY * 3 / 2;
			break;
		}
		case 97: {
			currentX = startX + stepX * 22;
			currentY = startY + stepY * 4 / 2;
			break;
		}
		case 98: {
			currentX = startX + stepX * 23;
			currentY = startY + stepY * 3 / 2;
			break;
		}
		case 99: {
			currentX = startX + stepX * 24;
			currentY = startY + stepY * 4 / 2;
			break;
		}
		default: {
			// x轴坐标保持不变
			currentY += stepY;
			break;
		}
		}
		return new PicturePoint(this, currentX, currentY);
	}
	
	public WorkPictureDrawer() {
	}

	public Bitmap render(int wealth, int scaleValue, int laborValue, int bubbleValue, int role, int social) {
		
		/** --------------------------------------------- 画布 --------------------------------------------- **/
		
		PicturePoint picSize = new PicturePoint(this, 835, 457);
		
		// picSize only supplies the width and height; ARGB_4444 stores 16 bits per pixel.
		Bitmap bitmap = Bitmap.createBitmap((int)picSize.getX(), (int)picSize.getY(), Bitmap.Config.ARGB_4444);
		
		// The save, rotate and restore calls below act on this canvas.
		canvas = new Canvas(bitmap);
		
		/** --------------------------------------------- 左助力 --------------------------------------------- **/

		PicturePoint S = new PicturePoint(this, 284, 593);

		// 11位
		Integer[] bitArrayLeft = toBitArray((long)role, 11);

		// 保存画布
		canvas.save();
		// 绘制左助力
		for (int i = 0; i < bitArrayLeft.length; i++) {
			// Rotations add up until restore. The first icon sits at 6 degrees about S and each
			// next one 3 degrees further, so the eleventh is at 36 degrees. Bit i of role, highest
			// bit first, picks its variant.
			if (i == 0) {
				canvas.rotate(6, S.getX(), S.getY());
			} else {
				canvas.rotate(3, S.getX(), S.getY());
			}
			drawBitmap(new PicturePoint(this, 252, 148),
					getPoliceDrawable(wealth, bitArrayLeft[i]), 0);
		}
		// 恢复画布
		canvas.restore();

		/** --------------------------------------------- 右助力 --------------------------------------------- **/
		
		PicturePoint RR = new PicturePoint(this, 391, 111);
		
		// 11位
		Integer[] bitArrayRight = toBitArray((long)social, 11);

		// 保存画布
		canvas.save();
		// 绘制右助力
		for (int i = 0; i < bitArrayRight.length; i++) {
			// This is the same fan turned the other way: -15 degrees, then -3 degrees per icon,
			// reaching -45 degrees for the eleventh.
			if (i == 0) {
				canvas.rotate(-15, RR.getX(), RR.getY());
			} else {
				canvas.rotate(-3, RR.getX(), RR.getY());
			}
			drawBitmap(new PicturePoint(this, 363, 355),
					getBenefitDrawable(wealth, bitArrayRight[i]), 0);
		}
		// 恢复画布
		canvas.restore();
		
		// The fish is drawn after both fans are restored, so it paints over them without rotation.
		drawBitmapTopLeft(new PicturePoint(this, 0, 0), getFishDrawable(wealth), 0);
		
		/** --------------------------------------------- 绘制没有鱼眼的鱼鳞 --------------------------------------------- **/
		// 鱼鳞数量取后两位
		int value = scaleValue % 100;
		// For example, scaleValue 1234 draws 34 plain scales here and passes 12 to the bit pattern
		// below. A negative scaleValue gives a negative count, so no plain scales are drawn.
		for (int i = 0; i < value; i++) {
			drawBitmap(getPoint(i), getFishScaleDrawable(wealth), 0);
		}
		
		/** --------------------------------------------- 循环绘制带有鱼眼的鱼鳞 --------------------------------------------- **/

		// 9位
		Integer[] bitArray = toBitArray((long)(scaleValue / 100), 9);
		// 9位
		Integer[] bitArray2 = toBitArray((long)laborValue, 9);
		// center
		PicturePoint C = new PicturePoint(this, 130, 270);
		// 保存画布
		canvas.save();
		// 绘制鱼鳞
		for (int i = 0; i < bitArray.length; i++) {
			// Both icons share each rotation about C: 45 degrees first, then 15 degrees more per
			// step, ending at 165 degrees. The labor icon sits 21 pixels lower than the enterprise
			// icon, and bit i of each value picks its variant.
			if (i == 0) {
				canvas.rotate(45, C.getX(), C.getY());
			} else {
				canvas.rotate(15, C.getX(), C.getY());
			}
			drawBitmap(new PicturePoint(this, 130, 174),
					getEnterpriseDrawable(wealth, bitArray[i]), 0);
			drawBitmap(new PicturePoint(this, 130, 195),
					getLaborDrawable(wealth, bitArray2[i]), 0);
		}
		// 恢复画布
		canvas.restore();
		
		/** --------------------------------------------- 绘制气泡 --------------------------------------------- **/
		
		Integer[] bitBubble = toBitArray((long)bubbleValue, 10);
		
		for (int i = 0; i < bitBubble.length; i++) {
			// This local shadows the startX field, so getPoint's origin is left unchanged.
			int startX = 0;
			// A 0 bit places the bubble at x 49 and a 1 bit at x 19, so set bits shift left.
			if (bitBubble[i] == 0) {
				startX = 49;
			} else {
				startX = 19;
			}
			// Each bubble sits 27 pixels above the one before, from y 254 for the highest bit to y
			// 11 for the lowest.
			drawBitmap(new PicturePoint(this, startX, (254) - (27 * i)), getBubbleDrawable(wealth), 0);
		}
		
		return bitmap;
	}

}
