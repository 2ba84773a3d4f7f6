/*
 * Feeds ChatStringListDialog.items, an ArrayList, into its list one row per element. It reuses
 * rows through a ChatStringListItemHolder kept as the view's tag. Binding is delegated to the
 * dialog's bindItem; this class only inflates rows and picks each row's background by its
 * position.
 */
package com.cytanix.app.chat.gift.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class ChatStringListAdapter extends BaseAdapter {
	final ChatStringListDialog dialog;
	private Context context;
	public ChatStringListAdapter(ChatStringListDialog dialog, Context context) { 
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public int getCount() {
		return dialog.items.size();
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed; a row is identified only by its position in items.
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
		
		ChatStringListItemHolder holder;
		if (convertView == null) {
			holder = new ChatStringListItemHolder(dialog);
			convertView = View.inflate(context, R.layout.listitem_chat_dialog, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.chat_dialog_item_iv);
			holder.text = (TextView) convertView.findViewById(R.id.chat_dialog_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (ChatStringListItemHolder) convertView.getTag();
		}
		
		dialog.bindItem(holder, position);
		// Position 0 wins for a single-element list. With four items, positions 0, 1, 2 and 3 get
		// top, mid, mid and bottom.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_top);
		} else if (position == dialog.items.size() - 1) {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_bottom);
		} else {
			convertView.setBackgroundResource(R.drawable.bg_chat_dialog_mid);
		}
		return convertView;
	}

}
