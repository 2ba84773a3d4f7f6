/*
 * Renders a 1080 by 1602 bitmap with a background image, twelve bar spokes around a center point,
 * and a grid of twelve icons with value labels. drawPicture takes one value per spoke and clamps
 * it into 11 bits with toBits. It then draws one bar per bit, white when the bit is set and light
 * blue when clear, from the widest bar at the top to narrower ones below. After each spoke it
 * turns the shared canvas 30 degrees about the center, so every spoke reuses the same unrotated
 * positions that the constructor prepares. animalIconRes picks each spoke's icon, and a spoke with
 * no bit set gets its default drawable.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class AnimalPictureDrawer extends BasePicture {

	private float startWidth = 132;										// 起始宽度
	/**
	 * Each row narrows by 64/11, about 5.82, so row 10, the last one drawn, is about 73.8 wide.
	 */
	private float stepWidth = (startWidth - 68) / 11;					// 每递进一次宽度减小幅度
	private float gap = 8;												// 间隙大小
	private float rowHeight = 10;										// 每一行除间隙外占据的高度
	private float circleSize = 108;										// 最底下的大小圆圈直径
	
	private PicturePoint canvasSize = new PicturePoint(this, 1080, 1602);
	private PicturePoint center = new PicturePoint(this, 1080 / 2, 492);// 动物橱窗中心位置
	/**
	 * Spoke icons are drawn 440.5 above the center, so with the canvas rotation the twelve icons
	 * land on a circle of that radius.
	 */
	private PicturePoint topAnchor = new PicturePoint(this, 1080 / 2, 492 - 440.5f);
	
	/**
	 * Centers of the split bars for rows 2, 5, 7 and 10, left then right for each row, in the
	 * order drawPicture consumes them.
	 */
	private ArrayList<PicturePoint> pairPoints = new ArrayList<PicturePoint>();
	/**
	 * Centers of the full bars for rows 0, 1, 3, 4, 6, 8 and 9, in the order drawPicture reaches
	 * them.
	 */
	private ArrayList<PicturePoint> singlePoints = new ArrayList<PicturePoint>();
	/**
	 * Icon centers for the 2 by 6 grid, row by row; ringLabelPoints holds the matching circle and
	 * text centers below each icon.
	 */
	private ArrayList<PicturePoint> ringPoints;
	private ArrayList<PicturePoint> ringLabelPoints;
	
	
	/**
	 * Precomputes every drawing position once, with x = 540 as the vertical axis through the spoke
	 * center.
	 */
	public AnimalPictureDrawer() {
		// 单点的排列坐标
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2));
		// Row r sits at y = 492 - 359 + 5 + 18r, so row 0 is at 138 and row 10 at 318; the rows
		// skipped in this list are the split rows.
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2 + rowHeight + 8));
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*3));
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*4));
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*6));
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*8));
		this.singlePoints.add(new PicturePoint(this, 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*9));
		
		// 对点的排列坐标
		this.pairPoints.add(new PicturePoint(this, 540 - (startWidth-stepWidth*2+gap)/2/2, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*2));
		// A split row of width W has halves (W - gap)/2 wide whose centers lie (W + gap)/4 from x
		// = 540, leaving gap between them; for row 2, W is about 120.4 and the centers are about
		// 32.1 either side.
		this.pairPoints.add(new PicturePoint(this, (startWidth-stepWidth*2+gap)/2/2 + 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*2));
		this.pairPoints.add(new PicturePoint(this, 540 - (startWidth-stepWidth*5+gap)/2/2, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*5));
		this.pairPoints.add(new PicturePoint(this, (startWidth-stepWidth*5+gap)/2/2 + 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*5));
		this.pairPoints.add(new PicturePoint(this, 540 - (startWidth-stepWidth*7+gap)/2/2, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*7));
		this.pairPoints.add(new PicturePoint(this, (startWidth-stepWidth*7+gap)/2/2 + 540, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*7));
		this.pairPoints.add(new PicturePoint(this, 540 - (startWidth-stepWidth*10+gap)/2/2, 492 - 718/2 + rowHeight/2 + (rowHeight+8)*10));
		this.pairPoints.add(new PicturePoint(this, 540 + (startWidth-stepWidth*10+gap)/2/2, (8+rowHeight)*10 + (492 - 718/2 + rowHeight/2)));
		
		// 圆循环排列坐标
		float firstPointX = 126 + this.circleSize/2;	// x坐标
		// With circleSize 108, the first grid icon is centered at (180, 1140).
		float firstPointY = 492 * 2 + 120 + 72/2;		// y坐标
		
		// This local gap shadows the field, so the grid uses 12 while the spokes keep 8.
		float gap = 12;
		float gapY = 54;
		
		this.ringPoints = new ArrayList<PicturePoint>();
		this.ringLabelPoints = new ArrayList<PicturePoint>();
		for (int i = 0; i < 2; i++) {
			// The second grid row starts 72 + 12 + 108 + 54 = 246 lower, at 1386; each label sits
			// 102 below its icon, at 1242 and 1488.
			float ringPointY = firstPointY + i * (72 + gap+ circleSize + gapY);
			float ringLabelPointY = ringPointY + 72/2 + gap + circleSize/2;
			
			for (int j = 0; j < 6; j++) {
				// Columns step by 144, giving x from 180 to 900.
				float ringPointX = firstPointX + j * (circleSize + 36);
				this.ringPoints.add(new PicturePoint(this, ringPointX, ringPointY));
				this.ringLabelPoints.add(new PicturePoint(this, ringPointX, ringLabelPointY));
			}
			
		}
		
	}
	
	/**
	 * Maps spoke index 0 to 11 to its colored drawable when enabled and to its default drawable
	 * otherwise; any other index returns the first colored drawable in both cases.
	 */
	private int animalIconRes(boolean enabled, int position) {
		
		int resid = R.drawable.yuyou_bg_picture_animals_1;
		
		if (enabled) {
			switch (position) {
				case 0:
					resid = R.drawable.yuyou_bg_picture_animals_1;
					break;
				case 1:
					resid = R.drawable.yuyou_bg_picture_animals_2;
					break;
				case 2:
					resid = R.drawable.yuyou_bg_picture_animals_3;
					break;
				case 3:
					resid = R.drawable.yuyou_bg_picture_animals_4;
					break;
				case 4:
					resid = R.drawable.yuyou_bg_picture_animals_5;
					break;
				case 5:
					resid = R.drawable.yuyou_bg_picture_animals_6;
					break;
				case 6:
					resid = R.drawable.yuyou_bg_picture_animals_7;
					break;
				case 7:
					resid = R.drawable.yuyou_bg_picture_animals_8;
					break;
				case 8:
					resid = R.drawable.yuyou_bg_picture_animals_9;
					break;
				case 9:
					resid = R.drawable.yuyou_bg_picture_animals_10;
					break;
				case 10:
					resid = R.drawable.yuyou_bg_picture_animals_11;
					break;
				case 11:
					resid = R.drawable.yuyou_bg_picture_animals_12;
					break;
				default:
					break;
			}
		} else {
			switch (position) {
				case 0:
					resid = R.drawable.yuyou_bg_picture_animals_default1;
					break;
				case 1:
					resid = R.drawable.yuyou_bg_picture_animals_default2;
					break;
				case 2:
					resid = R.drawable.yuyou_bg_picture_animals_default3;
					break;
				case 3:
					resid = R.drawable.yuyou_bg_picture_animals_default4;
					break;
				case 4:
					resid = R.drawable.yuyou_bg_picture_animals_default5;
					break;
				case 5:
					resid = R.drawable.yuyou_bg_picture_animals_default6;
					break;
				case 6:
					resid = R.drawable.yuyou_bg_picture_animals_default7;
					break;
				case 7:
					resid = R.drawable.yuyou_bg_picture_animals_default8;
					break;
				case 8:
					resid = R.drawable.yuyou_bg_picture_animals_default9;
					break;
				case 9:
					resid = R.drawable.yuyou_bg_picture_animals_default10;
					break;
				case 10:
					resid = R.drawable.yuyou_bg_picture_animals_default11;
					break;
				case 11:
					resid = R.drawable.yuyou_bg_picture_animals_default12;
					break;
				default:
					break;
			}
		}
		return resid;
	}
	
	
	/**
	 * Returns bitCount bits, most significant first. Negative input becomes 0, and anything above
	 * 2^bitCount - 1 becomes that maximum; with 11 bits, 3000 gives all ones and 5 gives ones only
	 * in the last and third-last slots.
	 */
	private int[] toBits(long value, int bitCount) {
		double maxValue = value > 0 ? Math.pow(2, bitCount) - 1 : 0;
		if(value > maxValue || value < 0)value = (long) maxValue;
		
		int[] bits = new int[bitCount];
		
		int n = 0;
		
		for(int i = bits.length - 1; i > -1; i --) {
			bits[n ++] = (int) (value >> i & 1);
		}
		
		return bits;
		
	}
	
	public Bitmap drawPicture(int[] values) {
		
		// The inherited canvas field is replaced, so each call draws on a fresh bitmap and no
		// rotation from an earlier call carries over.
		Bitmap bitmap = Bitmap.createBitmap((int) canvasSize.getX(), (int) canvasSize.getY(), Config.ARGB_4444);
		canvas = new Canvas(bitmap);
		
		// 画动物橱窗
		drawBitmap(center, R.drawable.yuyou_bg_picture_animals, 0);
		// values needs at least 12 entries; spoke i is drawn after i turns of 30 degrees.
		for (int i = 0; i < 12; i++) {
			int[] bits = toBits(values[i], 11);
			
			boolean enable = false;
			int color = 0;
			
			int n1 = 0;
			int n2 = 0;
			for (int j = 0; j < 11; j++) {
				// Row j shows bit j, read from bits[10 - j] because toBits puts the highest bit
				// first, so row 0 at the top shows the lowest bit. The assignment inside the
				// condition sets enable whenever a bit is set and yields true, so set bits are
				// white.
				color = bits[11 - 1 - j] > 0 ? (enable = true) ? Color.WHITE : 0 : 0xFFB0C9D8;
				// Rows 2, 5, 7 and 10 draw two half bars from pairPoints and the other rows draw
				// one bar from singlePoints; the counters n1 and n2 stay in step with those lists
				// only while this split matches the constructor's.
				if(j == 2 || j == 5 || j == 7 || j == 10) {
					drawRect(this.pairPoints.get(n1), (int)(startWidth-stepWidth*j-gap)/2, (int)rowHeight, color);
					n1 ++;
					drawRect(this.pairPoints.get(n1), (int)(startWidth-stepWidth*j-gap)/2, (int)rowHeight, color);
					n1 ++;
				} else {
					drawRect(singlePoints.get(n2), (int)(startWidth-stepWidth*j), (int)rowHeight, color);
					n2 ++;
				}
			}
			
			// When the value clamps to 0, enable stays false and the default icon is drawn.
			drawBitmap(topAnchor, animalIconRes(enable, i), 0);
			
			// Twelve turns add up to a full 360 degrees, so the grid below is drawn upright.
			canvas.rotate(360 / 12f, this.center.getX(), this.center.getY());
			
		}
		
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 6; j++) {
				// The grid always uses the colored icons, and its labels print the raw value
				// rather than the clamped one.
				drawBitmap(this.ringPoints.get(i * 6 + j), animalIconRes(true, i * 6 + j), 0);
				drawCircle(this.ringLabelPoints.get(i * 6 + j), this.circleSize, 0x80FFFFFF);
				drawText(this.ringLabelPoints.get(i * 6 + j), values[i * 6 + j] + "", 36, 0xFF2455A5, null, null);
			}
		}
		
		return bitmap;
		
	}
	
}
