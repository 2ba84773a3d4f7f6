/*
 * Toggles a row's tag-flow and content sections from the Boolean tag kept on the badge icon,
 * swapping the icon's image to match.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

import com.cytanix.app.circle.circlehook.holder.ItemViewHolder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.heshan.jingwu.app.R;

class ExpandClickListener implements View.OnClickListener{

	final HookAdapter adapter;
	final ItemViewHolder viewHolder;
	final RankEntry item;
	
	ExpandClickListener(HookAdapter adapter,ItemViewHolder viewHolder,RankEntry item){
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// The tag starts as true in initViewHolder, so the first tap expands. It is flipped before
		// the views change, so the next tap collapses.
		boolean expand = (Boolean) v.getTag();
		viewHolder.badgeIcon.setTag(!expand);
		if (expand) {
			viewHolder.badgeIcon.setImageResource(R.drawable.ic_cycle_expand_open);
			// Expanding shows each section only when it has data: with no items the tag-flow
			// parent stays hidden, and with no replies the content layout stays hidden.
			if (item.items != null && item.items.size() > 0) {
				((View) viewHolder.tagFlow.getParent()).setVisibility(View.VISIBLE);
			} else {
				((View) viewHolder.tagFlow.getParent()).setVisibility(View.GONE);
			}
			if (item.replies != null && item.replies.size() > 0) {
				viewHolder.contentLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.contentLayout.setVisibility(View.GONE);
			}
		} else {
			// Collapsing hides both sections whatever data the entry has.
			viewHolder.badgeIcon.setImageResource(R.drawable.ic_cycle_expand_close);
			((View) viewHolder.tagFlow.getParent()).setVisibility(View.GONE);
			viewHolder.contentLayout.setVisibility(View.GONE);
		}
	}

}
