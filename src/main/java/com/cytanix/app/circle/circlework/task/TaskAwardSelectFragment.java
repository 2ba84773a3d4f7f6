/*
 * Lets the user pick task-award recipients from a searchable multi-select contact list.
 * setupFriendList creates one FriendListController on first use, passes it exclusions from the
 * arguments and loads friends. createItemView draws each row, addSelectedView adds a chosen
 * contact's avatar to the bottom strip, and onSearchText forwards filter text. setResultCallback
 * sends a task-list request built from the constructor's taskId and ownerId, and onDestroy
 * releases the controller.
 */
package com.cytanix.app.circle.circlework.task;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 选择任务奖励对象 */
public class TaskAwardSelectFragment extends ContactMultiFragmentBySearch {

	private long taskId;
	private long ownerId;

	/**
	 * Created on the first setupFriendList call and cleared in onDestroy, so every use outside
	 * setupFriendList checks it for null.
	 */
	private FriendListController adapter3;

	LongSparseArray<CytanixMap> awardMap;
	ArrayList<CytanixMap> awardList;

	public TaskAwardSelectFragment(long taskId, long ownerId) {
		this.taskId = taskId;
		this.ownerId = ownerId;
	}

	final void setupFriendList(ResultCallback typeResult, ArrayList<CytanixMap> extList, int selectScene) {
		if (adapter3 == null) {
			adapter3 = new FriendListController(new FriendListForwarder(this, typeResult));
		}
		
		// The controller is kept across calls, so when the arguments or their "code" array are
		// absent or empty, setExcludeList is skipped and any earlier exclusion list stays.
		Bundle extra = getArguments();
		if (extra != null) {
			long[] code = extra.getLongArray("code");
			if (code != null && code.length > 0) {
				ArrayList<Long> excludeList = new ArrayList<>();
				for (int i = 0; i < code.length; i++) {
					// Zero entries are dropped: {0, 12, 34} excludes only 12 and 34.
					if (code[i] != 0) {
						excludeList.add(code[i]);
					}
				}
			
				adapter3.setExcludeList(excludeList);
			}
		}
		
		adapter3.loadFriends(extList, selectScene);
	}

	@Override
	protected int getItemLayout() {
		return 661;
	}

	@Override
	protected View createItemView(int position, View convertView, ViewGroup parent, CytanixMap map,Boolean isNewFriend, long code) {
		FragmentViewHolder viewholder;
		// A recycled view is reused only if its tag is this holder type; any other view is
		// replaced by a fresh inflation, so holder fields are never read from a foreign layout.
		if (convertView != null && convertView.getTag() instanceof FragmentViewHolder) {
			viewholder = (FragmentViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);
			viewholder = new FragmentViewHolder(this);
			viewholder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
			viewholder.iconView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
			viewholder.extraIconView = (ImageView) convertView.findViewById(R.id.friend_check_iv);
			convertView.setTag(viewholder);
		}

		// The name falls back in order: the string under key 269, then the string under key 256,
		// then the code itself, so code 1001 shows as "1001".
		String remark = map.getString(269);

		if (DataUtil.isNotEmpty(remark)) {
			viewholder.nameView.setText(remark);
		} else {
			String memberName = map.getString(256);

			if (DataUtil.isNotEmpty(memberName)) {
				viewholder.nameView.setText(memberName);
			} else {
				viewholder.nameView.setText(code + "");
			}
		}

		CytanixApp.getInfoLoader().setIcon(viewholder.iconView, code, R.drawable.ic_default);

		// The nullable flag is three-way: null shows the normal checkbox image, true the pressed
		// one and false the unpressed one.
		if(isNewFriend != null){
			if(isNewFriend){
				viewholder.extraIconView.setImageResource(R.drawable.btn_chat_checkbox_pre);
			}else{
				viewholder.extraIconView.setImageResource(R.drawable.btn_chat_checkbox_unpress);
			}
		}else{
			viewholder.extraIconView.setImageResource(R.drawable.btn_chat_checkbox_nor);
		}

		return convertView;
	}

	@Override
	protected void addSelectedView(long code) {
		// Each avatar is a 50dp square with 12dp left padding. It is tagged with its code so this
		// fragment's click listener can tell which contact was tapped, and appended at the end of
		// bottomLayout so avatars keep selection order.
		ImageView imageView = new ImageView(context);
		int width = (int) DeviceUtil.dip2px(50);
		int paddingLeft = (int) DeviceUtil.dip2px(12);
		DrawerLayout.LayoutParams paramsView = new DrawerLayout.LayoutParams(width, width);
		imageView.setLayoutParams(paramsView);
		imageView.setPadding(paddingLeft, 0, 0, 0);

		CytanixApp.getInfoLoader().setIcon(imageView, code, R.drawable.ic_default);

		imageView.setOnClickListener(this);
		imageView.setTag(code);

		bottomLayout.addView(imageView, bottomLayout.getChildCount());
	}

	@Override
	protected void initViews(View view) {

	}

	@Override
	protected void setConfirmButton(TextView confirmBtn) {
		super.setConfirmButton(confirmBtn);

	}

	@Override
	protected void setResultCallback(ResultCallback callback) {
		// Uses the keys that submitTaskAward in TaskBaseActivity fills for rule 256, with key
		// -30432 fixed at 1 and ownerId in the 691 slot; the caller's callback is wrapped in a
		// FragmentLoadCallback.
		CytanixMap em = new CytanixMap();
		em.put(-30432, 1l);
		em.put(50, taskId);
		em.put(739, 256L);
		em.put(691, ownerId);

		submit(2, InsWork.WORK_TASK_LIST, em, new FragmentLoadCallback(this, callback));
	}

	@Override
	protected void onSearchText(String s) {
		if (adapter3 != null) {
			adapter3.filter(s);
		}
	}

	@Override
	protected void onSelectResult(ArrayList<CytanixMap> codes) {
	    // 什么也不做
	}
	
	@Override
	protected void onBigConfirmResult(ArrayList<CytanixMap> results) {
	    // 什么也不做
	}

	@Override
	public void onDestroy() {
		// Destroyed before super.onDestroy and then nulled, so a later search call does nothing.
		if (adapter3 != null) {
			adapter3.destroy();
			adapter3 = null;
		}
		super.onDestroy();
	}
	
}
