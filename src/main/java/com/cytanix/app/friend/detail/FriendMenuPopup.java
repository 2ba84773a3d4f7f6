/*
 * Builds a full-screen, focusable popup holding a menu list whose icons are fixed at construction
 * and whose labels arrive later through setMenuItems. Item taps go to the caller's listener, while
 * taps on the surrounding layout close the popup through MenuDismissListener. The adapter keeps a
 * back reference to this popup.
 */
package com.cytanix.app.friend.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

public class FriendMenuPopup {

	/**
	 * Left package-visible because MenuDismissListener reads this field directly.
	 */
	PopupWindow popupWindow;
	private MenuItemAdapter menuAdapter;

	public FriendMenuPopup(LayoutInflater inflater, int[] iconResIds, AdapterView.OnItemClickListener menuItemListener) {

		View contentView = inflater.inflate(R.layout.popwin_friend_detail_menu, null);
		ListView listView = (ListView) contentView.findViewById(R.id.menu_lv);
		listView.setScrollingCacheEnabled(false);
		menuAdapter = new MenuItemAdapter(this, inflater, iconResIds);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(menuItemListener);
		contentView.findViewById(R.id.menu_llyt).setOnClickListener(new MenuDismissListener(this));
		popupWindow = new PopupWindow(contentView);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		// A non-null background lets the focusable popup close on outside touches and the back key
		// on older platform versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public PopupWindow getPopupWindow() {
		return this.popupWindow;
	}

	public void showBelow(View anchor) {
		popupWindow.showAsDropDown(anchor, 0, 0);
	}
	
	/**
	 * The label count must equal the icon count given to the constructor, or the adapter ignores
	 * the call.
	 */
	public void setMenuItems(String[] labels) {
		menuAdapter.setLabels(labels);
	}

	
}
