/*
 * A full-screen friend search dialog. Each edit of its search box calls the subclass's
 * search(String), and the subclass hands matches back through showResult, which switches between
 * the result list and a no-results label. SearchTextWatcher reads and writes the package-private
 * resultLayout and clearView fields to show or hide the result area and the clear button. Views
 * are found on first use and cached in fields, and release drops those references.
 */
package com.cytanix.app.friend.common;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public abstract class BaseFriendSearchDialog extends CytanixDialog implements View.OnClickListener {
	
	/**
	 * Found and cached by SearchTextWatcher on the first non-empty query. It is null until then
	 * and again after release.
	 */
	View resultLayout;
	protected TextView noDataView;
	private ListView resultListView;
	private EditText searchEdit;
	ImageView clearView;
	
	
	public BaseFriendSearchDialog(Context context) {
		super(context, R.style.FriendSearchDialog);
		setContentView(R.layout.dialog_friend_search);
		
		Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Makes the window fill the screen in both directions, whatever size the style would give
        // it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        
        // Resizes the window when the keyboard appears and asks for the keyboard to open with the
        // dialog.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        
        clearView = (ImageView) findViewById(R.id.dialog_clear_iv);
        clearView.setOnClickListener(this);
        
        searchEdit = (EditText) findViewById(R.id.dialog_search_et);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        
        findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
	}
	
	/**
	 * Finds and caches the list on the first call. showResult only toggles the list once it has
	 * been fetched here.
	 */
	public ListView getResultList() {
		if(null == resultListView) {
			resultListView = (ListView) findViewById(R.id.friend_result_lv);
			resultListView.setScrollingCacheEnabled(false);
		}
		return resultListView;
	}
	
	public abstract void search(String text);

	/**
	 * A null or empty list hides the list, if it has been fetched, and shows the no-results label.
	 * Any other list does the reverse.
	 */
	public void showResult(ArrayList<CytanixMap> resultList) {
		if(resultList == null || resultList.size() < 1) {
			if(null != resultListView) {
				resultListView.setVisibility(View.GONE);
			}
			
			if(null == noDataView) {
				noDataView = (TextView) findViewById(R.id.friend_nodata_tv);
				noDataView.setText("没有找到相关的结果");
			}
			noDataView.setVisibility(View.VISIBLE);
		} else {
			if(null != resultListView) {
				resultListView.setVisibility(View.VISIBLE);
			}
			if(null == noDataView) {
				noDataView = (TextView) findViewById(R.id.friend_nodata_tv);
				noDataView.setText("没有找到相关的结果");
			}
			noDataView.setVisibility(View.GONE);
		}
	}
	

	public void release() {
		if(null != resultLayout) {
			resultLayout = null;
		}
		if(null != resultListView) {
			if(null != resultListView.getAdapter()) {
				resultListView.setAdapter(null);
			}
			resultListView = null;
		}
		if(null != noDataView){
			noDataView = null;		
		}
	}
	
	/**
	 * After closing, search(null) lets the subclass reset. Clearing the text then fires the
	 * watcher, which hides the result area.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		search(null);
		searchEdit.setText("");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.dialog_clear_iv:
			searchEdit.setText("");
			break;
		case R.id.dialog_cancel_tv:
			this.dismiss();
			break;
		default:
			break;
		}
	}

}
