/*
 * Shows a dialog that lists earlier login accounts with their avatars. accounts and avatarIds are
 * parallel lists read by LoginHistoryAdapter and trimmed by DeleteAccountCallback; both are kept
 * by reference. Building the dialog sets its layout, wires the list with the adapter and the
 * long-press delete listener, and shows it, so callers attach click listeners to an already
 * visible dialog.
 */
package com.cytanix.app.login;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

public class LoginHistoryDialog extends CytanixDialog {
	
	private LoginActivity activity;
	private ListView listView;
	private LinearLayout wholeLayout;
	/**
	 * This is set in the field initializer, so it already exists when the constructor calls
	 * initView.
	 */
	private AdapterView.OnItemLongClickListener longClickListener = new HistoryLongClickListener(this);
	
	/**
	 * Index i of accounts matches index i of avatarIds; every removal must be done in both lists.
	 */
	List<String> accounts;
	List<String> avatarIds;

	public LoginHistoryDialog(LoginActivity context, List<String> accounts, List<String> avatarIds) {
		super(context, R.style.LoginHistoryDialogStyle);
	    
		this.activity = context;
		this.accounts = accounts;
		this.avatarIds = avatarIds;
	    setContentView(R.layout.dialog_login_history);
	    initView();
	}
	
	private void initView() {
	    listView = (ListView) findViewById(R.id.login_history_lv);
	    // Disabling the scrolling cache makes the list draw its rows live while scrolling instead
	    // of from a cached bitmap.
	    listView.setScrollingCacheEnabled(false);
	    
	    wholeLayout = (LinearLayout) findViewById(R.id.login_history_whole_llyt);

	    LoginHistoryAdapter adapter = new LoginHistoryAdapter(this, activity);
	    listView.setAdapter(adapter);
	    listView.setOnItemLongClickListener(longClickListener);
	    
	    // show() is called from the constructor, so creating the dialog displays it right away.
	    show();
	}

	public List<String> getAccounts() {
		return accounts;
	}

	public final void setOnWholeClickListener(View.OnClickListener l) {
		// wholeLayout is only set in initView, which the constructor runs, so it is ready for any
		// caller.
		wholeLayout.setOnClickListener(l);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		// This guards against a list view that findViewById did not find.
		if (listView != null) {
			listView.setOnItemClickListener(l);
		}
	}
	
}
