/*
 * A GridView that can ignore drag moves and that reports whether a measure pass is under way.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class AOnMesureGridView extends GridView {
	private boolean isOnMeasure = false;
	
	
	private boolean isScroll = false;
	public AOnMesureGridView(Context context) {
		super(context);
	}
	
	public AOnMesureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AOnMesureGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While scrolling is off, move events are reported as handled without reaching the grid,
		// so it does not scroll; down and up events still pass through for taps.
		if (!isScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	public void setScroll(boolean flag) {
		isScroll = flag;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The flag stays true from the start of measuring until the next layout, which lets other
		// code tell measure-only calls apart.
		isOnMeasure = true;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		isOnMeasure = false;
		super.onLayout(changed, l, t, r, b);
	}
	
	public boolean isOnMeasure() {
		return isOnMeasure;
	}
	
	public void setOnMeasure(boolean onMeasure) {
		isOnMeasure = onMeasure;
	}
}
