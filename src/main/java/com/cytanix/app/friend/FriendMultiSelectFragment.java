/*
 * Multi-select friend list built on ContactMultiFragmentBySearch. setResultCallback requests the
 * friend list, and FriendListCallback hands the reply to showFriends, which feeds a
 * FriendListController. The controller's FriendSelectListener forwards loaded lists to the
 * ResultCallback and filtered lists to the search views. createItemView draws each row, and
 * onSearchText filters through the same controller.
 */
package com.cytanix.app.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public abstract class FriendMultiSelectFragment extends ContactMultiFragmentBySearch {

	private FriendListController selectAdapter;

	public FriendMultiSelectFragment(TextView confirmView) {
		setConfirmButton(confirmView);
	}

	final void showFriends(ResultCallback contactCallback, ArrayList<CytanixMap> friends, int result) {
		// The controller is built once, so it keeps the listener and ResultCallback from the first
		// call; later calls with another callback still report to the first one.
		if (selectAdapter == null) {
			selectAdapter = new FriendListController(new FriendSelectListener(this, contactCallback));
		}
		selectAdapter.loadFriends(friends, result);
	}

	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap item, Boolean choosed, long code) {
		FriendViewHolder holder;
		// Reuses a recycled row only when its tag is a FriendViewHolder; otherwise it inflates a
		// new row and stores the holder as its tag.
		if (convertView != null && convertView.getTag() instanceof FriendViewHolder) {
			holder = (FriendViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);
			holder = new FriendViewHolder(this);

			holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
			holder.headView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			holder.checkView = (ImageView) convertView.findViewById(R.id.friend_check_iv);
			convertView.setTag(holder);
		}
		// The name falls back in order: the value under 269, then the value under 256, then the
		// code as decimal text, so code 10086 with both empty shows "10086".
		String cardName = item.getString(269);
		if (DataUtil.isNotEmpty(cardName)) {
			holder.nameView.setText(cardName);
		} else {
			String name = item.getString(256);
			if (DataUtil.isNotEmpty(name)) {
				holder.nameView.setText(name);
			} else {
				holder.nameView.setText(code+"");
			}
		}
		CytanixApp.getInfoLoader().setIcon(holder.headView, code, R.drawable.ic_default);
		// choosed has three states: true and false pick the pressed and unpressed checkbox images,
		// and null shows the neutral one.
		if (choosed != null) {
			if (choosed) {
				holder.checkView.setImageResource(R.drawable.btn_chat_checkbox_pre);
			} else {
				holder.checkView.setImageResource(R.drawable.btn_chat_checkbox_unpress);
			}
		} else {
			holder.checkView.setImageResource(R.drawable.btn_chat_checkbox_nor);
		}
		return convertView;
	}

	@Override
	protected void setResultCallback(ResultCallback resultCallback) {
		CytanixMap send = new CytanixMap();
		send.put(739, 3L);
		submitRequest(2, 196611, send, new FriendListCallback(this, resultCallback));
	}

	@Override
	protected void onSearchText(String keyword) {
		// Text typed before the first friend list arrives is ignored, since no controller exists
		// yet.
		if (selectAdapter != null) {
			selectAdapter.filter(keyword);
		}
	}

	@Override
	public void onDestroy() {
		// Nulled after destroy, so a later showFriends builds a fresh controller instead of
		// reusing a destroyed one.
		if (selectAdapter != null) {
			selectAdapter.destroy();
			selectAdapter = null;
		}
		super.onDestroy();
	}
}
