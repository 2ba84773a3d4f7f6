/*
 * Removes the floating drag image from the window manager and drops the reference; if either is
 * null nothing happens, so running it twice is harmless.
 */
package com.cytanix.app.chat.poker.widge;

class RemoveFloatViewRunnable implements Runnable{
	
	final DragGridView grid;
	
	RemoveFloatViewRunnable(DragGridView grid) {this.grid=grid;}
	
	@Override  
	public void run(){   
	   if(grid.windowManager != null && grid.dragImage != null){   
		   grid.windowManager.removeView(grid.dragImage);   
		   grid.dragImage = null;   
	   }   
	}   
}
