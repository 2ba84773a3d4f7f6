/*
 * Popup offering actions on one rank entry. Praise and comment are always shown, the gift button
 * appears only under a condition, and the edit, delete and felicity buttons are hidden. All
 * buttons share one CycleActionClickListener, which reads context, item, actionListener and
 * songyuDialog from this popup. A touch on the content view dismisses the popup through
 * DismissTouchListener.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CycleActionPopup extends PopupWindow {
	
	private LinearLayout container;
	
	private ImageButton songyuButton;
	private ImageButton praiseButton;
	private ImageButton commentButton;
	private ImageButton editButton;
	private ImageButton deleteButton;
	private ImageButton felicityButton;
	
	Context context;
	
	/**
	 * Created on the first gift tap and reused for later ones.
	 */
	FishCanonDialog songyuDialog;
	
	/**
	 * Field initializers run after super(context) and before the constructor body, so this is
	 * ready when initViews attaches it.
	 */
	public View.OnClickListener clickListener = new CycleActionClickListener(this);
	
	CommentActionListener actionListener;
	
	/**
	 * Read by initViews for the gift-button test, so it must be set before initViews runs. setItem
	 * later changes what the actions target but not that button's visibility.
	 */
	RankEntry item;
	
	public CycleActionPopup(Context context, RankEntry item) {
		super(context);
		this.item = item;
		initViews(context);
	}
	
	private void initViews (Context context) {
		this.context = context;
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_showmore_cycle, null);
		songyuButton = (ImageButton) container.findViewById(R.id.cycle_songyu_btn);
		// Hidden first and shown only if the test below passes.
		songyuButton.setVisibility(View.GONE);
		// The gift button shows only for other people's entries, and only when gifts are enabled.
		// context must be an CytanixActivity.
		if (item.createCode != ((CytanixActivity) context).mApplication.getAccountCode() && CytanixApp.getInstance().getEntityIssuer().giftFlag == 1) {
			songyuButton.setVisibility(View.VISIBLE);
		}
		praiseButton = (ImageButton) container.findViewById(R.id.cycle_praise_ibtn);
		commentButton = (ImageButton) container.findViewById(R.id.cycle_comment_ibtn);
		editButton = (ImageButton) container.findViewById(R.id.cycle_edit_ibtn);
		editButton.setVisibility(View.GONE);
		deleteButton = (ImageButton) container.findViewById(R.id.cycle_delete_ibtn);
		deleteButton.setVisibility(View.GONE);
		felicityButton = (ImageButton) container.findViewById(R.id.cycle_felicity_ibtn);
		felicityButton.setVisibility(View.GONE);
		
		songyuButton.setOnClickListener(clickListener);
		praiseButton.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);
		editButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		felicityButton.setOnClickListener(clickListener);
		
		setContentView(container);
		this.setFocusable(true);
		this.setAnimationStyle(android.R.style.Animation_Dialog);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(false);
		getContentView().setOnTouchListener(new DismissTouchListener(this));
	}
	
	public void setActionListener (CommentActionListener actionListener) {
		this.actionListener = actionListener;
	}
	
	public void setItem (RankEntry item) {
		this.item = item;
	}
}
