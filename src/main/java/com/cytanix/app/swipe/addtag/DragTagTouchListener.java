/*
 * Routes single-finger touches on a DragTagImageView to its tag logic: touch down selects a bubble
 * and records grip offsets, moves drag the user's own bubble, and multi-finger touches are left to
 * the view's own handling.
 */
package com.cytanix.app.swipe.addtag;

import android.view.MotionEvent;
import android.view.View;

class DragTagTouchListener implements View.OnTouchListener{

	final DragTagImageView tagView;
	
	DragTagTouchListener(DragTagImageView view) {
		this.tagView = view;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getPointerCount()<2){
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				tagView.selectedTag = tagView.findTagAt(x, y);
				if(tagView.selectedTag!=null){
					//找到标签的起始坐标和偏移量:
					float tmpX = tagView.getImageX() - tagView.getScaledWidth()/2 + tagView.selectedTag.getTag().xPos.toFloat()*tagView.getScaledWidth();
					if(tagView.selectedTag.getState() == TagBubble.STATE_RIGHT)tmpX = tmpX - tagView.selectedTag.width;
					// Unlike drawTag, no half height is subtracted here, so touchOffsetY is
					// measured from the bubble's vertical centre, which is what moveTag expects.
					float tmpY = tagView.getImageY() - tagView.getScaledHeight()/2 + tagView.selectedTag.getTag().yPos.toFloat()*tagView.getScaledHeight();
					tagView.touchOffsetX = x - tmpX;
					tagView.touchOffsetY = y - tmpY;
					//touch down 的位置
					tagView.downX = x;
					tagView.downY = y;
				}
				// Returning false lets the view's own onTouchEvent still see the down; moves with
				// a selected bubble fall through to return true and are consumed here.
				return false;
			case MotionEvent.ACTION_UP:
				if(tagView.selectedTag != null && !tagView.selectedTag.isFromSelf())tagView.onTouchUp(x, y);
				return false;
			case MotionEvent.ACTION_MOVE:
				if(tagView.selectedTag != null){
					if(tagView.selectedTag.isFromSelf())tagView.moveTag(x, y);
				}else{
					return false;
				}
				break;
			default:
				break;
			}
			return true;
		}
		return false;
	}

}
