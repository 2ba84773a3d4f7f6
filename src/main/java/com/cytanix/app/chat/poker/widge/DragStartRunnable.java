/*
 * Starts a drag on the grid: marks it dragging, vibrates for 50 ms, hides the grabbed cell and
 * shows its bitmap as a floating image at the touch-down point.
 */
package com.cytanix.app.chat.poker.widge;

import android.view.View;

class DragStartRunnable implements Runnable{   
        
    final DragGridView grid;
    
    DragStartRunnable(DragGridView grid) {this.grid=grid;}
    
	@Override  
    public void run(){   
        grid.dragging = true;
        grid.vibrator.vibrate(50);
        grid.dragItemView.setVisibility(View.INVISIBLE);
        grid.showDragImage(grid.dragBitmap, grid.downX, grid.downY);   
    }   
}
