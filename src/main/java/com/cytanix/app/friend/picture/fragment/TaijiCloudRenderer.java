/*
 * Draws a 1080-unit square picture in three layers: seven concentric fish rings, five cloud arcs
 * around the centre, then one central taiji drawable. toBitArray turns each number into a slot
 * array; lit entries draw a coloured drawable and zero entries draw a water drawable. drawTriRing
 * places slots by rotating the shared canvas, while drawWaterRing computes each position with
 * trigonometry.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 太极云图谱：七层鱼圈、五个云圈和中心太极
 */
public class TaijiCloudRenderer extends BasePicture {

	/**
	 * Width and height of the square output; its half serves as the centre everywhere.
	 */
	private float canvasSize = 1080;
	
	public Bitmap renderPicture(ArrayList<int[]> fishIndex, int[] cloud, int[] taiji) {
		PicturePoint canvasPoint = new PicturePoint(this, canvasSize, canvasSize);
		Bitmap bitmap = Bitmap.createBitmap((int) canvasPoint.getX(), (int) canvasPoint.getY(), Bitmap.Config.ARGB_4444);
		canvas = new Canvas(bitmap);
		
		// fishIndex needs at least three arrays of seven entries; each array fills one 120-degree
		// sector of every ring.
		int[] waterIndex1 = fishIndex.get(0);
		int[] waterIndex2 = fishIndex.get(1);
		int[] waterIndex3 = fishIndex.get(2);
		for(int i = 0 ; i < 7 ; i++){
			// Ring i has 11 - i slots, so 11 on the outer ring down to 5 on the inner one.
			// getRingAngle supplies the ring's distance from the centre, from 330 down to 150.
			Integer[] book1 = toBitArray(waterIndex1[i], 11 - i);
			Integer[] book2 = toBitArray(waterIndex2[i], 11 - i);
			Integer[] book3 = toBitArray(waterIndex3[i], 11 - i);
			drawTriRing(canvas, canvasPoint, book1, book2, book3, getFishResId(i), getRingAngle(i));
		}
		
		for(int i = 0 ; i < 5 ; i++){
			// Masking widens the int as unsigned, so a negative value keeps all 32 bits: -1
			// becomes 4294967295, which lights all 32 slots.
			Integer[] waterPoint = toBitArray(cloud[i] & 0xFFFFFFFFL, 32);
			// The ring centres lie 150 from the canvas centre and 72 degrees apart, with ring 0 at
			// 288 and ring 4 at 0. The first slot starts at 72 * (3 - i) - 20 degrees, which is
			// 196 for ring 0.
			drawWaterRing(canvas, canvasPoint, waterPoint, getCloudResId(i), 150, 72 * (4 - i), 365, 72 * (3 - i) - 20);
		}
		
		drawCenterTaiji(canvas, canvasPoint, 100, taiji);
		return bitmap;
	}

	
	
	
	/**
	 * 绘制三把书的线圈
	 * 
	 * @param lineLen 线圈到中心的距离
	 * @return 被点亮的个数
	 */
		private int drawTriRing(Canvas canvas, PicturePoint center, Integer[] book1, Integer[] book2, Integer[] book3, int fishId, float lineLen){
		int ret = 0;
		float centerX = canvasSize / 2;
		float centerY = canvasSize / 2;
		PicturePoint bookCenter = new PicturePoint(this, centerX, centerY);
		
		// Each sector is wrapped in save and restore so its rotations do not carry over; the three
		// sectors start at 0, -120 and +120 degrees.
		canvas.save();
		// Every slot, drawn or null, turns the canvas by 120 / length degrees, so a sector always
		// spans its full width; with 11 slots each step is about 10.9 degrees.
		for (int i = 0 ; i < book1.length ; i++) {
			if(book1[i] == null){
				canvas.rotate(120 / (float)(book1.length), bookCenter.getX(), bookCenter.getY());
				continue;
			}
			int picId ;
			if( book1[i] == 1){
				picId = fishId;
				ret ++;
			}else{
				picId = R.drawable.yuyou_bg_picture_cloud_water;
			}
			
			// The drawable always goes to the point lineLen above the centre; only the canvas
			// rotation moves it round the ring.
			drawBitmap(new PicturePoint(this, centerX, centerY - lineLen), picId , 0);
			canvas.rotate(120 / (float)(book1.length), bookCenter.getX(), bookCenter.getY());
		}
		canvas.restore();

		canvas.save();
		canvas.rotate(-120, bookCenter.getX(), bookCenter.getY());
		
		for (int i = 0 ; i < book2.length ; i++) {
			
			if(book2[i] == null){
				canvas.rotate(120 / (float)(book2.length), bookCenter.getX(), bookCenter.getY());
				continue;
			}
			int picId ;
			if( book2[i] == 1){
				picId = fishId;
				ret ++;
			}else{
				picId = R.drawable.yuyou_bg_picture_cloud_water;
			}
			
			drawBitmap(new PicturePoint(this, centerX, centerY - lineLen), picId , 0);
			canvas.rotate(120 / (float)(book2.length), bookCenter.getX(), bookCenter.getY());
		}
		canvas.restore();

		canvas.save();
		canvas.rotate(120, bookCenter.getX(), bookCenter.getY());
		
		for (int i = 0 ; i < book3.length ; i++) {
			if(book3[i] == null){
				canvas.rotate(120 / (float)(book3.length), bookCenter.getX(), bookCenter.getY());
				continue;
			}
			int picId ;
			if( book3[i] == 1){
				picId = fishId;
				ret ++;
			}else{
				picId = R.drawable.yuyou_bg_picture_cloud_water;
			}
			
			drawBitmap(new PicturePoint(this, centerX, centerY - lineLen), picId , 0);
			canvas.rotate(120 / (float)(book3.length), bookCenter.getX(), bookCenter.getY());
		}
		canvas.restore();
		return ret;
	}

	/**
	 * 绘制晴雨圈
	 * 
	 * @param lineLen 圈中心到画布中心的距离
	 * @param angle 圈中心所在的角度
	 * @param radius 圈的半径
	 * @param stepAngle 第一个位置的起始角度
	 * @return 被点亮的个数
	 */
	private int drawWaterRing(Canvas canvas, PicturePoint center, Integer[] book, int ringPicId, float lineLen, double angle, float radius,
			double stepAngle) {
		int ret = 0;
		double radian = Math.toRadians(angle);
		// The offset is truncated to whole units before it is added to the centre; with y growing
		// downward, larger angles turn clockwise on screen.
		float ringCenterX = canvasSize / 2 + (int) (Math.cos(radian) * lineLen);
		float ringCenterY = canvasSize / 2 + (int) (Math.sin(radian) * lineLen);
		
		// Both offsets are computed on first use; 46 / 2 is integer division, so either kind of
		// slot gets sqrt(23² + 23²), about 32.5.
		Double yuyouLen = null, kongqueLen = null;
		for (int i = 0; i < book.length; i++) {
			// Null entries are skipped without shifting the others, because each slot's angle
			// comes from its index.
			if(book[i] == null ){
				continue;
			}
			
			double bookLen;
			int picId ;
			if(book[i] != 0){
				picId = ringPicId;
				
				if(yuyouLen == null){
					float viewWidth = 46 / 2 ,viewHeight = 46 / 2 ;
					yuyouLen = Math.sqrt((Math.pow(viewWidth, 2) + Math.pow(viewHeight, 2)));
				}
				bookLen = yuyouLen ;
				ret ++;
			} else {
				picId = R.drawable.yuyou_bg_picture_cloud_water2;

				if(kongqueLen == null){
					float viewWidth = 46 / 2 ,viewHeight = 46 / 2 ;
					kongqueLen = Math.sqrt((Math.pow(viewWidth, 2) + Math.pow(viewHeight, 2)));
				}
				bookLen = kongqueLen;
			}
			
			// Slots span 120 degrees from stepAngle; with 32 slots they are 3.75 degrees apart, so
			// ring 0 runs from 196 to 312.25 degrees.
			double itemAngle = 120.0 / book.length * i +  stepAngle;
			double stepRadian = Math.toRadians(itemAngle);
			float bookX = (float) (Math.cos(stepRadian) * radius) + ringCenterX;
			float bookY = (float) (Math.sin(stepRadian) * radius) + ringCenterY;
			
			// The point moves back by bookLen along the direction itemAngle + 90 before it is used
			// as the top-left anchor, and the same angle is used as the rotation.
			double offsetRadian = Math.toRadians(90 + itemAngle);
			bookX = bookX - (float) (Math.cos(offsetRadian) * bookLen);
			bookY = bookY - (float) (Math.sin(offsetRadian) * bookLen);
			
			drawBitmapTopLeft(new PicturePoint(this, bookX, bookY), picId,
					(float) (itemAngle + 90));
		}
		return ret;
	}

	/** 绘制中心太极 */
	private void drawCenterTaiji(Canvas canvas, PicturePoint center, float size, int[] taiji) {
		// e.g. taiji[1] = 3 and taiji[2] = 1 give 0.25 and taiji4; if both are zero the quotient
		// is NaN, which fails every test in getTaijiResId and yields taiji11.
		drawBitmap(new PicturePoint(this, canvasSize / 2, canvasSize / 2), getTaijiResId(taiji[2] / (taiji[1] + (float)taiji[2]) ), 0);
	}
	
	/**
	 * Returns the capped value's binary digits from the highest set bit down, packed at the front;
	 * the remaining entries stay null.
	 */
	private Integer[] toBitArray(long index, int lenth){
		long compate = 0;
		// Zero or negative input leaves every entry null; larger input is capped at lenth
		// one-bits.
		if(index > 0){
			compate = (long)(Math.pow(2, lenth) - 1);
			compate = index > compate ? compate : index;
		}
		
		Integer[] intIndex = new Integer[lenth];
		// k stays 0 until the first 1 bit, which drops leading zeros: 5 with lenth 4 gives [1, 0,
		// 1, null], and 20 is capped to 15, giving [1, 1, 1, 1].
		for(int i  = intIndex.length - 1 , k = 0; i > -1 ; i-- ){
			long bitOperator = compate >> i & 1;
			if(k > 0){
				intIndex[k++] = (int) bitOperator ;
			}else if(bitOperator != 0){
				intIndex[k++] = (int) bitOperator;
			}
		}
		
		return  intIndex;
	}
	
	

	private int getTaijiResId(float value){
		// An exact 0 has its own drawable, each tenth up to 0.9 picks the next one, and anything
		// above 0.9 gets taiji11.
		if(value == 0){
			return R.drawable.yuyou_bg_picture_cloud_taiji1;
		}else if(value <= 0.1){
			return R.drawable.yuyou_bg_picture_cloud_taiji2;
		}else if(value <= 0.2){
			return R.drawable.yuyou_bg_picture_cloud_taiji3;
		}else if(value <= 0.3){
			return R.drawable.yuyou_bg_picture_cloud_taiji4;
		}else if(value <= 0.4){
			return R.drawable.yuyou_bg_picture_cloud_taiji5;
		}else if(value <= 0.5){
			return R.drawable.yuyou_bg_picture_cloud_taiji6;
		}else if(value <= 0.6){
			return R.drawable.yuyou_bg_picture_cloud_taiji7;
		}else if(value <= 0.7){
			return R.drawable.yuyou_bg_picture_cloud_taiji8;
		}else if(value <= 0.8){
			return R.drawable.yuyou_bg_picture_cloud_taiji9;
		}else if(value <= 0.9){
			return R.drawable.yuyou_bg_picture_cloud_taiji10;
		}else{
			return R.drawable.yuyou_bg_picture_cloud_taiji11;
		}
	}
	
	private int getFishResId(int index){
		// Index 0 and any index outside 1 to 6 fall back to fish1.
		int drawable = R.drawable.yuyou_bg_picture_cloud_fish1;
		switch (index) {
		case 1:
			drawable = R.drawable.yuyou_bg_picture_cloud_fish2;
			break;
		case 2:
			drawable = R.drawable.yuyou_bg_picture_cloud_fish3;
			break;
		case 3:
			drawable = R.drawable.yuyou_bg_picture_cloud_fish4;
			break;
		case 4:
			drawable = R.drawable.yuyou_bg_picture_cloud_fish5;
			break;
		case 5:
			drawable = R.drawable.yuyou_bg_picture_cloud_fish6;
			break;
		case 6:
			drawable = R.drawable.yuyou_bg_picture_cloud_fish7;
			break;
		default:
			break;
		}
		return drawable;
	}
	
	private int getCloudResId(int index){
		// Index 0 and any index outside 1 to 4 use cloud_1.
		int drawable = R.drawable.yuyou_bg_picture_cloud_1;
		switch (index) {
		case 1:
			drawable = R.drawable.yuyou_bg_picture_cloud_2;
			break;
		case 2:
			drawable = R.drawable.yuyou_bg_picture_cloud_3;
			break;
		case 3:
			drawable = R.drawable.yuyou_bg_picture_cloud_4;
			break;
		case 4:
			drawable = R.drawable.yuyou_bg_picture_cloud_5;
			break;
		default:
			break;
		}
		return drawable;
	}
	
	private float getRingAngle(int index){
		// Distance used as lineLen for each fish ring: 330 for index 0 and any index out of range,
		// then 30 less per index, down to 150.
		float angle = 330;
		switch (index) {
		case 1:
			angle = 300;
			break;
		case 2:
			angle = 270;
			break;
		case 3:
			angle = 240;
			break;
		case 4:
			angle = 210;
			break;
		case 5:
			angle = 180;
			break;
		case 6:
			angle = 150;
			break;
		default:
			break;
		}
		return angle;
	}

}
