/*
 * Shows a popup menu of actions on one brief. It inflates four buttons and wires them all to one
 * shared BriefMenuClickListener. Its vote, promote and criticize methods each send a request
 * through the engine loader, with a callback that holds this window. The callbacks read activity,
 * brief and commentListener from the window when the reply arrives, so calling setBrief between a
 * request and its reply changes which brief they see.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.diary.AwardDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class BriefMenuWindow extends PopupWindow {
	
	CytanixActivity activity;
	
	/** 简报对象 **/
	BriefInfo brief;
	
	/** 表扬 **/
	private ImageButton raiseButton;
	/** 提级 **/
	private ImageButton promoteButton;
	/** 吐槽 **/
	private ImageButton downButton;
	/** 评论 **/
	private ImageButton commentButton;
	
	/**
	 * BriefMenuClickListener assigns this when the promote button is tapped, so the award dialog
	 * stays referenced after the popup is dismissed.
	 */
	AwardDialog diaryDialog;
	
	private LinearLayout contentLayout;
	
	/** 评论接口 **/
	BriefCommentListener commentListener;
	
	/**
	 * The brief must be non-null, since initView reads its sender code at once. The context must
	 * be an CytanixActivity or the cast in initView throws.
	 */
	public BriefMenuWindow(Context context, BriefInfo brief) {
		super(context);
		this.brief = brief;
		initView(context);
	}
	
	private void initView(Context context) {
		activity = (CytanixActivity) context;
		
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		contentLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.popupwindow_showmore_brief,null);
		
		promoteButton = (ImageButton) contentLayout.findViewById(R.id.brief_promote_btn);
		raiseButton = (ImageButton) contentLayout.findViewById(R.id.brief_raise_btn);
		downButton = (ImageButton) contentLayout.findViewById(R.id.brief_down_btn);
		commentButton = (ImageButton) contentLayout.findViewById(R.id.cycle_comment_btn);
		
		//吐槽按钮只对别人发布的简报显示
		downButton.setVisibility(View.GONE);
		// The down button starts hidden and is shown only when the brief's seqNo differs from the
		// account code of the application held by the activity.
		if(brief.seqNo != ((CytanixActivity)context).mApplication.getAccountCode()) {
			downButton.setVisibility(View.VISIBLE);
		}
		
		// clickListener is set by a field initializer, so it already exists here: instance
		// initializers run after super(context) and before the constructor calls initView.
		promoteButton.setOnClickListener(clickListener);
		raiseButton.setOnClickListener(clickListener);
		downButton.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);

		setContentView(contentLayout);

		setFocusable(true);

		setAnimationStyle(android.R.style.Animation_Dialog);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(false);
		
		getContentView().setOnTouchListener(new BriefMenuTouchListener(this));
	}
	
	/**
	 * In all three requests, key 48 carries the brief's accountCode and key 661 its seqNo;
	 * VoteCallback reports the result as a toast.
	 */
	final void vote() {
		CytanixMap sendMap = new CytanixMap();
		sendMap.put(48, brief.accountCode);
		sendMap.put(661, brief.seqNo);
		CytanixApp.getEngineLoader().submit(
				1,
				InsWork.WORK_VOTE_VOTE,sendMap, 
				new VoteCallback(this));
	}
	
	/**
	 * Also sends the chosen level under key 707; PromoteCallback only shows a toast for the
	 * result.
	 */
	void promote(int level) {
		CytanixMap sendMap = new CytanixMap();
		sendMap.put(48, brief.accountCode);
		sendMap.put(661, brief.seqNo);
		sendMap.put(707, level);
		CytanixApp.getEngineLoader().submit(
				1, 
				InsWork.WORK_VOTE_MERITWORK, sendMap,
				new PromoteCallback(this));
	}
	
	void criticize(View view) {
		CytanixMap sendMap = new CytanixMap();
		sendMap.put(48, brief.accountCode);
		sendMap.put(661, brief.seqNo);
		sendMap.put(656, brief.time);
		sendMap.put(689, brief.likeCount);
		CytanixApp.getEngineLoader().submit(
				1,
				InsWork.WORK_VOTE_DISLIKEWORK,sendMap, 
				new CriticizeCallback(this, view));
	}
	
    public void setBrief(BriefInfo brief) {
		this.brief = brief;
	}
	
	public void setCommentListener(BriefCommentListener commentListener) {
		this.commentListener = commentListener;
	}
	
	public View.OnClickListener clickListener = new BriefMenuClickListener(this);
	
}
