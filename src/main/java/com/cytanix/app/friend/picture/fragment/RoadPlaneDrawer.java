/*
 * Draws one plane icon, chosen by level, onto an otherwise empty 1080 by 50 strip bitmap, centered
 * horizontally on the given offset and vertically in the strip.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.cytanix.heshan.jingwu.app.R;

public class RoadPlaneDrawer extends BasePicture {
	
	private int planeLevel;
	
	private final float canvasWidth = 1080;
	private final float canvasHeight = 50;
	
	
	public RoadPlaneDrawer() {
	}
	
	/**
	 * Levels 0 to 2 pick the first three icons; any other level, negative ones included, picks the
	 * fourth.
	 */
	private int planeIconRes(int level) {
		int res;
		switch (level) {
			case 0:
				res = R.drawable.yuyou_picture_road_plane_level_1;
				break;
			case 1:
				res = R.drawable.yuyou_picture_road_plane_level_2;
				break;
			case 2:
				res = R.drawable.yuyou_picture_road_plane_level_3;
				break;
			default:
				res = R.drawable.yuyou_picture_road_plane_level_4;
				break;
		}
		return res;
	}
	
	public Bitmap drawPlane(float offset, int level) {
		this.planeLevel = level;
		
		PicturePoint canvasSize = new PicturePoint(this, canvasWidth, canvasHeight);
		
		Bitmap bitmap = Bitmap.createBitmap((int) canvasSize.getX(), (int) canvasSize.getY(), Config.ARGB_4444);
		canvas = new Canvas(bitmap);
		
		Bitmap planeBtiamp = loadBitmap(planeIconRes(this.planeLevel));
		if(planeBtiamp != null) {
			// The inherited matrix is reused and reset, so an earlier translation is not added on.
			if(matrix == null)matrix = new Matrix();
			else matrix.reset();
			// For offset 540 and a 60 by 40 icon the translation is (510, 5); when no icon loads,
			// the strip stays blank.
			matrix.postTranslate(offset - planeBtiamp.getWidth() / 2, canvasHeight / 2 - planeBtiamp.getHeight() / 2);
			canvas.drawBitmap(planeBtiamp, matrix, null);
		}
		
		return bitmap;
		
	}
	
}
