/*
 * Draws the police poster onto a new bitmap: a background image, then up to 16 flags, each with
 * its name underneath, at fixed coordinates. For every flag drawn it also builds a tagged
 * ClickArea around it. The area list goes to the callback before the bitmap is returned.
 */
package com.cytanix.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cytanix.app.friend.picture.click.ClickArea;
import com.cytanix.app.friend.picture.click.ClickRegionCallback;
import com.cytanix.app.friend.picture.fragment.BasePicture;
import com.cytanix.app.friend.picture.fragment.PicturePoint;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 警务海报渲染器
 */
public class PolicePosterRenderer extends BasePicture {

	// 警旗坐标（固定值）
	private float[] computeScale() {
		// Sixteen (x, y) pairs in poster coordinates; pair i positions the flag at index i.
		return new float[] {
				864, 651, 459, 972,
				129, 1041, 624, 540,
				324, 675, 100, 814,
				486, 345, 201, 405,
				168, 1351, 480, 1351,
				781, 1310, 106, 1754,
				356, 1754, 753, 1754,
				956, 1477, 663, 972,
		};
	}

	// 根据序号获取对应的警旗drawable
	private int getFlagDrawable(int type) {
		// Indices 0 to 15 map one-to-one to the sixteen flag images; any other index gets the
		// first one.
		switch (type) {
			case 0:
				return R.drawable.ic_police_flag01;
			case 1:
				return R.drawable.ic_police_flag02;
			case 2:
				return R.drawable.ic_police_flag03;
			case 3:
				return R.drawable.ic_police_flag04;
			case 4:
				return R.drawable.ic_police_flag05;
			case 5:
				return R.drawable.ic_police_flag06;
			case 6:
				return R.drawable.ic_police_flag07;
			case 7:
				return R.drawable.ic_police_flag08;
			case 8:
				return R.drawable.ic_police_flag09;
			case 9:
				return R.drawable.ic_police_flag10;
			case 10:
				return R.drawable.ic_police_flag11;
			case 11:
				return R.drawable.ic_police_flag12;
			case 12:
				return R.drawable.ic_police_flag13;
			case 13:
				return R.drawable.ic_police_flag14;
			case 14:
				return R.drawable.ic_police_flag15;
			case 15:
				return R.drawable.ic_police_flag16;
			default:
				return R.drawable.ic_police_flag01;
		}
	}

	public Bitmap renderPoster(String[] policeList, ClickRegionCallback callback) {
		PicturePoint bmpScale = new PicturePoint(this, 1080, 1920);
		Bitmap result = Bitmap.createBitmap((int) bmpScale.getX(), (int) bmpScale.getY(), Bitmap.Config.ARGB_4444);
		// Stored in the inherited canvas field before any draw call.
		canvas = new Canvas(result);
		ArrayList<ClickArea> clickAreas = new ArrayList<ClickArea>();

		drawBitmapTopLeft(new PicturePoint(this, 0f, 0f), R.drawable.bg_heshan_police, 0f);

		float[] flags = computeScale();
		// Stops at whichever runs out first, the 16 coordinate pairs or the names, so extra names
		// are not drawn.
		for (int i = 0; i < flags.length / 2 && i < policeList.length; i++) {

			float radius = 75;

			PicturePoint flagScale = new PicturePoint(this, flags[i * 2], flags[i * 2 + 1]);
			// The name sits 25 to the right and radius + 25 below the flag; for example, flag 0 at
			// (864, 651) puts its name at (889, 751).
			PicturePoint flagNameScale = new PicturePoint(this, flags[i * 2] + 25, flags[i * 2 + 1] + radius + 25);
			drawBitmap(flagScale, getFlagDrawable(i), 0f);
			drawText(flagNameScale, policeList[i] + "", 42f, 0xff333333, null, null);
			ClickArea clickArea = new ClickArea();
			// These two points carry low and high bounds, not an x, y pair: clickW spans x ± 0.8
			// radius and clickH spans y ± radius, which gives 804 to 924 and 576 to 726 for flag
			// 0.
			PicturePoint clickW = new PicturePoint(this, flags[i * 2] - radius * 0.8f, flags[i * 2] + radius * 0.8f);
			PicturePoint clickH = new PicturePoint(this, flags[i * 2 + 1] - radius, flags[i * 2 + 1] + radius);
			// Rect takes left, top, right and bottom, so it is filled from the low and high parts
			// of those two points.
			clickArea.setArea(new Rect((int) clickW.getX(), (int) clickH.getX(), (int) clickW.getY(), (int) clickH.getY()));
			clickArea.setTag(policeList[i]);
			clickAreas.add(clickArea);
		}

		// The callback gets the areas before the bitmap is returned.
		callback.onAreasReady(clickAreas);
		return result;
	}
}
