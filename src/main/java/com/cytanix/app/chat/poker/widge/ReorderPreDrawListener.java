/*
 * Runs once just before the next frame is drawn: it unregisters itself, animates the grid's items
 * from the current drag position to the stored index, then records that index as the new drag
 * position. Returning true lets the frame draw.
 */
package com.cytanix.app.chat.poker.widge;

import android.view.ViewTreeObserver;

@SuppressWarnings("unused")  
class ReorderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {   
       
	final DragGridView grid;
    
	final ViewTreeObserver observer;    
    final int index;
    
    ReorderPreDrawListener(DragGridView grid, ViewTreeObserver observer, int index) {
    	this.grid = grid;
    	this.observer = observer;
    	this.index = index;
    }
    
    @Override  
    public boolean onPreDraw(){   
        observer.removeOnPreDrawListener(this);
        grid.animateReorder(grid.dragPosition, index);
        grid.dragPosition = index;
        return true;   
    }   
}
