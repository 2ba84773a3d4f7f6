/*
 * Supplies the comment rows under the detail header. bindItem copies an entry's votes and then its
 * replies into one list, and getView inflates or reuses a row and hands the drawing to
 * CommentListRenderer. Each row gets new avatar, click and long-click listeners that carry the
 * row's comment. Those listeners reach back into this adapter through the package-private context,
 * listener and commentRenderer fields, so these fields must be set before rows are tapped.
 */
package com.cytanix.app.circle.circlerank.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.data.SetArrayList;

import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.CommentListRenderer;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.widgets.clicktextview.CommentClickTextView;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 图文详细布局下部的评论部分的适配
 */
public class CommentAdapter extends BaseAdapter {

	/**
	 * Package-private so the row listeners in this package can read them; listener stays null
	 * until setListener is called.
	 */
	Context context;
	PopupWindowListener listener;
	CommentListRenderer commentRenderer;

	private RankEntry item;
	private SetArrayList<RankItem> comments;

	public CommentAdapter(Context context) {
		this.context = context;
		this.commentRenderer = new CommentListRenderer(this.context);
		comments = new SetArrayList<RankItem>();
	}

	//数据的绑定
	public void bindItem(RankEntry item) {
		// Fills null reply and vote lists on the shared entry itself, so the activity and this
		// adapter see the same lists. Votes are added before replies, so row 0 is the first vote
		// whenever votes exist. This must run before getView, which passes item to the renderer.
		this.item = item;
		if (item.replies == null) {
			item.replies = new SetArrayList<RankItem>();
		}
		if (item.votes == null) {
			item.votes = new SetArrayList<RankItem>();
		}

		comments.clear();
		comments.addSetAll(item.votes);
		comments.addSetAll(item.replies);
	}

	public void setListener(PopupWindowListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever bindItem reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		RankItem comment = comments.get(position);

		// Only a new row inflates the layout and looks up its views; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(context, R.layout.include_cycle_detail_comment, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.comment_rlyt);

			holder.root = convertView.findViewById(R.id.detail_comment_v);
			holder.picture = (ImageView) convertView.findViewById(R.id.detail_comment_icon);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.comment_usericon_iv);
			holder.commentText = (CommentClickTextView) convertView.findViewById(R.id.comment_username_tv);
			holder.contentText = (TextView) convertView.findViewById(R.id.comment_content_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A recycled row may still show the first-row extras, so they are hidden on every bind and
		// shown again only for position 0.
		holder.root.setVisibility(View.GONE);// 先隐藏第二布局下的几个id
		holder.picture.setVisibility(View.INVISIBLE);
		
		if (position == 0) {// 针对第一条消息
			holder.root.setVisibility(View.VISIBLE);
			holder.picture.setVisibility(View.VISIBLE);
		}

		// New listeners are made on every bind, so a recycled row acts on its current comment and
		// not on the one it showed first.
		holder.icon.setOnClickListener(new AvatarClickListener(this, comment));

		commentRenderer.bindComment(context, item, comment, new DetailTextClickListener(this, item), holder.container,
				holder.icon,
				holder.contentText,
				holder.commentText);

		holder.container.setOnClickListener(new CommentClickListener(this, item, comment));
		holder.container.setOnLongClickListener(new DetailLongClickListener(this, item, comment));
		return convertView;
	}
}
