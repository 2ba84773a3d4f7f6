/*
 * Fills the feed-specific part of each rank row. initViewHolder adds the like, comment, share and
 * expand views to the shared holder, and bindViewHolder shows only the sections the entry has data
 * for. Like names go through store.bindMemberNames, and comments and shares go through one
 * CommentListRenderer. The expand button gets a PraiseToggleListener carrying which sections have
 * content.
 */
package com.cytanix.app.circle.circlerank;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.data.SetArrayList;

import com.cytanix.app.circle.circlerank.comment.CommentListRenderer;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Feed adapter that binds like names, comment and share counts and the expandable footer for each
 * entry.
 */
public class CycleFeedAdapter extends RankFeedAdapter {

	private final String tag = "CycleAdapter";

	/**
	 * Created once in the constructor and reused for every row's comment list.
	 */
	private CommentListRenderer commentAdapter;

	private DisplayMetrics metrics;

	public CycleFeedAdapter(Context context) {
		// rankType 0 goes to the base class, which pushes it into each row layout in getView.
		super(context, 0);
		commentAdapter = new CommentListRenderer(this.context);

		// Display metrics are read here but the derived values are not kept; the context must be
		// an Activity or the cast throws.
		metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		float density = metrics.density;
		int densityDpi = metrics.densityDpi;
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	protected void initViewHolder(ViewHolder holder, View empty) {
		// Runs once per newly inflated row, called from RankFeedAdapter.getView after the common
		// views are found.
		holder.extraLayout = (LinearLayout) empty.findViewById(R.id.cycle_comment_llyt);

		/** 抽屉部分 */
		holder.leftContainer = (RelativeLayout) empty.findViewById(R.id.cycle_praise_rlyt);
		holder.moreTextView = (MoreTextClickTextView) empty.findViewById(R.id.cycle_praise_name_icon);

		holder.rightContainer = (RelativeLayout) empty.findViewById(R.id.cycle_comment_rlyt);

		holder.footerContainer = (RelativeLayout) empty.findViewById(R.id.cycle_expand_rlyt);
		holder.likeView = (TextView) empty.findViewById(R.id.cycle_praise_tv);
		holder.commentView = (TextView) empty.findViewById(R.id.cycle_comment_tv);
		holder.shareView = (TextView) empty.findViewById(R.id.cycle_action_tv);
		holder.playView = (ImageView) empty.findViewById(R.id.cycle_expand_iv);
		// The tag holds the toggle state; PraiseToggleListener casts it to Boolean, so it must be
		// set before any click.
		holder.playView.setTag(true);
	}

	@Override
	protected void bindViewHolder(final ViewHolder holder, final RankEntry moodEntry, final int index) {

		// 点赞、评论、分享可见，
		boolean isCommentLayout = false;

		// Views are reused, so every section is hidden first and shown again only when this entry
		// has data for it.
		holder.leftContainer.setVisibility(View.GONE);
		holder.rightContainer.setVisibility(View.GONE);
		holder.footerContainer.setVisibility(View.GONE);
		holder.likeView.setVisibility(View.GONE);
		holder.commentView.setVisibility(View.GONE);
		holder.shareView.setVisibility(View.GONE);

		// 点赞数
		int likeCount = 0;
		// A null or empty items list leaves the like section hidden and likeCount at 0.
		if (moodEntry.items != null && moodEntry.items.size() > 0) {
			holder.likeView.setVisibility(View.VISIBLE);

			holder.footerContainer.setVisibility(View.VISIBLE);
			holder.leftContainer.setVisibility(View.VISIBLE);

			// The returned count, not the list size, decides whether the like section counts as
			// visible for the toggle.
			likeCount = store.bindMemberNames(holder.moreTextView, moodEntry.items, new CommentClickListener(this, moodEntry));
			holder.likeView.setText(likeCount + "");
		}

		SetArrayList<RankItem> comments = moodEntry.replies;
		SetArrayList<RankItem> shares = moodEntry.votes;

		// Null reply or vote lists count as zero.
		int commentCount = comments != null ? moodEntry.replies.size() : 0;
		int shareCount = shares != null ? moodEntry.votes.size() : 0;
		// The footer and comment section appear when either comments or shares exist, even if
		// there are no likes.
		if (commentCount > 0 || shareCount > 0) {
			isCommentLayout = true;
			holder.footerContainer.setVisibility(View.VISIBLE);

			// 评论数
			if (commentCount > 0) {
				holder.commentView.setVisibility(View.VISIBLE);
				holder.commentView.setText(commentCount + "");
			}
			// 转发数
			if (shareCount > 0) {
				holder.shareView.setVisibility(View.VISIBLE);
				holder.shareView.setText(shareCount + "");
			}

			// 评论列表
			commentAdapter.setRank(CycleFeedAdapter.this.listener);
			// The final argument 30 is passed through to the comment renderer unchanged.
			commentAdapter.showComments(holder.extraLayout, moodEntry, comments, shares,
					new CommentClickListener(CycleFeedAdapter.this, moodEntry),
					30);
			holder.rightContainer.setVisibility(View.VISIBLE);
		}

		// Example: if bindMemberNames returned 2 and the entry has no replies or votes, the toggle
		// gets (true, false); an entry with only a reply gets (false, true).
		final boolean finalIsLikeLayout = likeCount > 0;
		final boolean finalIsCommentLayout = isCommentLayout;

		// A new listener per bind captures this entry's visibility, so a reused row does not keep
		// the previous entry's state.
		holder.playView.setOnClickListener(new PraiseToggleListener(this, holder, finalIsLikeLayout, finalIsCommentLayout));
	}
}
