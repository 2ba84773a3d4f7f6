/*
 * Removes one recommendation from the local store when its slide-out delete button is tapped, then
 * refills the shown list and redraws; the button's tag holds the row's code as a Long.
 */
package com.cytanix.app.friend.add;

import android.view.View;

/**给用户推荐好友的界面的删除按钮点击监听器*/
class DeleteClickListener implements View.OnClickListener {
	
	final RecommendAdapter adapter;
	
	DeleteClickListener(RecommendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object obj = v.getTag();
		if (obj instanceof Long) {
			long recommendCode = (Long) obj;
			// Scrolls the open row back first, so the rebuilt list is not left showing a delete
			// area.
			adapter.resetScroll();
			adapter.dataSource.removeByTarget(recommendCode);
			adapter.dataSource.fillList(1, adapter.items);
			adapter.notifyDataSetChanged();
		}
	}
}
