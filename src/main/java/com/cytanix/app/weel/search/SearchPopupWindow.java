/*
 * Full-width popup that inflates popuwin_weel_search and lists the strings in its items field
 * through PopupItemAdapter. setSelectionListener registers who receives the tapped text.
 */
package com.cytanix.app.weel.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class SearchPopupWindow extends PopupWindow {

	private ListView listView;
	private PopupItemAdapter adapter;
	Context context;
	private View contentView;
	String[] options = { "古鱼", "商户鱼", "上班鱼", "冒泡鱼", "幸运鱼", "加班鱼" };
	OnTextSelectedListener listener;
	/**
	 * Read by the adapter and the click listener; while this is null the popup list has no rows.
	 */
	List<String> items;
	
	public SearchPopupWindow(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.popuwin_weel_search, null);
		setContentView(contentView);
		// Colour 0 is fully transparent, so the window draws no background of its own.
		ColorDrawable cd = new ColorDrawable(0);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(cd);
		initList();
	}

	private void initList() {
		listView = (ListView) contentView.findViewById(R.id.popuwin_weel_search_listview);
		// Turns off the ListView scrolling cache, so no drawing cache is built while the list
		// scrolls.
		listView.setScrollingCacheEnabled(false);
		adapter = new PopupItemAdapter(this);
		listView.setAdapter(adapter);
	}

	public void setSelectionListener(OnTextSelectedListener listener) {
		this.listener = listener;
	}

}
