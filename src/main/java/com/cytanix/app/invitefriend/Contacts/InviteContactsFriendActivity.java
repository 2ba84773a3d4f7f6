/*
 * Single-list screen of address-book friends. onCreate sets the title, installs a mode 1
 * ContactAddAdapter and starts LoadFriendContactsTask through fetchContacts. uploadContacts sends
 * the cleaned contacts with openMode 0, and ContactsRefreshCallback handles the reply. loadFriends
 * and loadFriendsFromServer issue type queries whose callbacks receive this activity. The search
 * bar opens a mode 3 SearchDialog over searchFriends and stays hidden while it is shown.
 */
package com.cytanix.app.invitefriend.Contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.invitefriend.InviteRequests;
import com.cytanix.app.invitefriend.search.SearchDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class InviteContactsFriendActivity extends CytanixActivity {

	ContactAddAdapter contactsAdapter;
	private ListView listView;
	ArrayList<CytanixMap> friendItems;
	ArrayList<CytanixMap> searchFriends;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_friend);
		initTitle();
		initList();
		fetchContacts();
	}

	/**
	 * 设置标题栏
	 */
	private void initTitle() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("手机通讯录好友");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	/**
	 * 按类型查询通讯录好友
	 */
	void loadFriends(int type) {
		// Replaced before each query, so a search opened before the reply gets an empty list
		// rather than older results.
		searchFriends = new ArrayList<CytanixMap>();
		InviteRequests.queryByType(InviteContactsFriendActivity.this, type, new FriendListCallback(this));
	}
	void uploadContacts(ArrayList<CytanixMap> toSend) {
		ArrayList<CytanixMap> sendlist = new ArrayList<CytanixMap>();
		for (int i = 0; i < toSend.size(); i++) {
			CytanixMap contact = toSend.get(i);
			CytanixMap sendMap = new CytanixMap();
			//电话号码去除空格
			String phone = contact.getString(4).replace(" ", "");
			// Same cleanup as the contacts screen: spaces are removed, and a leading '+' drops
			// three characters, for example "+8613800000000" becomes "13800000000".
			if (phone.charAt(0) == '+') {
				phone = phone.substring(3, phone.length());
			}
			sendMap.put(4, phone);
			sendMap.put(256, contact.getString(256));
			String firstLetter = "" + contact.getString(647).charAt(0);
			sendMap.put(647, ContactFormatter.toLetterCode(firstLetter));
			sendlist.add(sendMap);
		}
		// openMode is fixed at 0, so InviteRequests never adds the open field to this upload.
		InviteRequests.uploadContacts(InviteContactsFriendActivity.this, sendlist, sendlist.size(), 0, new ContactsRefreshCallback(this));
	}
	/**
	 * 初始化List
	 */
	private void initList() {
		friendItems = new ArrayList<CytanixMap>();
		findViewById(R.id.search_layout).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.contacts_friend_lv);
		// Mode 1 marks this screen's use of the adapter.
		contactsAdapter = new ContactAddAdapter(this, 1);
		listView.setAdapter(contactsAdapter);
	}
	private void fetchContacts() {
		new LoadFriendContactsTask(this).execute();
	}
	final void loadFriendsFromServer() {
		// Type 0 query, the same request as InviteContactsActivity.loadFriends, with
		// ContactsSyncCallback handling the reply.
		InviteRequests.queryByType(this, 0, new ContactsSyncCallback(this));
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.search_layout:
			// searchFriends is whatever the last loadFriends call set, or null if none has run.
			SearchDialog dialog = new SearchDialog(this, 3, searchFriends);
			dialog.setDismissListener(new SearchVisibleCallback(this));
			dialog.show();
			findViewById(R.id.search_layout).setVisibility(View.GONE);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}
}
