/*
 * Draws a dimmed mask over the screen except a centred rectangle, and edges the rectangle with a
 * one-pixel white border. setClipSize keeps the requested aspect ratio, scales it to the screen
 * and stores the rectangle. Nothing is drawn until setClipSize has run. MediaCropActivity reads
 * the rectangle and size afterwards to cut its screenshot.
 */
package com.cytanix.app.widgets.image.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;

/**
 * 默认的裁剪框
 */
public class ClipView  extends View {
	
	/** 画笔 */
	private Paint maskPaint  = new Paint();
	/** 裁剪宽度 */
	private float clipWidth;
	/** 裁剪高度 */
	private float clipHeight;
	/** 矩形框形状 */
	private Rect clipRect ;
	/** 屏幕宽度 */
	private int screenWidth;
	/** 屏幕高度 */
	private int screenHeight;
	
	public ClipView(Context context) {
		super(context);
	}
	
	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	/**
	 * 构造方法
	 * @param context
	 * @param attrs
	 */
	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	/**
	 * 获取clipview 裁剪的宽度
	 */
	public float getClipWidth() {
		return clipWidth;
	}
	
	/**
	 * 设定裁剪的大小
	 * @param width 宽度
	 * @param height 高度
	 */
	public void setClipSize(float width , float height){
		
		// On a 720x1280 screen, a request of 800x400 takes the first branch with ratio 0.5 and
		// gives a 540x270 clip, three quarters of the screen width. A square request gives
		// 540x540, and two zero sizes also count as square.
		this.clipWidth = width;
		this.clipHeight = height;
		screenWidth = DeviceUtil.getScreenWidth();
		screenHeight = DeviceUtil.getScreenHeight();
		//按屏幕尺寸缩放裁剪尺寸
		if(clipWidth > clipHeight){
			float thumbY = clipHeight / clipWidth;
			this.clipWidth = screenWidth - (screenWidth / 4);
			this.clipHeight = (int) (thumbY * this.clipWidth);
		}else if(clipWidth < clipHeight){
			float thumbX = (clipWidth/ clipHeight);
			// The portrait branch multiplies the ratio by the new height.
			this.clipHeight = screenHeight - (screenWidth / 4);
			this.clipWidth = (int) (thumbX * this.clipHeight);
		}else if(clipWidth == clipHeight){
			this.clipWidth = screenWidth - (screenWidth / 4);
			this.clipHeight = (int) this.clipWidth;
		}
		// Each side loses the same integer margin, so 540x270 on 720x1280 gives Rect(90, 505, 630,
		// 775). When the leftover is odd, the Rect is one pixel larger than clipWidth or
		// clipHeight, and clipBitmap uses those sizes rather than the Rect's.
		int clipViewLeft = (int) (screenWidth - clipWidth)/2;
		int clipViewTop = (int)(screenHeight - clipHeight)/2;
		int clipViewRight = screenWidth - (int)(screenWidth - clipWidth)/2;
		int clipViewBottom = screenHeight -  (int)(screenHeight - clipHeight)/2;
		clipRect = new Rect(clipViewLeft , clipViewTop , clipViewRight , clipViewBottom);
		// Redraws so the mask follows the new rectangle.
		invalidate();
	}
	
	/**
	 * 获取裁剪区域的高度
	 */
	public float getClipHeight() {
		return clipHeight;
	}
	
	/**
	 * 获取裁剪区域的矩形Rect类型
	 */
	public Rect getClipRect() {
		// Null until setClipSize has run.
		return clipRect;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(clipRect != null){
			// The mask bands are sized from the screen dimensions captured in setClipSize, not
			// from the view's own size. The border sits one pixel outside clipRect, with its top
			// and bottom bands stretched to cover the corners, so the clip area itself stays
			// unpainted.
			maskPaint.setColor(0xB2000000);
			// 绘制头部阴影
			canvas.drawRect(0, 0,screenWidth , clipRect.top, maskPaint);
			// 绘制左阴影
			canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, maskPaint);
			// 绘制右阴影
			canvas.drawRect(clipRect.right, clipRect.top, screenWidth, clipRect.bottom, maskPaint);
			// 绘制底部阴影
			canvas.drawRect(0, clipRect.bottom,screenWidth,screenHeight,maskPaint);
			//绘制外边框
			maskPaint.setColor(0xFFFFFFFF);//white
			//绘制边框 Top
			canvas.drawRect((clipRect.left - 1),(clipRect.top - 1),(clipRect.right + 1),clipRect.top,maskPaint);
			//绘制边框 Left
			canvas.drawRect((clipRect.left - 1),clipRect.top,clipRect.left,clipRect.bottom,maskPaint);
			//绘制边框 Right
			canvas.drawRect(clipRect.right,clipRect.top,(clipRect.right + 1),clipRect.bottom,maskPaint);
			//绘制边框 Bottom
			canvas.drawRect((clipRect.left - 1),clipRect.bottom,clipRect.right + 1,(clipRect.bottom + 1),maskPaint);
		}
	}

}
