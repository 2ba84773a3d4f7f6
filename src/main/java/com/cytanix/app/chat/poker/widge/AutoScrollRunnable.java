/*
 * Auto-scrolls the drag grid while the touch sits beyond its scroll bounds: each run scrolls 20
 * pixels down when touchY is past scrollLowerBound, 20 up when above scrollUpperBound, and reposts
 * itself every 25 ms; between the bounds it cancels its repeats.
 */
package com.cytanix.app.chat.poker.widge;

class AutoScrollRunnable implements Runnable {

	final DragGridView grid;
	
	AutoScrollRunnable(DragGridView grid) {this.grid=grid;}
    
	@Override  
	public void run() {
		int y = 0;
		if (grid.getFirstVisiblePosition() == 0 || grid.getLastVisiblePosition() == grid.getCount()-1) {
			grid.handler.removeCallbacks(grid.updateRunnable);
		}
		if (grid.touchY > grid.scrollLowerBound) {//尝试向下滚动   
			y = 20;//向下滚动 
			grid.handler.postDelayed(grid.updateRunnable, 25);
		} else if (grid.touchY < grid.scrollUpperBound) {//尝试向上滚动   
			y = -20;//向上滚动   
			grid.handler.postDelayed(grid.updateRunnable, 25);
		} else {   
			y = 0;   
			grid.handler.removeCallbacks(grid.updateRunnable);
		}
		// A zero delta still calls smoothScrollBy, which then moves nothing.
		grid.smoothScrollBy(y, 10); 
	}
}
