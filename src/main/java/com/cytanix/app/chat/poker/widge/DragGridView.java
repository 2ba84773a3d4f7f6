/*
 * A grid that lets the user press and hold an item and then drop it on another cell.
 * dispatchTouchEvent records the pressed position, its offsets and a bitmap snapshot, and posts
 * DragStartRunnable after longPressDelay; lifting the finger or leaving the item cancels that
 * post. While dragging is set and an overlay image exists, onTouchEvent moves a translucent
 * window-level image with the finger. On release it reports the drop through OnItemDragListener,
 * queues a pre-draw reorder step, restores the hidden item and removes the overlay. onMeasure can
 * also derive a column count from the column width and spacing.
 */
package com.cytanix.app.chat.poker.widge;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.cytanix.app.chat.poker.PokerDialog;

import java.util.LinkedList;
import java.util.List;

public class DragGridView extends GridView {
	private final String tag = "DragGridView";
	
	/**
	 * Milliseconds between the press and the run of longPressRunnable. startDragDelayed uses the
	 * same delay.
	 */
	private long longPressDelay = 100; //长按拖拽时间
	/**
	 * onTouchEvent takes over the gesture only while this is true and dragImage is non-null. It is
	 * cleared on release.
	 */
	boolean dragging = false; 
	View dragItemView = null; 
	/**
	 * When false, handleDragOver ignores drops, although the overlay still follows the finger.
	 */
	boolean dragEnabled = true; //是否允许拖动
	
	int downX; 
	int downY; 
	private int touchX; 
	int touchY; 
	ImageView dragImage; //显示拖动图片  
	Bitmap dragBitmap; //屏幕截图bitmap  
	WindowManager windowManager; //窗口管理类
	private WindowManager.LayoutParams dragParams; //用于imageview显示的参数
	private int statusBarHeight; //状态栏高度
	
	/**
	 * Created on the constructing thread, so every runnable posted here runs on that thread's
	 * looper.
	 */
	Handler handler = new Handler(); 
	
	private int offsetX; //按下gridview中item时，在item上的x坐标
	private int offsetY; //按下gridview中item时，在item上的y坐标
	/**
	 * Screen coordinates minus view coordinates at the press. They are added to later view
	 * coordinates to place the overlay in screen space.
	 */
	private int rawOffsetX; //小边距
	private int rawOffsetY; //小边距
	
	/**
	 * A value of -1 asks onMeasure to compute the count from columnWidth and horizontalSpacing.
	 */
	private int numColumns = 5; 
	private boolean autoColumns = true;  
	private int columnWidth; //列宽
	private int horizontalSpacing; //水平间距
	
	private OnItemDragListener dragAdapter;  
	private boolean dragLocked = false;  //是否锁定拖动

	int dragPosition; //不管是长按点击还是拖动  都要用到这个数值
	// 按下时记录的上下两个边界：控件高度的1/5和4/5
	int scrollUpperBound;
	int scrollLowerBound;

	private Runnable longPressRunnable = new DragStartRunnable(this); 
	/**
	 * Posted again on every move by updateDragPosition and removed on release or when drag is
	 * locked.
	 */
	Runnable updateRunnable = new AutoScrollRunnable(this); //用于拖动时更新拖动位置
	Vibrator vibrator; //震动
	
	public DragGridView(Context context) {
		this(context,null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); 
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
		// Copied once here, so later changes to PokerDialog.statusBarHeight are not seen by this
		// instance.
		this.statusBarHeight = PokerDialog.statusBarHeight;
		// autoColumns is already true when the constructor body runs, so numColumns keeps its
		// value of 5 here.
		if (!autoColumns) {
			this.numColumns = -1; 
		}
	}

	/**
	 * Moves the child from the start translation to the end translation on both axes at once. With
	 * end values of 0, the view slides from a displaced spot back to its laid-out place.
	 */
	private AnimatorSet createSwapAnimator(View child,float StartTranslationX,
			float EndTranslationX,float StartTranslationY,float EndTranslationY) {
		AnimatorSet animSet = new AnimatorSet();
		
		ObjectAnimator transX1 = ObjectAnimator.ofFloat(child, "translationX", StartTranslationX,EndTranslationX );

		ObjectAnimator transY1 = ObjectAnimator.ofFloat(child, "translationY", StartTranslationY,EndTranslationY );
		animSet.playTogether(transX1, transY1);
		return animSet;
	}
	
	public void startDragDelayed() {
		// Each call posts a new RemoveFloatViewRunnable instance, and none of the removeCallbacks
		// calls in this class target it.
		handler.postDelayed(new RemoveFloatViewRunnable(this),longPressDelay);
	}
	
	/**
	 * Only bookkeeping happens here; the event always goes on to super and its result is returned.
	 */
	@Override 
	public boolean dispatchTouchEvent(MotionEvent ev) { 
		int x; 
		int y; 
		switch(ev.getAction()) { 
		case MotionEvent.ACTION_DOWN: 
			this.downX = (int) ev.getX(); //获取x轴坐标
			this.downY = (int) ev.getY(); //获取y轴坐标
			this.dragPosition = pointToPosition(this.downX, this.downY); //获取选中的item对应的position
			// A press between cells skips the capture, so dragItemView keeps whatever value it had
			// before.
			if (dragPosition == AdapterView.INVALID_POSITION) { 
				break; 
			}
			// When drag is locked, pending runnables are cancelled instead of a new long press
			// being scheduled.
			if (!this.dragLocked) {
				handler.postDelayed(longPressRunnable, this.longPressDelay); //开启一个runnable延迟执行拖动事件
			} else {
				handler.removeCallbacks(this.longPressRunnable); 
				handler.removeCallbacks(updateRunnable); 
			}
			// getChildAt indexes only visible children. With the first visible position 10 and a
			// press on 12, child 2 is used.
			this.dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
			offsetY = downY - this.dragItemView.getTop(); 
			offsetX = downX - this.dragItemView.getLeft(); 
			// For a raw Y of 400 and a view Y of 150, rawOffsetY is 250.
			rawOffsetY = (int) (ev.getRawY() - downY);
			rawOffsetX = (int) (ev.getRawX() - downX);
			
			// For a height of 1000, the bounds are 200 and 800.
			scrollUpperBound = getHeight() / 5; 
			scrollLowerBound = getHeight() * 4 / 5;
			
			// The cached image is copied with createBitmap before the cache is destroyed, so the
			// snapshot outlives the cache.
			this.dragItemView.setDrawingCacheEnabled(true); 
			dragBitmap = Bitmap.createBitmap(this.dragItemView.getDrawingCache()); 
			this.dragItemView.destroyDrawingCache();

			break; 
		case MotionEvent.ACTION_UP: 
			handler.removeCallbacks(this.longPressRunnable); 
			handler.removeCallbacks(this.updateRunnable); 
			break; 
		case MotionEvent.ACTION_MOVE: 
			x = (int) ev.getX(); 
			y = (int) ev.getY(); 
			
			// Leaving the pressed item cancels the long press. A null item counts as outside.
			if (!isPointInView(this.dragItemView, x, y)) { 
				this.handler.removeCallbacks(this.longPressRunnable); 
			}
			break; 
		default : 
			break; 
		} 
		return super.dispatchTouchEvent(ev); 
	} 
	
	/**
	 * Edges count as inside; the check uses the view's parent-relative bounds.
	 */
	private boolean isPointInView(View view, int x, int y) {
		boolean contains = false;
		if (view != null) {
			int width = view.getWidth();
			int left = view.getLeft();
			int top = view.getTop();
			if (x >= left && x <= left + width && y >= top && y <= top + view.getHeight()) {
				contains = true;
			}
		}
		return contains;
	}
	
	void showDragImage(Bitmap bitmap, int x, int y) { 
		dragParams = new WindowManager.LayoutParams(); 
		dragParams.format = PixelFormat.TRANSLUCENT; 
		dragParams.gravity = Gravity.TOP | Gravity.LEFT; 
		// Keeps the finger at the same spot on the image as on the pressed item, in screen space.
		// For y 300, offsetY 40, rawOffsetY 250 and a status bar of 60, the top is 450.
		dragParams.x = x - offsetX + rawOffsetX; 
		dragParams.y = y - offsetY + rawOffsetY - statusBarHeight; 
		
		dragParams.alpha = 0.55f; 
		dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The overlay takes neither focus nor touches, so the gesture keeps reaching the grid.
		dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		
		dragImage = new ImageView(getContext()); 
		dragImage.setImageBitmap(bitmap); 
		windowManager.addView(dragImage, dragParams); 
	}
	
	private void updateDragPosition(int x, int y) {
		dragParams.x = x - offsetX + rawOffsetX; 
		dragParams.y = y - offsetY + rawOffsetY - statusBarHeight; 
		windowManager.updateViewLayout(dragImage, dragParams); //时时更新拖动的位置
		// updateRunnable is posted again on every move.
		handler.post(updateRunnable); 
	}
	
	private void removeDragImage() {
		// The null check makes a second call do nothing.
		if (dragImage != null) { 
			windowManager.removeView(dragImage); 
			dragImage = null; 
		}
	}
	
	/**
	 * Runs only on release. Dropping item 3 on cell 7 calls onItemMoved(3, 7) and
	 * onPositionChanged(7), then adds a one-shot reorder listener for position 7. A drop on the
	 * same cell or between cells does nothing.
	 */
	private void handleDragOver(int x,int y) {
		int position = pointToPosition(x, y); //获取该点对应的position
		if (position != this.dragPosition && position != AdapterView.INVALID_POSITION
				&& this.dragEnabled) {
			this.dragAdapter.onItemMoved(dragPosition, position); //调用adapter的数组变化
			this.dragAdapter.onPositionChanged(position); //表示哪个position对应的item保持隐藏
			ViewTreeObserver observer = getViewTreeObserver();
			observer.addOnPreDrawListener(new ReorderPreDrawListener(this,observer,position)); 
		}
	}
	
	/**
	 * Shows the item at dragPosition again, tells the adapter that no position stays hidden, then
	 * removes the overlay.
	 */
	private void endDrag() {
		View view = getChildAt(dragPosition - getFirstVisiblePosition());
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		this.dragAdapter.onPositionChanged(AdapterView.INVALID_POSITION);
		removeDragImage(); //当手指抬起的时候要还原
	}
	
	/**
	 * The old view starts offset by one cell toward the new position and slides back to 0. Forward
	 * moves start it right or down, and backward moves start it left or up.
	 */
	final void animateReorder(int oldPosition, int newPosition) { 
		boolean isForward = newPosition > oldPosition; //若为向后拖动
		List<Animator> resultList = new LinkedList<Animator>();
		if (isForward) {
			View oldView = getChildAt(oldPosition - getFirstVisiblePosition());
			View newView = getChildAt(newPosition - getFirstVisiblePosition());
			
			// Either view being off screen skips the animation.
			if (oldView == null || newView == null) {
				return;
			}
			System.out.println(oldPosition);
			// A Y difference of more than 10 pixels counts as a row change, which absorbs small
			// layout offsets within a row.
			if(newView.getY()>oldView.getY()+10){
				if(newView.getX()>oldView.getX()&&newView.getY()>oldView.getY()){
					//向右下移动
					resultList.add(createSwapAnimator(oldView, oldView.getWidth(), 0, oldView.getHeight(), 0));
				
				}else if(newView.getX()<oldView.getX()&&newView.getY()>oldView.getY()){
					//向左下移动
					resultList.add(createSwapAnimator(oldView, -oldView.getWidth(), 0, oldView.getHeight(), 0));
					
				}else{
					//向下移动
					resultList.add(createSwapAnimator(oldView, 0, 0, oldView.getHeight(), 0));
				}
			}else{
				//向右移动
				resultList.add(createSwapAnimator(oldView, oldView.getWidth(), 0, 0, 0));
			}
		} else {
			View oldView = getChildAt(oldPosition - getFirstVisiblePosition());
			View newView = getChildAt(newPosition - getFirstVisiblePosition());
			
			if (oldView == null || newView == null) {
				return;
			}
			
			// Mirrors the forward case for moves toward lower positions.
			if(oldView.getY()>newView.getY()+10){
				if(newView.getX()<oldView.getX()&&newView.getY()<oldView.getY()){
					//向左上移动
					resultList.add(createSwapAnimator(oldView, -oldView.getWidth(), 0, -oldView.getHeight(), 0));
				
				}else if(newView.getX()>oldView.getX()&&newView.getY()<oldView.getY()){
					//向右上移动
					resultList.add(createSwapAnimator(oldView, oldView.getWidth(), 0, -oldView.getHeight(), 0));
					
				}else{
					//向上移动
					resultList.add(createSwapAnimator(oldView, 0,  0, -oldView.getHeight() , 0));
				}
			}else{
				//向左移动
				resultList.add(createSwapAnimator(oldView, -oldView.getWidth(), 0, 0, 0));
			}
		}
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(resultList);
		// All slides run together for 300 ms, and DragAnimatorListener is notified of the
		// animation's progress.
		animatorSet.setDuration(300);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.addListener(new DragAnimatorListener(this));
		
		animatorSet.start();
	} 
	
	/**
	 * Checked on the next press, so a drag already under way is not stopped.
	 */
	public void setDragLocked(boolean dragLocked) {
		this.dragLocked = dragLocked;
	}
	
	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// A very large AT_MOST height lets the grid size itself to all its rows instead of
		// scrolling.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Worked example: width 720 minus 20 padding gives 700; with columnWidth 140 and spacing
		// 10, 700 / 140 = 5, 5*140 + 4*10 = 740 > 700, so it drops to 4 (590). The result replaces
		// -1, so the count is computed only once.
		if (this.numColumns == -1) {
			if (this.columnWidth > 0) {
				int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
						- getPaddingRight(); 
				this.numColumns = Math.max(width, 0); 
				this.numColumns /= columnWidth; 
				if (this.numColumns > 0) {
					while (this.numColumns != 1) {
						if (this.numColumns * this.columnWidth + (this.numColumns - 1) * this.horizontalSpacing <= width) {
							break;
						}
						this.numColumns--;
					}
				} else {
					this.numColumns = 1;
				}
			} else {
				this.numColumns = 2;
			}
		}
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	@Override 
	public boolean onTouchEvent(MotionEvent ev) {
		// While dragging, every event is consumed, so the grid neither scrolls nor fires clicks.
		if (this.dragging && this.dragImage != null) { 
			switch (ev.getAction()) { 
			case MotionEvent.ACTION_MOVE: 
				touchX = (int) ev.getX(); 
				touchY = (int) ev.getY(); 
				// 更新拖动位置
				updateDragPosition(touchX, touchY);
				break; 
			case MotionEvent.ACTION_UP: 
				// 更改拖动依据点的位置
				touchX = (int) ev.getX(); 
				touchY = (int) ev.getY(); 
				// The drop is handled before endDrag so the adapter still has dragPosition as the
				// source.
				handleDragOver(touchX, touchY);
				// 结束拖动
				endDrag();
				this.dragging = false; 
				break; 
			}
			return true; 
		}
		return super.onTouchEvent(ev); 
	} 
	
	@Override 
	public void setAdapter(ListAdapter adapter) {
		// Drops call onItemMoved and onPositionChanged on the adapter, so it must implement
		// OnItemDragListener. Any other adapter, including null, raises IllegalStateException.
		super.setAdapter(adapter);
		if (!(adapter instanceof OnItemDragListener)) {
			throw new IllegalStateException("the adapter must be implements DragGridAdapter"); 
		}
		this.dragAdapter = (OnItemDragListener) adapter; 
	} 
	
	@Override 
	public void setColumnWidth(int columnWidth) {
		super.setColumnWidth(columnWidth);
		// A copy is kept for the column computation in onMeasure.
		this.columnWidth = columnWidth; 
	} 
	
	@Override 
	public void setHorizontalSpacing(int horizontalSpacing) {
		super.setHorizontalSpacing(horizontalSpacing);
		// A copy is kept for the column computation in onMeasure.
		this.horizontalSpacing = horizontalSpacing; 
	} 
	
	@Override 
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		this.autoColumns = true; 
		// Passing -1 here makes onMeasure compute the count.
		this.numColumns = numColumns; 
	} 
}
