/*
 * Builds a full-width popup menu from parallel icon and title arrays and shows it as a drop-down
 * under an anchor view. The root view and every entry share one click handler. Each entry carries
 * its index as a tag, and that index is passed to the listener. Any click, on an entry or on the
 * rest of the root, dismisses the popup.
 */
package com.cytanix.app.widgets.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.widgets.select.FilterSelectListener;
import com.cytanix.heshan.jingwu.app.R;

/**
 * A drop-down menu of icon and text entries under an anchor (e.g. a title bar button). A tap on
 * an entry tells the listener its position; any tap closes the menu.
 */
public class MenuPopupWindow extends PopupWindow implements View.OnClickListener {

	private final FilterSelectListener listener;

	public MenuPopupWindow(Context context, int[] icons, String[] titles, FilterSelectListener listener) {
		super(context);
		this.listener = listener;
		View view = LayoutInflater.from(context).inflate(R.layout.popuwindow_common_menu, null);
		// The root also gets this handler, so a tap on the menu's empty area closes it; the root
		// has no Integer tag, so that tap never reaches the listener.
		view.setOnClickListener(this);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.menu_pop_llyt);
		// icons must hold at least titles.length entries, or icons[i] throws; extra icons are
		// ignored.
		for (int i = 0; i < titles.length; i++) {
			View item = LayoutInflater.from(context).inflate(R.layout.popuwindow_ticket_menu_item, layout, false);
			// The tag is the entry's position, so the third entry carries 2, which onClick hands
			// to the listener.
			item.setTag(i);
			item.setOnClickListener(this);
			((ImageView) item.findViewById(R.id.menu_pop_item_iv)).setImageResource(icons[i]);
			((TextView) item.findViewById(R.id.menu_pop_item_tv)).setText(titles[i]);
			layout.addView(item);
		}
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A colour drawable of 0 is fully transparent, so the popup adds no visible background of
		// its own.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/** Shows the menu below anchor. */
	public void show(View anchor) {
		showAsDropDown(anchor);
	}

	/**
	 * Same as show; both names open the menu under the anchor.
	 */
	public void showMenu(View anchor) {
		show(anchor);
	}

	@Override
	public void onClick(View v) {
		// With a null listener the tap still dismisses the menu.
		if (v.getTag() instanceof Integer && listener != null) {
			listener.onItemSelected((Integer) v.getTag());
		}
		dismiss();
	}
}
