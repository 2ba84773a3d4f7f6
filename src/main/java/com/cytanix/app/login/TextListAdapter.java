/*
 * Supplies the rows of a list-type MessageDialog: one centred text per entry in items. Row views
 * are reused through a holder kept in each view's tag, and each row's background is chosen by its
 * place in the list.
 */
package com.cytanix.app.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 提示窗文本列表适配器
 */
class TextListAdapter extends BaseAdapter {
	final MessageDialog dialog;
	private Context context;
	private String[] items;

	     public TextListAdapter(MessageDialog dialog, Context context, String[] items) {
		this.dialog = dialog;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count is the array length, so items must not be null by the time the list asks for
		// it.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object or id, so listeners work from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= getCount()) {
			return null;
		}
		
		if (items == null) {
			return null;
		}
		
		TextHolder holder = null;
		// A new view gets a holder in its tag, and a recycled view reuses that holder, so the text
		// view is looked up by id only once per view.
		if (convertView == null) {
			holder = new TextHolder(dialog);
			convertView = View.inflate(context, R.layout.listitem_login_dialogtext, null);
			holder.label = (TextView) convertView.findViewById(R.id.login_textlist_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}

		if (items[position] != null) {
			holder.label.setText(items[position]);
		} else {
			holder.label.setText("");
		}
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		holder.label.setLayoutParams(layoutParams) ;
		
		// The first and last rows get their own backgrounds: with three items the rows get top,
		// mid and bottom, while a single item gets the standalone background.
		if (items.length > 1) {
			if (position == 0) {
				convertView.setBackgroundResource(R.drawable.bg_login_dialog_item_top);
			} else if (position == items.length - 1) {
				convertView.setBackgroundResource(R.drawable.bg_login_dialog_item_bottom);
			} else {
				convertView.setBackgroundResource(R.drawable.bg_login_dialog_item_mid);
			}
		} else {
			convertView.setBackgroundResource(R.drawable.bg_login_dialog_item);
		}

		return convertView;
	}
	
}
