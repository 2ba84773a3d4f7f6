/*
 * Binds the shared parts of a circle-work list row and handles comment and delete actions for it.
 * The constructor creates an EmployeeCommentRenderer and makes this object its popup and delete
 * listener, so comment taps and deletes come back to OnPopupWindowListener and delete.
 * handleContentView sets the company and employee names, the detail button and the avatar click.
 * Subclasses call setActionView and setCommentView to fill the footer containers. A delete goes
 * from delete to deleteMsg, which builds a CytanixMap and submits it to the engine loader with a
 * RankBroadcastCallback. In subclasses, getViewHolder must run before getItemView, because
 * getItemView fills the holder that getViewHolder stores.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.CommentDeleteListener;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.layout.ItemLayout;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.CircleWorkCommentDialog;
import com.cytanix.app.circle.circlework.CircleWorkFragment;
import com.cytanix.app.circle.circlework.EmployeeCommentRenderer;
import com.cytanix.app.circle.circlework.WorkItemClickListener;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

/**
 * One instance serves as the item layout and as the target for comment deletes, popups and item
 * clicks, so all actions for a row end up in the same object.
 */
public class CircleWorkBaseLayout implements CommentDeleteListener, ItemLayout, PopupWindowListener, WorkItemClickListener {

	protected CytanixActivity mActivity;
	protected CircleWorkFragment mFragment;

	private RankViewBuilder mViewHelper;
	private EmployeeCommentRenderer commentHelper;

	/**
	 * This is the cap passed to showComments in setCommentView. It starts at 30 and can be changed
	 * with setMaxComment.
	 */
	private int mMaxComment = 30;

	/**
	 * Both listeners are built with this and shared by every row. Subclasses attach commentClick
	 * to their own buttons and pass the row entry through the view tag.
	 */
	protected View.OnClickListener commentClick = new WorkTagDialogClickListener(this);

	private View.OnClickListener mShowMoreClick = new TagPopupClickListener(this);
	
	public CircleWorkBaseLayout(Context context) {
		// The context must be an CytanixActivity, otherwise this cast throws ClassCastException.
		mActivity = (CytanixActivity) context;
		commentHelper = new EmployeeCommentRenderer(context);
		// The casts pick which interface the renderer receives. Popups from rendered comments
		// reach OnPopupWindowListener, and deletes reach delete.
		commentHelper.setRank((PopupWindowListener) this);
		commentHelper.setDeleteListener((CommentDeleteListener) this);
		mViewHelper = new RankViewBuilder();
	}

	private void setDetailBtnView(ViewHolder holder,RankEntry data){
		// A new listener is made on each bind because it has to hold this row's entry and holder.
		holder.playView.setOnClickListener(new CommentToggleListener(this, data,holder));
	}
	
	@Override
	public void OnClick(View v, RankEntry data, long IncomeLoad, String contant) {
		// The extra arguments are not passed on. The dialog opens with rawTime 0 and empty text,
		// so it is not tied to an existing comment.
		CircleWorkCommentDialog dia = new CircleWorkCommentDialog(mActivity, data, 0, "");
		dia.show();
	}

	@Override
	public void OnPopupWindowListener(View v, RankEntry data,long rawTime, long create, String contant) {
		// Unlike OnClick, the tapped comment's rawTime and text are passed on, so the dialog
		// targets that comment. create is not used.
		CircleWorkCommentDialog dia = new CircleWorkCommentDialog(mActivity, data, rawTime, contant);
		dia.show();
	}

	@Override
	public void delete(RankEntry data, RankItem item) {
		// Type is always 3 and dayValue is always 2 here. Because type is not 1, deleteMsg sends
		// the comment's rawTime under -30461 and the entry's rawTime under -32757.
		deleteMsg(data.rawTime, data.createCode, item.rawTime, 3, item.createCode, item.priority, 2, data.priority);
	}

	/***
	 * 
	 * @param datarawTime
	 *            : 说说的Tag
	 * @param datacreate
	 *            : 说说的作者
	 * @param rawTime
	 *            : 评论/转发的tag
	 * @param type
	 *            : 评论/转发
	 * @param create
	 *            : 评论/转发的作者
	 * @param priority
	 *            : 评论/转发的等级
	 * @param datapriority
	 *            : 说说的等级
	 */
	protected void deleteMsg(long datarawTime, long datacreate, long rawTime, int type, long create, int priority, int dayValue, int datapriority) {
		// Example: with type 3, item rawTime 55 and entry rawTime 10, the map gets -30461=55 and
		// -32757=10. With type 1, both keys would get 10.
		final CytanixMap map = new CytanixMap();
		map.put(290, datacreate);
		map.put(-30453, type);
		if (type == 1) {
			map.put(-30461, datarawTime);
			map.put(-32757, datarawTime);
		} else {
			map.put(-30461, rawTime);
			map.put(-32757, datarawTime);
		}
		// Only these four priority values send 0 under 660. For example, priority 2 sends 1.
		if (priority == 0 || priority == 16 || priority == 1024
				|| priority == 4096) {
			map.put(660, 0L);
		} else {
			map.put(660, 1L);
		}
		// 696 is 1 only when the comment's author code equals the current account code.
		if (create != CytanixApp.getInstance().getAccountCode()) {
			map.put(696, 0L);
		} else {
			map.put(696, 1L);
		}
		map.put(292, dayValue);
		map.put(-31728, datapriority);
		map.put(662, 1L);
		// The same map, datapriority and dayValue are given to the callback, so it sees exactly
		// the values that were sent.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_DELETE_MSG, map, new RankBroadcastCallback(this, map, datapriority, dayValue));

	}

	@Override
	public View getItemView() {
		// The base returns no view, so a usable row needs a subclass override.
		return null;
	}

	@Override
	public ViewHolder getViewHolder() {
		return null;
	}

	@Override
	public void handleContentView(final ViewHolder holder, int position, RankEntry data) {
		// The holder must be a BaseViewHolder, or this cast throws ClassCastException.
		BaseViewHolder wholder = (BaseViewHolder) holder;
		// 公司简称
		CytanixApp.getInfoLoader().setWorkCompanyName(wholder.content, data.cycleValue, 1.0f);
		// 设置员工名称
		CytanixApp.getInfoLoader().setWorkEmployeeName(wholder.nameView, data.cycleValue, data.createCode, 1.0f);

		// 设置圈子明细Button
		setDetailBtnView(holder,data);
		
		// Not every layout has an avatar view, so the click is attached only when one exists.
		if (holder.avatarView != null) {
			holder.avatarView.setOnClickListener(mShowMoreClick);
		}
		
	}

	/**
	 * 行为View绑定
	 * 
	 * @param holder
	 * @param data
	 */
	protected void setActionView(ViewHolder holder, RankEntry data) {

		// With items, the footer is shown, and the left container is shown only when mode is 0.
		// The like count is the number returned by bindEmployeeNames, and it is set only when
		// moreTextView exists.
		if (data.items != null && data.items.size() > 0) {
			if (holder.footerContainer != null) {
				holder.footerContainer.setVisibility(View.VISIBLE);
			}
			if (holder.leftContainer != null) {
				if (data.mode == 0) {
					holder.leftContainer.setVisibility(View.VISIBLE);
				} else {
					holder.leftContainer.setVisibility(View.GONE);
				}
			}
			if (holder.moreTextView != null) {
				int count = mViewHelper.bindEmployeeNames(holder.moreTextView, data.cycleValue, data.items, new ClickTextListener(this, data));
				if (holder.likeView != null) {
					holder.likeView.setVisibility(View.VISIBLE);
					holder.likeView.setText(String.valueOf(count));
				}
			}
		} else {
			// With no items, the texts are cleared but their visibility is left unchanged.
			if (holder.likeView != null) {
				holder.likeView.setText("");
			}
			if (holder.moreTextView != null) {
				holder.moreTextView.setText("");
			}
		}
	}

	/**
	 * Hides both containers. setOpenCommentView is the counterpart that shows them again.
	 */
	protected void setCloseCommentView(ViewHolder holder, RankEntry data) {
		if (holder.leftContainer != null) {
			holder.leftContainer.setVisibility(View.GONE);
		}
		if (holder.rightContainer != null) {
			holder.rightContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Example: count 3 with havasComment false shows parent, hides icon and sets the text to "3".
	 * When count is 0, icon and text are hidden, but parent keeps its current visibility.
	 */
	protected void setComment(View parent, TextView text, View icon, int count, boolean havasComment) {
		if (count > 0) {
			if (parent != null) {
				parent.setVisibility(View.VISIBLE);
			}

			if (havasComment) {
				if (icon != null) {
					icon.setVisibility(View.VISIBLE);
				}
			} else {
				if (icon != null) {
					icon.setVisibility(View.GONE);
				}
			}

			if (text != null) {
				text.setText(String.valueOf(count));
			}
		} else {

			if (icon != null) {
				icon.setVisibility(View.GONE);
			}
			if (text != null) {
				text.setText("");
				text.setVisibility(View.GONE);
			}
		}
	}

	/***
	 * 評論信息
	 * 
	 * @param holder
	 * @param data
	 */
	protected void setCommentView(ViewHolder holder, RankEntry data) {

		ArrayList<RankItem> replies = data.replies;
		ArrayList<RankItem> votes = data.votes;

		// When both replies and votes are empty or null, the counts are cleared, the right
		// container is hidden and the method returns early, so showComments is not called.
		if (replies == null || replies.size() <= 0) {
			if (votes == null || votes.size() <= 0) {
				if (holder.commentView != null) {
					holder.commentView.setText("");
				}
				if (holder.shareView != null) {
					holder.shareView.setText("");
				}

				if (holder.rightContainer != null) {
					holder.rightContainer.setVisibility(View.GONE);
				}
				return;
			}
		}

		if (holder.footerContainer != null) {
			holder.footerContainer.setVisibility(View.VISIBLE);
		}

		if (holder.commentView != null) {
			if (replies != null && replies.size() > 0) {
				holder.commentView.setVisibility(View.VISIBLE);
				// For example, 4 replies shows "4". Votes go to shareView in the same way.
				holder.commentView.setText("" + replies.size());
			} else {
				holder.commentView.setText("");
			}
		}
		if (holder.shareView != null) {
			if (votes != null && votes.size() > 0) {
				holder.shareView.setVisibility(View.VISIBLE);
				holder.shareView.setText("" + votes.size());
			} else {
				holder.shareView.setText("");
			}
		}

		// Renders replies and votes into extraLayout, limited to mMaxComment. Taps go through a
		// ClickTextListener bound to this entry.
		commentHelper.showComments(holder.extraLayout, data, replies, votes, new ClickTextListener(this, data), mMaxComment);

		// As with the left container in setActionView, the right container is shown only when mode
		// is 0.
		if (holder.rightContainer != null) {
			if (data.mode == 0) {
				holder.rightContainer.setVisibility(View.VISIBLE);
			} else {
				holder.rightContainer.setVisibility(View.GONE);
			}
		}

	}

	public void setFragment(CircleWorkFragment mFragment) {
		this.mFragment = mFragment;
	}

	public void setMaxComment(int maxComment) {
		this.mMaxComment = maxComment;
	}

	/**
	 * This method only makes containers visible and never hides them. It shows a side only when
	 * that side has items, or replies or votes.
	 */
	protected void setOpenCommentView(ViewHolder holder, RankEntry data) {

		if (data.items != null && data.items.size() > 0) {
			if (holder.leftContainer != null) {
				holder.leftContainer.setVisibility(View.VISIBLE);
			}
		}
		if ((data.replies != null && data.replies.size() > 0) || (data.votes != null && data.votes.size() > 0)) {
			if (holder.rightContainer != null) {
				holder.rightContainer.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Left empty, so the type value is ignored.
	 */
	@Override
	public void setType(int type) {

	}

}
