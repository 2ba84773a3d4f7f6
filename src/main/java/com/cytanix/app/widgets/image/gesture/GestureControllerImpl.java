/*
 * Default controller that stores the drag flag on its owner view. Its toggleZoom and resetFrame do
 * nothing, so the long-press and single-tap actions have no effect with it.
 */
package com.cytanix.app.widgets.image.gesture;

class GestureControllerImpl implements GestureController {
	final EasyGestureImageView owner;
	
	GestureControllerImpl(EasyGestureImageView owner) {
		this.owner = owner;
	}

	@Override
	public void setCanDrag(boolean canDrag) {
		owner.canDrag = canDrag;
	}
	
	@Override
	public boolean toggleZoom() {
		return false;
	}
	
	@Override
	public void resetFrame() {
		
	}
	
	@Override
	public boolean getCanDrag() {
		return owner.canDrag;
	}
}
