/*
 * A long press, through the item long-click listener set in the constructor, calls startDrag: it
 * copies the item's drawing cache as the snapshot, records where inside the item the finger is,
 * and asks the adapter to hide the item. While mDragPosition is valid, onTouchEvent takes every
 * event itself and dispatchDraw paints the snapshot under the finger; endDrag clears that state
 * and shows all items again.
 */
package cn.cytanix.nemo.util.widget.draggridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * GridView whose items are moved by long press and drag. The adapter must be a
 * DragGridBaseAdapter. With swapping on, items move while the finger passes over them; with it
 * off, the dragged item moves once, where it is dropped. A snapshot of the item follows the
 * finger.
 */
public class DragGridView extends GridView {

	public interface ILongClikView {
		/**
		 * Whether the long-pressed item may be dragged.
		 */
		boolean onLongClickView(View view, int position);
	}

	private boolean mSwapItem = true;
	private int mStatusHeight;
	private ILongClikView mLongClickListener;
	private int mStartPosition = INVALID_POSITION;
	private int mDragPosition = INVALID_POSITION;
	private Bitmap mDragImage;
	private float mTouchX;
	private float mTouchY;
	private float mOffsetX;
	private float mOffsetY;
	private final Paint mPaint = new Paint();

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 180 of 255, so the snapshot is drawn partly see-through.
		mPaint.setAlpha(180);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (mLongClickListener != null && !mLongClickListener.onLongClickView(view, position)) {
					return false;
				}
				startDrag(view, position);
				return true;
			}
		});
	}

	public void setIsSwapItem(boolean swapItem) {
		mSwapItem = swapItem;
	}

	/**
	 * Height taken off the y position of the dragged snapshot.
	 */
	public void setStatusHeight(int statusHeight) {
		mStatusHeight = statusHeight;
	}

	public void setLongClickViewListener(ILongClikView listener) {
		mLongClickListener = listener;
	}

	private DragGridBaseAdapter dragAdapter() {
		return (DragGridBaseAdapter) getAdapter();
	}

	private void startDrag(View view, int position) {
		view.setDrawingCacheEnabled(true);
		Bitmap cache = view.getDrawingCache();
		// The cache is copied because destroyDrawingCache below releases it; with no cache there
		// is no snapshot, but the drag still runs.
		mDragImage = cache == null ? null : Bitmap.createBitmap(cache);
		view.destroyDrawingCache();
		mOffsetX = mTouchX - view.getLeft();
		mOffsetY = mTouchY - view.getTop();
		mStartPosition = position;
		mDragPosition = position;
		dragAdapter().setHideItem(position);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Stored before anything else, so startDrag, called from the long click inside
		// super.onTouchEvent, and dispatchDraw both see this event's position.
		mTouchX = ev.getX();
		mTouchY = ev.getY();
		if (mDragPosition == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int position = pointToPosition((int) mTouchX, (int) mTouchY);
			// In swap mode the item follows the finger one step at a time: reorderItems from the
			// current drag position, and on success the hidden slot moves too; a false from the
			// adapter leaves everything as it was.
			if (mSwapItem && position != INVALID_POSITION && position != mDragPosition
					&& dragAdapter().reorderItems(mDragPosition, position)) {
				mDragPosition = position;
				dragAdapter().setHideItem(position);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			int target = pointToPosition((int) mTouchX, (int) mTouchY);
			// Without swapping there is one move from where the drag started to the slot under the
			// finger; dropping outside any item or on its own slot changes nothing.
			if (!mSwapItem && target != INVALID_POSITION && target != mStartPosition) {
				dragAdapter().reorderItems(mStartPosition, target);
			}
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			endDrag();
			break;
		default:
			break;
		}
		// Every event during a drag is consumed, so the grid does not scroll.
		return true;
	}

	private void endDrag() {
		mDragPosition = INVALID_POSITION;
		mStartPosition = INVALID_POSITION;
		mDragImage = null;
		dragAdapter().setHideItem(-1);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mDragImage != null) {
			canvas.drawBitmap(mDragImage, mTouchX - mOffsetX, mTouchY - mOffsetY - mStatusHeight, mPaint);
		}
	}
}
