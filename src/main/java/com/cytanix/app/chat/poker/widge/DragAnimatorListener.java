package com.cytanix.app.chat.poker.widge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tracks whether a reorder animation is still running, using the grid's animationEnd flag.
 */
class DragAnimatorListener extends AnimatorListenerAdapter{
	
	final DragGridView grid;
	
	DragAnimatorListener(DragGridView grid) {this.grid=grid;}
	
	@Override  
	public void onAnimationStart(Animator animation){   
		grid.animationEnd = false;   
	}   
	
	@Override  
	public void onAnimationEnd(Animator animation){   
		grid.animationEnd = true;   
	}  
}
