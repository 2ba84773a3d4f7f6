/*
 * Renders a 1080×1920 picture: the golf background, then each of the first 20 values of data as
 * white size-30 text at a fixed spot.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cytanix.heshan.jingwu.app.R;

public class GolfPicture extends BasePicture {
	
	/**
	 * Returns 20 fixed x, y pairs. data must hold at least 20 values, which are matched to the
	 * pairs in order.
	 */
	private float[] computeScale() {
		return new float[] { 
				189, 251, 
				685, 279, 
				249, 460, 
				596, 523, 
				852, 398,  
				94, 684, 
				460, 778, 
				829, 653, 
				266, 881, 
				882, 817, 
				436, 1138, 
				647, 1029, 
				88, 1228, 
				211, 1326, 
				548, 1420, 
				858, 1281, 
				117, 1587, 
				536, 1745, 
				739, 1532, 
				913, 1498 };
	}
	
	/* 创建画布 */
	public Bitmap createPicture(int[] data) {
		PicturePoint point = new PicturePoint(this, 1080, 1920);
		Bitmap scoreBmp = Bitmap.createBitmap((int) point.getX(), (int) point.getY(), Bitmap.Config.ARGB_4444);
		canvas = new Canvas(scoreBmp);
		
		// 底图
		final PicturePoint r = new PicturePoint(this, 0, 0);
		drawBitmapTopLeft(r, R.drawable.yuyou_picture_golf_bg, 0);
		
		float[] scores = computeScale();
		// scores holds coordinates, not scores: pair i sits at indices 2i and 2i + 1.
		for (int i = 0; i < scores.length/2; i++) {
			PicturePoint p = new PicturePoint(this, scores[i*2], scores[i*2 + 1]);
			drawText(p, data[i] + "", 30, Color.WHITE, null, null);
		}
		
		return scoreBmp;
	}

}
