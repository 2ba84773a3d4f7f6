/*
 * Turns a rank entry's comments into text rows. bindComment fills an existing avatar, name and
 * content row for one comment. showComments rebuilds a LinearLayout from two comment lists through
 * addComments and may append a trailing row. Each comment kind (1, 2, 4, 5, 7, 8) picks its own
 * layout and wording, and on every render the names are looked up again and written into nickname
 * and subName on the comment. The click listeners it attaches call back into showCommentMenu,
 * whose CommentMenuListener reads menuDialog, deleteListener and textBuilder from this renderer,
 * while rank receives taps on other people's names.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.Context;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlework.brief.BriefInfo;
import com.cytanix.app.widgets.clicktextview.ClickTextView;
import com.cytanix.app.widgets.clicktextview.CommentClickTextView;
import com.cytanix.app.widgets.clicktextview.TextClickListener;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CommentListRenderer {
	
	/**
	 * Must be an CytanixActivity, because CommentClickListener and CommentLongClickListener cast
	 * it to read the current account.
	 */
	Context context;
	RankViewBuilder textBuilder;
	CommentDeleteListener deleteListener;
	/**
	 * Holds the menu most recently opened by showCommentMenu; CommentMenuListener dismisses it
	 * after a choice.
	 */
	ItemSelectorDialog menuDialog;
	/**
	 * Receives taps on names in comments by other accounts; while null, those taps do nothing.
	 */
	PopupWindowListener rank;
	
	public CommentListRenderer (Context context) {
		this.context = context;
		this.textBuilder = new RankViewBuilder();
	}
	
	/**
	 * Fills one existing row: content receives the sender and receiver names, and name receives
	 * the body text. The tokens {createCode, parentCode, 1} go to iActionListener with name taps.
	 * For a kind not handled below, content gets only its 0xff666666 text colour, and name still
	 * shows the raw content.
	 */
	public void bindComment (Context context, RankEntry rankItem, RankItem commentItem, TextClickListener iActionListener, RelativeLayout recommend,
			ImageView avatar, TextView name, CommentClickTextView content) {
		int type = commentItem.kind;
		Object[] tokens = new Object[] {commentItem.createCode, commentItem.parentCode, 1};
		int commentType = 1;
		String text = commentItem.content;
		
		// A BriefInfo whose cycleValue is 0 takes its accountCode. The entry is changed in place,
		// so later calls skip this step.
		if (rankItem instanceof BriefInfo && rankItem.cycleValue == 0) {
			rankItem.cycleValue = ((BriefInfo) rankItem).accountCode;
		}
		
		// Overwrites nickname and subName on the comment with names looked up by createCode and
		// parentCode, so any earlier values are replaced on each bind.
		resolveSenderName(rankItem.cycleValue, commentItem);
		resolveReceiverName(rankItem.cycleValue, commentItem);
		
		CytanixApp.getInfoLoader().setIcon(avatar, commentItem.createCode, R.drawable.ic_default);
		
		Object[] data = tokens;
		
		// These casts throw ClassCastException if toExpressionText returns any other CharSequence
		// type.
		SpannableString fromText = (SpannableString) textBuilder.toExpressionText(commentItem.nickname);
		SpannableString toText = (SpannableString) textBuilder.toExpressionText(commentItem.subName);
		
		content.setTextColor(0xff666666);
		// Kinds 1 and 2 show a colon and use name colour 0xff16a8ef; kind 2 also sets the reply
		// word and passes type 2. Kinds 4, 5, 7 and 8 use 0xffff9800 and no colon.
		if (type == 1) {
			content.setShowColon(true);		
			content.setNormalColor(0xff16a8ef);
			content.setCommentContent(fromText, toText, null, commentType, iActionListener, data);
		} else if (type == 2) {			
			content.setReplyText("回复");
			content.setShowColon(true);		
			content.setNormalColor(0xff16a8ef);
			content.setCommentContent(fromText, toText, null, 2, iActionListener, data);
		} else if (type == 4) {
			String extraText = commentItem.extraText;
			// The gift name is extraText when present, else the name looked up for realCode. For
			// example, level 500 with extraText X gives the text 一条500克的X.
			String fishName = DataUtil.isEmpty(extraText) ? CytanixApp.getInfoLoader().getName(commentItem.realCode).toString() : extraText;
			text = "一条" + commentItem.level + "克的" + fishName;
			content.setReplyText("送了");
			content.setShowColon(false);		
			content.setNormalColor(0xffff9800);
			content.setCommentContent(fromText, toText, null, 2, iActionListener, data);
		} else if (type == 5) {
			content.setShowColon(false);		
			content.setNormalColor(0xffff9800);
			content.setCommentContent(fromText, toText, null, commentType, iActionListener, data);
		} else if (type == 7) {
			content.setShowColon(false);		
			content.setNormalColor(0xffff9800);
			// Only the sender's name is shown, and a fixed phrase replaces the body.
			content.setCommentContent(fromText, null, null, commentType, iActionListener, data);
			text = "帮忙审核通过";
		} else if (type == 8) {
			content.setReplyText("给您");
			content.setShowColon(false);		
			content.setNormalColor(0xffff9800);
			// Only the receiver's name (subName) is shown, placed first.
			content.setCommentContent(toText, null, null, 2, iActionListener, data);
		}
		
		name.setText((SpannableString) textBuilder.toExpressionText(text));
	}
	
	/**
	 * Clears layout, then adds up to maxCount/2 rows from fullPageCommentList followed by up to
	 * maxCount/2 rows from currentPageCommentList. A trailing 显示更多 row with tokens {0, 0, 0} is
	 * added when either list fills its half, even exactly. Example: maxCount 6 gives halves of 3.
	 * Lists of 5 and 1 give counts 3 and 1, so the row appears; lists of 2 and 1 give counts 2 and
	 * 1, total 3, so it does not. With maxCount 0 both halves are 0 and no row is added.
	 */
	public void showComments (LinearLayout layout, RankEntry rankItem, ArrayList<RankItem> currentPageCommentList, ArrayList<RankItem> fullPageCommentList,
			TextClickListener iActionListener, int maxCount) {
		layout.removeAllViews();
		
		int commentRestrict = maxCount;
		int replyRestrict = maxCount;
		boolean isOverflow = false;
		
		int replyCount = addComments(layout, rankItem, fullPageCommentList, iActionListener, replyRestrict / 2);
		int commentCount = addComments(layout, rankItem, currentPageCommentList, iActionListener, commentRestrict / 2);
		
		if (maxCount == 0) {
			isOverflow = false;
		}
		else if (replyCount >= replyRestrict / 2 || commentCount >= commentRestrict / 2 || replyCount + commentCount >= maxCount) {
			isOverflow = true;
		}
		
		if (isOverflow) {
			Object[] object = new Object[] {0, 0, 0};
			TextView tv = textBuilder.createDefaultNameText(context, "显示更多", null, iActionListener, object);
			layout.addView(tv);
		}
	}
	
	/**
	 * Adds rows for the first commentRestrict comments, or all of them if the list is shorter, and
	 * returns that number. A comment of an unhandled kind adds no row but is still counted.
	 * Returns 0 with nothing added when rankItem or commentList is null. Each row is built fresh
	 * by textBuilder, and kinds 1 and 2 also get name click and long-click listeners that lead to
	 * the comment menu.
	 */
	private int addComments (LinearLayout layout, RankEntry rankItem, ArrayList<RankItem> commentList, TextClickListener iActionListener, int commentRestrict) {
		int count = commentRestrict;
		
		if (rankItem == null) {
			count = 0;
		}
		else {
			if (commentList == null) {
				count = 0;
			}
			else {
				int size = commentList.size();
				if (size <= commentRestrict) {
					count = size;
				}
				for (int i = 0; i < count; i++) {
					ClickTextView textView = null;
					RankItem commentItem = commentList.get(i);
					
					int commentType = commentItem.kind;
					
					Object[] tokens = new Object[] {commentItem.createCode, commentItem.parentCode, 1};
					String text = commentItem.content;
					
					if (rankItem instanceof BriefInfo && rankItem.cycleValue == 0) {
						rankItem.cycleValue = ((BriefInfo) rankItem).accountCode;
					}
					
					resolveSenderName(rankItem.cycleValue, commentItem);
					resolveReceiverName(rankItem.cycleValue, commentItem);
					
					Object[] data = tokens;
					
					if(commentType == 1) {
						textView = textBuilder.createCommentText(context, commentItem.nickname, commentItem.subName, text, 1, iActionListener, new CommentClickListener(this, rankItem, commentItem), new CommentLongClickListener(this, rankItem, commentItem), data);
						textView.setTextColor(0xff666666);
					} else if(commentType == 2) {
						textView = textBuilder.createCommentText(context, commentItem.nickname, commentItem.subName, text, 2, iActionListener, new CommentClickListener(this, rankItem, commentItem), new CommentLongClickListener(this, rankItem, commentItem), data);
						textView.setTextColor(0xff666666);
					} else if (commentType == 4) {
						String extraText = commentItem.extraText;
						String fishName = DataUtil.isEmpty(extraText) ? CytanixApp.getInfoLoader().getName(commentItem.realCode).toString() : extraText;
						text = "一条" + commentItem.level + "克的" + fishName;
						textView = textBuilder.createActionText(context, commentItem.nickname, commentItem.subName, text, "送了", iActionListener, null, null, data);
						textView.setTextColor(0xff666666);
					} else if (commentType == 5) {
						textView = textBuilder.createDefaultNameText(context, commentItem.nickname, text, iActionListener, data);
						textView.setTextColor(0xff666666);
					} else if (commentType == 7) {
						textView = textBuilder.createActionText(context, commentItem.nickname, null, "帮忙审核通过", "", iActionListener, null, null, data);
						textView.setTextColor(0xff666666);
					} else if (commentType == 8) {
						// Kind 8 shows subName as its only name, with 给您 as the action word.
						textView = textBuilder.createActionText(context, commentItem.subName, null, text, "给您", iActionListener, null, null, data);
						textView.setTextColor(0xff666666);
					}
					else {
						textView = null;
					}
					
					if (textView != null) {
						layout.addView(textView);
					}
				}
			}
		}
		
		return count;
	}
	
	/**
	 * Ignores ownAccount and sets nickname to the name the info loader gives for createCode.
	 */
	protected void resolveSenderName (long ownAccount, RankItem commentItem) {
		commentItem.nickname = CytanixApp.getInfoLoader().getName(commentItem.createCode).toString();
	}

	/**
	 * Sets subName to the name for the comment's parentCode; ownAccount is not used.
	 */
	protected void resolveReceiverName (long ownAccount, RankItem commentItem) {
		long parentCode = commentItem.parentCode;
		commentItem.subName = CytanixApp.getInfoLoader().getName(parentCode).toString();
	}
	
	/**
	 * Type 1 offers delete, copy and cancel; any other type offers only copy and cancel.
	 * CommentMenuListener maps the tapped position back using the same type, so the two must
	 * change together.
	 */
	public void showCommentMenu (int type, RankEntry rankItem, RankItem commentItem) {
		String[] items;
		
		if (type == 1) {
			items = new String[] {"删除", "复制", "取消"};
		}
		else {
			items = new String[] {"复制", "取消"};
		}
		
		// Built (and shown by its constructor) on each call, so its items match this comment, as
		// circletide/comment/CommentListAdapter.showMenu.
		menuDialog = new ItemSelectorDialog(context, items, null);
		
		menuDialog.setOnItemClickListener(new CommentMenuListener(this, type, rankItem, commentItem));
	}
	
	/**
	 * With no listener set, CommentMenuListener sends the delete request itself.
	 */
	public void setDeleteListener(CommentDeleteListener listener) {
		deleteListener = listener;
	}
	
	public void setRank(PopupWindowListener rank) {
		this.rank = rank;
	}
}
