/*
 * Builds a full-width link menu of the given height from popupwindow_webmenu_cycle, with every
 * item wired to one WebMenuClickListener. The menu lives in a separate inner PopupWindow, which
 * getPopup returns for the caller to show and which the listener dismisses. The focus, animation,
 * background and outside-touch settings at the end of the constructor apply to this outer window,
 * not to the inner one.
 */
package com.cytanix.app.circle.circlerank.comment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

public class WebMenuPopup extends PopupWindow {
	
	private LinearLayout menuView;
	
	private LinearLayout sendFriendItem;
	private LinearLayout shareItem;
	private LinearLayout copyLinkItem;
	private LinearLayout explorerItem;
	private LinearLayout reportItem;
	
	/**
	 * Set by WebMenuClickListener from ExpandableTextView on each click, not by this class.
	 */
	String url;
	Context context;
	
	PopupWindow popup;
	
	public View.OnClickListener clickListener = new WebMenuClickListener(this);
	
	/**
	 * height applies only to the inner popup, whose width always matches its parent.
	 */
	public WebMenuPopup(Context context, int height) {
		this.context = context;
		menuView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popupwindow_webmenu_cycle, null);
		menuView.findViewById(R.id.cycle_webmenu).setOnClickListener(clickListener);
		sendFriendItem = (LinearLayout) menuView.findViewById(R.id.cycle_sendfriend_llyt);
		shareItem = (LinearLayout) menuView.findViewById(R.id.cycle_share_llyt);
		copyLinkItem = (LinearLayout) menuView.findViewById(R.id.cycle_copylink_llyt);
		explorerItem = (LinearLayout) menuView.findViewById(R.id.cycle_explorer_llyt);
		reportItem = (LinearLayout) menuView.findViewById(R.id.cycle_report_llyt);
		sendFriendItem.setOnClickListener(clickListener);
		shareItem.setOnClickListener(clickListener);
		copyLinkItem.setOnClickListener(clickListener);
		explorerItem.setOnClickListener(clickListener);
		reportItem.setOnClickListener(clickListener);
		
		popup = new PopupWindow(menuView);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(height);
		
		setFocusable(false);
		setAnimationStyle(android.R.style.Animation_Dialog);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
	}

	public PopupWindow getPopup() {
		return popup;
	}
}
