/*
 * Answers long presses on the edit grid: it returns false only for the last position, which holds
 * the add bitmap, and true for every other image.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.view.View;

import cn.cytanix.nemo.util.widget.draggridview.DragGridView;

/**长按图片的事件监听*/
class EditLongClickListener implements DragGridView.ILongClikView {
	final EditActivity activity;
	
	EditLongClickListener(EditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClickView(View view, int position) {
		if (position != activity.bitmaps.size() - 1) {
			return true;
		} else {
			return false;
		}
	}
}
