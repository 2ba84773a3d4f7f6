/*
 * Draws a 1080x1612 star-disc picture in three steps: a disc image, then twelve sectors of twelve
 * stars, then a two-row legend of twelve number icons with circled value labels. The constructor
 * precomputes the star centres for a single sector and the legend centres. drawStars reuses the
 * same star centres for every sector and rotates the canvas about the disc centre between sectors.
 * Each sector's value becomes per-star states that select a grey, yellow or dark-yellow star.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class StarCircleBitmapDrawer extends BasePicture {

	/*	画布尺寸*/
	private PicturePoint canvasSize = new PicturePoint(this, 1080, 1612);
	
	/**
	 * Serves both as the disc image centre and as the rotation pivot; the star centres repeat the
	 * literals 540 and 502, so both must change together.
	 */
	private PicturePoint discCenter = new PicturePoint(this, 540, 502);
	
	/**
	 * Star centres for one sector, starting 116 above the disc centre and rising in steps of 25
	 * with small x offsets.
	 */
	private ArrayList<PicturePoint> starCenters = new ArrayList<PicturePoint>();
	
	private ArrayList<PicturePoint> numberCenters;
	private ArrayList<PicturePoint> numberLabelCenters;
	
	private float numberSize;
	
	public StarCircleBitmapDrawer() {
		/*	每个星星的中心坐标*/
		float discPointY = 502 - 116;
		starCenters.add(new PicturePoint(this, 540 - 3, discPointY));
		starCenters.add(new PicturePoint(this, 540 - 10, discPointY - 25));
		starCenters.add(new PicturePoint(this, 540 - 8, discPointY - 50));
		starCenters.add(new PicturePoint(this, 540 + 4, discPointY - 75));
		starCenters.add(new PicturePoint(this, 540 + 19, discPointY - 100));
		starCenters.add(new PicturePoint(this, 540 + 23, discPointY - 125));
		starCenters.add(new PicturePoint(this, 540 + 17, discPointY - 150));
		starCenters.add(new PicturePoint(this, 540 + 4, discPointY - 175));
		starCenters.add(new PicturePoint(this, 540 - 11, discPointY - 200));
		starCenters.add(new PicturePoint(this, 540 - 21, discPointY - 225));
		starCenters.add(new PicturePoint(this, 540 - 24, discPointY - 250));
		starCenters.add(new PicturePoint(this, 540 - 22, discPointY - 275));
		
		// baseppeX is the x of the legend's left edge, before half a number width is added.
		float baseppeX = 107.5F;
		
		numberCenters = new ArrayList<PicturePoint>();
		numberLabelCenters = new ArrayList<PicturePoint>();
		numberSize = 105;
		
		final int perRow = 6;
		final int totalRow = 2;
		
		for (int i = 0; i < totalRow; i++) {
			
			// Row spacing is 105 + 60 + 11 + 48 = 224, and 60 / 2 is integer 30, so the rows sit
			// at y 1122 and 1346.
			float centerY = 502 * totalRow + 88 + 60 / 2 + (numberSize + 60 + 11 + 48) * i;
			// Each label sits 30 + 11 + 52.5 = 93.5 below its number, at y 1215.5 and 1439.5.
			float labelCenterY = centerY + 60 / 2 + 11 + numberSize / 2;
			
			for (int j = 0; j < perRow; j++) {
				// Columns are 152 apart starting at 160: 160, 312, and so on up to 920 for j = 5.
				float centerX = baseppeX + numberSize / 2 + (numberSize + 47) * j;
				numberCenters.add(new PicturePoint(this, centerX, centerY));
				numberLabelCenters.add(new PicturePoint(this, centerX, labelCenterY));
			}
			
		}
		
	}
	
	/**
	 * A null state draws grey, 0 draws yellow, and any other value draws dark yellow.
	 */
	private int getStarDrawable(Integer num) {
		if (num == null) {
			return R.drawable.yuyou_bg_picture_star_grey;
		} else if (num == 0) {
			return R.drawable.yuyou_bg_picture_star_yellow;
		} else {
			return R.drawable.yuyou_bg_picture_star_yellow_dark;
		}
	}
	
	/**
	 * Clamps num to 2^arraySize-1 and writes its binary digits, from the highest set bit onward,
	 * into the front of the array; the remaining entries stay null. For size 12, 5 gives [1, 0, 1]
	 * followed by nine nulls, and a value below 1 gives all nulls.
	 */
	private Integer[] toStarStates(long num, int arraySize) {
		if (num < 1) {
			return new Integer[arraySize];
		}
		long maxGiven = (long) (Math.pow(2, arraySize) - 1);
		if (num > maxGiven) {
			num = maxGiven;
		}
		Integer[] bitArray = new Integer[arraySize];
		for (int i = bitArray.length - 1, j = 0; i > -1; i--) {
			int result = (int) ((num >> i) & 1);
			if (j > 0) {
				bitArray[j] = result;
				j++;
			} else if (result > 0) {
				bitArray[j] = result;
				j++;
			}
		}
		return bitArray;
	}
	
	/**
	 * Indices 1-11 map to star2 through star12; 0 and any other value fall to star1.
	 */
	private int getNumberDrawable(int i) {
		switch (i) {
		
		case 1: return R.drawable.yuyou_bg_picture_star2;
		
		case 2: return R.drawable.yuyou_bg_picture_star3;
		
		case 3: return R.drawable.yuyou_bg_picture_star4;
		
		case 4: return R.drawable.yuyou_bg_picture_star5;
		
		case 5: return R.drawable.yuyou_bg_picture_star6;
		
		case 6: return R.drawable.yuyou_bg_picture_star7;
		
		case 7: return R.drawable.yuyou_bg_picture_star8;
		
		case 8: return R.drawable.yuyou_bg_picture_star9;
		
		case 9: return R.drawable.yuyou_bg_picture_star10;
		
		case 10: return R.drawable.yuyou_bg_picture_star11;
		
		case 11: return R.drawable.yuyou_bg_picture_star12;
		
		default: return R.drawable.yuyou_bg_picture_star1;
		
		}
	}
	
	/**
	 * states needs at least 12 entries; each entry is both a sector's star pattern and that
	 * sector's printed label.
	 */
	public Bitmap drawStars(int[] states) {
		
		final Bitmap result = Bitmap.createBitmap((int) canvasSize.getX(), (int) canvasSize.getY(), Bitmap.Config.ARGB_4444);
		// The inherited canvas is replaced so the following draws land in this bitmap.
		canvas = new Canvas(result);
		
		drawBitmap(discCenter, R.drawable.yuyou_bg_picture_star_disc, 0);
		
		for (int i = 0; i < 12; i++) {
			final Integer[] starStates = toStarStates(states[i], 12);
			for (int j = 0; j < 12; j++) {
				int res = getStarDrawable(starStates[j]);
				// Star j of every sector uses the same centre; only the accumulated canvas
				// rotation moves it around the disc.
				drawBitmap(starCenters.get(j), res, 0);
			}
			//	每次旋转30度
			canvas.rotate(30, discCenter.getX(), discCenter.getY());
		}
		
		for (int i = 0; i < 12; i++) {
			int numRes = getNumberDrawable(i);
			drawBitmap(numberCenters.get(i), numRes, 0);
			PicturePoint center = numberLabelCenters.get(i);
			// A filled circle is drawn with numberSize as its size, and the value text is then
			// drawn over it at the same centre.
			drawCircle(center, numberSize, 0xff2054a4);
			drawText(center, states[i] + "", 36, Color.WHITE, null, null);
		}
		
		return result;
		
	}
	
}
