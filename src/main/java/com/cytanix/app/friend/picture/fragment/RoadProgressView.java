/*
 * Draws seven region markers in a row. Each marker is a white circle with a coloured inner disc, a
 * name label, and a vertical bar above it filled from the bottom by that point's column value out
 * of 100. A tap changes which region is selected. setData must run first: it sets the view height,
 * loads the full and empty bar bitmaps at pointRadius by barHeight through a caching loader,
 * builds the points from the column values and attaches the touch listener. onDraw paints every
 * bar, circle and disc, then all labels. selectPoint moves the selection, tells the callback and
 * redraws only the area around the old and new points.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.CytanixBitmapCache;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoadProgressView extends View {
	/**确定点被点击时,点击区域的缩放极限*/
	final float margin = DeviceUtil.dip2px(3);
	/**
	 * Point rows index this array, so setData builds exactly one point per name, and columns must
	 * hold at least this many values.
	 */
	private final String[] regionNames = { "中国", "亚洲", "欧洲", "大洋洲", "北美洲", "南美洲", "非洲" };

	// 当前到达第某个点：第一个地区（中国）为0
	private int selectedIndex = 0;   

	
	/**
	 * Set by setData once the points exist; onDraw checks it.
	 */
	private boolean ready = false;
	// 存储系统中的点对象
	private List<RoadPoint> points = new ArrayList<RoadPoint>();

	
	/**
	 * 上次单击的坐标位置
	 **/
	float touchX = 0, touchY = 0;
	/**
	 * 当前正在被点击的点对象
	 **/
	RoadPoint pressedPoint = null;

	private PointSelectionCallback selectListener;

	private View.OnTouchListener touchListener = new RoadProgressTouchListener(this);
	
	private Paint paint; 

	private float pointRadius;   //	点的半径
	/**
	 * Set in setData to pointRadius times sqrt(3)/2; it is the gap from the bar's bottom to the
	 * point's centre.
	 */
	private float triangleHeight; //等边三角形的高   
	private int screenWidth;
	private int pointColor; 
	private int labelColor;
	private float textSize;  //文字大小
	/**
	 * Height of the empty bar drawable when scaled to pointRadius wide; set in initialize.
	 */
	private float barHeight;
	private float innerRadius;
	
	private Bitmap fullBitmap;  //满进度条的位图
	private Bitmap emptyBitmap;  //空进度条的位图
	
	private int normalBgColor;
	private int selectedBgColor;

	public RoadProgressView(Context context) {
		super(context);
		initialize(context);
	}

	public RoadProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}


	/**
	 * 检测x,y点击了哪个点
	 **/
	RoadPoint findPointAt(float x, float y) {
		Iterator<RoadPoint> i = points.iterator();
		while (i.hasNext()) {
			RoadPoint point = i.next();
			// The hit box is the square around the circle, so its corners count too. The first
			// point that contains the tap wins, and null means a miss.
			RectF pointRect = new RectF(point.x - pointRadius, point.y - pointRadius, point.x
					+ pointRadius, point.y + pointRadius);
			if (pointRect.contains(x, y))
				return point;
		}
		return null;
	}
	

	/**
	 * 初始化
	 **/
	private void initialize(Context context) {
		// 得到屏幕宽度
		screenWidth = DeviceUtil.getScreenWidth();
		pointColor = context.getResources().getColor(R.color.white);
		normalBgColor = context.getResources().getColor(R.color.yuyou_picture_road_land_name_bg_normal);
		selectedBgColor = context.getResources().getColor(R.color.yuyou_picture_road_name_bg_click);
		labelColor = context.getResources().getColor(R.color.yuyou_picture_road_land_name);
		textSize = context.getResources().getDimension(R.dimen.picture_road_text_size);
		
		//创建用于画点的画笔
		paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 设置抗锯齿
		
		// Integer division happens before the float store, so a width of 1080 gives 49, not 49.09.
		// Seven centres at 2r + 3r·i put the last right edge at 21r, so the row fits the width.
		pointRadius = screenWidth / 22;
		// The inner disc is 2 dp smaller, which leaves a white ring; at density 3 with r 49 the
		// inner radius is 43.
		innerRadius = pointRadius - DeviceUtil.dip2px(2);
		
		float emptyHeight;  
		Drawable emptyDrawable;
		emptyDrawable = context.getResources().getDrawable(R.drawable.yuyou_picture_road_progress_empty);
		// Keeps the drawable's aspect ratio at width pointRadius: a 20 by 100 drawable with r 49
		// gives 49 / 20 × 100 = 245.
		emptyHeight = (pointRadius / emptyDrawable.getIntrinsicWidth())*emptyDrawable.getIntrinsicHeight();
		barHeight = emptyHeight;
	}
	

	/**
	 * 画点方法
	 **/
	private void drawBars(Canvas g) {
		Iterator<RoadPoint> i = points.iterator();
		while (i.hasNext()) {
			RoadPoint point = i.next();
			// For each point the order is bar, outer circle, then inner disc, so the disc lies
			// over the circle.
			drawBar(g, point);
			drawPoint(g, point);
			drawSelectedRing(g, point);
		}
	}
	

	void selectPoint(RoadPoint point) {
        // Does nothing until setData has set the callback.
        if (selectListener != null) {
        	// The old rectangle is taken before selectedIndex changes, so the union covers both
        	// the disc losing its highlight and the one gaining it.
        	RoadPoint oldPoint = points.get(selectedIndex);
        	RectF oldRect = new RectF(oldPoint.x - pointRadius, oldPoint.y - pointRadius, 
									oldPoint.x + pointRadius, oldPoint.y + pointRadius);
        	RectF newRect = new RectF(point.x - pointRadius, point.y - pointRadius, 
									point.x + pointRadius, point.y + pointRadius);
        	newRect.union(oldRect);
            //将新的点设为选中
        	selectedIndex = point.row;
            selectListener.onPointSelected(point);
            // Only that union, truncated to int, is redrawn.
            postInvalidate((int)newRect.left, (int)newRect.top, (int)newRect.right, (int)newRect.bottom);
        }
    }

	/**
	 * 画每个点的地区名称
	 **/
	private void drawLabels(Canvas g) {
		// reset clears whatever earlier drawing steps set on the shared paint.
		paint.reset();
		paint.setTextSize(textSize);  
		paint.setColor(labelColor);  
		Iterator<RoadPoint> i = points.iterator();
		while (i.hasNext()) {
			RoadPoint point = i.next();
			String region = regionNames[point.row];
			Rect textRect = new Rect();
			paint.getTextBounds(region, 0, region.length(), textRect);
			// Left is x minus half the text width and the baseline is y plus half the text height,
			// which roughly centres the label on the point.
			g.drawText(region, point.x - textRect.width() / 2, point.y + textRect.height() / 2, paint);
		}
	}
	
	private void drawBar(Canvas g, RoadPoint point) {
		// With column 30 and barHeight 245, count is 70. Rows 0 to 171 come from the empty bitmap
		// and rows 171 to 245 from the full one, so the bar fills from the bottom.
		int count = 100 - point.column;
		Rect rectEmpty = new Rect(0, 0, (int)pointRadius, (int)(barHeight*count/100));
		Rect rectFull = new Rect(0, (int)(count*barHeight/100), (int)pointRadius, (int)barHeight);
		g.save();
		// Moves the origin to the bar's top-left corner, so the bar is centred on x, pointRadius
		// wide, with its bottom triangleHeight above the point's centre.
		g.translate(point.x - pointRadius / 2, point.y - barHeight - triangleHeight);
    	// Source and destination rectangles are equal, so pixels are copied unscaled. That only
    	// lines up because both bitmaps were loaded at pointRadius by barHeight.
    	g.drawBitmap(emptyBitmap, rectEmpty, rectEmpty, null);
    	g.drawBitmap(fullBitmap, rectFull, rectFull, null);
    	g.restore();
    }
	
	private void drawPoint(Canvas g, RoadPoint point) {
		paint.reset();
		paint.setColor(pointColor);
		g.drawCircle(point.x, point.y, pointRadius , paint);
	}

	/**
	 * 点的内圈，选中的点使用不同颜色
	 **/
	private void drawSelectedRing(Canvas g, RoadPoint point) {
		paint.reset();
		if(point.row == selectedIndex) {
			paint.setColor(selectedBgColor);
		} else {
			paint.setColor(normalBgColor);
		}
		g.drawCircle(point.x, point.y, innerRadius, paint);
	}
	
	private CytanixBitmapCache bitmapCache;
	private BitmapFactory.Options decodeOptions;
	private Resources resources;
	
	protected final Bitmap loadScaledBitmap(int resID, float scaledWidth, float scaledHeight) {
        Bitmap decodeBitmap = null;
        Bitmap scaleBitmap = null;
        InputStream is = null;

        if (resID != 0) {
        	// The key combines the resource id with both sizes, so each size is cached separately.
        	String key = resID+ "_" + scaledWidth + "_" + scaledHeight;
        	decodeBitmap = bitmapCache.get(key);
        	
        	if(decodeBitmap == null) {
        		// Resources and decode options are created once, on the first cache miss.
        		if(resources == null) {
        			resources = BaseApp.getApplication().getResources();
			        decodeOptions = new BitmapFactory.Options();
			        decodeOptions.inPurgeable = true;
			        decodeOptions.inInputShareable = true;
			        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        		}
        		is = resources.openRawResource(resID);
        		try {
        			decodeBitmap = BitmapFactory.decodeStream(is, null, decodeOptions);
        			// Scaling is skipped when decoding fails or a size is not above zero; sizes
        			// are truncated to int.
        			if(decodeBitmap == null || !(scaledWidth > 0) || !(scaledHeight > 0)) {
        			} else {
        				scaleBitmap = BitmapUtil.getScaleBitmap(decodeBitmap, (int)scaledWidth, (int)scaledHeight );
        				if(scaleBitmap != null) {
        					// Recycles the original only when scaling returned a new bitmap.
        					if(decodeBitmap != scaleBitmap && !decodeBitmap.isRecycled()) {
            					decodeBitmap.recycle();
            				}
        					decodeBitmap = scaleBitmap;
        				}
        			}
        		} catch (OutOfMemoryError e) {
        			DebugUtil.printe("BasePicture", "OutOfMemoryError1："+e);
        			// Clears both caches and retries the decode once from the same stream; a
        			// second OutOfMemoryError is only logged.
        			bitmapCache.clear();
        			CytanixApp.clearCache();
        			try {
		    			//再次decode
	        			decodeBitmap = BitmapFactory.decodeStream(is, null, decodeOptions);
	        			if(decodeBitmap == null || !(scaledWidth > 0) || !(scaledHeight > 0)) {
	        			} else {
	        				scaleBitmap = BitmapUtil.getScaleBitmap(decodeBitmap, (int)scaledWidth, (int)scaledHeight );
	        				if(scaleBitmap != null) {
	        					if(decodeBitmap != scaleBitmap && !decodeBitmap.isRecycled()) {
	            					decodeBitmap.recycle();
	            				}
	        					decodeBitmap = scaleBitmap;
	        				}
	        			}
		    		} catch (OutOfMemoryError ex) {
		    			DebugUtil.printe("BasePicture", "OutOfMemoryError2："+ex);
		    		}
        		}
        		
        		if (is != null) {
    				try {
    					is.close();
    				} catch (IOException e) {
    					DebugUtil.printe("BasePicture", "getBitmap:" + e);
    				}
    			}
        		
        		// Failed loads are not cached. A resID of 0 returns null without touching the
        		// cache.
        		if(decodeBitmap != null) {
        			bitmapCache.put(key, decodeBitmap);
        		}
        	}
        }
        
        return decodeBitmap;
	}
		
	public void setData(int row,int[] columns,PointSelectionCallback listener){
		// Must come before the two loadScaledBitmap calls below, which read this cache.
		bitmapCache = CytanixApp.getInstance().getBitmapCache();
		
		//每隔多少取一个点
		float intervalX;
		//当前到达的地区
		selectedIndex = row;
		// Computed before the height and before any bar is drawn, because both use it.
		triangleHeight = (float) (pointRadius * Math.sqrt(3) / 2); 
		//重置布局高度
		ViewGroup.LayoutParams lp = getLayoutParams(); 
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT; 
		// The height stacks r of top space, the bar, triangleHeight, and 2r below the bar's gap.
		// With r 49 and a bar of 245 that is 245 + 147 + 42.4, stored as 434. The view needs
		// layout params already set, as when it is inflated from a layout.
		lp.height = (int) (barHeight + pointRadius * 3 + triangleHeight); 
		this.setLayoutParams(lp); 
		
		fullBitmap = loadScaledBitmap(R.drawable.yuyou_picture_road_progress_full,pointRadius,barHeight);
		emptyBitmap = loadScaledBitmap(R.drawable.yuyou_picture_road_progress_empty,pointRadius,barHeight);		
		
		this.points.clear();

		intervalX = pointRadius * 3;
		for(int i=0; i< regionNames.length; i++) {
			// Centres sit at x = 2r + 3r·i and y = height - 2r, which puts the bar tops r below
			// the view's top. With r 49 the x values run 98, 245, and so on up to 980.
			this.points.add(new RoadPoint(i,columns[i],(pointRadius*2 + intervalX *i), lp.height - pointRadius*2));
		}
		
		// ready and postInvalidate come only after the points exist. The callback and touch
		// listener are attached after drawing is set up.
		ready = true;
		postInvalidate();
		
		selectListener = listener;
		setOnTouchListener(touchListener);
	}
	
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (ready) {
			drawBars(canvas);
			// Labels come after all bars and circles so no disc covers text.
			drawLabels(canvas);
		}
	}
}
