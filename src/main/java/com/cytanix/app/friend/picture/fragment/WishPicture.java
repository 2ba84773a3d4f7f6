/*
 * Draws a fixed wish picture into a 1080 × 1302 bitmap: a circle image, a figure image, ten lotus
 * images stepped around the circle's point, then seven rings of petals. Each arrangement comes
 * from rotating the shared canvas about the point (534, 510). Each group saves and restores the
 * canvas, so its turns do not carry into the next. Each ring's petal count, base point and size
 * come from three index-keyed tables that fall back to ring 0's values.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

public class WishPicture extends BasePicture {

	public Bitmap computeScale() {
		Bitmap bitmap = Bitmap.createBitmap((int) new PicturePoint(this, 1080, 1302).getX(), (int) new PicturePoint(this, 1080, 1302).getY(),
		        Bitmap.Config.ARGB_4444);
		canvas = new Canvas(bitmap);

		// 轮
		PicturePoint origin = new PicturePoint(this, 534f, 510f);
		drawBitmap(origin, R.drawable.yuyou_picture_wish_circle, 0);
		// 佛
		drawBitmap(new PicturePoint(this, 531f, 756f), R.drawable.yuyou_picture_wish_buddha, 0);
		// 莲
		canvas.save();

		// After each lotus the canvas turns 8° counter-clockwise about origin, so the ten copies
		// span 72°, while each copy's own angle argument grows by 8 in the opposite direction.
		for (int i = 0; i < 10; i++) {
			PicturePoint position = new PicturePoint(this, 105, 1074);
			drawBitmap(position, R.drawable.yuyou_picture_wish_lotus_normal, i * 8);
			canvas.rotate(-8, origin.getX(), origin.getY());
		}

		// Restoring here means every petal ring starts from the unrotated canvas.
		canvas.restore();

		// 花瓣
		for (int i = 0; i < 7; i++) {
			canvas.save();
			int loopCount = getPetalCount(i);
			float[] points = getPetalPositions(i);
			float[] widthAndHeight = getPetalSizes(i);
			for (int j = 0; j < loopCount; j++) {
				PicturePoint position = new PicturePoint(this, points[0], points[1]);
				// The ring starts at its base point and the canvas turns 21° per petal, so it ends
				// as far right of the top as it began left of it; each petal image is turned by
				// -(n-1)*10.5 plus those steps, so 13 petals point from -126° to +126°.
				drawScaledBitmap(position, R.drawable.yuyou_picture_wish_petal_normal, widthAndHeight[0], widthAndHeight[1], -(loopCount - 1)
				        * 10.5f);
				canvas.rotate(21, origin.getX(), origin.getY());
			}
			canvas.restore();
		}

		return bitmap;
	}

	/**
	 * 获取花瓣个数，第0层花瓣数为13，第6层花瓣数为11
	 */
	private int getPetalCount(int index) {
		// Rings 1 and 3 hold 14 petals and ring 5 holds 12; rings 2 and 4 fall to the default of
		// 13.
		switch (index) {
			case 3:
			case 1:
				return 14;
			case 5:
				return 12;
			case 6:
				return 11;
			case 0:
			default:
				return 13;
		}
	}

	/**
	 * 获取花瓣花瓣的基准位置，第0层基准点为408,615；第1层基准点402,663；第2层基准点354,654
	 * ；第3层基准点351,714；第4层基准点285,705；第5层基准点198,681；第6层基准点111,639
	 */
	private float[] getPetalPositions(int index) {
		// Indexes outside 0 to 6 return ring 0's point.
		switch (index) {
			case 0:
				return new float[] { 408f, 615f };
			case 1:
				return new float[] { 402f, 663f };
			case 2:
				return new float[] { 354f, 654f };
			case 3:
				return new float[] { 351f, 714f };
			case 4:
				return new float[] { 285f, 705f };
			case 5:
				return new float[] { 198f, 681f };
			case 6:
				return new float[] { 111f, 639f };
			default:
				return new float[] { 408f, 615f };
		}
	}

	/**
	 * 获取花瓣image的大小，第0层image宽高41,27； 第1层48,33；第2层60,40；第3层70,48；第4层82,56；第5层92,64；第6层114,79；
	 */
	private float[] getPetalSizes(int index) {
		// The width and height go to drawScaledBitmap; indexes outside 0 to 6 get ring 0's size.
		switch (index) {
			case 0:
				return new float[] { 41f, 27f };
			case 1:
				return new float[] { 48f, 33f };
			case 2:
				return new float[] { 60f, 40f };
			case 3:
				return new float[] { 70f, 48f };
			case 4:
				return new float[] { 82f, 56f };
			case 5:
				return new float[] { 92f, 64f };
			case 6:
				return new float[] { 114f, 79f };
			default:
				return new float[] { 41f, 27f };
		}
	}

}
