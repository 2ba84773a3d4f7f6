/*
 * Runs when a press is held for the delay: it marks dragging, vibrates for 50 ms, stops the parent
 * from intercepting touches, shows the floating bitmap copy and redraws the pressed cell, which
 * drawItems now skips.
 */
package com.cytanix.app.widgets.dragview;

import android.graphics.Rect;

class LongPressRunnable implements Runnable {

    final CustomDragView view;

    LongPressRunnable(CustomDragView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.dragging = true;
        view.vibrator.vibrate(50);
        view.getParent().requestDisallowInterceptTouchEvent(true);
        view.showDragView(view.dragBitmap, view.downX, view.downY);
        Rect rectF = view.dragItem.getBounds(view.cellWidth, view.cellHeight, view.gap);
        view.postInvalidate(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }
}
