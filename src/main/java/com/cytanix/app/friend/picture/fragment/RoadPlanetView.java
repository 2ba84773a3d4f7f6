/*
 * Draws a horizontal road of nine planet icons joined by straight lines, and passes a tapped
 * planet to a listener. setData must run first. It takes the bitmap cache, spaces the nine points
 * evenly across the screen width, attaches the touch listener and sets the ready flag; until then
 * onDraw paints nothing and getPointX returns 0. Each frame draws the connecting segments,
 * coloured by whether they end at or before the arrived index, and then the planet bitmaps. The
 * bitmaps come from a loader that decodes, scales and caches by resource and size. findPointAt
 * tests taps against the same square each planet is drawn in.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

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

public class RoadPlanetView extends View {
	/**确定点被点击时,点击区域的缩放极限*/
	final float margin = DeviceUtil.dip2px(3);
	// 当前到达第某个行星：第一个行星为0
	private int arrivedIndex = 0;
	
	/**
	 * Set by setData once the points exist; onDraw and getPointX check it.
	 */
	private boolean ready = false;
	// 存储系统中的点对象
	private List<PictureSelection> points = new ArrayList<PictureSelection>();

	
	/**
	 * 上次单击的坐标位置
	 **/
	float touchX = 0, touchY = 0;
	/**
	 * 当前正在被点击的点对象
	 **/
	PictureSelection pressedPoint = null;

	private OnPictureSelectedListener clickListener;

	private View.OnTouchListener touchListener = new RoadPlanetTouchListener(this);
	
	private Paint paint; // 画线的画笔
	private int screenWidth;
	private float planetSize; // 行星的尺寸
	private int lineColor; // 未到达时的连接线的颜色
	private int arrivedLineColor; // 已到达时的连接线的颜色

	public RoadPlanetView(Context context) {
		super(context);
		initialize(context);
	}

	public RoadPlanetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	/**
	 * 检测x,y点击了哪个点
	 **/
	PictureSelection findPointAt(float x, float y) {
		// Each hit box is a planetSize square centred on the point's x and spanning y 0 to
		// planetSize, the same square drawPlanets draws in. The first point in list order that
		// contains the tap wins, and null means a miss. With planetSize 60 and x 90, taps from x
		// 60 up to 120 and y 0 up to 60 hit.
		Iterator<PictureSelection> i = points.iterator();
		while (i.hasNext()) {
			PictureSelection point = i.next();
			RectF planetRect = new RectF(point.x - planetSize / 2, 0, point.x
					+ planetSize / 2, planetSize);
			if (planetRect.contains(x, y))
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
		planetSize = DeviceUtil.dip2px(20); // 行星的尺寸
		lineColor = context.getResources().getColor(R.color.yuyou_picture_road_planet_line);
		arrivedLineColor = context.getResources().getColor(R.color.yuyou_picture_road_planet_line_arrive);
		// 创建用于画线的画笔
		paint = new Paint();
		paint.setAntiAlias(true); // 设置抗锯齿
		paint.setStyle(Paint.Style.STROKE); // 设置样式
		// The stroke width comes from a dimension resource, so it scales with screen density.
		paint.setStrokeWidth(context.getResources().getDimension(R.dimen.picture_divider_height_double));
	}
	
	
	/**
	 * 画线
	 **/
	private void drawLines(Canvas g) {
		// Start of the next segment; it is only read from the second point on, after the previous
		// point's position has been stored.
		float lastPlanetX = 0, lastPlanetY = 0; // 直线的起点
		for (int i=0; i < points.size(); i++) {
			PictureSelection point = points.get(i);
			if (i > 0) { // 有上一点则画线
				Path path = new Path();
				path.moveTo(lastPlanetX, lastPlanetY); // 设置起始点
				path.lineTo(point.x, point.y); // 连接终点
				// Segment i runs from point i-1 to point i. With arrivedIndex 3, the segments
				// ending at 1, 2 and 3 use the arrived colour and those ending at 4 to 8 use the
				// normal one.
				if(i <= arrivedIndex) {
					drawLine(g, path, arrivedLineColor);
				} else {
					drawLine(g, path, lineColor);
				}
			}
			lastPlanetX = point.x;
			lastPlanetY = point.y;
		}
	}

	 /**
     * 通知监听器
     * 
     * @param selection
     */
    void notifyPointClicked(PictureSelection selection) {
        // A no-op until setData supplies a listener, and it stays one if that listener is null.
        if (clickListener != null)
            clickListener.onPictureSelected(selection);
    }

	/**
	 * 获取行星资源
	 **/
	private int getPlanetDrawable(int i) {
		int drawable;
		// Indexes 0 to 7 each get their own drawable; 8 and any other value, negatives included,
		// fall to the ninth.
		switch (i) {
            case 0:
                drawable = R.drawable.yuyou_picture_road_planet_1;
                break;
            case 1:
                drawable = R.drawable.yuyou_picture_road_planet_2;
                break;
            case 2:
                drawable = R.drawable.yuyou_picture_road_planet_3;
                break;
            case 3:
                drawable = R.drawable.yuyou_picture_road_planet_4;
                break;
            case 4:
                drawable = R.drawable.yuyou_picture_road_planet_5;
                break;
            case 5:
                drawable = R.drawable.yuyou_picture_road_planet_6;
                break;
            case 6:
                drawable = R.drawable.yuyou_picture_road_planet_7;
                break;
            case 7:
                drawable = R.drawable.yuyou_picture_road_planet_8;
                break;
            default:
                drawable = R.drawable.yuyou_picture_road_planet_9;
                break;
		}
		return drawable;
	}

	/**
	 * 画点的方法
	 **/
	private void drawPlanets(Canvas g) {
		Iterator<PictureSelection> i = points.iterator();
		Bitmap planetBit;
		while (i.hasNext()) {
			PictureSelection point = i.next();
			// Goes through the cache on every frame, so a resource is decoded again only when the
			// cache no longer holds that key.
			planetBit = loadScaledBitmap(point.drawableId, planetSize, planetSize);
			if (planetBit != null) {
				// Top is 0 and left is x minus half the size, so the icon is centred horizontally
				// on the point's x.
				g.drawBitmap(planetBit, point.x - planetSize / 2, 0, null); // 放置Y坐标
			}
		}
	}

	
	public float getPointX(int row) {
		// Before setData there are no points, so 0 is returned. Afterwards row must be 0 to 8, or
		// get throws IndexOutOfBoundsException.
		if(!ready) {
			return 0;
		}
		PictureSelection point = points.get(row);
		return point.x;
	}
	
	/**
	 * Assigned in setData. loadScaledBitmap is only reached from drawing after ready is set, so
	 * the cache is present by then.
	 */
	private CytanixBitmapCache bitmapCache;
	private BitmapFactory.Options decodeOptions;
	private Resources resources;
	
	protected final Bitmap loadScaledBitmap(int resID, float scaledWidth, float scaledHeight) {
        Bitmap decodeBitmap = null;
        Bitmap scaleBitmap = null;
        InputStream is = null;

        if (resID != 0) {
        	// The key joins the resource id with both float sizes, so a 60 by 60 request ends in
        	// _60.0_60.0 and each size is cached separately.
        	String key = resID+ "_" + scaledWidth + "_" + scaledHeight;
        	decodeBitmap = bitmapCache.get(key);
        	
        	if(decodeBitmap == null) {
        		// Resources and decode options are created together on the first cache miss and
        		// then reused. RGB_565 stores no alpha channel.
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
        			// When decoding fails or either size is not above zero, NaN included, the
        			// bitmap is kept unscaled. Sizes are truncated to int for scaling.
        			if(decodeBitmap == null || !(scaledWidth > 0) || !(scaledHeight > 0)) {
        			} else {
        				scaleBitmap = BitmapUtil.getScaleBitmap(decodeBitmap, (int)scaledWidth, (int)scaledHeight );
        				if(scaleBitmap != null) {
        					// The original is recycled only when scaling returned a different
        					// object, so a helper that hands back its input never yields a
        					// recycled bitmap.
        					if(decodeBitmap != scaleBitmap && !decodeBitmap.isRecycled()) {
            					decodeBitmap.recycle();
            				}
        					decodeBitmap = scaleBitmap;
        				}
        			}
        		} catch (OutOfMemoryError e) {
        			DebugUtil.printe("BasePicture", "OutOfMemoryError1："+e);
        			// Empties both this cache and the app-wide cache, then tries one more decode
        			// from the same stream. A second OutOfMemoryError is only logged.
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
        		
        		// The stream is closed on every path through the miss branch; a failure to close
        		// is only logged.
        		if (is != null) {
    				try {
    					is.close();
    				} catch (IOException e) {
    					DebugUtil.printe("BasePicture", "getBitmap:" + e);
    				}
    			}
        		
        		// Only non-null results are cached, so a failed load is tried again on the next
        		// call. A resID of 0 skips all of this and returns null.
        		if(decodeBitmap != null) {
        			bitmapCache.put(key, decodeBitmap);
        		}
        	}
        }
        
        return decodeBitmap;
	}
	
	public void setData(int arrivedIndex, OnPictureSelectedListener listener) {
		bitmapCache = CytanixApp.getInstance().getBitmapCache();
		
		//每隔多少取一个点
		float intervalX;
		this.clickListener = listener;
		setOnTouchListener(touchListener);
		ready = true;
		this.arrivedIndex = arrivedIndex;
		// Replaces any earlier points, so a second setData lays the road out again instead of
		// appending.
		this.points.clear();
		// Centres run from 1.5 planet sizes to screenWidth minus 1.5. With screenWidth 1080 and
		// planetSize 60, intervalX is (1080 - 180) / 8 = 112.5. The x values are then 90, 202.5,
		// and so on up to 990, leaving one planet width of margin on each side.
		intervalX = (screenWidth - planetSize*3) / 8;
		for(int i=0; i< 9; i++) {
			this.points.add(new PictureSelection(i, (planetSize*3/2 + intervalX * i), planetSize / 2, getPlanetDrawable(i)));
		}
		
		// postInvalidate allows setData to be called off the UI thread.
		postInvalidate();
	}
	
	
	protected void drawLine(Canvas g, Path path, int color) {
        // The shared paint keeps this colour until the next call.
        paint.setColor(color);
        g.drawPath(path, paint);
    }

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (ready) {
			// Lines go first so the planet bitmaps cover the segment ends.
			drawLines(canvas);
			drawPlanets(canvas);
		}
	}
}
