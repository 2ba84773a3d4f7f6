/*
 * Renders a 979×939 picture: a background, four groups of holes, and a diamond in each hole whose
 * bit is set. createPicture takes four byte arrays, one per group. It expands each array to bits,
 * most significant first, with toBitList, and matches bit k to the k-th (x, y) pair from
 * getHoleCoords. All holes are drawn before any diamond, so the diamonds end up on top. The last
 * hole of group 0 uses larger hole and diamond images.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class EternityPicture extends BasePicture {
	
	/* 
	 * 将字节数组按位展开为列表
	 * @param array 字节数组
	 */
	private ArrayList<Integer> toBitList(byte[] array) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < array.length; i++) {
			// Masking with 0xFF turns a signed byte into 0..255. For example, byte −128 expands to
			// [1,0,0,0,0,0,0,0] instead of being clamped to zeros.
			int[] arr = toBits(array[i] & 0xFF, 8);
			for (int j = 0; j < 8; j++) {
				list.add(arr[j]);
			}
		}
		return list;
	}
	
	/* 将一个long转换为指定长度的二进制位数组，超出范围时取最大值 */
	private int[] toBits(long num, int length) {
		// Clamps num to 0..2^length−1 and returns its bits, most significant first. At length 8 a
		// masked byte is never clamped.
		if (num > 0) {
			if (num > Math.pow(2, length) - 1) {
				num = (long) (Math.pow(2, length) - 1);
			}
		} else {
			num = 0;
		}

		int[] _array = new int[length];
		for (int i = _array.length - 1, j = 0; i > -1; i--, j++) {
			_array[j] = (int) ((num >> i) & 1);
		}
		return _array;
	}
	
	/* 孔的位置 */
	private float[] getHoleCoords(int type) {
		float[] loc;
		// Each group is a flat array of x, y pairs. Group 0 has 12 holes, group 1 has 15, group 2
		// has 21 and group 3 has 53. Any other type returns null.
		switch (type) {
			case 0: loc = new float[] { 
					374, 123, 
					410, 87, 
					446, 54, 
					492, 33, 
					538, 54, 
					574, 87, 
					610, 123, 
					571, 159, 
					520, 177, 
					466, 177, 
					415, 159, 
					492, 114 };
			break;
			case 1: loc = new float[] { 
					290, 219, 
					340, 252, 
					395, 276, 
					455, 291, 
					527, 291, 
					587, 276, 
					642, 252, 
					692, 219, 
					295, 270, 
					352, 306, 
					418, 327, 
					490, 336, 
					562, 327, 
					628, 306, 
					685, 270 };
			break;
			case 2: loc = new float[] { 
					174, 336, 
					237, 384, 
					294, 420, 
					357, 444, 
					423, 459, 
					495, 465, 
					567, 459, 
					633, 444, 
					696, 420, 
					753, 384, 
					816, 336, 
					186, 381, 
					246, 426, 
					312, 462, 
					384, 486, 
					456, 498, 
					532, 498, 
					604, 486, 
					676, 462, 
					742, 426, 
					802, 381, };
			break;
			case 3: loc = new float[] { 
					66, 457, 
					114, 496, 
					162, 529, 
					219, 559, 
					276, 580, 
					336, 598, 
					399, 613, 
					459, 619, 
					526, 619, 
					586, 613, 
					649, 599, 
					709, 580, 
					766, 559, 
					823, 529, 
					871, 496, 
					919, 457, 
					66, 505, 
					116, 544, 
					171, 577, 
					233, 607, 
					295, 631, 
					359, 649, 
					428, 661, 
					493, 667, 
					558, 661, 
					627, 649, 
					691, 631, 
					753, 607,
					815, 577,  
					870, 544, 
					920, 505,
					404, 729,
					458, 717,
					527, 717, 
					581, 729, 
					328, 798,
					383, 786, 
					439, 771, 
					494, 765, 
					549, 771, 
					605, 786,  
					660, 798, 
					240, 891,
					285, 864, 
					335, 849,
					387, 837,
					440, 825, 
					494, 816, 
					548, 825, 
					601, 837, 
					653, 849,  
					703, 864, 
					748, 891   };
			break;
			default: loc = null;
			break;
		}
		return loc;
	}

	/* 创建画布 */
	public Bitmap createPicture(ArrayList<byte[]> hole) {
		PicturePoint point = new PicturePoint(this, 979, 939);
		Bitmap holeBmp = Bitmap.createBitmap((int) point.getX(), (int) point.getY(), Bitmap.Config.ARGB_4444);
		canvas = new Canvas(holeBmp);
		
		// 底图
		final PicturePoint r = new PicturePoint(this, 0, 0);
		drawBitmapTopLeft(r, R.drawable.yuyou_picture_eternity_bg, 0);
		// 孔
		for (int i = 0; i < 4; i++) {
			float[] hc = getHoleCoords(i);
			for (int j = 0; j < hc.length; j += 2) {
				// j == 22 is the twelfth pair of group 0, the hole at (492, 114).
				int holeResId = i == 0 && j == 22 ? R.drawable.yuyou_picture_eternity_holebig : R.drawable.yuyou_picture_eternity_hole;
				drawBitmap(new PicturePoint(this, hc[j], hc[j + 1]), holeResId, 0);
			}
		}
		// 钻石：只画在对应位为1的孔上
		for (int i = 0; i < 4; i++) {
			float[] hc = getHoleCoords(i);
			// Each group's array must hold at least one bit per hole, or get(j / 2) throws. For
			// example, group 0 needs 2 bytes and group 3 needs 7 bytes for its 53 holes. Extra
			// bits are unused.
			ArrayList<Integer> bitList = toBitList(hole.get(i));
			if (bitList != null) {
				for (int j = 0; j < hc.length; j += 2) {
					// Only bits equal to 1 get a diamond; a 0 leaves the empty hole showing.
					if (bitList.get(j / 2) == null || bitList.get(j / 2) < 1) {
						continue;
					}
					int diamondResId = i == 0 && j == 22 ? R.drawable.yuyou_picture_eternity_diamondbig : R.drawable.yuyou_picture_eternity_diamond;
					drawBitmap(new PicturePoint(this, hc[j], hc[j + 1]), diamondResId, 0);
				}
			}
		}

		return holeBmp;
	}

}
