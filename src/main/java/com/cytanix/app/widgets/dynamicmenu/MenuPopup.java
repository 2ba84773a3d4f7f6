/*
 * Popup list of sub-menu items anchored above a clicked menu item. The ListView and its
 * PopupAdapter are built once, in the constructor. updateItems swaps the shared items list, which
 * the adapter and PopupItemClickListener both read, and starts a PopupShowTask that resizes the
 * list once the window is showing. The PopupWindow itself is created on the first showAnchored
 * call.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class MenuPopup {

	protected Context context;
	
	PopupWindow popupWindow;
	
	/** 子菜单项集合 */
	ArrayList<MenuItem> items;
	
	ListView listView;
	PopupAdapter adapter;
	
	private View contentView;
	
	public MenuPopup(Context context) {
		this.context = context;
		this.items = new ArrayList<MenuItem>();
		initViews();
	}

	/**
	 * 把popup放置到正确的位置.
	 */
	private void positionPopup(View v) {
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		// measure(0, 0) is an unspecified measure that gives the list's natural size. x centres
		// the list over v: an anchor at 100 px that is 80 px wide, with a 120 px list, gives 100 -
		// (120 - 80) / 2 = 80. y moves up from the anchor's top by the measured height times the
		// item count.
		listView.measure(0, 0);
		popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, 
				location[0] - (listView.getMeasuredWidth() - v.getWidth()) / 2, 
				location[1] - listView.getMeasuredHeight() * listView.getCount());
	}
	
	/** 初始化视图 */
	public void initViews() {
		contentView = View.inflate(context, R.layout.letter_dynamic_menu_pop, null);
		listView = (ListView) contentView.findViewById(R.id.menu_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new PopupAdapter(this, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PopupItemClickListener(this));
	}

	/**
	 * 控制第一次弹出位置是否正确
	 */
	public void showAnchored(View v) {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			// The window is focusable and outside-touchable and has a background set, so a touch
			// outside the window dismisses it.
			popupWindow.setOutsideTouchable(true);
			popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
			positionPopup(v);
		} else if (popupWindow != null && !popupWindow.isShowing()) {
			positionPopup(v);
		}
	}

	/**
	 * 更换子菜单数据
	 */
	public void updateItems(ArrayList<MenuItem> children) {
		if (children != null) {
			this.items = children;
			// A PopupShowTask starts after every swap and fits the list width once the window
			// shows.
			adapter.notifyDataSetChanged();
			new PopupShowTask(this).execute();
		}
	}

}
