/*
 * Draws a grid of surname tiles whose layout depends on the list size. Lists of up to 32 names use
 * group 32, up to 63 use group 63, and larger lists use group 128. Each group has its own canvas
 * height, background and slot layout. Every slot in the group is drawn: slots with a name get a
 * yellow tile and the text, the rest get a grey tile.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SurnameBitmapDrawer extends BasePicture {
	
	private float[] getSurnamePosition(int group, int index) {
		float[] result = null;
		switch (group) {
		
		case 32:
			// Eight columns 111 apart from x 147 and rows 82 apart from y 241, so index 9 lands at
			// (258, 323).
			result = new float[]{147 + 111 * (index % 8), 241 + 82 * (index / 8)};
			break;
			
		case 63:
			// Slot 0 sits alone at top centre, slots 1-30 form a five-wide block from x 315, and
			// slots 31-62 fill eight-wide rows from y 910.
			if (index == 0) {
				result = new float[]{540, 112};
			} else if (index < 31) {
				int subIndex = index - 1;
				result = new float[]{315 + 111 * (subIndex % 5), 224 + 82 * (subIndex / 5)};
			} else {
				int subIndex = index - 31;
				result = new float[]{147 + 111 * (subIndex % 8), 910 + 82 * (subIndex / 8)};
			}
			break;
			
		case 128:
			result = new float[]{147 + 111 * (index % 8), 263 + 82 * (index / 8)};
			break;
			
		default:
			result = new float[]{147 + 111 * (index % 8), 241 + 82 * (index / 8)};
			break;
			
		}
		return result;
	}
	
	private int getSlotGroup(int size) {
		// 32 names give group 32, 33 give 63, and 64 give 128; beyond 128 names, only the first
		// 128 are drawn.
		return size < 33 ? 32 : size < 64 ? 63 : 128;
	}
	
	private int getCanvasHeight(int group) {
		int h = 602;
		switch (group) {
		
		case 32:
			h = 602;
			break;
			
		case 63:
			h = 1292;
			break;
			
		case 128:
			h = 1601;
			break;
			
		}
		return h;
	}
	
	private int getBackgroundDrawable(int group) {
		int resId = R.drawable.yuyou_picture_surname_bg1;
		switch (group) {
		
		case 32:
			resId = R.drawable.yuyou_picture_surname_bg1;
			break;
			
		case 63:
			resId = R.drawable.yuyou_picture_surname_bg2;
			break;
			
		case 128:
			resId = R.drawable.yuyou_picture_surname_bg3;
			break;
			
		}
		return resId;
	}
	
	public Bitmap drawSurnames(ArrayList<String> surnames) {
		int group = getSlotGroup(surnames.size());
		int canvasHeight = getCanvasHeight(group);
		PicturePoint size = new PicturePoint(this, 1080, canvasHeight);
		final Bitmap result = Bitmap.createBitmap((int) size.getX(), (int) size.getY(), Bitmap.Config.ARGB_4444);
		// The inherited canvas is replaced so the following draws land in this bitmap.
		canvas = new Canvas(result);
		
		drawBitmap(new PicturePoint(this, 540, canvasHeight / 2), getBackgroundDrawable(group), 0);
		
		// The loop runs to the group size rather than the list size, so unused slots still show
		// grey placeholders.
		for (int i = 0; i < group; i++) {
			float[] point = getSurnamePosition(group, i);
			if (i < surnames.size()) {
				drawDrawableCentered(new PicturePoint(this, point[0], point[1]), R.drawable.bg_yuyou_picture_surname_yellow_rectangle, 0);
				drawText(new PicturePoint(this, point[0], point[1]), surnames.get(i), 42, 0xff333333, null, null);
			} else {
				drawDrawableCentered(new PicturePoint(this, point[0], point[1]), R.drawable.bg_yuyou_picture_surname_grey_rectangle, 0);
			}
		}
		
		return result;
	}
	
}
