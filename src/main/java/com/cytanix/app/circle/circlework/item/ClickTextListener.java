/*
 * Handles clicks on spans inside an item's text. A span in a MoreTextClickTextView, or a span
 * whose data array holds 1 at slot 2, opens the friend detail for the Long at the clicked index.
 * Any other span opens the work detail screen for the entry bound at construction.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.CircleWorkDetailActivity;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.clicktextview.TextClickListener;

class ClickTextListener implements TextClickListener{
	
	final CircleWorkBaseLayout layout;
    
	private RankEntry rankItem;
	
	public ClickTextListener(CircleWorkBaseLayout layout, RankEntry rankItem){
	    this.layout = layout;
		this.rankItem = rankItem;
	}

	@Override
	public void onSpanClick(View v, int index, Object[] object) {
		if (v instanceof MoreTextClickTextView) {		
				// 点击查看更多
			FriendHelper.openDetailByCode((Long) object[index]);
		} else {	
			if ((object != null)) {
				// 点击内容
				int type = (Integer) object[2];
				if (type == 1) {
					FriendHelper.openDetailByCode((Long) object[index]);
				} else {					
					// The extras come from the entry given to the constructor, not from the span
					// data, so each entry needs its own listener.
					Intent intent = new Intent(layout.mActivity, CircleWorkDetailActivity.class);
					intent.putExtra("mainCode", rankItem.rawTime);
					intent.putExtra("createCode", rankItem.createCode);
					intent.putExtra("type", rankItem.type);
					layout.mActivity.startActivity(intent);
				}
			}
		} 
	}
}
