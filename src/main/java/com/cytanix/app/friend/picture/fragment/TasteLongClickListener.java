/*
 * Allows a long-press drag only while the fragment's enabled flag is set and the item at that
 * position has a non-zero taste. TasteGridAdapter sets taste 0 on an item that has been merged
 * away.
 */
package com.cytanix.app.friend.picture.fragment;

import android.view.View;

import cn.cytanix.nemo.util.widget.draggridview.DragGridView;

import com.cytanix.app.widgets.dragview.DragItem;

class TasteLongClickListener implements DragGridView.ILongClikView {

	final TasteFragment tasteFragment;
	
	TasteLongClickListener(TasteFragment frag) {
		tasteFragment = frag;
	}
	
	@Override
	public boolean onLongClickView(View view, int position) {
		return tasteFragment.enabled && tasteFragment.dragItems.get(position).getTaste() != 0;
	}

}
