/*
 * Searchable list screen for picking from recent chats, with a link to multi-select and, when
 * asked for, a link to groups. setResultCallback issues the data request, and loadChats takes
 * loaded rows into a FriendListController created on first use. That controller also serves search
 * filtering. Each row shows the best available name and an avatar, and clicks go through listeners
 * bound to this fragment and its ChooseListener.
 */
package com.cytanix.app.friendselect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 最近联系人,在线聊天,群组
 */
public class SelectChatFragment extends ContactFragmentBySearch{

	protected ChooseListener selectEvent;
	private boolean needGroup;

	public SelectChatFragment(boolean needGroup, ChooseListener event) {
		this.needGroup = needGroup;
		this.selectEvent = event;
	}
	
	private FriendListController helper;
	/**
	 * The controller and its listener are built once, with the first callback; later calls only
	 * reload data through that existing controller.
	 */
	final void loadChats(ResultCallback callback, ArrayList<CytanixMap> contacts, int exCode) {
		if (helper == null) {
			helper = new FriendListController(new ChatFriendListListener(this, callback));
		}
		helper.loadFriends(contacts, exCode);
	}
	
	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap item) {
		ChatViewHolder viewHolder;
		// Recycled rows carry their holder as the tag, so only new rows inflate and look up views.
		if (convertView != null) {
			viewHolder = (ChatViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.listitem_friend_member_noquickbar, parent, false);

			viewHolder = new ChatViewHolder(this);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.friend_name_tv);
			viewHolder.headIv = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			convertView.setTag(viewHolder);
		}
		
		long code = item.getLong(48);
		// Name fallback: the string under 269 if it is non-empty, else the one under 256, else the
		// key-48 number as text; for example, with both empty and a code of 1234 the row shows
		// "1234".
		String remarkName = item.getString(269);
		if (DataUtil.isNotEmpty(remarkName)) {
			viewHolder.nameTv.setText(remarkName);
		} else {
			String name = item.getString(256);
			if (DataUtil.isNotEmpty(name)) {
				viewHolder.nameTv.setText(name);
			} else {
				viewHolder.nameTv.setText(code + "");
			}
		}
		
		CytanixApp.getInfoLoader().setIcon(viewHolder.headIv, code, R.drawable.ic_default);
		return convertView;
	}
	
	@Override
	protected void initViews(View view) {
		view.findViewById(R.id.friend_latest_divider).setVisibility(View.VISIBLE);
		TextView more_tv = (TextView) view.findViewById(R.id.friend_more_tv);
		more_tv.setVisibility(View.VISIBLE);
		more_tv.setOnClickListener(new ChatMultiClickListener(this));
		
		// The group entry and its divider appear only when the model asked for groups among recent
		// chats.
		if(needGroup){
			view.findViewById(R.id.top_divide_line).setVisibility(View.VISIBLE);
			TextView group_select_tv = (TextView) view.findViewById(R.id.group_select_tv);
			group_select_tv.setVisibility(View.VISIBLE);
			group_select_tv.setOnClickListener(new ChatGroupClickListener(this));
		}
	}

	@Override
	protected void setResultCallback(ResultCallback callback) {
		CytanixMap param = new CytanixMap();
		param.put(739, 3L);
		requestData(2, 196611, param, new ChatFriendListCallback(this, callback));
	}

	@Override
	protected void onSearchText(String text) {
		// Searching before any data has loaded does nothing, because the controller does not exist
		// yet.
		if (null != helper) {
			helper.filter(text);
		}
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new ChatItemClickListener(this);
	}

	@Override
	public void onDestroy() {
		if (null != helper) {
			helper.destroy();
			helper = null;
		}
		super.onDestroy();
	}
}
