/*
 * Shows the outcome of a selection: an optional message view, a tip string taken from a resource
 * id, and the chosen entries rendered by ResultAdapter. The constructor stores all three, and
 * onCreateView builds the layout from them. The adapter and getResults share the same results list
 * by reference.
 */
package com.cytanix.app.friendselect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SelectResultFragment extends CytanixFragment {

	private View rootView;
	private LinearLayout messageLayout;
	private TextView tipTv;
	private ListView listView;
	
	private ResultAdapter adapter;
	
	private View messageView;//显示在消息中的提示内容
	private int tipResId;//显示在界面上的提示字符串
	/**
	 * ResultAdapter reads this list directly for every row, so it must be non-null before the list
	 * view is shown.
	 */
	ArrayList<CytanixMap> results;//显示在界面上的内容
	
	CytanixActivity activity;
	
	public SelectResultFragment(View messageView, int tipResId, ArrayList<CytanixMap> results) {
		this.messageView = messageView;
		this.tipResId = tipResId;
		this.results = results;
	}
	
	public ArrayList<CytanixMap> getResults() {
		return results;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (CytanixActivity) getActivity();
		rootView = inflater.inflate(R.layout.fragment_select_result, null);
		messageLayout = (LinearLayout) rootView.findViewById(R.id.select_result_message_lly);
		tipTv = (TextView) rootView.findViewById(R.id.select_result_tip_tv);
		listView = (ListView) rootView.findViewById(R.id.select_result_lv);
		listView.setScrollingCacheEnabled(false);
		// A null message view leaves the message area empty.
		if (null != messageView) {
			messageLayout.addView(messageView);
		}
		// tipResId must name a valid string resource, because setText(int) looks it up.
		tipTv.setText(tipResId);
		adapter = new ResultAdapter(this);
		listView.setAdapter(adapter);
		return rootView;
	}

}
