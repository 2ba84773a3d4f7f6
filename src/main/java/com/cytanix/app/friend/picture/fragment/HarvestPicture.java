/*
 * Draws two charts from per-solar-term data, where each values row holds four counts.
 * createRingChart shows eight of the 24 terms as rings split into four coloured shares, each with
 * its income and term name. createDialChart shows all 24 terms as a dial of 15-degree slots. Each
 * slot has a grey outer bar sized by a progress band and an inner 13-degree arc split into the
 * same four shares. Both methods create a bitmap, set the inherited canvas, and draw through the
 * base drawing helpers.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.cytanix.heshan.jingwu.app.R;

public class HarvestPicture extends BasePicture {
	
	private String getSolarTermName(int index) {

		// Indices 0 to 23 give the 24 solar terms in order, starting from 立春; any other index
		// falls back to 立春.
		return index == 0 ? "立春" : index == 1 ? "雨水" : index == 2 ? "惊蛰"
				: index == 3 ? "春分" : index == 4 ? "清明" : index == 5 ? "谷雨"
						: index == 6 ? "立夏" : index == 7 ? "小满" : index == 8 ? "芒种"
								: index == 9 ? "夏至": index == 10 ? "小暑" : index == 11 ? "大暑"
										: index == 12 ? "立秋" : index == 13 ? "处暑" : index == 14 ? "白露"
												: index == 15 ? "秋分" : index == 16 ? "寒露" : index == 17 ? "霜降"
														: index == 18 ? "立冬" : index == 19 ? "小雪" : index == 20 ? "大雪"
																: index == 21 ? "冬至" : index == 22 ? "小寒" : index == 23 ? "大寒"
																		: "立春";
	}

	/* 创建画布 */
	public Bitmap createRingChart(int[][] values, int quarter, int[] income) {
		float topSpacing = 54;

		// The height is 361: two rows of a 120 ring, an 8 gap and 24 text, plus 54 once for
		// topSpacing and 3 spare.
		PicturePoint point = new PicturePoint(this, 1080, ((120 + 8 + 24) * 2 + 54) + 3);
		Bitmap holeBmp = Bitmap.createBitmap((int) point.getX(), (int) point.getY(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(holeBmp);

		// Row centres are at y 60 and 266 (60 + 206). Column centres are 270 apart starting from x
		// 135: 135, 405, 675 and 945. The radius of 57.5 is 60 less half the stroke width of 5.
		for (int i = 0; i < 2; i++) {
			// 饼图半径+(饼图大小+饼图与文字间距+文字大小+上间距)*行号
			float centerY = 120/2 + (120 + 8 + 24 + topSpacing)*i;

			// 绘制每行四个圆及收入、节气
			for (int j = 0; j < 4; j++) {
				// 左间距大小+(圆大小+宽度左右间距)+圆心坐标位移量
				float centerX = 75 + (120 + 150) * j + 120/2;
				// 圆心到外部的半径
				float outRadius = 120/2 - 5f/2;

				// PicturePoint is used here only as a pair. Its X and Y become the left and right
				// edges of the ring's bounding oval, and on the next line the top and bottom.
				PicturePoint centerXPoint = new PicturePoint(this, centerX - outRadius, centerX + outRadius);
				PicturePoint centerYPoint = new PicturePoint(this, centerY - outRadius, centerY + outRadius);
				RectF mRectF = new RectF(centerXPoint.getX(), centerYPoint.getX(), centerXPoint.getY(), centerYPoint.getY());

				// quarter picks a block of eight entries: quarter q covers indices 8q to 8q + 7.
				// So values and income need at least 8q + 8 entries.
				int count = values[i*4 + j + quarter*8][0] +
						values[i*4 + j + quarter*8][1] +
						values[i*4 + j + quarter*8][2] +
						values[i*4 + j + quarter*8][3];

				// 起始位置
				float start = -90;

				// 第一个位置
				float sweep = count == 0 ? 360 / 4 : (360f * values[i*4 + j + quarter*8][0] / count);
				// The shares run clockwise from −90, the top. For example, counts {1, 1, 2, 0}
				// sweep 90, 90, 180 and 0 degrees. All-zero counts draw four equal 90-degree
				// quarters.
				drawArc(mRectF, start, sweep, 0xFF43C6F3, Paint.Style.STROKE, 5);
				start += sweep;
				// 第二个位置
				sweep = count == 0 ? 360 / 4 : (360f * values[i*4 + j + quarter*8][1] / count);
				drawArc(mRectF, start, sweep, 0xFFFFAE20, Paint.Style.STROKE, 5);
				start += sweep;
				// 第三个位置
				sweep = count == 0 ? 360 / 4 : (360f * values[i*4 + j + quarter*8][2] / count);
				drawArc(mRectF, start, sweep, 0xFFFF7573, Paint.Style.STROKE, 5);
				start += sweep;
				// 第四个位置
				sweep = count == 0 ? 360 / 4 : (360f * values[i*4 + j + quarter*8][3] / count);
				drawArc(mRectF, start, sweep, 0xFF59D7A9, Paint.Style.STROKE, 5);
				// 收入、节气
				drawText(new PicturePoint(this, centerX, centerY), income[i*4 + j + quarter*8] + "￥", 24, 0xFF999999, Paint.Style.FILL, null);
				// The term name sits 80 below the centre: past half the 120 ring, the 8 gap and
				// half the 24 text size.
				drawText(new PicturePoint(this, centerX, centerY + 120/2 + 8 + 24/2), getSolarTermName(i*4 + j + quarter*8), 24, 0xFF999999, Paint.Style.FILL, null);
			}

		}
		return holeBmp;
	}
	
	/**
	 * 获得扇区所占百分比
	 */
	private float getProgressFraction(int progress) {
		// Maps progress to twelfths in rough decades: ≤ 0 gives 0, 1–10 gives 1/12, 11–100 gives
		// 2/12, 101–500 gives 3/12, and so on up to 1 above 5,000,000. For example, 750 gives
		// 4/12.
		return progress <= 0 ? 0f
				: progress < 11 ? 1f / 12
				: progress < 101 ? 2f / 12
				: progress < 501 ? 3f / 12
				: progress < 1001 ? 4f / 12
				: progress < 5001 ? 5f / 12
				: progress < 10001 ? 6f / 12
				: progress < 50001 ? 7f / 12
				: progress < 100001 ? 8f / 12
				: progress < 500001 ? 9f / 12
				: progress < 1000001 ? 10f / 12
				: progress < 5000001 ? 11f / 12
				: 1f;
	}

	/**
	 * 创建画布
	 */
	public Bitmap createDialChart(int[][] values, int[] progress) {
		float innerDialDiameter = 143;
		float outerDialThickness = 273;
		float spacing = 12;
		float lineWidth = 10;

		float statusBarHeight = 50;
		// 433 = 143 + 273 + 12 + 5. It is the radius of the inner arcs, beyond a full outer bar by
		// the 12 spacing and half the 10 line width.
		float innerDialDilateDiameter = innerDialDiameter + outerDialThickness + spacing + lineWidth/2;
		float topSpacing = 284 - statusBarHeight;
		float centerX = 540;
		float centerY = 888 - statusBarHeight;
		// There are 24 slots of 15 degrees. Each arc spans 13 of them, leaving lineSpanAngle = 1
		// degree on either side.
		float increment = 360 / 24;
		float lineSpanAngle = (increment - 13) * 1.0f / 2;

		PicturePoint point = new PicturePoint(this, 1080, 1402);
		Bitmap holeBmp = Bitmap.createBitmap((int) point.getX(), (int) point.getY(), Bitmap.Config.ARGB_4444);
		canvas = new Canvas(holeBmp);

		PicturePoint locatePoint = new PicturePoint(this, 27, topSpacing);
		// The background is placed by its top-left corner at (27, 234).
		drawBitmapTopLeft(locatePoint, R.drawable.yuyou_bg_picture_harvest, 0);

		for (int i = 0; i < 24; i++) {
			/**
			 * 绘制外圈
			 */
			float start = -90 + (increment - 13) / 2 + i * increment;
			float sweep = 13;
			int[] data = values[i];

			// 外圈外层背景区域
			float progressFraction = getProgressFraction(progress[i]);
			if (progressFraction > 0) {
				progressFraction = progressFraction > 1 ? 1 : progressFraction;
				// The bar's thickness scales with the fraction, and its radius is 143 plus half
				// that thickness. For example, progress 750 gives 4/12, so thickness 91 and radius
				// 188.5. Zero progress draws nothing.
				float outlineDialThickness = outerDialThickness * progressFraction;
				float lineLoc = outlineDialThickness / 2 + innerDialDiameter;
				PicturePoint locatePointX = new PicturePoint(this, centerX - lineLoc, centerX + lineLoc);
				PicturePoint locatePointY = new PicturePoint(this, centerY - lineLoc, centerY + lineLoc);
				RectF rect = new RectF(locatePointX.getX(), locatePointY.getX(),
						locatePointX.getY(), locatePointY.getY());
				drawArc(rect, start, sweep, 0xFFE2E2E2, Paint.Style.STROKE, outlineDialThickness);
			}
		}

		// 半径到外部的圆弧
		float outRadius = innerDialDilateDiameter;
		PicturePoint centerXPoint = new PicturePoint(this, centerX - outRadius, centerX + outRadius);
		PicturePoint centerYPoint = new PicturePoint(this, centerY - outRadius, centerY + outRadius);
		RectF mRectF = new RectF(centerXPoint.getX(), centerYPoint.getX(),
				centerXPoint.getY(), centerYPoint.getY());
		for (int i = 0; i < 24; i++) {
			/**
			 * 绘制内圈
			 */
			// 起始位置
			float start = -90 + lineSpanAngle + i * increment;
			// 第一个位置的夹角大小
			float sweep;

			// The slot's 13 degrees are split among the four counts as in the ring chart; all-zero
			// counts give 3.25 each. values and progress need 24 entries.
			int count = values[i][0] + values[i][1] + values[i][2] + values[i][3];

			// 第一个位置
			sweep = count == 0 ? 13f / 4 : (13f * values[i][0] / count);
			drawArc(mRectF, start, sweep, 0xFF43C6F3, Paint.Style.STROKE, lineWidth);
			start += sweep;
			// 第二个位置
			sweep = count == 0 ? 13f / 4 : (13f * values[i][1] / count);
			drawArc(mRectF, start, sweep, 0xFFFFAE20, Paint.Style.STROKE, lineWidth);
			start += sweep;
			// 第三个位置
			sweep = count == 0 ? 13f / 4 : (13f * values[i][2] / count);
			drawArc(mRectF, start, sweep, 0xFFFF7573, Paint.Style.STROKE, lineWidth);
			start += sweep;
			// 第四个位置
			sweep = count == 0 ? 13f / 4 : (13f * values[i][3] / count);
			drawArc(mRectF, start, sweep, 0xFF59D7A9, Paint.Style.STROKE, lineWidth);
		}

		return holeBmp;
	}

}
