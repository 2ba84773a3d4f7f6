// Stand-in for the AMap map SDK (no map renderer here): a plain view that holds one AMap, draws its
// markers, circles and lines, passes touches to it and shows the marker info window as a child.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private AMap map;
	private View infoWindow;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	/**
	 * The options are ignored here; the AMap SDK sets the new map up from them.
	 */
	public MapView(Context context, AMapOptions options) {
		super(context);
		setWillNotDraw(false);
	}

	public AMap getMap() {
		if (map == null) {
			map = new AMap(this);
		}
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
		getMap().onCreate();
	}

	/**
	 * Empty in this stub, as are onPause and onSaveInstanceState, which in the AMap SDK run the
	 * map's drawing and keep its state.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		if (map != null) {
			map.clear();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		getMap().onTouch(event);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (map != null) {
			map.draw(canvas);
		}
	}

	/** Replaces the info window by the given view (none when null), its bottom middle at the point. */
	void showInfoWindow(View window, PointF at) {
		if (infoWindow != null) {
			removeView(infoWindow);
		}
		infoWindow = window;
		if (window != null) {
			if (window.getParent() instanceof ViewGroup) {
				((ViewGroup) window.getParent()).removeView(window);
			}
			addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			placeInfoWindow(at);
		}
	}

	void placeInfoWindow(PointF at) {
		if (infoWindow != null) {
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			infoWindow.measure(unspecified, unspecified);
			infoWindow.setTranslationX(at.x - infoWindow.getMeasuredWidth() / 2f);
			infoWindow.setTranslationY(at.y - infoWindow.getMeasuredHeight());
		}
	}
}
