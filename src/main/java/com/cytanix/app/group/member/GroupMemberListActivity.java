/*
 * Lists a group's members, with two sort views swapped into one container: the default list
 * fragment and the time fragment. onCreate reads group code, token and role into static fields
 * that fragments and adapters read. It then builds the MemberListManager, shows the default
 * fragment and sends the member request, whose reply MemberListCallback handles. A sort popup
 * switches views and starts the invite or remove screens. Both return under request code 4120,
 * after which members are removed locally or reloaded. A search popup shows matches filtered by
 * the manager through its own GroupMemberAdapter.
 */
package com.cytanix.app.group.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.friend.common.BaseFriendSearchDialog;
import com.cytanix.app.group.select.GroupAddMemberActivity;
import com.cytanix.app.group.select.GroupRemoveMemberActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 
 * 说明：群成员列表布局
 */
public class GroupMemberListActivity extends CytanixActivity {

	/**
	 * Each is created once and reused whenever the user switches sort views.
	 */
	GroupMemberDefaultFragment defaultFragment;
	GroupMemberTimeFragment timeFragment;
	
	private MemberSortPopup sortWindow;
	
	MemberListManager memberController;
	BaseFriendSearchDialog actionMenu;
	
	/**
	 * Adapter for search results, separate from either fragment's list.
	 */
	GroupMemberAdapter memberAdapter;
	
	/**
	 * Static, so fragments and adapters can read them without a reference to this activity; a
	 * later instance overwrites them.
	 */
	public static long groupCode;
	public static long token;
	public static long role;
	
	/**
	 * True only for the first showDefaultFragment, so that call skips sorting before any members
	 * are loaded.
	 */
	private boolean firstLoad;

	boolean defaultSortSelected = true;

	/**
	 * Checked only when role is 1, to allow inviting from the sort popup.
	 */
	Boolean roleFlag = false;
	
	PullToRefreshBase pullRefresh;

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("群成员");
		
		ImageView rightBtn = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightBtn.setImageResource(R.drawable.ic_titlebar_rank);
		rightBtn.setOnClickListener(this);
		rightBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * 从服务器加载群成员
	 */
	final void loadMembers() {
		// The request is sent with fixed protocol keys; the reply is handled by
		// MemberListCallback.
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);// 群编码
		data.put(739, 3L);
		data.put(713, token);// 群成员token
		data.put(-30432, 3L);
		data.put(-30457, 0L);
		submit(2, InsGroup.GROUP_INFO, data,
				new MemberListCallback(this));
	}

	/**
	 * Built on first use, so the invite and remove rights are fixed at that point. Role 2 or
	 * higher gets both, role 1 gets invite only when roleFlag is true, and role 0 gets neither.
	 */
	private void showSortWindow(View view) {
		if (sortWindow == null) {
			boolean invite = false;
			boolean remove = false;
			
			if (role >= 2) {
				remove = true;
			}
			
			if (role == 1 && roleFlag) {
				invite = true;
			}
			
			if (role >= 2) {
				invite = true;
			}
			
			sortWindow = new MemberSortPopup(this, invite, remove);
		}
		// Tapping the sort button again closes the popup; opening it marks the current sort view
		// as selected.
		if (sortWindow.getPopupWindow().isShowing()) {
			sortWindow.getPopupWindow().dismiss();
		} else {
			sortWindow.getPopupWindow().showAtLocation(view, Gravity.CENTER, 0, 0);
			sortWindow.setDefaultSortSelected(defaultSortSelected);
		}
	}

	private void showDefaultFragment() {
		if (defaultFragment == null) {
			defaultFragment = new GroupMemberDefaultFragment();
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_rlyt, defaultFragment);
		transaction.commit();
		
		defaultSortSelected = true;
		// Skips sorting on the first show, because the load started in onCreate has not returned
		// yet; later switches sort the cached members again.
		if (!firstLoad) {
			memberController.sortByDefault();
		} else {
			firstLoad = false;
		}
	}

	private void showTimeFragment() {
		if (timeFragment == null) {
			timeFragment = new GroupMemberTimeFragment();
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_rlyt, timeFragment);
		transaction.commit();

		defaultSortSelected = false;
		memberController.sortByTime();
	}
	
	public void showActionMenu(View anchor) {
		if (actionMenu == null) {
			// The menu and its anchor are fixed at the first call.
			actionMenu = new SearchPopup(GroupMemberListActivity.this, GroupMemberListActivity.this, anchor);
			actionMenu.show();
		} else if (!actionMenu.isShowing()) {
			actionMenu.show();
		}
		
		// The search adapter is bound to the menu's result list only once.
		if (memberAdapter == null) {
			final ListView resultList = actionMenu.getResultList();
			memberAdapter = new GroupMemberAdapter(GroupMemberListActivity.this, resultList, role);
			resultList.setAdapter(memberAdapter);
		}
	}

	/**
	 * 移除群成员
	 * @param code
	 */
	public void removeMember(Long code, OperationResultListener listener) {
		// The reply goes to DeleteMemberCallback, along with the code and the caller's listener.
		CytanixMap data = new CytanixMap();
		data.put(2048, groupCode);
		data.put(51, code.longValue());// 成员编码
		submit(2, InsGroup.GROUP_KICKOUT_MEMBER, data,
				new DeleteMemberCallback(this, listener, code));
	}
	
	/**
	 * Creates and binds the search adapter if needed, then asks the manager to filter by the text.
	 */
	public void searchMembers(String text, ListView resultList) {
		if(memberAdapter == null){
			memberAdapter = new GroupMemberAdapter(GroupMemberListActivity.this, resultList, role);
		}
		if (resultList.getAdapter() == null) {
			resultList.setAdapter(memberAdapter);
		}
		memberController.filter(text);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Both the invite and remove screens return here. A non-empty codeList drops those members
		// locally without a request, and anything else reloads the whole list. Either way
		// RESULT_OK is passed on, but only when the child screen returned RESULT_OK.
		case 4120:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					ArrayList<Long> codeList = (ArrayList<Long>) data
							.getSerializableExtra("codeList");
					if (codeList != null && codeList.size() > 0) {
						memberController.removeMembers(codeList);
						setResult(RESULT_OK);
						break;
					}
				}
				loadMembers();
				setResult(RESULT_OK);
			}
			break;
		}
	}
	
	/*
	 * 默认排序下按返回键时，若字母侧边栏已打开则先关闭侧边栏。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && defaultSortSelected) {
			if (defaultFragment != null) {
				LetterDrawerLayoutUtil drawerUtil = defaultFragment.getDrawerUtil();
				if (drawerUtil != null && drawerUtil.isDrawerOpen()) {
					drawerUtil.closeDrawer();
					return false;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 左侧ActionBar
		case R.id.app_common_bar_left_iv:
			// 先判断侧边栏是否打开，如果打开先关闭再finish
			if (defaultFragment != null) {
				LetterDrawerLayoutUtil drawerUtil = defaultFragment.getDrawerUtil();
				if (drawerUtil != null && drawerUtil.isDrawerOpen()) {
					drawerUtil.closeDrawer();
					break;
				}
			}
			finish();
			break;
		// 右侧ActionBar
		case R.id.app_common_bar_right_iv:// 排序按钮
			showSortWindow(v);
			break;
		// Choosing the sort that is already active only closes the popup.
		case R.id.sort_default_tv:
			if (defaultSortSelected == false) {
				showDefaultFragment();
			}
			sortWindow.getPopupWindow().dismiss();
			break;
		case R.id.sort_time_tv:
			if (defaultSortSelected == true) {
				showTimeFragment();
			}
			sortWindow.getPopupWindow().dismiss();
			break;
		case R.id.invite_tv: {
			// 邀请好友加入群
			Intent intent = new Intent(this, GroupAddMemberActivity.class);
			intent.putExtra("groupCode", groupCode);
			// The array is added as codeList only when getSelectedCodes returns non-null.
			long[] codeHideArray = memberController.getSelectedCodes();
			if (codeHideArray != null) {
				intent.putExtra("codeList", codeHideArray);
			}
			startActivityForResult(intent, 4120);
			sortWindow.getPopupWindow().dismiss();
			break;
		}
		case R.id.remove_tv: {// 移除群成员
			// The remove screen receives role and token as well as the group code.
			Intent intent = new Intent(this, GroupRemoveMemberActivity.class);
			intent.putExtra("groupCode", groupCode);
			intent.putExtra("role", role);
			intent.putExtra("token", token);
			startActivityForResult(intent, 4120);
			sortWindow.getPopupWindow().dismiss();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member_list);
		
		initTitleBar();
		
		Intent intent = getIntent();
		groupCode = intent.getLongExtra("groupCode", 0l);
		token = intent.getLongExtra("token", 0l);
		role = intent.getLongExtra("role", 0l);
		
		// If either extra is missing (0), setup stops after the toast, leaving no manager,
		// fragment or pull refresh.
		if (groupCode == 0 || token == 0) {
			toast("数据初始化错误");
			return;
		}
		
		firstLoad = true;
		memberController = new MemberListManager(this, groupCode, new MemberDataSource(this));
		showDefaultFragment();
		loadMembers();

		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullRefreshEnabled(true);
		pullRefresh.setOnRefreshDownListener(new RefreshListener(this));
		pullRefresh.setOnRefreshUpListener(new PullStateListener(this));
	}
}
