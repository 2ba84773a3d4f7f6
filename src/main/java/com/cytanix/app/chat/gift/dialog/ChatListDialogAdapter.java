/*
 * Supplies one row per entry of ChatListDialog.items. It reuses row views through a
 * ChatListItemHolder kept as each view's tag, and leaves text and icon binding to the dialog's
 * bindItem. Its own work is inflating rows and choosing each row's background by its position.
 */
package com.cytanix.app.chat.gift.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class ChatListDialogAdapter extends BaseAdapter {
	final ChatListDialog dialog;
	private Context context;
	
	public ChatListDialogAdapter(ChatListDialog dialog, Context context) { 
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public int getCount() {
		return dialog.items.length;
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed; rows are identified only by their position.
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
		if (dialog.items == null) {
			return null;
		}
		
		ChatListItemHolder holder;
		if (convertView == null) {
			holder = new ChatListItemHolder(dialog);
			convertView = View.inflate(context, R.layout.listitem_chat_dialog, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.chat_dialog_item_iv);
			holder.text = (TextView) convertView.findViewById(R.id.chat_dialog_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (ChatListItemHolder) convertView.getTag();
		}
		
		dialog.bindItem(holder, position);
		// Position 0 is checked first, so a single-item list gets the top background. With three
		// items, positions 0, 1 and 2 get top, mid and bottom.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_top);
		} else if (position == dialog.items.length - 1) {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_bottom);
		} else {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_mid);
		}
		return convertView;
	}

}
