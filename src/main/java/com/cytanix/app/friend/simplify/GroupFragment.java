/*
 * Lists groups with pull-to-refresh and a search dialog, and a tap opens the group's chat.
 * loadGroups submits GROUP_TAKE_LIST, GroupListCallback gives the key-651 list to groupPresenter,
 * and GroupDataCallback writes the result into groupAdapter. GroupListCallback, GroupDataCallback
 * and GroupSearchDialog read pullRefresh, groupPresenter and groupAdapter directly. activity
 * refers to the host activity held by CytanixFragment.
 */
package com.cytanix.app.friend.simplify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.chat.ChatActivity;
import com.cytanix.app.chat.message.ChatData;
import com.cytanix.app.group.BaseGroupSearchDialog;
import com.cytanix.app.group.GroupManager;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class GroupFragment extends CytanixFragment implements OnItemClickListener {
	/*下拉刷新*/
	PullToRefreshBase pullRefresh;
	/*群列表*/
	private ListView listView;
	/*搜索*/
	private BaseGroupSearchDialog searchDialog;
	/*控制器*/
	GroupManager groupPresenter;
	/*适配器*/
	GroupSelectAdapter groupAdapter;
	
	
	/*搜索*/
	private void showSearchDialog(View anchorView) {
		// The dialog is created once and reused. GroupSearchDialog hides the tapped search bar
		// while the dialog is open.
		if (searchDialog == null) {
			searchDialog = new GroupSearchDialog(this, activity, anchorView);
			searchDialog.show();
		} else {
			if (!searchDialog.isShowing()) {
				searchDialog.show();
			}
		}
	}
	
	/*展示群*/
	protected void loadGroups(long load) {
		CytanixMap input = new CytanixMap();
		// Called with 3 on the first load and 2 on a pull-down, sent under key -30432.
		input.put(-30432, load);
		submit(2, InsGroup.GROUP_TAKE_LIST, input, new GroupListCallback(this));
	}
	
	/*列表是否下拉至最上方*/
	public boolean isListAtTop() {
		// Returns false before onCreateView has set the list, which blocks pulling.
		if (listView == null) {
			return false;
		}
		// 获取ListView可见的第一个view
		View topChildView = listView.getChildAt(0);
		if (topChildView != null) {
			// 获取与该view的顶部的偏移量
			int topDistance = topChildView.getTop();
			// 得到该View的数组位置
			int lvItemPosition = listView.getFirstVisiblePosition();
			return (lvItemPosition == 0) && (topDistance == 0);
		}
		// When no child is laid out, the list counts as at the top. Otherwise both the first
		// position and its top offset must be 0.
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent autoIntent) {
		super.onActivityResult(requestCode, resultCode, autoIntent);
		// A group is removed only for request 4113 with RESULT_OK and non-null data, and the
		// groupCode extra defaults to 0.
		if (requestCode == 4113) {
			if (resultCode == Activity.RESULT_OK && autoIntent != null) {
				groupPresenter.removeGroup(autoIntent.getLongExtra("groupCode", 0));
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout://大搜索
			showSearchDialog(v);
			break;
		case R.id.app_common_bar_left_iv:// 返回
			activity.finish();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_group, container, false);
		
		// --------------------- 一些UI ------------------------
		TextView title = (TextView) view.findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.group);

		listView = (ListView) view.findViewById(R.id.group_lv);
		listView.setScrollingCacheEnabled(false);
		
		// The adapter must exist before groupPresenter is created and loadGroups runs, because
		// GroupDataCallback writes into it.
		groupAdapter = new GroupSelectAdapter(this);
		listView.setAdapter(groupAdapter);
		
		listView.setOnItemClickListener(this);
		
		groupPresenter = new GroupManager(new GroupDataCallback(this));
		
		loadGroups(3);
		
		pullRefresh = (PullToRefreshBase) view.findViewById(R.id.pull_base);
		pullRefresh.setPullToRefreshEnabled(true);
		pullRefresh.setOnRefreshListener(new GroupRefreshListener(this));
		pullRefresh.setScrollTopCheck(new GroupScrollChecker(this));
		
		// button
		view.findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
		view.findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		view.findViewById(R.id.search_layout).setOnClickListener(this);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 打开聊天界面
		Intent intent = new Intent(activity, ChatActivity.class);
		// No header rows are added here, so the position indexes the adapter directly. The value
		// under key 48 becomes the chat's msgId.
		CytanixMap map = groupAdapter.getMap(position);
		ChatData data = new ChatData();
		data.msgId = map.getLong(48);
		intent.putExtra("ChatParam", data);
		startActivity(intent);
		// The flag is written before the host activity finishes, so the group screen is left
		// entirely after opening the chat.
		SettingSPUtil.putBoolean("isGo2Yuxin", true);
		activity.finish();
	}

}
