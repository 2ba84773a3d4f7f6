/*
 * Base friend picker for group invitations. setResultCallback starts the load by submitting a
 * FRIEND_LIST request whose FriendListCallback holds the caller's ResultCallback. populateList
 * feeds the returned friends into a FriendListController created on first use, after applying the
 * exclusion codes from the "code" argument. createItemView renders one row. onSearchText forwards
 * the typed text to the same controller, which onDestroy releases.
 */
package com.cytanix.app.group.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public abstract class GroupAddMemberFragment extends ContactMultiFragmentBySearch {

	private FriendListController selectHelper;

	public GroupAddMemberFragment(TextView confirm) {
		setConfirmButton(confirm);
	}

	@Override
	protected void setResultCallback(ResultCallback callback) {
		CytanixMap map = new CytanixMap();
		map.put(739, 3L);
		submit(2, InsFriend.FRIEND_LIST, map, new FriendListCallback(this, callback));
	}

	/**
	 * The controller is created once and reused, so a later call sets exclusions again and reloads
	 * into it. Zero codes are dropped from the exclusions. With no arguments or an empty array, no
	 * exclusions are set.
	 */
	final void populateList(ResultCallback callback, ArrayList<CytanixMap> list, int length) {
		if (selectHelper == null) {
			selectHelper = new FriendListController(new FriendMainListCallback(this, callback));
		}
		Bundle bundle = getArguments();
		if (bundle != null) {
			long[] codeList = bundle.getLongArray("code");
			if (codeList != null && codeList.length > 0) {
				ArrayList<Long> excludeList = new ArrayList<Long>();
				for (int i = 0; i < codeList.length; i++) {
					long code = codeList[i];
					if (code != 0) {
						excludeList.add(code);
					}
				}
				selectHelper.setExcludeList(excludeList);
			}
		}
		selectHelper.loadFriends(list, length);
	}

	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap item, Boolean isSelect, long code) {
		AddMemberItemHolder holder;
		// A recycled view is reused only when its tag is an AddMemberItemHolder; otherwise a new
		// row is inflated.
		if (convertView == null || !(convertView.getTag() instanceof AddMemberItemHolder)) {
			convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);
			holder = new AddMemberItemHolder(this);
			holder.nameTv = (TextView) convertView.findViewById(R.id.friend_name_tv);
			holder.headIv = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			holder.badgeIv = (ImageView) convertView.findViewById(R.id.friend_check_iv);
			convertView.setTag(holder);
		} else {
			holder = (AddMemberItemHolder) convertView.getTag();
		}
		// The display name falls back from key 269 to key 256 and then to the numeric code; a
		// friend with neither shows as e.g. "12345".
		String remarkName = item.getString(269);
		if (DataUtil.isNotEmpty(remarkName)) {
			holder.nameTv.setText(remarkName);
		} else {
			String nickName = item.getString(256);
			if (DataUtil.isNotEmpty(nickName)) {
				holder.nameTv.setText(nickName);
			} else {
				holder.nameTv.setText(code + "");
			}
		}
		CytanixApp.getInfoLoader().setIcon(holder.headIv, code, R.drawable.ic_default);
		// isSelect is tri-state: null shows the plain checkbox, true the pressed one and false the
		// unpressed one.
		if (isSelect != null) {
			if (isSelect) {
				holder.badgeIv.setImageResource(R.drawable.btn_chat_checkbox_pre);
			} else {
				holder.badgeIv.setImageResource(R.drawable.btn_chat_checkbox_unpress);
			}
		} else {
			holder.badgeIv.setImageResource(R.drawable.btn_chat_checkbox_nor);
		}
		return convertView;
	}

	@Override
	protected void onSearchText(String input) {
		// Before populateList() runs selectHelper is null and there is nothing to filter.
		if (selectHelper != null) {
			selectHelper.filter(input);
		}
	}

	@Override
	public void onDestroy() {
		if (selectHelper != null) {
			selectHelper.destroy();
			selectHelper = null;
		}
		super.onDestroy();
	}

}
