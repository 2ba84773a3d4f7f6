/*
 * Shows the friend list with two header rows, a footer showing the friend count, pull-to-refresh,
 * a side letter drawer and a pop-up search. loadFriends submits a FRIEND_LIST request.
 * FriendListCallback passes the reply to friendManager, which reports back through
 * FriendDataCallback to fill friendAdapter and call updateFriendCount. Searches from the dialog or
 * the drawer both call friendManager.filter, and the filtered rows land in the shared
 * searchAdapter. The helper classes in this package read the package-private fields directly, so
 * onCreate must set them up before any of those callbacks can run.
 */
package com.cytanix.app.friend.simplify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.friend.common.BaseFriendSearchDialog;
import com.cytanix.app.friend.detail.FriendDetailActivity;
import com.cytanix.app.friend.main.FriendAdapter;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.app.invitefriend.Contacts.InviteContactsFriendActivity;
import com.cytanix.app.invitefriend.InviteFriendActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class FriendActivity extends CytanixActivity implements OnItemClickListener {
	/**
	 * FriendListCallback reads this field to end the refresh animation after every reply, whether
	 * it succeeded or failed.
	 */
	PullToRefreshBase pullRefresh;
	/**
	 * The back button, the back key and FriendPullCondition all ask this drawer whether it is open
	 * before acting.
	 */
	LetterDrawerLayoutUtil letterDrawer;
	/*好友列表*/
	private ListView listView;
	/*共n位好友*/
	private TextView countText;
	/**
	 * Shown in place of the list whenever friendAdapter has no rows.
	 */
	private View emptyView;
	/*普通<--->搜索*/
	FriendListController friendManager;
	FriendAdapter friendAdapter;
	/*搜索*/
	BaseFriendSearchDialog searchDialog;
	/**
	 * Shared by the search dialog and the drawer's result list, and created lazily by whichever of
	 * them is used first.
	 */
	FriendAdapter searchAdapter;
	/**
	 * Positions reaching this listener index searchAdapter directly, because the search lists get
	 * no header rows here.
	 */
	private OnItemClickListener searchItemClickListener = new FriendItemClickListener(this);     
	
	/*简单搜索*/
	private void showSearchDialog(View anchorView) {
		// The dialog is built once and then reused. anchorView is the tapped search bar, which
		// FriendSearchDialog hides while open and shows again on dismiss.
		if (searchDialog == null) {
			searchDialog = new FriendSearchDialog(this, this, anchorView);
			searchDialog.show();
		} else {
			if (!searchDialog.isShowing()) {
				searchDialog.show();
			}
		}
		
		if (searchAdapter == null) {
			searchAdapter = new FriendAdapter(this);
		}
		// The adapter and listener are attached only when the list has none yet, so repeated opens
		// do not replace them.
		ListView list = searchDialog.getResultList();
		if (list.getAdapter() == null) {
			list.setAdapter(searchAdapter);
		}
		if (list.getOnItemClickListener() == null) {
			list.setOnItemClickListener(searchItemClickListener);
		}
	}
	
	/*侧栏搜索*/
	void searchFriend(String keyword) {
		// Same lazy wiring as showSearchDialog, but applied to the drawer's result list. Both
		// lists share searchAdapter, so one filter result serves whichever is visible.
		if (searchAdapter == null) {
			searchAdapter = new FriendAdapter(this);
		}
		ListView list = letterDrawer.getResultListView();
		if (list.getAdapter() == null) {
			list.setAdapter(searchAdapter);
		}
		if (list.getOnItemClickListener() == null) {
			list.setOnItemClickListener(searchItemClickListener);
		}
		
		// The matches come back through FriendDataCallback.onFriendsFiltered rather than as a
		// return value.
		friendManager.filter(keyword);
	}
	
	private void initPullRefresh() {
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setPullToRefreshEnabled(true);
		pullRefresh.setOnRefreshListener(new FriendRefreshListener(this));
		// A pull-down starts only when FriendPullCondition finds the visible list scrolled to its
		// very top.
		pullRefresh.setScrollTopCheck(new FriendPullCondition(this));
	}
	
	private void initDrawer() {
		emptyView = findViewById(R.id.nodata_tv);
		
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// FriendLetterListener forwards each non-null drawer keyword to searchFriend.
		letterDrawer = new LetterDrawerLayoutUtil(this, drawerLayout, new FriendLetterListener(this));
	}
	
	private void initListView() {
		listView = (ListView) findViewById(R.id.friend_lv);
		listView.setScrollingCacheEnabled(false);
		
		View headerView = LayoutInflater.from(this).inflate(R.layout.friend_list_headview, null);
		View headerView2 = LayoutInflater.from(this).inflate(R.layout.friend_list_headview_contacts, null);
		// The two headers take list positions 0 and 1, which is why onItemClick subtracts
		// getHeaderViewsCount() before indexing friendAdapter.
		listView.addHeaderView(headerView);
		listView.addHeaderView(headerView2);
		
		countText = new TextView(this);
		countText.setTextColor(0xFF999999);
		countText.setGravity(Gravity.CENTER);
		countText.setPadding(0, 40, 0, 40);
		// Passing false for isSelectable keeps taps on the count footer from reaching onItemClick.
		listView.addFooterView(countText, null, false);
		
		friendAdapter = new FriendAdapter(this);
		listView.setAdapter(friendAdapter);
		listView.setOnItemClickListener(this);
	}
	
	private void initTitleBar() {
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.friend);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		ImageView button = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		button.setImageResource(R.drawable.ic_leftmenu_add_friend);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(this);
	}
	
	final void updateFriendCount() {
		// When the count is 0, the whole ListView is hidden, headers and footer included, and
		// emptyView is shown instead.
		int count = friendAdapter.getCount();
		if (count == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			if (emptyView.isShown()) {
				emptyView.setVisibility(View.GONE);
			}
			
			// The count is placed between two fixed text fragments, so 12 friends puts " 12 " into
			// the footer.
			countText.setText("\u5171 " + count + " \u4f4d\u597d\u53cb");
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * onCreate passes 3, and a pull-down or a RESULT_OK from the detail screen passes 2. The value
	 * travels under key 739, with key 662 fixed at 0.
	 */
	protected void loadFriends(long updateTime) {
		CytanixMap input = new CytanixMap();
		input.put(739, updateTime);
		input.put(662, 0L);
		submit(2, InsFriend.FRIEND_LIST, input, new FriendListCallback(this));
	}
	
	public boolean isListAtTop() {
		// Returns false until initListView has run, which blocks pull-to-refresh until then.
		if(listView==null){
			return false;
		}
		// 获取ListView可见的第一个view
		View topChildView = listView.getChildAt(0);
		// Position 0 is the first header row. For example, first visible position 0 with top 0
		// gives true, while a top of -5 gives false. When no child is laid out yet, the method
		// returns true.
		if (topChildView != null) {
			// 获取与该view的顶部的偏移量
			int topDistance = topChildView.getTop();
			// 得到该View的数组位置
			int lvItemPosition = listView.getFirstVisiblePosition();
			return (lvItemPosition == 0) && (topDistance == 0);
		}
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent autoIntent) {
		super.onActivityResult(requestCode, resultCode, autoIntent);
		// Request code 19 matches the detail screen started in onItemClick. RESULT_OK reloads the
		// list, and 258 removes the friend whose "code" extra came back, with 0 used if the extra
		// is absent.
		if (requestCode == 19) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				loadFriends(2);
				break;
			case 258:
				friendManager.removeFriend(autoIntent.getLongExtra("code", 0));
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_layout://搜索
			showSearchDialog(v);
			break;
		case R.id.app_common_bar_left_iv://返回
			// While the drawer is open, the first tap closes it, and only a later tap finishes the
			// activity.
			if (letterDrawer != null && letterDrawer.isDrawerOpen()) {
				letterDrawer.closeDrawer();
			} else {
				finish();
			}
			break;
		case R.id.category_llyt:
			Intent groupIntent = new Intent(this, FriendCategoryActivity.class);
			startActivity(groupIntent);
			break;
		case R.id.contacts_llyt:
			Intent contactsIntent = new Intent(this, InviteContactsFriendActivity.class);
			startActivity(contactsIntent);
			break;
		case R.id.app_common_bar_right_iv://加好友
			Intent addIntent = new Intent(this, InviteFriendActivity.class);
			startActivity(addIntent);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_simplify);
		
		initTitleBar();
		initListView();
		initDrawer();
		
		// Built after the views exist and before loadFriends, because its callback writes into
		// friendAdapter, countText and emptyView.
		friendManager = new FriendListController(new FriendDataCallback(this));
		
		findViewById(R.id.search_layout).setOnClickListener(this);
		findViewById(R.id.category_llyt).setOnClickListener(this);
		findViewById(R.id.contacts_llyt).setOnClickListener(this);
		
		loadFriends(3);
		
		initPullRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting friendAdapter to null makes FriendDataCallback and onItemClick skip any result
		// that arrives after destruction.
		if (friendAdapter != null) {
			friendAdapter.clearItems();
			friendAdapter = null;
		}
		if (friendManager != null) {
			friendManager.destroy();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (friendAdapter != null) {
			Intent detailIntent = new Intent(this, FriendDetailActivity.class);
			// Header rows shift positions, so with two headers a tap at position 2 reads
			// friendAdapter item 0.
			detailIntent.putExtra("code", friendAdapter.getItemId(position - listView.getHeaderViewsCount()));
			detailIntent.putExtra("type", 1);
			detailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Request code 19 links this launch to the handling in onActivityResult.
			startActivityForResult(detailIntent, 19);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// An open drawer consumes the back key. Returning without calling super keeps the activity
		// from finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& letterDrawer != null && letterDrawer.isDrawerOpen()) {
			letterDrawer.closeDrawer();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
