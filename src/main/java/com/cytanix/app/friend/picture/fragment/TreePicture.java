/*
 * Renders a tree picture into a bitmap whose size and layout follow a growth level from 0 to 8.
 * createTreeBitmap scores two groups of seven Integer arrays with computeFruitLevel and takes the
 * larger score as the level. Level-keyed tables then set the bitmap height, the root rings, the
 * tree image and where it goes, and these are drawn from the background upward. Each array that
 * passes its length check is then drawn along one branch, whose points come from getBranchPoints
 * or getRightBranchPoints and are shifted up to fit the shorter bitmaps of lower levels. Within an
 * array, a null element, zero or any other value picks among three images per slot.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.cytanix.heshan.jingwu.app.R;

public class TreePicture extends BasePicture {

	/**
	 * Returns 0 to 8 from the highest-numbered array whose running total is positive, checking
	 * leftFruits7 down to leftFruits1 and skipping null arrays and null elements. The total is
	 * never reset, so each array adds to those above it: with leftFruits4 to leftFruits7 null and
	 * leftFruits3 = {2, null, 1}, the result is 3. A negative total above can hold a lower array
	 * back, and all-null or non-positive totals give 0.
	 */
	private int computeFruitLevel(Integer[] leftFruits1, Integer[] leftFruits2,
			Integer[] leftFruits3, Integer[] leftFruits4, Integer[] leftFruits5,
			Integer[] leftFruits6, Integer[] leftFruits7) {
		int sum = 0;

		if (leftFruits7 != null) {
			for (int i = 0; i < leftFruits7.length; i++) {
				if (leftFruits7[i] != null) {
					sum += leftFruits7[i];
				}
			}
			// Only the seventh array can reach 8, and only with a total above 1000; a total from 1
			// to 1000 gives 7.
			if (sum > 1000) {
				return 8;
			} else if (sum > 0) {
				return 7;
			}
		}

		if (leftFruits6 != null) {
			for (int i = 0; i < leftFruits6.length; i++) {
				if (leftFruits6[i] != null) {
					sum += leftFruits6[i];
				}
			}
			if (sum > 0) {
				return 6;
			}
		}

		if (leftFruits5 != null) {
			for (int i = 0; i < leftFruits5.length; i++) {
				if (leftFruits5[i] != null) {
					sum += leftFruits5[i];
				}
			}
			if (sum > 0) {
				return 5;
			}
		}

		if (leftFruits4 != null) {
			for (int i = 0; i < leftFruits4.length; i++) {
				if (leftFruits4[i] != null) {
					sum += leftFruits4[i];
				}
			}
			if (sum > 0) {
				return 4;
			}
		}

		if (leftFruits3 != null) {
			for (int i = 0; i < leftFruits3.length; i++) {
				if (leftFruits3[i] != null) {
					sum += leftFruits3[i];
				}
			}
			if (sum > 0) {
				return 3;
			}
		}

		if (leftFruits2 != null) {
			for (int i = 0; i < leftFruits2.length; i++) {
				if (leftFruits2[i] != null) {
					sum += leftFruits2[i];
				}
			}
			if (sum > 0) {
				return 2;
			}
		}

		if (leftFruits1 != null) {
			for (int i = 0; i < leftFruits1.length; i++) {
				if (leftFruits1[i] != null) {
					sum += leftFruits1[i];
				}
			}
			if (sum > 0) {
				return 1;
			}
		}

		return 0;
	}

	/**
	 * Null picks the empty-fruit image, 0 the first fruit image and any other value the second;
	 * the top-left corner is placed width units left of the point (20 for the empty image, 27
	 * otherwise).
	 */
	private void drawLeftFruit(Canvas canvas, Integer levelCode, float positionX, float positionY) {
		float width;
		int imageRes;
		if (levelCode == null) {
			imageRes = R.drawable.yuyou_bg_picture_tree_fruitnull;
			width = 20;
		} else if (levelCode == 0) {
			imageRes = R.drawable.yuyou_bg_picture_tree_leftfruit1;
			width = 27;
		} else {
			imageRes = R.drawable.yuyou_bg_picture_tree_leftfruit2;
			width = 27;
		}
		PicturePoint position = new PicturePoint(TreePicture.this, positionX - width, positionY);
		drawBitmapTopLeft(position, imageRes, 0);
	}

	/**
	 * Splits levelCodes over two segments, where pk is (positions[2k], positions[2k+1]): the first
	 * half goes along p0 to p1 with drawLeftFruit, the second along p2 to p3 with drawRightFruit.
	 * A null or odd-length array draws nothing, and an empty one draws nothing because both loops
	 * run zero times.
	 */
	private void drawLeftFruits(Canvas canvas, Integer[] levelCodes, float[] positions) {
		if (null == levelCodes || levelCodes.length % 2 == 1) {
			return;
		}

		// With one fruit per side, each goes at its segment's midpoint; the spacing formula below
		// would divide by zero here.
		if (2 == levelCodes.length) {
			float positionX = (positions[2] + positions[0]) / 2;
			float positionY = (positions[3] + positions[1]) / 2;
			drawLeftFruit(canvas, levelCodes[0], positionX, positionY);
			positionX = (positions[6] + positions[4]) / 2;
			positionY = (positions[7] + positions[5]) / 2;
			drawRightFruit(canvas, levelCodes[1], positionX, positionY);
		} else {
			// Otherwise n/2 fruits per side sit evenly from the segment's start to its end
			// inclusive: eight codes on branch 1 give a step of (392 − 169) / 3 ≈ 74.3, so x =
			// 169, 243.3, 317.7, 392.
			float oX2X1 = (positions[2] - positions[0]) / (levelCodes.length / 2 - 1);
			float oY2Y1 = (positions[3] - positions[1]) / (levelCodes.length / 2 - 1);
			for (int i = 0; i < levelCodes.length / 2; i++) {
				float positionX = positions[0] + i * oX2X1;
				float positionY = positions[1] + i * oY2Y1;
				drawLeftFruit(canvas, levelCodes[i], positionX, positionY);
			}
			float oX2X1_RIGHT = (positions[6] - positions[4]) / (levelCodes.length / 2 - 1);
			float oY2Y1_RIGHT = (positions[7] - positions[5]) / (levelCodes.length / 2 - 1);
			// Index i is offset by n/2 so the second half also starts at its own segment's first
			// point.
			for (int i = levelCodes.length / 2; i < levelCodes.length; i++) {
				float positionX = positions[4] + (i - levelCodes.length / 2) * oX2X1_RIGHT;
				float positionY = positions[5] + (i - levelCodes.length / 2) * oY2Y1_RIGHT;
				drawRightFruit(canvas, levelCodes[i], positionX, positionY);
			}
		}
	}

	/**
	 * 绘制10个果实的枝杈，前两个和后两个果实的纵坐标加上偏移
	 * 
	 * @param pixelOffset
	 *            坐标起点偏移
	 */
	private void drawLeftFruitsShifted(Canvas canvas, Integer[] levelCodes, float[] positions, int pixelOffset) {
		// Anything but exactly ten codes draws nothing; the five fruits per side are spaced a
		// quarter of each segment apart, as in drawLeftFruits.
		if (null == levelCodes || levelCodes.length != 10) {
			return;
		}

		float oX2X1 = (positions[2] - positions[0]) / (levelCodes.length / 2 - 1);
		float oY2Y1 = (positions[3] - positions[1]) / (levelCodes.length / 2 - 1);
		for (int i = 0; i < levelCodes.length / 2; i++) {
			float positionX = positions[0] + i * oX2X1;
			float positionY = positions[1] + i * oY2Y1;
			// createTreeBitmap passes −30 here, lifting the two outermost left fruits by 30 units.
			if (i < 2) {
				drawLeftFruit(canvas, levelCodes[i], positionX, positionY + pixelOffset);
			} else {
				drawLeftFruit(canvas, levelCodes[i], positionX, positionY);
			}
		}

		float oX2X1_RIGHT = (positions[6] - positions[4]) / (levelCodes.length / 2 - 1);
		float oY2Y1_RIGHT = (positions[7] - positions[5]) / (levelCodes.length / 2 - 1);
		for (int i = levelCodes.length / 2; i < levelCodes.length; i++) {
			float positionX = positions[4] + (i - levelCodes.length / 2) * oX2X1_RIGHT;
			float positionY = positions[5] + (i - levelCodes.length / 2) * oY2Y1_RIGHT;
			// Indexes 8 and 9 are the last two points of the right segment, its outer end.
			if (i > 7) {
				drawRightFruit(canvas, levelCodes[i], positionX, positionY + pixelOffset);
			} else {
				drawRightFruit(canvas, levelCodes[i], positionX, positionY);
			}
		}
	}

	/**
	 * 根部各圆环的半径
	 * 
	 * @param differencePixels
	 *            相邻圆环的间距
	 */
	private float[] getBranchXs(int level, float differencePixels) {
		// Levels 0 to 3 give only the centre dot's value; higher levels add one value per ring,
		// each differencePixels beyond the last, so with the 26 passed in, level 8 yields 259,
		// 285, … 441. The last value becomes origin_y in createTreeBitmap, so the ring count also
		// moves the picture's centre. Unknown levels fall back to level 0's value.
		switch (level) {
			case 0:
				return new float[] { 321 };
			case 1:
				return new float[] { 352 };
			case 2:
				return new float[] { 351 };
			case 3:
				return new float[] { 385 };
			case 4:
				return new float[] { 358, (float) 358 + differencePixels };
			case 5:
				return new float[] { 356, 356 + differencePixels, 356 + 2 * differencePixels };
			case 6:
				return new float[] { 331, 331 + differencePixels, 331 + 2 * differencePixels, 331 + 3 * differencePixels };
			case 7:
				return new float[] { 330, (float) 330 + differencePixels, (float) 330 + 2 * differencePixels,
			        330 + 3 * differencePixels, 330 + 4 * differencePixels };
			case 8:
				return new float[] { 259, (float) 259 + differencePixels, (float) 259 + 2 * differencePixels,
			        259 + 3 * differencePixels, 259 + 4 * differencePixels, 259 + 5 * differencePixels, 259 + 6 * differencePixels,
			        259 + 7 * differencePixels };
			default:
				return new float[] { 321 };
		}
	}

	/**
	 * @param differencePixels
	 *            页面偏移量
	 */
	private float[] getBranchPoints(int branchIndex, int differencePixels) {
		// Returns four x, y points per branch in level-8 coordinates: the left segment's start and
		// end, then the right segment's; branch 1 is the lowest and 7 the highest. Each y is
		// reduced by differencePixels, e.g. level 0 subtracts 215, putting branch 1 at y 570.
		// Other indexes return null.
		switch (branchIndex) {
			case 1:
				return new float[] { 169, 785 - differencePixels, 392, 785 - differencePixels, 638, 785 - differencePixels,
				        860, 785 - differencePixels };
			case 2:
				return new float[] { 190, 685 - differencePixels, 408, 689 - differencePixels, 621, 690 - differencePixels,
				        839, 685 - differencePixels };
			case 3:
				return new float[] { 141, 587 - differencePixels, 439, 596 - differencePixels, 595, 593 - differencePixels,
				        890, 585 - differencePixels };
			case 4:
				return new float[] { 174, 459 - differencePixels, 400, 460 - differencePixels, 633, 458 - differencePixels,
				        857, 458 - differencePixels };
			case 5:
				return new float[] { 217, 318 - differencePixels, 394, 328 - differencePixels, 638, 328 - differencePixels,
				        811, 318 - differencePixels };
			case 6:
				return new float[] { 321, 217 - differencePixels, 449, 226 - differencePixels, 587, 227 - differencePixels,
				        703, 220 - differencePixels };
			case 7:
				return new float[] { 369, 111 - differencePixels, 459, 119 - differencePixels, 574, 119 - differencePixels,
				        660, 111 - differencePixels };
			default:
				return null;
		}
	}

	/**
	 * Uses the same three-way image choice as the fruits; the top-left corner keeps the point's x
	 * and is placed height units above it (24, 34 or 37).
	 */
	private void drawRightLeaf(Canvas canvas, Integer levelCode, float positionX, float positionY) {
		float height;
		int imageRes;
		if (levelCode == null) {
			imageRes = R.drawable.yuyou_bg_picture_tree_rightleafnull;
			height = 24;
		} else if (levelCode == 0) {
			imageRes = R.drawable.yuyou_bg_picture_tree_rightleaf1;
			height = 34;
		} else {
			imageRes = R.drawable.yuyou_bg_picture_tree_rightleaf2;
			height = 37;
		}
		PicturePoint position = new PicturePoint(TreePicture.this, positionX, positionY - height);
		drawBitmapTopLeft(position, imageRes, 0);
	}

	/**
	 * Moves the top-left corner both left and up from the point, by a width and height chosen per
	 * image: 20 × 24 for null, 29 × 34 for 0, 37 × 37 otherwise.
	 */
	private void drawLeftLeaf(Canvas canvas, Integer levelCode, float positionX, float positionY) {
		float width;
		float height;
		int imageRes;
		if (levelCode == null) {
			imageRes = R.drawable.yuyou_bg_picture_tree_leftleafnull;
			width = 20;
			height = 24;
		} else if (levelCode == 0) {
			imageRes = R.drawable.yuyou_bg_picture_tree_leftleaf1;
			width = 29;
			height = 34;
		} else {
			imageRes = R.drawable.yuyou_bg_picture_tree_leftleaf2;
			width = 37;
			height = 37;
		}
		PicturePoint position = new PicturePoint(TreePicture.this, positionX - width, positionY - height);
		drawBitmapTopLeft(position, imageRes, 0);
	}

	/**
	 * Lays out exactly ten leaves over six points P0 to P5 (other lengths draw nothing). Left:
	 * leaves 0 to 2 at P0, halfway to P1 and P1; leaf 3 one such half-step before P2; leaf 4 at
	 * P2. Right: leaf 5 at P3, leaf 6 one half-step of P4 to P5 past it, and leaves 7 to 9 at P4,
	 * midway and P5.
	 */
	private void drawLeftLeaves(Canvas canvas, Integer[] levelCodes, float[] positions) {
		if (null == levelCodes || levelCodes.length != 10) {
			return;
		}

		float oX2X1 = (positions[2] - positions[0]) / 2;
		float oY2Y1 = (positions[3] - positions[1]) / 2;
		for (int i = 0; i < 3; i++) {
			float positionX = positions[0] + i * oX2X1;
			float positionY = positions[1] + i * oY2Y1;
			drawLeftLeaf(canvas, levelCodes[i], positionX, positionY);
		}
		// At level 8 the left half-step is (62.5, 0), so leaf 3 lands at (374.5, 580) and leaf 4
		// at (437, 580).
		float positionX = positions[4] - oX2X1;
		float positionY = positions[5] - oY2Y1;
		drawLeftLeaf(canvas, levelCodes[3], positionX, positionY);
		drawLeftLeaf(canvas, levelCodes[4], positions[4], positions[5]);

		// The right half-step is (63, 0) at level 8, so leaf 6 lands at (656, 578) and leaves 7 to
		// 9 at x 761, 824 and 887.
		float oX2X1_RIGHT = (positions[10] - positions[8]) / 2;
		float oY2Y1_RIGHT = (positions[11] - positions[9]) / 2;
		drawRightLeaf(canvas, levelCodes[5], positions[6], positions[7]);
		positionX = positions[6] + oX2X1_RIGHT;
		positionY = positions[7] + oY2Y1_RIGHT;
		drawRightLeaf(canvas, levelCodes[6], positionX, positionY);
		for (int i = 7; i < 10; i++) {
			positionX = positions[8] + (i - 7) * oX2X1_RIGHT;
			positionY = positions[9] + (i - 7) * oY2Y1_RIGHT;
			drawRightLeaf(canvas, levelCodes[i], positionX, positionY);
		}
	}

	/**
	 * The two fruit images shift 13 units left here, while the empty image keeps drawLeftFruit's
	 * 20.
	 */
	private void drawRightFruit(Canvas canvas, Integer levelCode, float positionX, float positionY) {
		float width;
		int imageRes;
		if (levelCode == null) {
			imageRes = R.drawable.yuyou_bg_picture_tree_fruitnull;
			width = 20;
		} else if (levelCode == 0) {
			imageRes = R.drawable.yuyou_bg_picture_tree_rightfruit1;
			width = 13;
		} else {
			imageRes = R.drawable.yuyou_bg_picture_tree_rightfruit2;
			width = 13;
		}
		PicturePoint position = new PicturePoint(TreePicture.this, positionX - width, positionY);
		drawBitmapTopLeft(position, imageRes, 0);
	}

	/**
	 * Splits the codes like drawLeftFruits but draws leaf images: the first half with drawLeftLeaf
	 * along p0 to p1, the second with drawRightLeaf along p2 to p3. A null or odd-length array
	 * draws nothing.
	 */
	private void drawRightFruits(Canvas canvas, Integer[] levelCodes, float[] positions) {
		if (null == levelCodes || levelCodes.length % 2 == 1) {
			return;
		}

		// With two codes the leaves go at p1 and p2, the inner ends of the two segments, not at
		// midpoints as in drawLeftFruits.
		if (2 == levelCodes.length) {
			float positionX = positions[2];
			float positionY = positions[3];
			drawLeftLeaf(canvas, levelCodes[0], positionX, positionY);
			positionX = positions[4];
			positionY = positions[5];
			drawRightLeaf(canvas, levelCodes[1], positionX, positionY);
		} else {
			float oX2X1 = (positions[2] - positions[0]) / (levelCodes.length / 2 - 1);
			float oY2Y1 = (positions[3] - positions[1]) / (levelCodes.length / 2 - 1);
			for (int i = 0; i < levelCodes.length / 2; i++) {
				float positionX = positions[0] + i * oX2X1;
				float positionY = positions[1] + i * oY2Y1;
				drawLeftLeaf(canvas, levelCodes[i], positionX, positionY);
			}
			float oX2X1_RIGHT = (positions[6] - positions[4]) / (levelCodes.length / 2 - 1);
			float oY2Y1_RIGHT = (positions[7] - positions[5]) / (levelCodes.length / 2 - 1);
			for (int i = levelCodes.length / 2; i < levelCodes.length; i++) {
				float positionX = positions[4] + (i - levelCodes.length / 2) * oX2X1_RIGHT;
				float positionY = positions[5] + (i - levelCodes.length / 2) * oY2Y1_RIGHT;
				drawRightLeaf(canvas, levelCodes[i], positionX, positionY);
			}
		}
	}

	/**
	 * @param differencePixels
	 *            页面偏移量
	 */
	private float[] getRightBranchPoints(int branchIndex, int differencePixels) {
		// Uses the same layout and differencePixels shift as getBranchPoints, except branch 3,
		// which returns the six points drawLeftLeaves reads instead of four.
		switch (branchIndex) {
			case 1:
				return new float[] { 169, 773 - differencePixels, 385, 773 - differencePixels, 643, 772 - differencePixels,
				        853, 773 - differencePixels };
			case 2:
				return new float[] { 190, 680 - differencePixels, 418, 679 - differencePixels, 612, 678 - differencePixels,
				        839, 680 - differencePixels };
			case 3:
				return new float[] { 144, 547 - differencePixels, 269, 547 - differencePixels, 437, 580 - differencePixels,
				        593, 578 - differencePixels, 761, 545 - differencePixels, 887, 545 - differencePixels };
			case 4:
				return new float[] { 176, 447 - differencePixels, 404, 448 - differencePixels, 627, 446 - differencePixels,
				        854, 445 - differencePixels };
			case 5:
				return new float[] { 220, 314 - differencePixels, 399, 314 - differencePixels, 630, 314 - differencePixels,
				        811, 314 - differencePixels };
			case 6:
				return new float[] { 322, 212 - differencePixels, 457, 214 - differencePixels, 571, 216 - differencePixels,
				        703, 215 - differencePixels };
			case 7:
				return new float[] { 362, 108 - differencePixels, 460, 108 - differencePixels, 570, 107 - differencePixels,
				        665, 108 - differencePixels };
			default:
				return null;
		}
	}

	/**
	 * Bitmap height in design units per level; createTreeBitmap also derives the background's y
	 * (this minus 588) and the branch shift (level 8's value minus this) from it. Unknown levels
	 * give 0.
	 */
	private int getTrunkOffset(int level) {
		switch (level) {
			case 0:
				return 1242;
			case 1:
				return 1293;
			case 2:
				return 1294;
			case 3:
			case 4:
				return 1358;
			case 5:
				return 1408;
			case 6:
				return 1405;
			case 7:
			case 8:
				return 1457;
			default:
				return 0;
		}
	}

	/**
	 * createTreeBitmap adds this to origin_y to get origin_x, e.g. level 0 gives 321 + 191 = 512.
	 */
	private float getLeafScale(int level) {
		switch (level) {
			case 0:
				return 191f;
			case 1:
				return 162f;
			case 2:
				return 163f;
			case 3:
				return 132f;
			case 4:
				return 133f;
			case 5:
				return 107f;
			case 6:
				return 106f;
			case 7:
			case 8:
				return 82f;
			default:
				return 0;
		}
	}

	/**
	 * Levels 7 and 8 share one tree image; unknown levels fall back to level 0's.
	 */
	private int getTreeImageRes(int level) {
		switch (level) {
			case 0:
				return R.drawable.yuyou_bg_picture_tree1;
			case 1:
				return R.drawable.yuyou_bg_picture_tree2;
			case 2:
				return R.drawable.yuyou_bg_picture_tree3;
			case 3:
				return R.drawable.yuyou_bg_picture_tree4;
			case 4:
				return R.drawable.yuyou_bg_picture_tree5;
			case 5:
				return R.drawable.yuyou_bg_picture_tree6;
			case 6:
				return R.drawable.yuyou_bg_picture_tree7;
			case 7:
			case 8:
				return R.drawable.yuyou_bg_picture_tree8;
			default:
				return R.drawable.yuyou_bg_picture_tree1;
		}
	}

	/**
	 * Places the tree image: half of [0] is subtracted from origin_x and [1] from trunkOffset −
	 * 233, so level 0 puts its top-left at (478.5, 487).
	 */
	private float[] getFruitOrigin(int level) {
		switch (level) {
			case 0:
				return new float[] { 67, 522 };
			case 1:
				return new float[] { 864, 628 };
			case 2:
				return new float[] { 862, 628 };
			case 3:
				return new float[] { 862, 774 };
			case 4:
				return new float[] { 862, 819 };
			case 5:
				return new float[] { 864, 1063 };
			case 6:
				return new float[] { 864, 1063 };
			case 7:
				return new float[] { 864, 1224 };
			case 8:
				return new float[] { 864, 1224 };
			default:
				return new float[] { 67, 522 };
		}
	}

	/**
	 * Opaque ARGB colours for the root dot (index 0) and the rings (1 to 7); any other index
	 * reuses index 0's colour.
	 */
	private int getLineColor(int level) {
		switch (level) {
			case 0:
				return 0xFF6FC2A4;
			case 1:
				return 0xFF7EC7AA;
			case 2:
				return 0xFF8BCBB1;
			case 3:
				return 0xFF97D0B7;
			case 4:
				return 0xFFA3D4BE;
			case 5:
				return 0xFFAED9C5;
			case 6:
				return 0xFFB9DDCB;
			case 7:
				return 0xFFC3E1D1;
			default:
				return 0xFF6FC2A4;
		}
	}

	/**
	 * Both third arrays need exactly ten codes to be drawn, left as shifted fruits and right as
	 * ten leaves, though every array counts toward the level.
	 */
	public Bitmap createTreeBitmap(Integer[] leftFruits1, Integer[] leftFruits2, Integer[] leftFruits3, Integer[] leftFruits4,
			Integer[] leftFruits5, Integer[] leftFruits6, Integer[] leftFruits7, Integer[] rightFruits1, Integer[] rightFruits2, Integer[] leftLeaves3, Integer[] rightFruits4,
			Integer[] rightFruits5, Integer[] rightFruits6, Integer[] rightFruits7) {

		int levelLeft = computeFruitLevel(leftFruits1, leftFruits2, leftFruits3, leftFruits4, leftFruits5, leftFruits6, leftFruits7);
		int levelRight = computeFruitLevel(rightFruits1, rightFruits2, leftLeaves3, rightFruits4, rightFruits5, rightFruits6, rightFruits7);
		int level;
		// Ties go to the right score, and either side alone can set the level for the whole tree.
		if (levelLeft > levelRight) {
			level = levelLeft;
		} else {
			level = levelRight;
		}

		int trunkOffset = getTrunkOffset(level);
		// The ring spacing equals the 26-unit stroke width the rings are drawn with.
		float warter = 26f;
		float warterLevel = getLeafScale(level);
		float[] branchXs = getBranchXs(level, warter);
		// The outermost ring value sets origin_y, and origin_x lies getLeafScale units past it:
		// level 8 gives (523, 441).
		float origin_y = branchXs[branchXs.length - 1];
		float origin_x = origin_y + warterLevel;
		// The bitmap's size is read back from a PicturePoint of (1080, trunkOffset), the same type
		// every drawing position goes through.
		PicturePoint point1 = new PicturePoint(this, 1080, trunkOffset);
		int picWeight = (int) point1.getX();
		int picHeight = (int) point1.getY();
		Bitmap bitmap = Bitmap.createBitmap(picWeight, picHeight, Bitmap.Config.ARGB_4444);
		// The inherited canvas field is set before the draw helpers below, none of which is passed
		// a canvas.
		canvas = new Canvas(bitmap);
		{
			// 背景主干
			PicturePoint position = new PicturePoint(this, 0, trunkOffset - 588);
			// Drawn first so every later layer paints over it; its top sits 588 units above the
			// bitmap's bottom edge.
			drawBitmapTopLeft(position, R.drawable.yuyou_bg_picture_tree, 0);
		}
		{
			// 根部圆点
			PicturePoint point = new PicturePoint(this, origin_x, origin_y);
			drawCircle(point, branchXs[0] * 2, getLineColor(0));
		}
		if (branchXs.length > 1) {
			for (int i = 1; i < branchXs.length; i++) {
				// 根部圆环
				PicturePoint position = new PicturePoint(this, origin_x, origin_y);
				// 26 / 2 is integer division giving 13, half the stroke width, taken from
				// branchXs[i] before doubling.
				drawStyledCircle(position, 2 * (branchXs[i] - 26 / 2), getLineColor(i), Paint.Style.STROKE, 26);
			}
		}
		{
			// 绘制主体部分
			float[] leafXY = getFruitOrigin(level);
			PicturePoint position = new PicturePoint(this, origin_x - leafXY[0] / 2, trunkOffset - 233 - leafXY[1]);
			drawBitmapTopLeft(position, getTreeImageRes(level), 0);
		}
		{
			// 绘制左饰品
			int differencePixels = getTrunkOffset(8) - getTrunkOffset(level);
			drawLeftFruits(canvas, leftFruits1, getBranchPoints(1, differencePixels));
			drawLeftFruits(canvas, leftFruits2, getBranchPoints(2, differencePixels));
			// The left third branch takes exactly ten codes and lifts its two outermost fruits on
			// each side by 30.
			drawLeftFruitsShifted(canvas, leftFruits3, getBranchPoints(3, differencePixels), -30);
			drawLeftFruits(canvas, leftFruits4, getBranchPoints(4, differencePixels));
			drawLeftFruits(canvas, leftFruits5, getBranchPoints(5, differencePixels));
			drawLeftFruits(canvas, leftFruits6, getBranchPoints(6, differencePixels));
			drawLeftFruits(canvas, leftFruits7, getBranchPoints(7, differencePixels));
		}
		{
			// 绘制右饰品
			int differencePixels = getTrunkOffset(8) - getTrunkOffset(level);
			drawRightFruits(canvas, rightFruits1, getRightBranchPoints(1, differencePixels));
			drawRightFruits(canvas, rightFruits2, getRightBranchPoints(2, differencePixels));
			drawLeftLeaves(canvas, leftLeaves3, getRightBranchPoints(3, differencePixels));
			drawRightFruits(canvas, rightFruits4, getRightBranchPoints(4, differencePixels));
			drawRightFruits(canvas, rightFruits5, getRightBranchPoints(5, differencePixels));
			drawRightFruits(canvas, rightFruits6, getRightBranchPoints(6, differencePixels));
			drawRightFruits(canvas, rightFruits7, getRightBranchPoints(7, differencePixels));
		}
		return bitmap;
	}
}
