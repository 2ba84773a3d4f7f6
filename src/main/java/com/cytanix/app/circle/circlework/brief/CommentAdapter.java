/*
 * Feeds a list view with a brief's votes followed by its replies, merged into one SetArrayList.
 * Rows are recycled comment layouts whose content binding is handed to the activity's brief
 * loader, and each row gets freshly built click and long-click listeners for its item.
 * updateOnTime rebuilds the list from a brief and tells the view to redraw.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.data.SetArrayList;

import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.clicktextview.CommentClickTextView;
import com.cytanix.heshan.jingwu.app.R;

class CommentAdapter extends BaseAdapter {

	final BriefDetailActivity activity;

	Context context;
	/**
	 * Votes are added before replies in both the constructor and updateOnTime, so position 0 is
	 * the first vote whenever any votes exist.
	 */
	private SetArrayList<RankItem> items;

	public CommentAdapter(BriefDetailActivity activity, Context context, BriefInfo b) {
		this.activity = activity;

		this.context = context;
		this.items = new SetArrayList<RankItem>();
		items.clear();
		if (b.votes != null) {
			items.addAll(b.votes);
		}
		if (b.replies != null) {
			items.addAll(b.replies);
		}
	}

	/**
	 * Clears before refilling so that items no longer on the brief disappear; a null votes or
	 * replies list simply adds nothing.
	 */
	public void updateOnTime(BriefInfo b) {
		items.clear();
		if (b.votes != null) {
			items.addAll(b.votes);
		}
		if (b.replies != null) {
			items.addAll(b.replies);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RankItem item = items.get(position);

		CommentViewHolder holder = null;

		// Inflates and caches the row views only when no recycled view is offered; otherwise the
		// holder stored as the view's tag is reused.
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			convertView = View.inflate(context, R.layout.include_cycle_detail_comment, null);
			holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.comment_rlyt);
			holder.divider = convertView.findViewById(R.id.detail_comment_v);
			holder.commentIcon = (ImageView) convertView.findViewById(R.id.detail_comment_icon);
			holder.userIcon = (ImageView) convertView.findViewById(R.id.comment_usericon_iv);
			holder.userName = (CommentClickTextView) convertView.findViewById(R.id.comment_username_tv);
			holder.content = (TextView) convertView.findViewById(R.id.comment_content_tv);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// Resets both views first because a recycled row may still show them from an earlier
		// position-0 binding.
		holder.divider.setVisibility(View.GONE);
		holder.commentIcon.setVisibility(View.INVISIBLE);

		// Only the top row shows the divider and comment icon, marking where the comment list
		// starts.
		if (position == 0) {
			holder.divider.setVisibility(View.VISIBLE);
			holder.commentIcon.setVisibility(View.VISIBLE);
		}

		// Uses the activity's current brief, so the adapter must be refreshed after that brief is
		// replaced or changed.
		activity.briefLoader.bindComment(context, activity.brief, item, null, holder.commentLayout, holder.userIcon,
				holder.content, holder.userName);

		// New listeners on every bind make a recycled row act on the item it now shows, not the
		// one it showed before.
		holder.commentLayout.setOnClickListener(new CommentClickListener(this, activity.brief, item));
		holder.commentLayout.setOnLongClickListener(new CommentLongClickListener(this, activity.brief, item));

		return convertView;
	}
}
