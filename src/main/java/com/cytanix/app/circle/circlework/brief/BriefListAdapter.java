/*
 * Shows a list of work briefs, one row per BriefInfo, and sends each row's taps to small listener
 * classes that hold this adapter and their brief. getView inflates a row or reuses one. It fills
 * the counters, name, avatar, content, remark label and check icon, then lays out votes and
 * replies through EmployeeCommentRenderer. The adapter keeps its own list, which setData replaces.
 * The check and delete engine callbacks edit the matching entry by seqNo in that list and call
 * notifyDataSetChanged. The showMore flag, set by setData, decides whether each row's right icon
 * opens the more menu or the comment action.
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
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.EmployeeCommentRenderer;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BriefListAdapter extends BaseAdapter implements CommentDeleteListener{

	/**
	 * Used to inflate rows, and read by the listeners to start screens and build dialogs from this
	 * context.
	 */
	CytanixActivity activity;
	private EmployeeCommentRenderer eventHelper;
	PopupWindowListener popupListener;
	/**
	 * The menu window opened last; ShowMoreMenuClickListener replaces it on each tap of a more
	 * icon.
	 */
	BriefMenuWindow morePopup;
	
	/**
	 * Turns content into expression text in getView; ContentLongClickListener also uses it to
	 * build the copy menu.
	 */
	RankViewBuilder textHelper;
	
	private boolean showMore = true;//查看更多
	/**
	 * Backing list for getCount, getItem and getView; the callbacks and MenuActionListener edit
	 * entries here, found by seqNo.
	 */
	ArrayList<BriefInfo> briefs;

	public BriefListAdapter(CytanixActivity activity, PopupWindowListener popupListener, ArrayList<BriefInfo> briefs) {
		this.popupListener = popupListener;
		this.activity = activity;
		// The list starts empty, and rows appear only once setData fills it.
		this.briefs = new ArrayList<BriefInfo>();

		this.textHelper = new RankViewBuilder();
		this.eventHelper = new EmployeeCommentRenderer(activity);
	}

	/**
	 * One listener serves every row's avatar; it finds the brief through the view tag that getView
	 * sets.
	 */
	private View.OnClickListener iconClickListener = new ItemIconClickListener(this);

	/** 更多或是评论*/
	private void bindMoreIcon(ImageView ivAvatar, BriefInfo brief) {
		if (ivAvatar != null) {
			if (showMore) {
				ivAvatar.setImageResource(R.drawable.ic_cycle_more);
				ivAvatar.setOnClickListener(new ShowMoreMenuClickListener(this, brief));
			} else {
				ivAvatar.setImageResource(R.drawable.ic_circlework_comment);
				ivAvatar.setOnClickListener(new BriefCommentClickListener(this, brief));
			}
		}
	}
	
	/**
	 * Puts the brief's account code, time, reply count, seqNo, content and extra under numeric
	 * keys and submits the check work. CheckCallback then updates the list. It is called directly
	 * from onCheckClick or by the hint dialog's OK button.
	 */
	final void submitCheck(BriefInfo brief) {
		CytanixMap tmp = new CytanixMap();
		tmp.put(48, brief.accountCode);
		tmp.put(656, brief.time);
		tmp.put(689, brief.replyCount);
		tmp.put(661, brief.seqNo);
		tmp.put(658, brief.content);
		tmp.put(651, brief.extra);
		CytanixApp.getEngineLoader().submit(1, InsWork.Work_Diary_Check, tmp, new CheckCallback(this, brief));
	}
	
	/**
	 * While the "circleBrief_cancleCheck" setting is false, a hint dialog is built and submission
	 * waits for its OK button. CancelCheckDismissListener writes the dialog's checkbox state to
	 * that setting on dismiss, so once it is saved as true, later taps submit at once.
	 */
	final void onCheckClick(BriefInfo brief) {
		if (!SettingSPUtil.getBoolean("circleBrief_cancleCheck")) {
			ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(activity, 5, 7);
			dialog.setOnDismissListener(new CancelCheckDismissListener(this, dialog));
			dialog.setOkClickListener(new CheckConfirmClickListener(this, brief, dialog));
		} else {
			submitCheck(brief);
		}
	}

	public ArrayList<BriefInfo> getBriefs() {
		return briefs;
	}

	/** 点评内容的View设置*/
	protected void bindCommentViews(ViewHolder holder, View v) {
		holder.extraLayout = (LinearLayout) v.findViewById(R.id.cycle_comment_llyt);
		holder.rightContainer = (RelativeLayout) v.findViewById(R.id.cycle_comment_rlyt);
	}
	
	/** 绑定点评*/
	protected void bindComments(ViewHolder holder, BriefInfo brief, int position) {
		holder.rightContainer.setVisibility(View.GONE);//在列表中，第一次显示，，让评论隐藏
		SetArrayList<RankItem> votes = brief.votes;
		SetArrayList<RankItem> comments = brief.replies;
		// A null list counts as zero. For example, 2 replies and null votes give 2, so the
		// container is shown; with both null or empty it stays hidden.
		int count = 0;
		if (comments != null) count = brief.replies.size();
		if (votes != null) count += brief.votes.size();
		
		if (count > 0) {
			// The renderer is shared by all rows, so its listeners are set again before each
			// rendering. Deletes come back to delete() below.
			eventHelper.setRank(popupListener);
			eventHelper.setDeleteListener(this);
			eventHelper.showComments(holder.extraLayout, brief, comments, votes, new BriefTextClickListener(this, brief), 30);
			holder.rightContainer.setVisibility(View.VISIBLE);
		}
	}

	public void setData(ArrayList<BriefInfo> briefs, boolean showMore) {
		// showMore is updated even for a null list, but no redraw follows in that case.
		this.showMore = showMore;
		if (briefs != null) {
			// The caller's list is copied into this one, so later adds or removes on the caller's
			// list don't change the rows.
			this.briefs.clear();
			this.briefs.addAll(briefs);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public void delete(RankEntry rank, RankItem item) {
		if (rank instanceof BriefInfo) {
			BriefInfo brief = (BriefInfo) rank;
			CytanixMap tmp = new CytanixMap();
			tmp.put(48, brief.accountCode);
			tmp.put(689, item.rawTime);
			tmp.put(661, brief.seqNo);
			tmp.put(656, brief.time);
			CytanixApp.getEngineLoader().submit(1, InsWork.WORK_DIARY_DEL, tmp, new DeleteCommentCallback(this, brief, item));
		}
	}

	@Override
	public int getCount() {
		return briefs.size();
	}

	@Override
	public Object getItem(int position) {
		return briefs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id names a different brief after setData reorders
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BriefInfo brief = briefs.get(position);
		BriefViewHolder holder;
		// Row views are looked up once and kept in a BriefViewHolder stored in the view's tag.
		if (convertView == null) {
			holder = new BriefViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_brief, null);
			
			holder.contentView = (TextView) convertView.findViewById(R.id.brief_content_tv);
			holder.lessonIcon = (ImageView) convertView.findViewById(R.id.brief_lesson_iv);
			holder.lessonText = (TextView) convertView.findViewById(R.id.brief_lesson_tv);
			
			holder.headView = (ImageView)convertView.findViewById(R.id.cycle_usericon_iv);
			holder.headView.setOnClickListener(iconClickListener);
			holder.nameView = (TextView) convertView.findViewById(R.id.cycle_username_tv);
			holder.topView1 = (TextView) convertView.findViewById(R.id.brief_top_1);
			holder.topView2 = (TextView) convertView.findViewById(R.id.brief_top_2);
			holder.topView3 = (TextView) convertView.findViewById(R.id.brief_top_3);
			holder.topCommentView1 = (TextView) convertView.findViewById(R.id.brief_top_comment_1);
			holder.topCommentView2 = (TextView) convertView.findViewById(R.id.brief_top_comment_2);
			holder.topCommentView3 = (TextView) convertView.findViewById(R.id.brief_top_comment_3);
			holder.rewardIcon = (ImageView) convertView.findViewById(R.id.brief_top_reward);
			holder.dateView = (TextView) convertView.findViewById(R.id.cycle_location_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.cycle_date_tv);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.cycle_showmore_iv);
			
			bindCommentViews(holder, convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (BriefViewHolder) convertView.getTag();
		}
		
		// Everything below runs for new and recycled rows alike, so each view is reset before it
		// is shown or hidden.
		bindMoreIcon(holder.avatarView, brief);
		
		// ItemIconClickListener reads the brief from this tag.
		holder.headView.setTag(brief);
		
		// Each counter is hidden first and shown only when its value is positive, so a zero count
		// leaves no stale number from a recycled row.
		holder.topCommentView1.setVisibility(View.GONE);
		if (brief.likeCount > 0) {
			holder.topCommentView1.setVisibility(View.VISIBLE);
			holder.topCommentView1.setText(brief.likeCount + "");
		}
		holder.topCommentView2.setVisibility(View.GONE);
		if (brief.shareCount > 0) {
			holder.topCommentView2.setVisibility(View.VISIBLE);
			holder.topCommentView2.setText(brief.shareCount + "");
		}
		
		holder.topView1.setVisibility(View.GONE);
		if (brief.viewCount > 0) {
			holder.topView1.setVisibility(View.VISIBLE);
			holder.topView1.setText(brief.viewCount + "");
		}
		
		holder.topView2.setVisibility(View.GONE);
		if (brief.favorCount > 0) {
			holder.topView2.setVisibility(View.VISIBLE);
			holder.topView2.setText(brief.favorCount + "");
		}
		
		holder.topView3.setVisibility(View.GONE);
		if (brief.commentCount > 0) {
			holder.topView3.setVisibility(View.VISIBLE);
			holder.topView3.setText(brief.commentCount + "");
		}
		holder.topCommentView3.setVisibility(View.GONE);
		if (brief.reviewCount > 0) {
			holder.topCommentView3.setVisibility(View.VISIBLE);
			holder.topCommentView3.setText(brief.reviewCount + "");
		}
		// The chat-style date goes into countView; dateView is hidden further down.
		String date = DateUtil.getChatDate(brief.time);
		
		holder.countView.setText(date);
		
		CytanixApp.getInfoLoader().setIcon(holder.headView, brief.seqNo, R.drawable.ic_default);
		
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, brief.accountCode, brief.seqNo, 1.0F);
		holder.nameView.setOnClickListener(new PersonNameClickListener(this, brief));
		
		holder.contentView.setText(textHelper.toExpressionText((CharSequence) brief.content));
		holder.contentView.setOnLongClickListener(new ContentLongClickListener(this, brief));
		
		// The lesson icon and label are reset for every row. With a non-empty remark the label
		// shows "remark + type2" in orange.
		holder.rewardIcon.setVisibility(View.VISIBLE);
		holder.lessonIcon.setVisibility(View.GONE);
		holder.lessonText.setVisibility(View.GONE);
		holder.lessonText.setOnClickListener(null);
		if (!TextUtils.isEmpty(brief.remark)) {
			holder.lessonText.setVisibility(View.VISIBLE);
			holder.lessonText.setTextColor(0xffff9800);
			holder.lessonText.setBackgroundResource(R.drawable.bg_common_rectangle_trans_orange_shape);
			holder.lessonText.setText(brief.remark + " + " + brief.type2);
		}
		// Only an approveCount of exactly 1 shows the check icon. For example, audited true with
		// rejectCount 0 shows the uncheck image disabled and an orange label. A rejectCount of 1
		// turns the label blue and disables the icon whatever audited is.
		if (brief.approveCount == 1) {
			holder.lessonIcon.setVisibility(View.VISIBLE);
			holder.lessonIcon.setImageResource(R.drawable.ic_brief_lesson_check);
			holder.lessonIcon.setEnabled(true);
			if (brief.audited) {
				holder.lessonIcon.setImageResource(R.drawable.ic_brief_lesson_uncheck);
				holder.lessonIcon.setEnabled(false);
			}
			if (brief.rejectCount == 0) {
				if (!TextUtils.isEmpty(brief.remark)) {
					holder.lessonText.setVisibility(View.VISIBLE);
					holder.lessonText.setTextColor(0xffff9800);
					holder.lessonText.setBackgroundResource(R.drawable.bg_common_rectangle_trans_orange_shape);
					holder.lessonText.setText(brief.remark + " + " + brief.type2);
				}
			} else if (brief.rejectCount == 1) {
				holder.lessonIcon.setImageResource(R.drawable.ic_brief_lesson_uncheck);
				holder.lessonIcon.setEnabled(false);
				if (!TextUtils.isEmpty(brief.remark)) {
					holder.lessonText.setVisibility(View.VISIBLE);
					holder.lessonText.setTextColor(0xff16a8ef);
					holder.lessonText.setBackgroundResource(R.drawable.bg_common_rectangle_trans_blue_shape);
					holder.lessonText.setText(brief.remark + " + " + brief.type2);
				}
			}
			// These click listeners are set only in this branch; the label's is cleared above.
			holder.lessonText.setOnClickListener(new LessonClickListener(this, brief));
			holder.lessonIcon.setOnClickListener(new CheckClickListener(this, brief));
		}
		holder.rewardIcon.setOnClickListener(new RewardClickListener(this, brief));
		holder.dateView.setVisibility(View.GONE);
		// Comments are bound last; bindComments hides their container before deciding to show it.
		bindComments(holder, brief, position);
		return convertView;
	}

}
