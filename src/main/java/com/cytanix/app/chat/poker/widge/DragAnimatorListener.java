package com.cytanix.app.chat.poker.widge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tracks whether a reorder animation is still running, using the grid's dragEnabled flag.
 */
class DragAnimatorListener extends AnimatorListenerAdapter{
	
	final DragGridView grid;
	
	DragAnimatorListener(DragGridView grid) {this.grid=grid;}
	
	@Override  
	public void onAnimationStart(Animator animation){   
		grid.dragEnabled = false;   
	}   
	
	@Override  
	public void onAnimationEnd(Animator animation){   
		grid.dragEnabled = true;   
	}  
}
