/*
 * Runs a group search and shows the hits in a plain text list. search(String) hands the keyword to
 * the subclass's search(listener, words) with this dialog as the listener. The subclass answers
 * through onGroupsLoaded, which fills the list. A tap looks up the group at the same position and
 * opens its chat.
 */
package com.cytanix.app.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.friend.common.BaseFriendSearchDialog;

import java.util.ArrayList;

/**
 * 全屏群搜索: 子类把关键字交给自己的 GroupManager, 结果回到本对话框显示, 点击结果进入群聊.
 */
public abstract class BaseGroupSearchDialog extends BaseFriendSearchDialog implements GroupListListener, AdapterView.OnItemClickListener {

	/**
	 * Kept in the same order as the names given to the ArrayAdapter, so a list position indexes
	 * both.
	 */
	private ArrayList<CytanixMap> groups = new ArrayList<CytanixMap>();

	public BaseGroupSearchDialog(Context context) {
		super(context);
	}

	public abstract void search(GroupListListener listener, String words);

	@Override
	public void search(String text) {
		search(this, text);
	}

	@Override
	public void onGroupsLoaded(ArrayList<CytanixMap> result) {
		// Cleared on every result, so a null result empties the list instead of keeping old hits.
		groups.clear();
		ArrayList<String> names = new ArrayList<String>();
		if (result != null) {
			for (CytanixMap group : result) {
				groups.add(group);
				String name = group.getString(2307);
				// A group with an empty name under key 2307 is listed by its key-48 value, e.g.
				// 1001 shows as "1001".
				names.add(DataUtil.isEmpty(name) ? "" + group.getLong(48) : name);
			}
		}
		ListView listView = getResultList();
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
		// Receives the raw result, null included.
		showResult(result);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChatData data = new ChatData();
		// The chat is opened by the group's key-48 value, carried in msgId.
		data.msgId = groups.get(position).getLong(48);
		Intent intent = new Intent(getContext(), ChatActivity.class);
		intent.putExtra("ChatParam", data);
		getContext().startActivity(intent);
		dismiss();
	}

}
