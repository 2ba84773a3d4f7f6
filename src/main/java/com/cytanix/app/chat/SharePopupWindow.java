/*
 * Builds a full-screen share panel: it creates three fixed share entries, inflates the panel
 * layout into an inner PopupWindow, and binds a ShareGridAdapter to the grid. Callers show the
 * panel through getPopupWindow(). They get the chosen entry's title through the listener set by
 * setShareListener.
 */
package com.cytanix.app.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SharePopupWindow extends PopupWindow {
	
	Context context;
	/**
	 * The window that is shown. This class is itself a PopupWindow, but the layout is attached
	 * only to this inner one.
	 */
	PopupWindow popupWindow;
	ShareSelectListener shareListener;
	private ArrayList<ChatMenuEntry> shareItems;
	private ShareGridAdapter shareAdapter;
	private Bundle extras;
	
	public SharePopupWindow(Context context, Bundle extras) {
		this.context = context;
		this.extras = extras;
		// A null bundle is replaced by an empty one, so extras is never null.
		if (this.extras == null) {
			this.extras = new Bundle();
		}
		initShareItems();
		View parentView = LayoutInflater.from(this.context).inflate(R.layout.popwin_trace,
				null);
		// The last argument makes the window focusable.
		popupWindow = new PopupWindow(parentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		GridView shareGv = (GridView) parentView.findViewById(R.id.trace_share_gv);
		// A transparent selector hides the grid's default press highlight.
		shareGv.setSelector(new ColorDrawable(0));
		shareAdapter = new ShareGridAdapter(this);
		shareGv.setAdapter(shareAdapter);
		if (shareItems != null && shareItems.size() > 0) {
			shareAdapter.setItems(shareItems);
		}
		TextView cancelView = (TextView) parentView.findViewById(R.id.trace_cancel_tv);
		cancelView.setOnClickListener(new SharePopupCancelClickListener(this));
	}
	
	/**
	 * Each entry gets this popup and a drawable icon. The order they are added here is the order
	 * the grid shows them.
	 */
	private void initShareItems() {
		shareItems = new ArrayList<ChatMenuEntry>();
		ChatMenuEntry chatlist = new ChatMenuEntry(this);
		chatlist.title = "";
		chatlist.iconRes = R.drawable.ic_weichat;
		shareItems.add(chatlist);
		
		ChatMenuEntry hetong = new ChatMenuEntry(this);
		hetong.title = "";
		hetong.iconRes = R.drawable.ic_weichat_cycle;
		shareItems.add(hetong);
		
		ChatMenuEntry xianji = new ChatMenuEntry(this);
		xianji.title = "";
		xianji.iconRes = R.drawable.ic_share_friend_cycle;
		shareItems.add(xianji);
	}
	
	/**
	 * 获取弹窗实例
	 * @return
	 */
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}
	
	/**
	 * 设置监听器
	 * @param shareSelectListener
	 */
	public void setShareListener(ShareSelectListener shareSelectListener) {
		this.shareListener = shareSelectListener;
	}

}
