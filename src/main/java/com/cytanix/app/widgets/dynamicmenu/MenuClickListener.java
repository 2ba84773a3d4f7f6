/*
 * Shared click handler for the top-level items of a DynamicMenuLayout. It finds the clicked item
 * through the view's index tag and works directly on the layout's menuItems, popupMenu and
 * context.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.view.View;

import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.widgets.webview.CytanixWebActivity;

import java.util.ArrayList;

/**
 * 菜单点击事件监听器，如果子菜单集合不为空，则弹出子菜单，否则直接跳转。
 */
class MenuClickListener implements View.OnClickListener {

	final DynamicMenuLayout layout;

	MenuClickListener(DynamicMenuLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		ArrayList<MenuItem> children = layout.menuItems.get(index).children;
		if (children != null && children.size() > 0) {
			// The popup is created on the first click of an item with children and reused after
			// that; only its item list is swapped on each click.
			if (layout.popupMenu == null) {
				layout.popupMenu = new MenuPopup(layout.context);
			}
			(layout.popupMenu).updateItems(children);
			(layout.popupMenu).showAnchored(v);
		} else {
			String url = layout.menuItems.get(index).url;
			// Opens the item's URL in a CytanixWebActivity using ChatUrlWebModel.
			CytanixWebActivity.launch(layout.context, ChatUrlWebModel.class, url, null);
		}
	}

}
