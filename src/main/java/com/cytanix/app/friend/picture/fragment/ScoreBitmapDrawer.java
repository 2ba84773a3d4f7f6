/*
 * Renders a fixed 1080x1920 score picture into a new ARGB_4444 bitmap using drawing helpers
 * inherited from BasePicture. drawScore reads 30 scores as five columns of six row types. It
 * clamps each score to 0..255 and splits it into 8 bits. Each bit picks one of two icons, stacked
 * downward from that row type's start point in that column. The position and spacing tables are
 * keyed by row type and column, and the icon table by row type and bit.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cytanix.heshan.jingwu.app.R;

public class ScoreBitmapDrawer extends BasePicture {
	
	/**
	 * Maps row type 0-5 and a bit to one of that type's two drawables: score 0 picks the "0"
	 * variant and any other value the "1" variant. A type outside 0-5 keeps the initial create0
	 * icon.
	 */
	private int getScoreIcon(int type, int score) {
		int redId = R.drawable.yuyou_picture_score_create0;
		switch (type) {
		
		case 0:
			redId = score == 0 ? R.drawable.yuyou_picture_score_create0 : R.drawable.yuyou_picture_score_create1;
			break;
			
		case 1:
			redId = score == 0 ? R.drawable.yuyou_picture_score_attend0 : R.drawable.yuyou_picture_score_attend1;
			break;
			
		case 2:
			redId = score == 0 ? R.drawable.yuyou_picture_score_graduate0 : R.drawable.yuyou_picture_score_graduate1;
			break;
			
		case 3:
			redId = score == 0 ? R.drawable.yuyou_picture_score_fire0 : R.drawable.yuyou_picture_score_fire1;
			break;
			
		case 4:
			redId = score == 0 ? R.drawable.yuyou_picture_score_createfail0 : R.drawable.yuyou_picture_score_createfail1;
			break;
			
		case 5:
			redId = score == 0 ? R.drawable.yuyou_picture_score_dropout0 : R.drawable.yuyou_picture_score_dropout1;
			break;
			
		}
		return redId;
	}
	
	/**
	 * Clamps num to 0..2^bitSize-1, then writes its bits most significant first. For bitSize 8, 5
	 * gives [0,0,0,0,0,1,0,1], 300 clamps to 255 and gives all ones, and a negative value gives
	 * all zeros.
	 */
	private int[] toBitArray(long num, int bitSize) {
		long maxGiven = (long) (Math.pow(2, bitSize) - 1);
		if (num > 0) {
			if (num > maxGiven) {
				num = maxGiven;
			}
		} else {
			num = 0;
		}
		int[] bitArray = new int[bitSize];
		for (int i = bitArray.length - 1, j = 0; i > -1; i--, j++) {
			bitArray[j] = (int) ((num >> i) & 1);
		}
		return bitArray;
	}
	
	/**
	 * Chooses the start-point table for row type 0-5 and returns the entry for column position;
	 * any other type uses the first-row table.
	 */
	private float[] getPositions(int type, int position) {
		float[] result = null;
		switch (type) {
		
		case 0:
			result = getFirstRowPositions(position);
			break;
			
		case 1:
			result = getFirstRowLowerPositions(position);
			break;
			
		case 2:
			result = getSecondRowPositions(position);
			break;
			
		case 3:
			result = getThirdRowPositions(position);
			break;
			
		case 4:
			result = getFourthRowPositions(position);
			break;
			
		case 5:
			result = getFourthRowLowerPositions(position);
			break;
			
		default:
			result = getFirstRowPositions(position);
			break;
			
		}
		return result;
	}
	
	/**
	 * Vertical gap between consecutive bits of a row type; an unknown type gives 0, which stacks
	 * every bit on one point. drawScore bypasses type 3's value with its own alternating spacing.
	 */
	private int getRowSpacing(int type) {
		int result = 0;
		switch (type) {
		
		case 0:
		case 1:
			result = 105;
			break;
			
		case 2:
			result = 82;
			break;
			
		case 3:
			result = 70;
			break;
			
		case 4:
		case 5:
			result = 95;
			break;
			
		}
		return result;
	}
	
	/**
	 * Title anchor for columns 0-4. The default differs from column 0 only in y (477 against 488),
	 * and drawScore asks only for 0-4.
	 */
	private float[] getTitlePositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{156, 488};
			break;
			
		case 1:
			result = new float[]{339, 430};
			break;
			
		case 2:
			result = new float[]{576, 315};
			break;
			
		case 3:
			result = new float[]{805, 430};
			break;
			
		case 4:
			result = new float[]{992, 488};
			break;

		default:
			result = new float[]{156, 477};
			break;
			
		}
		return result;
	}
	
	/**
	 * Each position table fixes one y and gives a distinct x per column 0-4; an unknown column
	 * falls back to column 0's point.
	 */
	private float[] getFirstRowPositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{47, 759};
			break;
			
		case 1:
			result = new float[]{236, 759};
			break;
			
		case 2:
			result = new float[]{439, 759};
			break;
			
		case 3:
			result = new float[]{688, 759};
			break;
			
		case 4:
			result = new float[]{889, 759};
			break;

		default:
			result = new float[]{47, 759};
			break;
			
		}
		return result;
	}
	
	/**
	 * Uses the same x values as the first-row table, with y 812 instead of 759.
	 */
	private float[] getFirstRowLowerPositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{47, 812};
			break;
			
		case 1:
			result = new float[]{236, 812};
			break;
			
		case 2:
			result = new float[]{439, 812};
			break;
			
		case 3:
			result = new float[]{688, 812};
			break;
			
		case 4:
			result = new float[]{889, 812};
			break;

		default:
			result = new float[]{47, 812};
			break;
			
		}
		return result;
	}
	
	private float[] getSecondRowPositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{99, 760};
			break;
			
		case 1:
			result = new float[]{294, 760};
			break;
			
		case 2:
			result = new float[]{518, 760};
			break;
			
		case 3:
			result = new float[]{749, 760};
			break;
			
		case 4:
			result = new float[]{941, 760};
			break;

		default:
			result = new float[]{99, 760};
			break;
			
		}
		return result;
	}
	
	private float[] getThirdRowPositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{143, 759};
			break;
			
		case 1:
			result = new float[]{338, 759};
			break;
			
		case 2:
			result = new float[]{571, 759};
			break;
			
		case 3:
			result = new float[]{793, 759};
			break;
			
		case 4:
			result = new float[]{985, 759};
			break;

		default:
			result = new float[]{143, 759};
			break;
			
		}
		return result;
	}
	
	/**
	 * The fourth-row tables share these x values; this one uses y 765 and the lower variant 809.
	 */
	private float[] getFourthRowPositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{188, 765};
			break;
			
		case 1:
			result = new float[]{391, 765};
			break;
			
		case 2:
			result = new float[]{640, 765};
			break;
			
		case 3:
			result = new float[]{841, 765};
			break;
			
		case 4:
			result = new float[]{1024, 765};
			break;

		default:
			result = new float[]{188, 765};
			break;
			
		}
		return result;
	}
	
	private float[] getFourthRowLowerPositions(int position) {
		float[] result = null;
		switch (position) {
		
		case 0:
			result = new float[]{188, 809};
			break;
			
		case 1:
			result = new float[]{391, 809};
			break;
			
		case 2:
			result = new float[]{640, 809};
			break;
			
		case 3:
			result = new float[]{841, 809};
			break;
			
		case 4:
			result = new float[]{1024, 809};
			break;

		default:
			result = new float[]{188, 809};
			break;
			
		}
		return result;
	}
	
	/**
	 * scores needs at least 30 entries, indexed column * 6 + row type; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Bitmap drawScore(int[] scores) {
		PicturePoint size = new PicturePoint(this, 1080, 1920);
		final Bitmap result = Bitmap.createBitmap((int) size.getX(), (int) size.getY(), Bitmap.Config.ARGB_4444);
		// The inherited canvas field is replaced so every draw call below paints into this bitmap;
		// drawing must come after this assignment.
		canvas = new Canvas(result);
		
		drawBitmapTopLeft(new PicturePoint(this, 0, 0), R.drawable.yuyou_picture_score_bg, 0);
		
		for (int i = 0; i < 5; i++) {
			float[] point = getTitlePositions(i);
			// Each title is the column index itself, 0 to 4, drawn in white at size 36.
			drawText(new PicturePoint(this, point[0], point[1]), i + "", 36, Color.WHITE, null, null);
		}
		
		for (int i = 0; i < 5; i++) {
			
			for (int j = 0; j < 6; j++) {
				
				// Column 2, row type 3 reads scores[15].
				int[] binary = toBitArray(scores[i * 6 + j], 8);
				
				// Argument order matters: row type j selects the table and column i selects the
				// entry within it.
				float[] posArray = getPositions(j, i);
				
				for (int k = 0; k < binary.length; k++) {
					
					if (j == 3) {
						// Type 3 alternates gaps, with offset (k/2)*95 + (k - k/2)*70, so bits 0-3
						// sit at 0, 70, 165 and 235 below the start.
						drawBitmap(new PicturePoint(this, posArray[0], posArray[1] + (k / 2) * 95 + (k - k / 2) * 70), getScoreIcon(j, binary[k]), 0);
					} else {
						// With uniform spacing, bit 7 of type 2 lands 82 * 7 = 574 below its
						// start.
						drawBitmap(new PicturePoint(this, posArray[0], posArray[1] + getRowSpacing(j) * k), getScoreIcon(j, binary[k]), 0);
					}
					
				}
				
			}
			
		}
		
		return result;
	}
	
}
