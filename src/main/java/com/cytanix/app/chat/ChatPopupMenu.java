/*
 * Builds a full-screen URL action menu with two icon grids: share targets in one, and copy-link,
 * refresh and open-in-browser in the other. The constructor fills a default bundle, builds both
 * item lists in initItems, inflates the layout, gives each GridView its own UrlMenuGridAdapter,
 * and hooks the cancel text to SharePopupDismissListener. Although the class extends PopupWindow,
 * the window that actually appears is the inner popupWindow returned by getPopupWindow.
 * ChatUrlWebModel builds one lazily and toggles it.
 */
package com.cytanix.app.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 分享弹框
 */
public class ChatPopupMenu extends PopupWindow{

	/**
	 * Focusable full-screen window built in the constructor; both SharePopupDismissListener and
	 * callers of getPopupWindow act on this instance, not on this object.
	 */
	PopupWindow popupWindow;

	Context context;

	/**
	 * Page address the menu acts on, taken from the constructor argument.
	 */
	String url = "";

	Bundle bundle;

	/**
	 * ChatUrlWebModel registers itself here, and its webRefresh reloads the web view.
	 */
	MenuActionListener refreshListener;

	private UrlMenuGridAdapter shareAdapter;
	private UrlMenuGridAdapter otherAdapter;

	private ArrayList<ShareMenuItem> shareItems;
	private ArrayList<ShareMenuItem> otherItems;

	public ChatPopupMenu(Context context, String url, Bundle bundle) {
		this.context = context;
		this.url = url;
		this.bundle = bundle;
		// Replaces a missing bundle with an empty one, so the field is never null once
		// construction ends.
		if(this.bundle == null) {
			this.bundle = new Bundle();
		}
		// Must run before the adapters are filled, because setItems below reads the lists this
		// call builds.
		initItems();
		View popView = LayoutInflater.from(this.context).inflate(R.layout.popwin_url, null);
		// MATCH_PARENT in both directions makes the popup cover the whole screen, and the last
		// argument makes it focusable.
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		
		GridView gvShareView = (GridView) popView.findViewById(R.id.url_share_gv);
		// A transparent selector hides the grid's default press highlight.
		gvShareView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		shareAdapter = new UrlMenuGridAdapter(this);
		gvShareView.setAdapter(shareAdapter);
		// After initItems both lists hold at least three entries, so this guard passes in the
		// shown flow.
		if(this.shareItems != null && this.shareItems.size() > 0) {
			shareAdapter.setItems(this.shareItems);
		}
		
		GridView gvOtherView = (GridView) popView.findViewById(R.id.url_other_gv);
		gvOtherView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		otherAdapter = new UrlMenuGridAdapter(this);
		gvOtherView.setAdapter(otherAdapter);
		if(this.otherItems != null && this.otherItems.size() > 0) {
			otherAdapter.setItems(this.otherItems);
		}
		
		TextView tvCancel = (TextView) popView.findViewById(R.id.url_cancel_tv);
		// The cancel text closes the inner window through SharePopupDismissListener.
		tvCancel.setOnClickListener(new SharePopupDismissListener(this));
	}

	/**
	 * Labels are also the action keys. UrlMenuItemClickListener matches on the label text, so any
	 * change here must be made there too, including labels built from friendCycleName and
	 * workCycleName.
	 */
	private void initItems() {
		shareItems = new ArrayList<ShareMenuItem>();
		
		ShareMenuItem item1 = new ShareMenuItem(this);
		item1.label = "发送给好友";
		item1.icon = R.drawable.ic_share_friend;
		shareItems.add(item1);
		
		
		ShareMenuItem item2 = new ShareMenuItem(this);
		// The cycle name is joined into the label as is; if it were null, Java string joining
		// would produce the text null.
		String cycle = CytanixApp.getInstance().getEntityIssuer().friendCycleName;
		item2.label = "分享至" + cycle;
		item2.icon = R.drawable.ic_share_friend_cycle;
		shareItems.add(item2);
		
		// Only when the flag equals 1 is a third share entry inserted between the two cycle
		// entries, so shareItems holds three or four items and the work entry moves from index 2
		// to index 3.
		if (CytanixApp.getInstance().getEntityIssuer().enjoyCycleFlag == 1) {
			ShareMenuItem item22 = new ShareMenuItem(this);
			item22.label = "分享至娱乐圈";
			item22.icon = R.drawable.ic_share_enjoy_cycle;
			shareItems.add(item22);
		}

		
		
		ShareMenuItem item3 = new ShareMenuItem(this);
		String work = CytanixApp.getInstance().getEntityIssuer().workCycleName;
		item3.label = "分享至" + work;
		item3.icon = R.drawable.ic_share_work;
		shareItems.add(item3);
		
		// The second grid always gets these three entries, in this order.
		otherItems = new ArrayList<ShareMenuItem>();
		
		ShareMenuItem item4 = new ShareMenuItem(this);
		item4.label = "复制链接";
		item4.icon = R.drawable.ic_share_copy;
		otherItems.add(item4);
		
		ShareMenuItem item5 = new ShareMenuItem(this);
		item5.label = "刷新";
		item5.icon = R.drawable.ic_share_refresh;
		otherItems.add(item5);
		
		ShareMenuItem item6 = new ShareMenuItem(this);
		item6.label = "在浏览器打开";
		item6.icon = R.drawable.ic_share_browser;
		otherItems.add(item6);
	}

	/**
	 * Callers show and dismiss this inner window, not the ChatPopupMenu itself.
	 */
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	public void setRefreshListener(MenuActionListener listener) {
		this.refreshListener = listener;
	}
}
