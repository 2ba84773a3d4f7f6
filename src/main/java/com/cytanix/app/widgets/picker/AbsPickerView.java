/*
 * Draws up to five items around the selected index, scaling text size and alpha by distance from
 * the centre, and turns the wheel by touch. Dragging adds to offset and shifts selectedIndex one
 * step each time offset passes half a row. On release a fling may move the selection further. Then
 * the subclass's task from newScrollTask runs every 10 ms on a daemon Timer thread, sharing
 * selectedIndex, offset and scrollTask with this view.
 */
package com.cytanix.app.widgets.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A wheel of items: the selected one in the middle, its neighbours above and below, smaller and
 * fainter. Dragging turns the wheel; on release it eases back (every 10 ms, through the subclass's
 * scroll task) so that an item sits in the middle, and the subclass reports it.
 */
abstract class AbsPickerView<T> extends View {

	/** Items shown above and below the selected one. */
	private static final int SIDE_ITEMS = 2;

	/**
	 * Always a private copy of the data given to setData, and never null.
	 */
	List<T> items = new ArrayList<T>();
	int selectedIndex;
	/** How far the wheel is turned off the selected item, in pixels (down is positive). */
	float offset;
	TimerTask scrollTask;

	/**
	 * A daemon timer, so its thread does not keep the process alive; one timer serves every scroll
	 * task of this view.
	 */
	private final Timer timer = new Timer(true);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final float maxTextSize;
	private final float minTextSize;
	private int normalColor = 0xFF999999;
	private int selectedColor = 0xFF333333;
	private boolean loop = true;
	private boolean showDivider = true;
	private boolean flingEnabled = true;
	private float lastY;
	private VelocityTracker velocityTracker;

	AbsPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
		// Text sizes range between 20sp for the centre and 10sp.
		minTextSize = maxTextSize / 2;
		paint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFFDDDDDD);
	}

	/** The subclass's task that eases the wheel back to rest. */
	abstract TimerTask newScrollTask();

	/** Reports the selected item to the subclass's listener. */
	abstract void notifySelected();

	private float itemHeight() {
		// Each row is twice the largest text size: 20sp on a screen that scales sp by 2 is 40 px
		// text in an 80 px row.
		return maxTextSize * 2;
	}

	public void setData(List<? extends T> data) {
		// A null list gives an empty wheel, and the selection always goes back to the first item.
		items = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
		selectedIndex = 0;
		offset = 0;
		invalidate();
	}

	public void setItems(List<? extends T> data) {
		setData(data);
	}

	public void setSelectedIndex(int index) {
		// An out-of-range index is ignored and leaves the selection as it was.
		if (index >= 0 && index < items.size()) {
			selectedIndex = index;
			offset = 0;
			invalidate();
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public T getSelectedItem() {
		// Returns null for an empty wheel.
		return items.isEmpty() ? null : items.get(selectedIndex);
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
		invalidate();
	}

	public void setCyclic(boolean loop) {
		setLoop(loop);
	}

	public void setLoopEnabled(boolean loop) {
		setLoop(loop);
	}

	/** Lines above and below the selected item. */
	public void setShowDivider(boolean show) {
		showDivider = show;
		invalidate();
	}

	public void setDividerEnabled(boolean show) {
		setShowDivider(show);
	}

	public void setDividerColor(int color) {
		linePaint.setColor(color);
		invalidate();
	}

	/** Colour of the selected item. */
	public void setTextColor(int color) {
		selectedColor = color;
		invalidate();
	}

	public void setSelectedColor(int color) {
		setTextColor(color);
	}

	/** Colour of the items around the selected one. */
	public void setNormalColor(int color) {
		normalColor = color;
		invalidate();
	}

	/** Whether a quick swipe turns the wheel on by more items after the finger lifts. */
	public void setFlingEnabled(boolean enabled) {
		flingEnabled = enabled;
	}

	/** The item i places away from the selected one, or -1 where the wheel has none. */
	private int indexAt(int i) {
		int index = selectedIndex + i;
		if (loop && !items.isEmpty()) {
			// Wraps in both directions: with 5 items at index 0, i = -2 gives (-2 % 5 + 5) % 5 =
			// 3.
			return ((index % items.size()) + items.size()) % items.size();
		}
		// Without looping, positions past either end give -1, which onDraw skips and the drag
		// loops treat as a stop.
		return index >= 0 && index < items.size() ? index : -1;
	}

	/** Turns the wheel by steps items (positive: to later items), as far as it goes. */
	private void moveBy(int steps) {
		int index = indexAt(steps);
		if (index < 0) {
			// Without looping, a move past the end stops at the last or first item; with looping,
			// indexAt never returns -1, so the wheel wraps.
			index = steps > 0 ? items.size() - 1 : 0;
		}
		selectedIndex = index;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Tall enough for the selected row and two rows on each side: five rows, or 400 px with 80
		// px rows.
		int height = (int) (itemHeight() * (SIDE_ITEMS * 2 + 1));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float half = itemHeight() / 2;
		if (showDivider) {
			canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
			canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
		}
		for (int i = -SIDE_ITEMS; i <= SIDE_ITEMS; i++) {
			int index = indexAt(i);
			if (index < 0) {
				continue;
			}
			float y = centerY + i * itemHeight() + offset;
			// Scale falls linearly over three rows. At offset 0, a row one away gets 1 - 1/3 ≈
			// 0.67, giving 33 px text and alpha 170 when the maximum is 40 px. A row two away gets
			// 0.33, giving alpha 85.
			float scale = Math.max(0, 1 - Math.abs(y - centerY) / (itemHeight() * (SIDE_ITEMS + 1)));
			paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
			paint.setColor(i == 0 ? selectedColor : normalColor);
			// Alpha never falls below 30 percent, even when scale reaches 0.
			paint.setAlpha((int) (255 * Math.max(0.3f, scale)));
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Subtracting half of ascent plus descent centres the glyphs vertically on y.
			canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An empty wheel refuses the down event, so the rest of that gesture never reaches this
		// view.
		if (items.isEmpty()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops any settling in progress, so the finger takes over from where the
			// wheel is.
			if (scrollTask != null) {
				scrollTask.cancel();
				scrollTask = null;
			}
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(event);
			// Moving the finger down makes offset grow, which draws the rows lower.
			offset += event.getY() - lastY;
			lastY = event.getY();
			// Past half an item the neighbour becomes the selected one (dragging down shows earlier
			// items); at the ends of a wheel that does not loop it stops there.
			while (offset > itemHeight() / 2 && indexAt(-1) >= 0) {
				moveBy(-1);
				offset -= itemHeight();
			}
			while (offset < -itemHeight() / 2 && indexAt(1) >= 0) {
				moveBy(1);
				offset += itemHeight();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.addMovement(event);
			// Velocity is in pixels per second, positive downward.
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			// With 80 px rows, a downward swipe at 2400 px/s gives 2400 / 80 / 10 = 3, so the
			// selection moves three items back while offset stays as it was.
			if (flingEnabled) {
				// A swipe turns one more item for each tenth of a second of its speed.
				moveBy(-(int) (velocity / itemHeight() / 10));
			}
			// A new task is made for each release, because a cancelled TimerTask cannot be
			// scheduled again.
			scrollTask = newScrollTask();
			timer.schedule(scrollTask, 0, 10);
			break;
		default:
			break;
		}
		return true;
	}
}
