/*
 * Shows two swipeable pinned-header lists, a ContactAddAdapter page and an InviteAdapter page,
 * switched by a two-tab navigation bar. While the flag in the "contacts" preferences is 0, only
 * the enable prompt is active and nothing loads; after the tap, or at start when the flag is set,
 * loadData runs. loadData skips the address-book upload when today's marker for this account is
 * stored and queries types 2 and 3 directly. Otherwise LoadContactsTask reads and uploads the
 * contacts, and InviteResultCallback picks the next query. Replies come back through callbacks
 * that receive this activity.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.ACommonNaviHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerViewAdapter;

import com.cytanix.app.invitefriend.InviteRequests;
import com.cytanix.app.invitefriend.search.SearchDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.listview.ListAdapterCallback;
import com.cytanix.app.widgets.listview.PinnedListView;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InviteContactsActivity extends CytanixActivity {

	private PinnedListView contactsList;
	private PinnedListView friendsList;
	LinearLayout searchLayout;
	ViewPager pager;
	ACommonNaviHsv naviBar;
	private LinearLayout flagLayout;
	private SharedPreferences prefs;
	ArrayList<CytanixMap> friends;
	/**
	 * Replaced with an empty list by each loadData. Both item adapters read it, and it is handed
	 * to the search dialog from page 0.
	 */
	ArrayList<CytanixMap> contacts;
	/**
	 * Starts empty in onCreate; LoadContactsTask replaces it with the address-book read before the
	 * upload.
	 */
	ArrayList<CytanixMap> deviceContacts;
	ArrayList<View> pageViews;
	private ViewpagerViewAdapter pagerAdapter;
	
	ContactAddAdapter contactsAdapter;
	InviteAdapter friendsAdapter;
	private final String title = "通讯录";
	/**
	 * When true, onResume calls loadData again. It is not cleared in this class.
	 */
	public boolean needRefresh = false;
	
	/**
	 * Set to 1 only on the enable tap and to 0 when the flag was already stored. InviteRequests
	 * adds it to the upload only when it is 1.
	 */
	private int openMode = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_contacts);
		// This preferences file holds the open flag and one upload marker per account.
		prefs = getSharedPreferences("contacts", MODE_PRIVATE);
		deviceContacts = new ArrayList<CytanixMap>();
		initViews();
	}
	/**
	 * 是否开启通讯录功能
	 * @return
	 */
	private int getOpenFlag() {
		// Defaults to 0 when nothing is stored. saveOpenFlag writes 1, and nothing in this class
		// resets it.
		return prefs.getInt("open", 0);
	}

	void loadContacts(int flag) {
		ArrayList<CytanixMap> temp = new ArrayList<CytanixMap>();
		// ListLoadCallback is given the same flag alongside the reply.
		InviteRequests.queryByType(InviteContactsActivity.this, flag, new ListLoadCallback(this, flag));
	}

	/**
	 * 上传通讯录
	 * @param fetched
	 */
	void uploadContacts(ArrayList<CytanixMap> fetched) {
		ArrayList<CytanixMap> sendlist = new ArrayList<CytanixMap>();// 发送数据集合
		for (int i = 0; i < fetched.size(); i++) {
			CytanixMap contact = fetched.get(i);
			CytanixMap sendMap = new CytanixMap();
			//电话号码去除空格
			String phone = contact.getString(4).replace(" ", "");
			// A leading '+' drops the first three characters, for example "+8613800000000" becomes
			// "13800000000".
			if (phone.charAt(0) == '+') {
				phone = phone.substring(3, phone.length());
			}
			sendMap.put(4, phone);
			sendMap.put(256, contact.getString(256));
			// Only the first character of the key 647 string is sent, converted by
			// ContactFormatter.toLetterCode.
			String firstLetter = "" + contact.getString(647).charAt(0);
			sendMap.put(647, ContactFormatter.toLetterCode(firstLetter));
			sendlist.add(sendMap);
		}
		// Each input contact yields one entry, so the count equals the input size.
		InviteRequests.uploadContacts(InviteContactsActivity.this, sendlist, sendlist.size(), openMode, new InviteResultCallback(this));
	}

	/**
	 * 使用SharedPreferences保存是否开启通讯录功能
	 */
	private void saveOpenFlag() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("open", 1);
		// commit writes synchronously, so the flag is stored before loadData starts.
		editor.commit();
	}
	private String getSavedAccount() {
		// Keyed by "account" plus the account code, so each account has its own marker. An empty
		// default never matches loadData's value, which always ends in an eight-digit date stamp.
		return prefs.getString("account" + mApplication.getAccountCode(), "");
	}
	final void saveAccount() {
		SharedPreferences.Editor editor = prefs.edit();
		// Stores the account code followed by the yyyyMMdd stamp, the exact string loadData
		// compares against. Later loadData calls that day therefore skip the upload.
		editor.putString("account" + mApplication.getAccountCode(), mApplication.getAccountCode() + getTodayDate());
		editor.commit();
	}
	private String getTodayDate() {
		// Uses the device's default time zone, so the day boundary follows the phone's clock.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
	private void initNavi() {

		SparseArray<String> naviItemArray = new SparseArray<String>();
		// Keys 0 and 1 match the pager page indexes that onClick checks.
		naviItemArray.put(0, "添加好友");
		naviItemArray.put(1, "邀请好友");
		naviBar = (ACommonNaviHsv) findViewById(R.id.invite_contacts_navihsv);
		naviBar.build(naviItemArray, naviItemArray.size(), 0, R.layout.inflate_commmon_title_item, R.id.inflate_common_title_tv, R.layout.inflate_invite_title_moving,
				R.color.invite_contacts_title_nor, R.color.invite_contacts_title_press);
		naviBar.setOnItemClickListener(new TabClickListener(this));
		naviBar.show();
	}

	private void initViews() {

		// The back icon, enable button and search bar all route to onClick by view id.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_invitefriend_phone);

		flagLayout = (LinearLayout) findViewById(R.id.invite_contacts_flag_llyt);
		initNavi();
		//初始化两个列表
		initPages();
		// The flag decides whether loading waits for the enable tap or starts at once with
		// openMode 0.
		if (getOpenFlag() == 0) {
			findViewById(R.id.invite_contacts_flag_btn).setOnClickListener(this);
		} else {
			flagLayout.setVisibility(View.GONE);
			openMode = 0;
			loadData();
		}
		TextView textView = (TextView) findViewById(R.id.tv_about);
		textView.setText("查找手机通讯录中的"+mApplication.getEntityIssuer().appName+"好友，仅用于查找好友，不会泄露隐私和保存资料");
	}

	private void initPages() {
		// Both pages inflate the same layout, so each findViewById below is scoped to its own
		// inflated root.
		View contactsView = getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv, null);
		View friendsView = getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv, null);
		contactsList = (PinnedListView) contactsView.findViewById(R.id.inflater_invite_contacts_lv);
		friendsList = (PinnedListView) friendsView.findViewById(R.id.inflater_invite_contacts_lv);
		searchLayout = (LinearLayout) findViewById(R.id.invite_serarch_llyt);
		searchLayout.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.invite_contacts_vp);
		pageViews = new ArrayList<View>();
		// The list views themselves become the pages. Index 0 is contacts and 1 is friends, which
		// onClick relies on.
		pageViews.add(contactsList);
		pageViews.add(friendsList);
		pagerAdapter = new ViewpagerViewAdapter(pageViews.size(), new PagerViewCallback(this));
		pager.setOnPageChangeListener(new PageChangeListener(InviteContactsActivity.this));
		pager.setAdapter(pagerAdapter);
		//每个列表的头部
		contactsList.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv_title, contactsList, false), contactsHeaderCallback);
		friendsList.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.inflater_invite_contacts_lv_title, friendsList, false), friendsHeaderCallback);
		
		// Mode 0 here, while InviteContactsFriendActivity builds the same adapter with mode 1.
		contactsAdapter = new ContactAddAdapter(InviteContactsActivity.this, 0);
		contactsList.setAdapter(contactsAdapter);
		friendsAdapter = new InviteAdapter(InviteContactsActivity.this);
		friendsList.setAdapter(friendsAdapter);
	}
	
	private void loadData() {
		// Built the same way as saveAccount's value: account code, then the yyyyMMdd stamp.
		String accountCode = mApplication.getAccountCode() + getTodayDate();
		// A fresh list on each call, so the adapters stop showing the previous results.
		contacts = new ArrayList<CytanixMap>();
		//当天尚未上传过通讯录时先上传，否则直接查询两个列表
		if (!getSavedAccount().equals(accountCode)) {
			fetchContacts();
		} else {
			loadContacts(2);
			loadContacts(3);
		}
	}
	final void loadFriends() {
		// Query type 0. InviteResultCallback calls this after certain upload replies.
		InviteRequests.queryByType(InviteContactsActivity.this, 0, new ContactsLoadCallback(this));
	}
	private void fetchContacts() {
		// doInBackground reads the address book off the main thread. onPostExecute then calls
		// uploadContacts on the main thread.
		new LoadContactsTask(this).execute();
	}
	
	/**
	 * 列表的首字母回调
	 */
	private ListAdapterCallback contactsListCallback = new ContactItemAdapter(this);
	/**
	 * Field initializers run during construction, before onCreate, so both header callbacks exist
	 * when initPages passes them to setPinnedHeaderView.
	 */
	private ListAdapterCallback contactsHeaderCallback = new FriendItemAdapter(this);
	private ListAdapterCallback friendsHeaderCallback = new ContactsItemCallback(this);
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.invite_contacts_flag_btn:
			flagLayout.setVisibility(View.GONE);
			// openMode is set to 1 before loadData so that this first upload carries it. Saving
			// the flag makes later launches load directly.
			openMode = 1;
			saveOpenFlag();
			loadData();
			break;
		case R.id.invite_serarch_llyt:
			SearchDialog dialog = null;
			// Page 0 searches contacts with mode 1, and page 1 searches friends with mode 2.
			if(pager.getCurrentItem() == 0) {
				dialog = new SearchDialog(InviteContactsActivity.this, 1, contacts);
			} else if(pager.getCurrentItem() == 1) {
				dialog = new SearchDialog(InviteContactsActivity.this, 2, friends);
			}
			dialog.setDismissListener(new ListVisibleCallback(this));
			dialog.show();
			// The search bar stays hidden while the dialog is open.
			searchLayout.setVisibility(View.GONE);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		// The pager adapter and friends adapter are released before super.onDestroy.
		if (pagerAdapter != null) {
			pagerAdapter.ondestory();
		}
		if (friendsAdapter != null) {
			friendsAdapter.release();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		// The reload happens before super.onResume, and on every resume while needRefresh stays
		// true.
		if (needRefresh) {
			loadData();
		}
		super.onResume();
	}
}
