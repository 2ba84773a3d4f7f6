/*
 * Adapts one person's briefs into list rows. Each row shows the brief text, a chat-style date, an
 * optional lesson label with an approval icon, and a block of replies and votes. Row clicks go
 * through small listener classes back into this adapter. The approval icon leads to requestCheck
 * and then submitCheck, and deletes from the comment block come to delete. Each of these sends a
 * request through the engine loader with a callback holding the adapter and the brief, and that
 * callback updates the list afterwards.
 */
package com.cytanix.app.circle.circlework.brief;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.CommentDeleteListener;
import com.cytanix.app.circle.circlerank.comment.CommentListRenderer;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * The adapter is itself the CommentDeleteListener that bindComments hands to the shared comment
 * renderer.
 */
public class BriefAdapter extends BaseAdapter implements CommentDeleteListener {

	CytanixActivity activity;
	ArrayList<BriefInfo> items;
	/**
	 * One renderer serves every row, so bindComments sets its rank and delete listeners again on
	 * each bind.
	 */
	private CommentListRenderer commentHelper;
	/**
	 * Package-visible because BriefContentLongClickListener uses it to build the copy menu.
	 */
	RankViewBuilder textHelper;
	PopupWindowListener popupListener;
	
	public BriefAdapter(CytanixActivity activity, ArrayList<BriefInfo> items, PopupWindowListener popupListener) {
		this.popupListener = popupListener;
		this.activity = activity;
		// The caller's list is not kept. setItems fills this adapter-owned list, so later changes
		// to the caller's list reach the rows only through another setItems call.
		this.items = new SetArrayList<BriefInfo>();
		this.commentHelper = new CommentListRenderer(activity);
		this.textHelper = new RankViewBuilder();
		setItems(items);
	}

	/**
	 * The row's avatarView gets the comment icon and the comment click listener; a missing view is
	 * skipped.
	 */
	private void bindCommentButton(ImageView commentButton, BriefInfo elementInfo) {
		if (commentButton != null) {
			commentButton.setImageResource(R.drawable.ic_circlework_comment);
			commentButton.setOnClickListener(new PersonBriefCommentClickListener(this, elementInfo));
		}
	}

	/**
	 * If the "circleBrief_cancleCheck" setting is true, the check is submitted at once. Otherwise
	 * a hint dialog is built: its OK click submits, and its dismissal stores its checkbox state in
	 * that setting.
	 */
	void requestCheck(BriefInfo item) {
		if (!SettingSPUtil.getBoolean("circleBrief_cancleCheck")) {
			RankViewBuilder builder = new RankViewBuilder();
			ConfigurableDialog dialog = builder.createHintDialog(activity, 5, 7);
			dialog.setOnDismissListener(new CheckDialogDismissListener(this, dialog));
			dialog.setOkClickListener(new CheckConfirmListener(this, item, dialog));
		} else {
			submitCheck(item);
		}
	}

	/**
	 * PersonBriefCheckCallback finds the brief to update by replyCount, so these fields must be the loaded
	 * brief's own.
	 */
	final void submitCheck(BriefInfo item) {
		// Each brief field goes under its own request key, and the callback gets the same
		// BriefInfo to update.
		CytanixMap send2 = new CytanixMap();
		send2.put(48, item.accountCode);
		send2.put(656, item.time);
		send2.put(689, item.replyCount);
		send2.put(661, item.seqNo);
		send2.put(658, item.content);
		send2.put(651, item.extra);

		CytanixApp.getEngineLoader().submit(1, InsWork.Work_Diary_Check, send2, new PersonBriefCheckCallback(this, item));
	}

	public ArrayList<BriefInfo> getItems() {
		return items;
	}

	/**
	 * Binds the comment block's outer layout and its container; protected so a subclass can bind
	 * other views.
	 */
	protected void initViews(ViewHolder holder, View view) {
		holder.extraLayout = (LinearLayout) view.findViewById(R.id.cycle_comment_llyt);
		holder.rightContainer = (RelativeLayout) view.findViewById(R.id.cycle_comment_rlyt);
	}

	protected void bindComments(ViewHolder holder, BriefInfo item, int index) {
		// Hidden first so a recycled row from a brief with comments does not keep a stale block.
		holder.rightContainer.setVisibility(View.GONE);

		SetArrayList<RankItem> reviews = item.votes;
		SetArrayList<RankItem> comments = item.replies;
		// Either list may be null and then counts as 0. For example, 2 replies and null votes give
		// count 2, so the block is shown.
		int count = 0;
		if (comments != null) {
			count = item.replies.size();
		}
		if (reviews != null) {
			count += item.votes.size();
		}
		if (count > 0) {
			commentHelper.setRank(popupListener);
			commentHelper.setDeleteListener(this);
			commentHelper.showComments(holder.extraLayout, item, comments, reviews, new PersonBriefTextClickListener(this, item), 30);
			holder.rightContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null list is ignored, leaving the current rows unchanged.
	 */
	public void setItems(ArrayList<BriefInfo> items) {
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public void delete(RankEntry brief, RankItem comment) {
		// Only BriefInfo entries are handled. The comment is identified by its rawTime, sent with
		// the brief's account code, seqNo and time.
		if (brief instanceof BriefInfo) {
			BriefInfo item = (BriefInfo) brief;
			CytanixMap send = new CytanixMap();
			send.put(48, item.accountCode);
			send.put(689, comment.rawTime);
			send.put(661, item.seqNo);
			send.put(656, item.time);
			CytanixApp.getEngineLoader().submit(1, InsWork.WORK_DIARY_DEL, send, new PersonBriefDeleteCommentCallback(this, item, comment));
		}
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
		// Ids are positions, so they are not stable across setItems calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BriefInfo item = items.get(position);
		PersonBriefViewHolder holder;
		// Views are looked up only when a new row is inflated, and the holder is stored as the tag
		// for recycled rows.
		if (convertView == null) {
			holder = new PersonBriefViewHolder(this);

			convertView = View.inflate(activity, R.layout.listitem_brief_person, null);
			holder.contentView = (TextView) convertView.findViewById(R.id.brief_content_tv);
			holder.dateView = (TextView) convertView.findViewById(R.id.cycle_location_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.cycle_date_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.cycle_showmore_iv);
			holder.lessonIcon = (ImageView) convertView.findViewById(R.id.brief_lesson_iv);
			holder.lessonView = (TextView) convertView.findViewById(R.id.brief_lesson_tv);

			holder.avatarView.setVisibility(View.VISIBLE);
			this.initViews(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (PersonBriefViewHolder) convertView.getTag();
		}

		// Recycled rows carry the previous brief's lesson state, so the label, icon and label
		// click are reset before binding.
		holder.lessonIcon.setVisibility(View.GONE);
		holder.lessonView.setVisibility(View.GONE);
		holder.lessonView.setOnClickListener(null);
		// Any non-empty remark shows the label as "remark + type2", whatever approveCount is.
		if (!TextUtils.isEmpty(item.remark)) {
			holder.lessonView.setVisibility(View.VISIBLE);
			holder.lessonView.setTextColor(0xFFFF9800);
			holder.lessonView.setBackgroundResource(R.drawable.bg_common_rectangle_trans_orange_shape);
			holder.lessonView.setText(item.remark + " + " + item.type2);
		}
		// The approval icon and the lesson click handlers are set only when approveCount is 1 (the
		// label's is cleared above).
		if (item.approveCount == 1) {
			// 审核
			holder.lessonIcon.setVisibility(View.VISIBLE);

			holder.lessonIcon.setImageResource(R.drawable.ic_brief_lesson_check);
			holder.lessonIcon.setEnabled(true);

			// audited is set in BriefLoadCallback when the current account cast an approval vote,
			// so the icon is disabled and greyed.
			if (item.audited) {
				// 审核成功
				holder.lessonIcon.setImageResource(R.drawable.ic_brief_lesson_uncheck);
				holder.lessonIcon.setEnabled(false);
			}

			// rejectCount 0 keeps the orange-background label, and 1 switches to the
			// blue-background label and disables the icon. Other values leave the label as set
			// above.
			if (item.rejectCount == 0) {
				// 正常
				if (!TextUtils.isEmpty(item.remark)) {
					holder.lessonView.setVisibility(View.VISIBLE);
					holder.lessonView.setTextColor(0xFFFF9800);
					holder.lessonView.setBackgroundResource(R.drawable.bg_common_rectangle_trans_orange_shape);
					holder.lessonView.setText(item.remark + " + " + item.type2);
				}
			} else if (item.rejectCount == 1) {
				// 被拒绝1次
				holder.lessonIcon.setImageResource(R.drawable.ic_brief_lesson_uncheck);
				holder.lessonIcon.setEnabled(false);
				if (!TextUtils.isEmpty(item.remark)) {
					holder.lessonView.setVisibility(View.VISIBLE);
					holder.lessonView.setTextColor(0xFF16A8EF);
					holder.lessonView.setBackgroundResource(R.drawable.bg_common_rectangle_trans_blue_shape);
					holder.lessonView.setText(item.remark + " + " + item.type2);
				}
			}

			// A disabled icon does not deliver clicks, so audited or once-rejected briefs cannot
			// start a check from here.
			holder.lessonView.setOnClickListener(new LessonOpenListener(this, item));
			holder.lessonIcon.setOnClickListener(new BriefCheckClickListener(this, item));
		}

		this.bindCommentButton(holder.avatarView, item);

		String dateText = DateUtil.getChatDate(item.time);
		holder.countView.setText(dateText);
		// The content goes through toExpressionText before display, and a long press offers to
		// copy the raw content.
		holder.contentView.setText(textHelper.toExpressionText((CharSequence) item.content));
		holder.contentView.setOnLongClickListener(new BriefContentLongClickListener(this, item));

		// The view held as dateView is always hidden; the date is written into countView above.
		holder.dateView.setVisibility(View.GONE);
		this.bindComments(holder, item, position);
		return convertView;
	}
}
