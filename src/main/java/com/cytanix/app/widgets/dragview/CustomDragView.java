/*
 * Draws a 12-column by 8-row grid of DragItem cells on its own canvas and lets the user long-press
 * a cell and drag it to another. dispatchTouchEvent handles the press: it finds the item under the
 * finger, copies that item's view into dragBitmap and schedules LongPressRunnable, which sets
 * dragging and adds a floating ImageView copy through the WindowManager. While dragging,
 * onTouchEvent moves that copy with the finger. On release it moves the item into an empty cell,
 * clears it when the target has the same taste, or swaps the two tastes. Item views are inflated
 * once, on the first onDraw after cellWidth and cellHeight become positive.
 */
package com.cytanix.app.widgets.dragview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.Field;
import java.util.List;

public class CustomDragView extends View{

    /**
     * Subtracted from the window y of the floating copy so it sits under the finger; it comes from
     * getStatusBarHeight and may be 0.
     */
    private int statusBarHeight;

    /**
     * Difference between the screen (raw) and view-local coordinates of the press, used to place
     * the floating copy in screen space.
     */
    private int rawOffsetX;
    private int rawOffsetY;

    /**
     * Distance from the pressed item's top-left corner to the finger, so the copy keeps the same
     * grab point while it moves.
     */
    private int touchOffsetX;
    private int touchOffsetY;

    Vibrator vibrator;
    Bitmap dragBitmap;
    boolean dragging = false;

    int downX;
    int downY;

    /**
     * Last pointer position in view coordinates, written by dispatchTouchEvent and read by
     * onTouchEvent and placeItem.
     */
    private int moveX;
    private int moveY;

    private List<DragItem> items;

    /**
     * Grid geometry in pixels: column c starts at gap*(c+1)+cellWidth*c, and rows follow the same
     * rule with cellHeight.
     */
    int gap;
    int cellWidth;
    int cellHeight;

    private Handler handler = new Handler();

    private WindowManager windowManager;
    private WindowManager.LayoutParams dragLayoutParams;

    /**
     * Cell index (row*12+column) of the press, or -1 when the press fell outside every cell.
     */
    private int dragIndex = -1;
    DragItem dragItem = null;
    private ImageView dragImage;

    private Runnable longPressTask = new LongPressRunnable(this);

    /**
     * Set once layoutItems has created a view for each item; drawing waits on it.
     */
    private boolean hatGenerate = false;

    public CustomDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns the column whose open interval holds x, or -1. With gap 10 and cellWidth 100, column
     * 0 spans 10..110 and column 1 spans 120..220, so x 150 gives 1, while x 115 or exactly 110
     * lands in a gap and gives -1.
     */
    private int getColumnIndex(int x) {
        int i = 0;
        for (i = 0; i < 12; i++) {
            if (x > (gap * (i + 1) + cellWidth * (i)) && x < (gap * (i + 1) + cellWidth * (i + 1))) {
                break;
            }
        }
        return i < 12 ? i : -1;
    }

    /**
     * Repositions the floating copy. With touchOffsetX 30 and rawOffsetX 40, a pointer at x 300
     * puts the copy's left edge at 310 on screen, 30 px left of the finger's screen x of 340.
     */
    private void moveDragView(int x, int y) {
        dragLayoutParams.x = x - touchOffsetX + rawOffsetX;
        dragLayoutParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;
        windowManager.updateViewLayout(dragImage, dragLayoutParams);
    }

    private void init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);
    }

    /**
     * 被拖拽的view显示在界面上
     */
    void showDragView(Bitmap bitmap, int x, int y) {
        // The copy is a separate window placed with the same formula as moveDragView;
        // FLAG_NOT_TOUCHABLE sends touches past it to the window beneath, so this view keeps
        // receiving the gesture.
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        dragLayoutParams.x = x - touchOffsetX + rawOffsetX;
        dragLayoutParams.y = y - touchOffsetY + rawOffsetY - statusBarHeight;
        dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        windowManager.addView(dragImage, dragLayoutParams);
    }

    private void drawItems(Canvas canvas) {
        for (DragItem i : items) {
            // While dragging, the item whose view tag equals dragIndex is skipped so that only the
            // floating copy shows it; every other view is drawn translated to its cell's top-left
            // corner.
            if (dragging && ((Integer) i.getView().getTag() == dragIndex)) {
                continue;
            }
            canvas.save();
            canvas.translate(gap * (i.getColumn() + 1) + i.getColumn() * cellWidth, gap * (i.getRow() + 1) + i.getRow() * cellHeight);
            i.getView().draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Moves item to the cell under the last pointer position, lays its view out there and retags
     * it with the new row*12+column index so drawing and hit tests match. The caller reaches this
     * only after getCellIndex found a valid drop cell, so column and row are not -1.
     */
    private void placeItem(DragItem item) {
        int column = getColumnIndex(moveX);
        int row = getRowIndex(moveY);
        item.setColumn(column);
        item.setRow(row);
        int l = gap * (item.getColumn() + 1) + item.getColumn() * cellWidth;
        int t = gap * (item.getRow() + 1) + item.getRow() * cellHeight;
        int r = gap * (item.getColumn() + 1) + (item.getColumn() + 1) * cellWidth;
        int b = gap * (item.getRow() + 1) + (item.getRow() + 1) * cellHeight;
        item.getView().layout(l, t, r, b);
        item.getView().setTag(item.getColumn() + item.getRow() * 12);
        Rect rectF = item.getBounds(cellWidth, cellHeight, gap);
        rectF.union(dragItem.getBounds(cellWidth, cellHeight, gap));
        postInvalidate(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Handles a drop onto an item of the same taste: the dragged item (first argument) is set to
     * taste 0, its background follows the new taste and its label is emptied, while the target is
     * left as it was. Both cells are redrawn.
     */
    private void clearItem(DragItem dragItem2, DragItem dragItem) {
        Rect rectF = dragItem2.getBounds(cellWidth, cellHeight, gap);
        rectF.union(dragItem.getBounds(cellWidth, cellHeight, gap));
        dragItem2.setTaste(0);
        dragItem2.getView().setBackgroundResource(dragItem2.getBackgroundResource());
        ((TextView)dragItem2.getView().findViewById(R.id.name_tv)).setText("");
        postInvalidate(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Hit test against the item's laid-out view rectangle, edges included; a null item never
     * contains a point.
     */
    private boolean containsPoint(DragItem dragItem, int x, int y) {
        if (dragItem != null) {
            int l = dragItem.getView().getLeft();
            int t = dragItem.getView().getTop();
            if (x >= l && x <= (l + dragItem.getView().getWidth()) && y >= t && y <= (t + dragItem.getView().getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row counterpart of getColumnIndex over 8 rows, using cellHeight.
     */
    private int getRowIndex(int y) {
        int j = 0;
        for (j = 0; j < 8; j++) {
            if (y > (gap * (j + 1) + cellHeight * (j)) && y < (gap * (j + 1) + cellHeight * (j + 1))) {
                break;
            }
        }
        return j < 8 ? j : -1;
    }

    /**
     * Combines the column and row lookups into row*12+column, or -1 if either misses. With gap 10
     * and 100 by 100 cells, the point (150, 260) lies in column 1 and row 2, giving 25.
     */
    private int getCellIndex(int x, int y) {
        int i = 0;
        int j = 0;
        for (i = 0; i < 12; i++) {
            if (x > gap * (i + 1) + cellWidth * (i) && x < gap * (i + 1) + cellWidth * (i + 1)) {
                break;
            }
        }
        if (i < 12) {
            for (j = 0; j < 8; j++) {
                if (y > gap * (j + 1) + cellHeight * (j) && y < gap * (j + 1) + cellHeight * (j + 1)) {
                    break;
                }
            }
        } else {
            return -1;
        }
        return j < 8 ? (j * 12 + i) : -1;
    }

    /**
     * Uses the top of the window's visible display frame. If that is 0, it reads the framework's
     * status_bar_height dimension id through reflection, and any exception leaves the result at 0.
     * The context must be an Activity, or the cast throws.
     */
    private int getStatusBarHeight(Context context) {
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int top = frame.top;
        if (top == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                top = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return top;
    }

    /**
     * Exchanges only the tastes of the dragged item (first argument) and the target; positions and
     * view tags stay the same, and each view's background and label are refreshed from its new
     * taste.
     */
    private void swapItems(DragItem dragItem, DragItem dragItem2) {
        int taste = dragItem.getTaste();
        Rect rectF = dragItem.getBounds(cellWidth, cellHeight, gap);
        rectF.union(dragItem2.getBounds(cellWidth, cellHeight, gap));
        dragItem.setTaste(dragItem2.getTaste());
        dragItem.getView().setBackgroundResource(dragItem.getBackgroundResource());
        ((TextView)dragItem.getView().findViewById(R.id.name_tv)).setText(dragItem.getText());
        dragItem2.setTaste(taste);
        dragItem2.getView().setBackgroundResource(dragItem2.getBackgroundResource());
        ((TextView)dragItem2.getView().findViewById(R.id.name_tv)).setText(dragItem2.getText());
        postInvalidate(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Inflates one item_drag_view per item, sized to one cell, styled from its taste, laid out at
     * its cell and tagged with its index. It needs cellWidth and cellHeight, which onDraw checks
     * before calling it.
     */
    private void layoutItems() {
        for (DragItem i : items) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.item_drag_view, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, cellHeight));
            view.setBackgroundResource(i.getBackgroundResource());
            TextView textView = (TextView) view.findViewById(R.id.name_tv);
            textView.setText(i.getText());

            int l = gap * (i.getColumn() + 1) + i.getColumn() * cellWidth;
            int t = gap * (i.getRow() + 1) + i.getRow() * cellHeight;
            int r = gap * (i.getColumn() + 1) + (i.getColumn() + 1) * cellWidth;
            int b = gap * (i.getRow() + 1) + (i.getRow() + 1) * cellHeight;

            view.measure(cellWidth, cellHeight);
            view.layout(l, t, r, b);
            view.setTag(i.getIndex());
            i.setView(view);
        }
        hatGenerate = true;
    }

    private void invalidateDragItem() {
        Rect rectF = dragItem.getBounds(cellWidth, cellHeight, gap);
        postInvalidate(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    private void endDrag() {
        removeDragView();
    }

    private void removeDragView() {
        if (dragImage != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }
    }

    /**
     * Cancels a pending long press, drops the dragImage reference and recycles dragBitmap, which
     * must not be drawn afterwards.
     */
    public void release() {
        cancelLongPress();
        if (dragImage != null) {
            dragImage = null;
        }
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
    }

    /** Drops a drag in progress (the floating copy goes, the item stays where it was). */
    public void reset() {
        cancelLongPress();
        endDrag();
        dragging = false;
        dragItem = null;
        invalidate();
    }

    /**
     * Removes the pending LongPressRunnable, so a press released or moved away before the delay
     * never starts a drag.
     */
    public void cancelLongPress() {
        if (handler != null && longPressTask != null) {
            handler.removeCallbacks(longPressTask);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = (int) ev.getX();
            downY = (int) ev.getY();

            // A press outside every cell, or on a cell that no item occupies, falls through to
            // normal View handling and starts no drag.
            dragIndex = getCellIndex(downX, downY);
            if (dragIndex < 0) {
                return super.dispatchTouchEvent(ev);
            }
            // The item whose cell matches the pressed cell index; null if the cell is empty.
            dragItem = null;
            for (DragItem i : items) {
                if (i.matchesIndex(dragIndex)) {
                    dragItem = i;
                    break;
                }
            }

            if (dragItem == null) {
                return super.dispatchTouchEvent(ev);
            }
            // The drag starts only if the finger is still held 1000 ms later; a MOVE outside the
            // item, an UP or a CANCEL removes this callback first.
            handler.postDelayed(longPressTask, 1000);

            // The offsets and the snapshot are taken at press time because LongPressRunnable later
            // shows dragBitmap at downX/downY.
            touchOffsetY = downY - dragItem.getView().getTop();
            touchOffsetX = downX - dragItem.getView().getLeft();
            rawOffsetY = (int) (ev.getRawY() - downY);
            rawOffsetX = (int) (ev.getRawX() - downX);

            // Enabling the drawing cache renders the item's view; copying it with createBitmap
            // keeps the image after destroyDrawingCache frees the cache.
            dragItem.getView().setDrawingCacheEnabled(true);
            dragBitmap = Bitmap.createBitmap(dragItem.getView().getDrawingCache());
            dragItem.getView().destroyDrawingCache();
            // Returning true consumes the press, so later MOVE and UP events come to this view.
            return true;
        case MotionEvent.ACTION_MOVE:
            moveX = (int) ev.getX();
            moveY = (int) ev.getY();

            // Leaving the pressed item's rectangle before the long press fires cancels it; the
            // moveX/moveY saved here are what onTouchEvent uses to move the copy.
            if (!containsPoint(dragItem, moveX, moveY)) {
                handler.removeCallbacks(longPressTask);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            handler.removeCallbacks(longPressTask);
            break;
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Item views are created lazily on the first draw with positive cell sizes; until then
        // nothing is drawn.
        if (cellHeight > 0 && cellWidth > 0 && !hatGenerate) {
            layoutItems();
        }
        if (hatGenerate) {
            drawItems(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Active only while a long press has produced the floating copy; all other events get the
        // default View handling.
        if (dragging && dragImage != null) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // moveX/moveY were already updated by dispatchTouchEvent for this MOVE.
                moveDragView(moveX, moveY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                moveX = (int) event.getX();
                moveY = (int) event.getY();
                int dropIndex = getCellIndex(moveX, moveY);
                // Dropping outside the grid or back on the start cell changes no taste; it only
                // redraws the dragged cell, which drawItems shows again once dragging is cleared
                // below.
                if (dropIndex < 0 || dropIndex == dragIndex) {
                    invalidateDragItem();
                } else {
                    // dragItem2 is the dragged item, and the local dragItem, which hides the
                    // field, is the item at the drop cell, if any.
                    DragItem dragItem2 = null;
                    DragItem dragItem = null;
                    for (DragItem i : items) {
                        if (i.matchesIndex(dragIndex)) {
                            dragItem2 = i;
                        } else if (i.matchesIndex(dropIndex)) {
                            dragItem = i;
                        }
                    }
                    // An empty drop cell receives the dragged item; a filled cell is cleared when
                    // the tastes match and swapped otherwise.
                    if (dragItem == null) {
                        placeItem(dragItem2);
                    } else {
                        if (dragItem.getTaste() == dragItem2.getTaste()) {
                            clearItem(dragItem2, dragItem);
                        } else {
                            swapItems(dragItem2, dragItem);
                        }
                    }
                }
                // Removes the floating window and ends the drag on every release, whichever branch
                // ran.
                endDrag();
                dragging = false;
                break;
            }

            return true;
        }
        return super.onTouchEvent(event);
    }

}
