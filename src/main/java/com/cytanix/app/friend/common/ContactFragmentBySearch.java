/*
 * Base fragment for picking one contact from a list that has a letter drawer and a search popup.
 * onCreateView inflates the layout, sends the drawer's search text to searchKeyword, and gives
 * subclasses a callback that fills the main adapter. Search text from the drawer or the popup
 * reaches the subclass's onSearchText. The results show through searchAdapter, which is created
 * lazily and shared by the drawer's result list and the popup's result list. Row views and the
 * item click listener come from the subclass.
 */
package com.cytanix.app.friend.common;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public abstract class ContactFragmentBySearch extends CytanixFragment {

	protected LayoutInflater inflater;

	protected LetterDrawerLayoutUtil drawerUtil;
	protected ContactAdapter adapter;

	public ContactAdapter searchAdapter;
	public BaseFriendSearchDialog searchPopup;

	protected abstract int getItemLayout();

	protected abstract View createItemView(int position, View convertView, ViewGroup parent, CytanixMap item);

	protected abstract void initViews(View parent);
	
	protected abstract void setResultCallback(ResultCallback callback);
	
	protected abstract void onSearchText(String text);

	protected abstract OnItemClickListener getItemClickListener();
	
	/**
	 * The adapter and the click listener are attached only when the drawer's result list has none,
	 * so repeated searches reuse the same searchAdapter instead of attaching again.
	 */
	public void searchKeyword(String text) {
		if (searchAdapter == null) {
			searchAdapter = new ContactAdapter(this);
		}
		ListView searchListView = drawerUtil.getResultListView();
		if (searchListView.getAdapter() == null) {
			searchListView.setAdapter(searchAdapter);
		}
		if (searchListView.getOnItemClickListener() == null) {
			searchListView.setOnItemClickListener(getItemClickListener());
		}
		onSearchText(text);
	}

	public LetterDrawerLayoutUtil getDrawerUtil() {
		return drawerUtil;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			showSearchPopup(v);
			drawerUtil.closeDrawer();
			break;
		}
	}

	/**
	 * The popup is built once and shown again on later clicks. Its result list gets the same
	 * lazily created searchAdapter as the drawer.
	 */
	private void showSearchPopup(View anchorView) {
		if (searchPopup == null) {
			searchPopup = new SearchPopup(this, context, anchorView);
			searchPopup.show();
		} else {
			if (!searchPopup.isShowing()) {
				searchPopup.show();
			}
		}
		if (searchAdapter == null) {
			searchAdapter = new ContactAdapter(this);
		}
		ListView searchListView = searchPopup.getResultList();
		if (searchListView.getAdapter() == null) {
			searchListView.setAdapter(searchAdapter);
		}
		if (searchListView.getOnItemClickListener() == null) {
			searchListView.setOnItemClickListener(getItemClickListener());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View contentView = inflater.inflate(R.layout.activity_friend_common_select_single, container, false);
		DrawerLayout drawerLayout = (DrawerLayout) contentView.findViewById(R.id.drawer_layout);
		drawerUtil = new LetterDrawerLayoutUtil(context, drawerLayout, new SearchTextListener(this));
		ListView listView = (ListView) contentView.findViewById(R.id.friend_common_lv);
		listView.setScrollingCacheEnabled(false);
		adapter = new ContactAdapter(this);
		listView.setAdapter(adapter);
		// Subclasses keep this callback and pass loaded contacts to it. It fills the main adapter
		// and ignores results that arrive after the view is destroyed.
		setResultCallback(new SingleResultListener(this));
		contentView.findViewById(R.id.search_layout).setOnClickListener(this);
		
		// A subclass may return null here, which leaves the main list without an item click
		// listener.
		OnItemClickListener listener = getItemClickListener();
		if(listener != null){
			listView.setOnItemClickListener(listener);
		}
		
		initViews(contentView);
		return contentView;
	}

	@Override
	public void onDestroyView() {
		// The popup is released and the field cleared, so the next onCreateView builds a new popup
		// for the new anchor view.
		if (searchPopup != null) {
			searchPopup.release();
			searchPopup = null;
		}
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
		super.onDestroyView();
	}
}
