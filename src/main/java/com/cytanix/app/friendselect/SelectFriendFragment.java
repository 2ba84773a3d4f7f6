/*
 * Searchable multi-select contact list whose confirmation goes to the ChooseListener, with an
 * optional group button and an optional file-assistant entry. The constructor wires the confirm
 * view and the count listener into the base class. loadContacts takes loaded rows into a
 * FriendListController created on first use, which also handles search filtering. Each row shows a
 * fallback name, an avatar and a three-state check icon.
 */
package com.cytanix.app.friendselect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 选择联系人,支持全选 
 */
public class SelectFriendFragment extends ContactMultiFragmentBySearch {

	ChooseListener selectEvent;
	/**
	 * This shows the group button; the activity passes the model's isNeedGroup value.
	 */
	private boolean showSelectButton = false;
	boolean includeFileAssistant = false; // 是否要显示文件助手

	public SelectFriendFragment(boolean showSelectButton, ChooseListener event, TextView confirmView, OnSelectCountListener selectListener,
			boolean includeFileAssistant) {
		this.showSelectButton = showSelectButton;
		this.selectEvent = event;
		this.includeFileAssistant = includeFileAssistant;
		setSelectListener(selectListener);
		setConfirmButton(confirmView);
	}
	
	private FriendListController helper;
	/**
	 * setSelfFirst is applied only when the controller is created, and later calls just reload
	 * through it.
	 */
	final void loadContacts(ResultCallback callback, ArrayList<CytanixMap> contacts, int exCode) {
		if (helper == null) {
			helper = new FriendListController(new FriendListListener(this, callback));
			helper.setSelfFirst(includeFileAssistant); // 是否要显示文件助手
		}
		helper.loadFriends(contacts, exCode);
	}

	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap item, Boolean stickyCheck, long accountCode) {
		FriendViewHolder viewHolder;
		// A recycled view is reused only if its tag is a FriendViewHolder; anything else gets a
		// fresh inflate.
		if (convertView != null && convertView.getTag() instanceof FriendViewHolder) {
			viewHolder = (FriendViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);

			viewHolder = new FriendViewHolder(this);
			viewHolder.nameTv = (TextView) convertView.findViewById(R.id.friend_name_tv);
			viewHolder.headIv = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			viewHolder.iconIv = (ImageView) convertView.findViewById(R.id.friend_check_iv);

			convertView.setTag(viewHolder);
		}

		// Same fallback as the chat list: the string under 269, then the one under 256, then the
		// accountCode argument as text.
		String remarkName = item.getString(269);
		if (DataUtil.isNotEmpty(remarkName)) {
			viewHolder.nameTv.setText(remarkName);
		} else {
			String name = item.getString(256);
			if (DataUtil.isNotEmpty(name)) {
				viewHolder.nameTv.setText(name);
			} else {
				viewHolder.nameTv.setText(accountCode + "");
			}
		}

		// With the file assistant on, the row whose code equals accountInfo's account code shows
		// the file-assistant icon instead of an avatar.
		if (includeFileAssistant && accountCode == accountInfo.getAccountCode()) {
			viewHolder.headIv.setImageResource(R.drawable.ic_letter_listitem_fileassistant);
		} else {
			CytanixApp.getInfoLoader().setIcon(viewHolder.headIv, accountCode, R.drawable.ic_default);
		}
		// A null stickyCheck shows the normal box, true shows the pressed box and false shows the
		// unpressed box.
		if (stickyCheck != null) {
			if (stickyCheck) {
				viewHolder.iconIv.setImageResource(R.drawable.btn_chat_checkbox_pre);
			} else {
				viewHolder.iconIv.setImageResource(R.drawable.btn_chat_checkbox_unpress);
			}
		} else {
			viewHolder.iconIv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		}
		return convertView;
	}

	@Override
	protected void initViews(View view) {
		if (showSelectButton) {
			TextView selectTv = (TextView)view.findViewById(R.id.friend_common_select_tv);
			selectTv.setVisibility(View.VISIBLE);
			selectTv.setOnClickListener(new FriendGroupClickListener(this));
		}
	}

	@Override
	protected void setResultCallback(ResultCallback callback) {
		CytanixMap param = new CytanixMap();
		param.put(739, 3L);
		requestData(2, 196611, param, new FriendListCallback(this, callback));
	}

	@Override
	protected void onSearchText(String text) {
		if (null != helper) {
			helper.filter(text);
		}
	}
	
	@Override
	protected void onSelectResult(ArrayList<CytanixMap> contacts) {
		// An empty selection only shows a toast asking the user to pick contacts; otherwise the
		// list goes to the listener, which passes it on to the model.
		if (contacts.size() < 1) {
			ToastUtil.toast("请选择联系人");
		} else {
			selectEvent.chooseMultiClicked(contacts);
		}
	}
	
	@Override
	protected void onBigConfirmResult(ArrayList<CytanixMap> contacts) {
		
	}
	
	/**
	 * Selection is locked exactly when the file assistant is included.
	 */
	@Override
	protected Boolean isSelectionLocked() {
		return includeFileAssistant;
	}
	
	@Override
	public void onDestroy() {
		// The controller is destroyed and dropped before the base teardown, so any later search
		// does nothing.
		if (null != helper) {
			helper.destroy();
			helper = null;
		}
		super.onDestroy();
	}

}
