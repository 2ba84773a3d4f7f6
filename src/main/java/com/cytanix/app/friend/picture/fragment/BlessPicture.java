/*
 * Composes a 1080×1194-unit blessing picture. A fixed background and a caller-supplied image are
 * centred on (540, 597), then five concentric rings of twelve icons are drawn, with each icon's
 * artwork tier set by its slot's count. Icon sizes and ring radii grow outward from layer 0, and
 * each slot is placed by rotating the canvas 30° about the centre.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BlessPicture extends BasePicture {

	/**
	 * Icon size in design units for each ring, from 30 for the inner ring to 70 for the outer; any
	 * index outside 0–4 returns null.
	 */
	private float[] getLayerSizes(int layerIndex) {
		float[] sizes = null;
		//根据层数决定
		switch (layerIndex) {
			case 0:
				sizes = new float[] {30.0F, 30.0F};
				break;
			case 1:
				sizes = new float[] {39.0F, 39.0F};
				break;
			case 2:
				sizes = new float[] {48.0F, 48.0F};
				break;
			case 3:
				sizes = new float[] {54.0F, 54.0F};
				break;
			case 4:
				sizes = new float[] {70.0F, 70.0F};
				break;
		}
		return sizes;
	}

	/**
	 * Maps a count to one of twelve tiers by upper bounds; for example, 150 is below 201, so it
	 * takes type3. Zero or negative counts return 0 and leave the slot empty.
	 */
	private int getBlessDrawableId(int count) {
		//根据数量决定级别
		if (count <= 0) {
			return 0;
		} else if (count < 11) {
			return R.drawable.yuyou_picture_bless_type1;
		} else if (count < 101) {
			return R.drawable.yuyou_picture_bless_type2;
		} else if (count < 201) {
			return R.drawable.yuyou_picture_bless_type3;
		} else if (count < 501) {
			return R.drawable.yuyou_picture_bless_type4;
		} else if (count < 1001) {
			return R.drawable.yuyou_picture_bless_type5;
		} else if (count < 2001) {
			return R.drawable.yuyou_picture_bless_type6;
		} else if (count < 5001) {
			return R.drawable.yuyou_picture_bless_type7;
		} else if (count < 10001) {
			return R.drawable.yuyou_picture_bless_type8;
		} else if (count < 20001) {
			return R.drawable.yuyou_picture_bless_type9;
		} else if (count < 50001) {
			return R.drawable.yuyou_picture_bless_type10;
		} else if (count < 100001) {
			return R.drawable.yuyou_picture_bless_type11;
		} else {
			return R.drawable.yuyou_picture_bless_type12;
		}
	}

	/**
	 * blessData needs at least five entries, one per ring from the inside out; a null entry skips
	 * that ring, and a non-null one must hold at least twelve counts.
	 */
	public Bitmap buildBlessPicture(int resourceId, ArrayList<int[]> blessData) {
		// Distance in design units from the centre up to the icon centre of each ring.
		final float[] tops = new float[]{234.0F, 269.0F, 312.0F, 363.0F, 428.0F};
		final PicturePoint initialCenter = new PicturePoint(this, 540, 597);
		final PicturePoint containerSize = new PicturePoint(this,1080, 1194);
		Bitmap bitmap = Bitmap.createBitmap((int) containerSize.getX(), (int) containerSize.getY(), Bitmap.Config.ARGB_4444);
		this.canvas = new Canvas(bitmap);
		//底部
		drawBitmap(initialCenter, R.drawable.yuyou_picture_bless_bg, 0.0F);
		//顶部
		drawBitmap(initialCenter, resourceId, 0.0F);
		//中间部分 由内到外构建
		for(int layer = 0; layer < 5; ++layer) {
			int[] nums = blessData.get(layer);
			float[] layerSizeArr =getLayerSizes(layer);
			if(nums != null) {
				// Save before rotating so that restore returns the canvas to its unrotated state
				// for the next ring; each icon is drawn straight above the centre, and the
				// accumulated rotation carries it to slot i at 30·i degrees.
				canvas.save();
				for(int i = 0; i < 12; ++i) {
					int drawableId = getBlessDrawableId(nums[i]);
					if(drawableId != 0) {
						// Layer 0 puts the icon at y = 597 − 234 = 363 units, 234 units above the
						// centre.
						PicturePoint corner = new PicturePoint(this, 540, 597 - tops[layer]);
						drawScaledBitmap(corner, drawableId, layerSizeArr[0], layerSizeArr[1], 0.0F);
					}
					canvas.rotate(30.0F, initialCenter.getX(), initialCenter.getY());
				}
				canvas.restore();
			}
		}
		return bitmap;
	}
}
