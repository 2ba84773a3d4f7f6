/*
 * List adapter for the chat messages. Count and items come from the context's top bar, while view
 * types, row views and the number of types come from its selection helper, so the adapter holds no
 * data of its own.
 */
package com.cytanix.app.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cytanix.app.chat.layout.ChatAdapter;

public class MessageDataSource extends BaseAdapter implements ChatAdapter {

	private ChatContext chatContext;

	public MessageDataSource(ChatContext chatContext) {
		this.chatContext = chatContext;
	}

	// 获得消息分派器
	@Override
	public MessageDataSource getDataAdapter() {
		return this;
	}

	@Override
	public int getCount() {
		return chatContext.getTopBar().getCount();
	}

	@Override
	public Object getItem(int position) {
		return chatContext.getTopBar().getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so the list cannot tell rows apart by id.
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		return chatContext.getSelectionHelper().getLayoutType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		return chatContext.getSelectionHelper().getLayoutView(type, position, convertView, parent);
	}
	
	@Override
	public int getViewTypeCount() {
		// BaseAdapter requires every value returned by getLayoutType to lie between 0 and this
		// count minus 1.
		return chatContext.getSelectionHelper().getLayoutCount();
	}
}
