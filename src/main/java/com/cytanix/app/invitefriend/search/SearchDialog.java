/*
 * Runs a search dialog over a contact list in one of four modes chosen at construction. Mode 0
 * loads its own list through InviteRequests for SearchAdapter, and modes 1 to 3 filter a list
 * passed in for a contacts adapter. Each text change reaches filterResults through
 * SearchTextWatcher for local narrowing, while Enter or a title tap sends the text to the server
 * through submitSearch. Views exist only after onCreate runs initViews, and the helper classes
 * reach them through package-private fields.
 */
package com.cytanix.app.invitefriend.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.invitefriend.Contacts.ContactAddAdapter;
import com.cytanix.app.invitefriend.Contacts.InviteAdapter;
import com.cytanix.app.invitefriend.InviteRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class SearchDialog extends CytanixDialog implements View.OnClickListener {
	
	// 列表模式，决定使用的适配器和筛选字段
	private int mode = 0;
	CytanixActivity activity;
	ArrayList<CytanixMap> results;
	
	SearchAdapter searchAdapter;
	private ContactAddAdapter contactAdapter;
	private InviteAdapter alternateContactAdapter;
	
	// 搜索框
	EditText searchEdit;
	// 表标题
	TextView titleNumberView;
	// 取消
	private TextView cancelView;
	// 背景
	LinearLayout baseLayout;
	// 标题背景
	LinearLayout titleLayout;
	// 中间主布局
	LinearLayout centerLayout;
	// 列表
	ListView listView;
	// 后退
	ImageView backView;
	// 清空
	ImageView clearView;
	
	public SearchDialog(Context context, int type, ArrayList<CytanixMap> results) {
		super(context, R.style.BaseDialogStyle);
		this.activity = (CytanixActivity) context;
		this.mode = type;
		// Mode 0 ignores the passed list and requests its own; the reply arrives later in
		// SearchCallback.
		if (mode == 0) {
			loadInviteList();
		} else {
			this.results = results;
		}
	}

	private void initViews() {
		clearView = (ImageView) findViewById(R.id.invitesearch_clear_iv);
		clearView.setOnClickListener(this);
		
		baseLayout = (LinearLayout) findViewById(R.id.invitesearch_base_llyt);
		baseLayout.setOnClickListener(this);
		
		titleLayout = (LinearLayout) findViewById(R.id.invitesearch_title_llyt);
		titleLayout.setOnClickListener(this);
		
		titleNumberView = (TextView) findViewById(R.id.invitesearch_title_number_tv);
		
		cancelView = (TextView) findViewById(R.id.invitesearch_cancel_tv);
		cancelView.setOnClickListener(this);
		
		centerLayout = (LinearLayout) findViewById(R.id.invitesearch_center_llyt);
		listView = (ListView) findViewById(R.id.invitesearch_lv);
		listView.setScrollingCacheEnabled(false);

		// Modes 1 and 3 share ContactAddAdapter and differ only in its second argument; any other
		// mode sets no adapter.
		if (mode == 0) {
			searchAdapter = new SearchAdapter(activity);
			listView.setAdapter(searchAdapter);
		}else if (mode == 1) {
			contactAdapter=new ContactAddAdapter(activity, 0);
			listView.setAdapter(contactAdapter);
		}else if (mode == 2) {
			alternateContactAdapter=new InviteAdapter(activity);
			listView.setAdapter(alternateContactAdapter);
		}else if (mode == 3) {
			contactAdapter=new ContactAddAdapter(activity, 1);
			listView.setAdapter(contactAdapter);
		}

		backView = (ImageView) findViewById(R.id.invitesearch_back_iv);
		
		searchEdit = (EditText) findViewById(R.id.invitesearch_et);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	//标记搜索结果的位置
	private void markMatchRange(CytanixMap map, String phone, String key) {
		// The key is found in the space-free text. Then each space in the original text is walked:
		// a space at or before the start shifts the start right, and a space inside the range
		// widens it. Example: "138 1234" with key "81" gives start 2, length 2; the space at 3
		// lies inside, so the range becomes start 2, length 3, covering "8 1".
		int b = phone.replace(" ", "").indexOf(key);
		int l = key.length();
		int i = -1;
		do {
			i++;
			i = phone.indexOf(" ", i);
			if (i > -1 && i <= b) {
				b++;
			} else if (i > b && i <= b + l) {
				l++;
			}
		} while (i != -1);
		// The range is stored as strings on the record itself, so records shared with the caller
		// keep the last range; buildHighlight reads them back.
		map.put(11, ""+b);
		map.put(12, ""+l);
	}
	
	/** 筛选通讯录  */
	void filterResults(String key) {
		ArrayList<CytanixMap> curResults = new ArrayList<CytanixMap>();
		// While results is null, as in mode 0 before the list reply arrives, the adapter is not
		// updated at all.
		if (results != null) {
			for (int i = 0; i < results.size(); i++) {
				CytanixMap r = results.get(i);
				String p = null;
				String s = null;
				// Mode 0 matches the key 4 text, and its fixed "0" second field matches only a key
				// of "0". The other modes match key 256 first, then the upper-cased key within key
				// 259.
				if (mode == 0) {
					p = r.getString(4);
					s = "0";
				} else if (mode == 1 || mode == 3) {
					p = r.getString(256);
					s = r.getString(259);
				} else if (mode == 2) {
					p = r.getString(256);
					s = r.getString(259);
				}
				if (p == null)
					continue;
				// An empty key matches every record with non-null text, so clearing the box lists
				// them all again.
				if (p.replace(" ", "").indexOf(key) >= 0) {
					markMatchRange(r, p, key);
					curResults.add(r);
				} else if (s != null) {
					String nameKey = key.toUpperCase();
					if (s.indexOf(nameKey) >= 0) {
						r.put(11, ""+s.indexOf(nameKey));
						r.put(12, ""+nameKey.length());
						curResults.add(r);
					}
				}
			}
			
			if (mode == 0) {
				searchAdapter.setItems(curResults);
			} else if (mode == 1 || mode == 3) {
				contactAdapter.setData(curResults);
			} else if (mode == 2) {
				alternateContactAdapter.setData(curResults);
			}
			
		}
	}
	
	private void loadInviteList() {
		ArrayList<CytanixMap> axiliaryResults = new ArrayList<CytanixMap>();
		
		InviteRequests.queryByType(activity, 2, new SearchCallback(this));
	}
	
	final void showToast(String text) {
		ConfigurableDialog dialog = new ConfigurableDialog(activity, 0);
		dialog.setHint(text);
		dialog.show();
	}
	
	final void submitSearch(String s) {
		CytanixMap it = new CytanixMap();
		String key = s;
		// A letter followed by 3 to 19 letters, digits, underscores or hyphens is sent as typed.
		// Anything else has its spaces removed and "+86" prefixed, so "138 0000" becomes
		// "+861380000".
		if (!s.matches("^[a-zA-Z][a-zA-Z0-9_-]{3,19}$")) {
			key="+86"+s.replace(" ", "");
		}
		it.put(739,3L);
		it.put(3,key);
		// The reply goes to UserSearchCallback with the text as typed, not the rewritten key.
		CytanixApp.getEngineLoader().submit(2,
				InsGeneral.GENERAL_PHONE_SEARCH, it,new UserSearchCallback(this, s));
	}
	
	private DismissListener dismissListener;
	
	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
	
	@Override
	public void dismiss() {
		// The listener runs first, then the alternate adapter is released, and only then does the
		// dialog close.
		if (dismissListener != null)
			dismissListener.onDismiss();
		if (alternateContactAdapter != null)
			alternateContactAdapter.release();
		super.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invitesearch_clear_iv:
			searchEdit.setText("");
			break;
			
		case R.id.invitesearch_base_llyt:
			// Tapping the background closes the dialog only while the box is empty.
			if (searchEdit.getText().toString().equals("")) {
				dismiss();
			}
			break;
			
		case R.id.invitesearch_title_llyt:
			submitSearch(searchEdit.getText().toString());
			break;
			
		case R.id.invitesearch_cancel_tv:
			dismiss();
			break;
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_search);
		initViews();
	}

	
}
