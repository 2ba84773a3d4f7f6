/*
 * Fills the ListView of ItemSelectorDialog with one row per name, with an optional icon on the
 * left. Rows are recycled through ItemSelectorHolder, and each row's background depends on where
 * it sits, so a single row, the first, the middle and the last rows each get their own drawable.
 */
package com.cytanix.app.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class ItemSelectorAdapter extends BaseAdapter  {
	
	final ItemSelectorDialog dialog;
	
	private Context context;
	
	/**
	 * Its length sets the row count.
	 */
	private String[] names; //名字
	
	/**
	 * May be null for rows without icons; when set, it needs an entry for every name position.
	 */
	private int[] icons; //左侧图标
	
	public ItemSelectorAdapter(ItemSelectorDialog dialog, Context context, String[] names, int[] iconIds) {
		this.dialog = dialog;
		this.context = context;
		this.names = names;
		this.icons = iconIds;
	}
	
	@Override
	public int getCount() {
		return names.length;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (position < getCount() && names != null) {
			ItemSelectorHolder holder;
			if (convertView == null) { //当前控件为空
				holder = new ItemSelectorHolder(dialog);
				view = View.inflate(context, R.layout.include_cycle_item_dialog, null);
				holder.contentView = (TextView) view.findViewById(R.id.cytanix_dialog_tv_content);
				holder.headView = (ImageView) view.findViewById(R.id.cytanix_dialog_iv_head);
				view.setTag(holder);
			} else { //当前控件不为空
				holder = (ItemSelectorHolder) convertView.getTag();
				view = convertView;
			}
			
			// With three names, row 0 gets the top background, row 1 the middle and row 2 the
			// bottom; a single name gets the one-row background.
			if (position == 0) {
				if (names.length == 1) {
					view.setBackgroundResource(R.drawable.btn_dialog_listitem_once);
				} else {
					view.setBackgroundResource(R.drawable.btn_dialog_listitem_top);
				}
			} else if (position == names.length - 1) {
				view.setBackgroundResource(R.drawable.btn_dialog_listitem_bottom);
			} else {
				view.setBackgroundResource(R.drawable.btn_letter_listitem);
			}

			if (names[position] != null) {
				holder.contentView.setText(names[position]);
			} else {
				// Cleared so that a recycled row does not keep an earlier name.
				holder.contentView.setText("");
			}
			
			if (icons != null) {
				holder.headView.setImageResource(icons[position]);
			}
		}
		return view;
	}
}
