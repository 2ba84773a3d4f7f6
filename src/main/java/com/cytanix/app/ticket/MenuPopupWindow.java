/*
 * Shows a full-screen, focusable popup menu whose arrow is centred under an anchor view.
 * setMenuItems rebuilds the rows from parallel icon and string resource lists and tags each row
 * with its index. showAnchoredTo then places the arrow and shows the popup below the anchor. A tap
 * on a row reports that index to the FilterSelectListener, and every tap handled here, including
 * one on the root view, dismisses the popup.
 */
package com.cytanix.app.ticket;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.widgets.select.FilterSelectListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class MenuPopupWindow extends PopupWindow implements OnClickListener {

	private Context context;
	
	private View view;
	
	private FilterSelectListener listener;
	
	private ImageView mPopArrow;
	
	public MenuPopupWindow(Context context, FilterSelectListener listener) {
		this.context = context;
		this.listener = listener;
		
		view = LayoutInflater.from(context).inflate(R.layout.popuwindow_common_menu, null);
		// The root fills the screen, so a tap outside the rows lands here; it carries no Integer
		// tag and only dismisses the popup.
		this.view.setOnClickListener(this);
		mPopArrow = (ImageView) view.findViewById(R.id.menu_pop_arrow);
		
		// 铺满显示
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		this.setContentView(view);
		// 弹出窗体可获取焦点
		this.setFocusable(true);

		// 设置背景
		this.setBackgroundDrawable(new BitmapDrawable());

		this.setOutsideTouchable(false);
	}
	
	public void showAnchoredTo(View anchor) {
		int[] location = new int[2];
		anchor.getLocationInWindow(location);
		int width = anchor.getWidth();
		mPopArrow.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int arrowWidth = mPopArrow.getMeasuredWidth();
		int arrowHeight = mPopArrow.getMeasuredHeight();
		// 箭头对准锚点中央
		int position = (width / 2) - (arrowWidth / 2);
		mPopArrow.setX(location[0] + position);
		// The negative y offset lifts the popup by the arrow's height.
		showAsDropDown(anchor, 0, -arrowHeight);
		update();
	}
	
	public void setMenuItems(ArrayList<Integer> iconList, ArrayList<Integer> strList) {
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.menu_pop_llyt);
		// Old rows are removed so repeated calls replace the menu rather than add to it.
		layout.removeAllViews();
		
		int size = iconList.size();
		View vItem;
		ImageView icon;
		TextView tv;
		// strList must hold at least as many entries as iconList.
		for (int i = 0; i < size; i++) {
			vItem = LayoutInflater.from(context).inflate(R.layout.popuwindow_ticket_menu_item, null);
			vItem.setTag(i);
			vItem.setOnClickListener(this);
			// A single row gets the fully rounded background. Otherwise the first row gets the top
			// shape and the last row the bottom shape, and middle rows keep the layout default.
			if (i == 0) {
				if (iconList.size() == 1) {
					vItem.setBackgroundResource(R.drawable.bg_rounded_rectangle_white);
				} else {
					vItem.setBackgroundResource(R.drawable.btn_dialog_listitem_top);
				}
			} else if (i == size - 1) {
				vItem.setBackgroundResource(R.drawable.btn_dialog_listitem_bottom);
			}
			icon = (ImageView) vItem.findViewById(R.id.menu_pop_item_iv);
			tv = (TextView) vItem.findViewById(R.id.menu_pop_item_tv);
			
			icon.setImageResource(iconList.get(i));
			tv.setText(strList.get(i));
			
			layout.addView(vItem);
		}
		// Both of the caller's lists are emptied after use, so callers must build new lists for
		// each call.
		iconList.clear();
		strList.clear();
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		if (tag instanceof Integer) {
			int position = (Integer) tag;
			if (listener != null) {
				listener.onItemSelected(position);
			}
		}
		dismiss();
	}
}
