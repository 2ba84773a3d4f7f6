/*
 * Single-friend picker built on ContactFragmentBySearch. setResultCallback sends a friend-list
 * request, and the SingleFriendListCallback reply feeds loadFriends, which builds a
 * FriendListController once and loads the rows into it. Rows show a name taken from key 269, then
 * key 256, then the raw account id. Taps reach the ChooseListener through SingleItemClickListener,
 * and search text filters through the same controller, which onDestroy releases.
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
 * 选择一个好友
 */
public class SelectFriendSingleFragment extends ContactFragmentBySearch {

	/**
	 * Receives chooseSingleClicked when a row with a non-empty remark, or the self row, is tapped.
	 */
	ChooseListener listener;
	/**
	 * When true, SingleFriendListCallback appends a row for the app's own account, but only to a
	 * non-empty reply.
	 */
	boolean includeSelf;
	
	private FriendListController friendAdapter;
	
	public SelectFriendSingleFragment(ChooseListener listener, boolean includeSelf) {
		this.listener = listener;
		this.includeSelf = includeSelf;
	}
	
	@Override
	protected void initViews(View view) {
		
	}

	@Override
	protected void setResultCallback(ResultCallback resultCallback) {
		// The request carries key 739 set to 3 and is sent with 2 and 196611.
		// SingleFriendListCallback receives the reply and passes the ResultCallback on to
		// loadFriends.
		CytanixMap fParam = new CytanixMap();
		fParam.put(739, 3L);
		sendRequest(2, 196611, fParam, new SingleFriendListCallback(this, resultCallback));
	}
	
	final void loadFriends(ResultCallback resultCallback, ArrayList<CytanixMap> originalFriends, int code) {
		// The controller and its listener are created on the first call only, so later calls keep
		// the first ResultCallback even if a different one is passed.
		if (friendAdapter == null) {
			friendAdapter = new FriendListController(new SingleFriendListListener(this, resultCallback));
		}
		friendAdapter.loadFriends(originalFriends, code);
	}

	@Override
	protected int getItemLayout() {
		return 48;
	}

	@Override
	protected View createItemView(int position, View itemView, ViewGroup container, CytanixMap map) {
		SingleViewHolder viewHolder;
		if (null != itemView) {
			viewHolder = (SingleViewHolder) itemView.getTag();
		} else {
			itemView = inflater.inflate(R.layout.listitem_friend_member_noquickbar, container, false);
			viewHolder = new SingleViewHolder(this);
			viewHolder.nameTv = (TextView) itemView.findViewById(R.id.friend_name_tv);
			viewHolder.headIv = (ImageView) itemView.findViewById(R.id.friend_head_iv);
			itemView.setTag(viewHolder);
		}
		// The name falls back from key 269 to key 256 to the decimal account id. For example, a
		// self row that holds only key 48 shows its account number.
		long accountId = map.getLong(48);
		String name = map.getString(269);
		if (DataUtil.isNotEmpty(name)) {
			viewHolder.nameTv.setText(name);
		} else {
			String remark = map.getString(256);
			if (DataUtil.isNotEmpty(remark)) {
				viewHolder.nameTv.setText(remark);
			} else {
				viewHolder.nameTv.setText(accountId + "");
			}
		}
		CytanixApp.getInfoLoader().setIcon(viewHolder.headIv, accountId, R.drawable.ic_default);
		return itemView;
	}

	@Override
	protected AdapterView.OnItemClickListener getItemClickListener() {
		return new SingleItemClickListener(this);
	}

	@Override
	protected void onSearchText(String text) {
		// Search text is ignored until a reply has built the controller.
		if (null != friendAdapter) {
			friendAdapter.filter(text);
		}
	}
	
	@Override
	public void onDestroy() {
		// Releasing and clearing the controller before super.onDestroy means the null check in
		// onSearchText stops any later search from reaching it.
		if (null != friendAdapter) {
			friendAdapter.destroy();
			friendAdapter = null;
		}

		super.onDestroy();
	}

}
