/*
 * Draws the personal rank line chart into a new bitmap through BasePicture's helpers. For each
 * value it places an icon, extends the white line and the area fill, and builds a tap area
 * carrying the value and its x position. The areas go to the callback before the bitmap is
 * returned.
 */
package com.cytanix.app.category;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickRegionCallback;
import com.cytanix.app.friend.picture.fragment.BasePicture;
import com.cytanix.app.friend.picture.fragment.PicturePoint;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 个人排行折线图
 */
public class RankFivePersonalChart extends BasePicture {

	/**
	 * 根据参数 绘制图形
	 * @param points
	 */
	public Bitmap buildChart(int[] points, ClickRegionCallback pCallback) {
		// Spreads points across 840 px; needs at least two points, since one point divides by
		// zero. With 7 points the step is 140.
		int equal = 840 / (points.length - 1);

		ArrayList<ClickArea> pointItems = new ArrayList<ClickArea>();

		// 860 by 480; ARGB_4444 takes half the memory of ARGB_8888 at a lower colour depth.
		PicturePoint size = new PicturePoint(this, 860, 480);//图片大小
		Bitmap bm = Bitmap.createBitmap((int) size.getX(), (int) size.getY(), Bitmap.Config.ARGB_4444);
		// Assigned to the inherited canvas field before any of the draw calls below.
		canvas = new Canvas(bm);

		// The largest value maps to the top; all-zero data draws a flat line at the bottom.
		float maxPoint = 0f;

		for (int i = 0; i < points.length; i++) {
			if (maxPoint < points[i])
				maxPoint = points[i];
		}

		Path p = new Path();
		Path p1 = new Path();
		// The fill path starts at the bottom left so it closes into an area under the line.
		PicturePoint c = new PicturePoint(this, 10, 480);//底部左边的点
		p1.moveTo(c.getX(), c.getY());

		for (int i = 0; i < points.length; i++) {

			float barue = 0F;
			if (maxPoint == 0) {
				barue = 0;
			} else {
				// The ratio is relative to the largest value: with a maximum of 8, a value of 4
				// gives 0.5, so y is (1 - 0.5) * 460 + 10 = 240; a negative value gives a ratio
				// below zero and a y below 470.
				barue = points[i] / maxPoint;
				if (barue > 1) 
					barue = 1;
			}

			// Y runs from 10 (max value) to 470 (zero), inside the 480 px height.
			PicturePoint a = new PicturePoint(this, equal * i + 10, (1 - barue) * 460 + 10);

			ClickArea pp = new ClickArea();
			
			if (i == 0) {
				// Only the first point starts the stroke path; the fill path already began at the
				// bottom left, so it just keeps extending.
				p.moveTo(a.getX(), a.getY());
			} else {
				p.lineTo(a.getX(), a.getY());
			}
			
			p1.lineTo(a.getX(), a.getY());

			drawDrawableCentered(a,
					R.drawable.ic_yuyou_picture_english_point_white, 0F);

			// 表明这个矩形区域的范围
			PicturePoint b;
			// Each point's tap area spans half a step on either side; the first and the seventh
			// point are special-cased, with the last edge at 6 steps plus 10.
			if (i == 0)
				b = new PicturePoint(this, 10, equal / 2f + 10);
			else if (i == 6)
				b = new PicturePoint(this, equal / 2f * 11 + 10,
						equal * 6 + 10);
			else
				b = new PicturePoint(this, equal * (i - 0.5f),
						equal * (i + 0.5f));

			// The area reaches from the point down to the bottom of the image.
			pp.setArea(new Rect((int) b.getX(), (int) a.getY(), (int) b.getY(),
					(int) size.getY()));

		    // The area carries the raw value and the point's x, so a tap handler can read which
		    // value was hit and where.
		    RankFivePersonalChartPoint point = new RankFivePersonalChartPoint(this);
			point.setValue(points[i]);
			point.setPosition(a.getX());
			pp.setData(point);

			pointItems.add(pp);
		}

		// The line alone is stroked, 3 px wide.
		drawStyledPath(p, Color.WHITE, Paint.Style.STROKE, 3F);

		PicturePoint d = new PicturePoint(this, 850, 480);//底部右边的点
		p1.lineTo(d.getX(), d.getY());
		// Closing joins the bottom right back to the bottom left, so the fill covers the area
		// under the line.
		p1.close();

		// The translucent fill is drawn after the white line.
		drawPath(p1, 0x26ffffff);
		// Called before returning, so tap areas exist by the time the bitmap is shown.
		pCallback.onAreasReady(pointItems);
		
		return bm;
	}
}
