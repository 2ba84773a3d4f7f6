/*
 * Feeds the search popup's list from its owner's items. Each row is a plain grey 14sp TextView
 * whose click goes to a PopupItemClickListener bound to that row's position.
 */
package com.cytanix.app.weel.search;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class PopupItemAdapter extends BaseAdapter {

	final SearchPopupWindow owner;

	PopupItemAdapter(SearchPopupWindow popupWindow) {
		this.owner = popupWindow;
	}

	@Override
	public int getCount() {
		// Counts zero while the owner's items list is null, so the list shows no rows until a list
		// is present.
		return owner.items == null ? 0 : owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh TextView is built on every call; convertView is not reused.
		TextView text = new TextView(owner.context);
		text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		text.setTextColor(owner.context.getResources().getColor(R.color.weel_tv_gray));
		text.setTextSize(14);
		// setPadding takes pixels, so this spacing does not scale with screen density.
		text.setPadding(30, 15, 30, 15);
		text.setText(owner.items.get(position));
		text.setOnClickListener(new PopupItemClickListener(this, position));
		return text;
	}

}
