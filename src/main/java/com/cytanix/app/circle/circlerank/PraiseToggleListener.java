/*
 * Toggles a feed item's expand control. It reads the current state from the clicked view's Boolean
 * tag, stores the flipped state on the play view, and then shows or hides the praise and comment
 * containers.
 */
package com.cytanix.app.circle.circlerank;

import android.view.View;

import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.heshan.jingwu.app.R;

class PraiseToggleListener implements View.OnClickListener {

	final CycleFeedAdapter adapter;
	final ViewHolder holder;
	final boolean praiseVisible, commentVisible;

	PraiseToggleListener(CycleFeedAdapter adapter, ViewHolder holder, boolean praiseVisible, boolean commentVisible) {
		this.adapter = adapter;
		this.holder = holder;
		this.praiseVisible = praiseVisible;
		this.commentVisible = commentVisible;
	}

	@Override
	public void onClick(View v) {
		// A true tag means the containers are open, so this click closes them. A non-Boolean tag
		// fails the cast.
		boolean show = (Boolean) v.getTag();
		holder.playView.setTag(!show);

		if (show) {
			holder.playView.setImageResource(R.drawable.ic_cycle_expand_close);

			holder.leftContainer.setVisibility(View.GONE);
			holder.rightContainer.setVisibility(View.GONE);

		} else {
			holder.playView.setImageResource(R.drawable.ic_cycle_expand_open);
			// Both containers are hidden first and shown again only when the flag given at
			// construction is set.
			holder.leftContainer.setVisibility(View.GONE);
			if (praiseVisible) {
				holder.leftContainer.setVisibility(View.VISIBLE);
			}
			holder.rightContainer.setVisibility(View.GONE);
			if (commentVisible) {
				holder.rightContainer.setVisibility(View.VISIBLE);
			}
		}
	}
}
