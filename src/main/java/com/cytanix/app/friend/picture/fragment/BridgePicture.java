/*
 * Composes a 1080×1515-unit bridge picture. It draws a background with its top-left at (0, 190)
 * and a bridge image centred at (540, 792), then seven columns of eight birds and seven columns of
 * eight lotus images. Later draws cover earlier ones, so the lotus images sit above the birds,
 * which sit above the bridge.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

public class BridgePicture extends BasePicture {

	/**
	 * Lotus centre in design units: a fixed x per column and a base y per column, stepping down 60
	 * per index plus a further 60; for example, column 3, index 2 gives 771 + 120 + 60 = 951.
	 * Columns outside 0–6 fall back to column 0.
	 */
	private float[] getLotusPosition(int type, int index) {
		float[] position;
		switch (type) {
			case 0:
				position = new float[] {109.0F, 933.0F + index * 60 + 60};
				break;
			case 1:
				position = new float[] {254.0F, 852 + index * 60 + 60};
				break;
			case 2:
				position = new float[] {396.0F, 807.0F + index * 60 + 60};
				break;
			case 3:
				position = new float[] {543.0F, 771.0F + index * 60 + 60};
				break;
			case 4:
				position = new float[] {686.0F, 807.0F + index * 60 + 60};
				break;
			case 5:
				position = new float[] {829.0F, 852.0F + index * 60 + 60};
				break;
			case 6:
				position = new float[] {973.0F, 933.0F + index * 60 + 60};
				break;
			default:
				position = new float[] {109.0F, 933.0F + index * 60 + 60};
				break;
		}
		return position;
	}

	/**
	 * Bird column x positions, matching the lotus columns; columns outside 0–6 fall back to column
	 * 0.
	 */
	private float[] getBirdPosition(int type) {
		float[] position;
		switch (type) {
			case 0:
				position = new float[] {109.0F, 717.0F + 60};
				break;
			case 1:
				position = new float[] {254.0F, 713.0F + 60};
				break;
			case 2:
				position = new float[] {396.0F, 647.0F + 60};
				break;
			case 3:
				position = new float[] {543.0F, 632.0F + 60};
				break;
			case 4:
				position = new float[] {686.0F, 647.0F + 60};
				break;
			case 5:
				position = new float[] {829.0F, 713.0F + 60};
				break;
			case 6:
				position = new float[] {973.0F, 717.0F + 60};
				break;
			default:
				position = new float[] {109.0F, 717.0F + 60};
				break;
		}
		return position;
	}

	public Bitmap buildBridgePicture() {
		PicturePoint containerSize = new PicturePoint(this, 1080, 1515);
		Bitmap bitmap = Bitmap.createBitmap((int) containerSize.getX(), (int) containerSize.getY(), Bitmap.Config.ARGB_4444);
		this.canvas = new Canvas(bitmap);
		drawBitmapTopLeft(new PicturePoint(this, 0, 190), R.drawable.yuyou_picture_bridge_bg, 0.0F);
		drawBitmap(new PicturePoint(this, 540, 792), R.drawable.yuyou_picture_bridge_bridge, 0.0F);
		for(int col = 0; col < 7; ++col) {
			float[] pos = getBirdPosition(col);
			for(int row = 0; row < 8; ++row) {
				// Birds stack upward from y 502 in 64-unit steps, so row 7 sits at 502 − 448 = 54.
				PicturePoint birdPos = new PicturePoint(this, pos[0], 442 + 60 - (64 * row));
				drawBitmap(birdPos, R.drawable.yuyou_picture_bridge_bird, 0.0F);
			}
		}
		for(int col = 0; col < 7; ++col) {
			for(int row = 0; row < 8; ++row) {
				float[] pos = getLotusPosition(col, row);
				PicturePoint lotusPos = new PicturePoint(this, pos[0], pos[1]);
				drawBitmap(lotusPos, R.drawable.yuyou_picture_bridge_lotus, 0.0F);
			}
		}
		return bitmap;
	}
}
