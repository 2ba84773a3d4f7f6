/*
 * Shows one user's cupboard: a header with icon and name, a list filled by requestInfo through
 * MainDataCallback, and a sign entry for a linked entity. userCode starts as the "code" extra or
 * else the logged-in account. Results for request codes 1 to 4 come back through onActivityResult
 * and switch the user, lower a list count, unlink the entity or reload. refreshSignEntry and the
 * person icon both compare userCode with the logged-in account, so owner-only actions appear only
 * on your own cupboard.
 */
package com.cytanix.app.cupboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class CupboardMainActivity extends CytanixActivity {
	
	long userCode;
	/**
	 * 0 means no entity is linked; refreshSignEntry and the person icon both branch on it.
	 */
	long entityCode;
	
	CupboardMainAdapter adapter;
	
	PullToRefreshBase pullRefresh;
	
	private ListView listView;
	private TextView signText;
	private LinearLayout signLayout;
	
	/**
	 * Must be true, together with viewing your own cupboard, for the person icon to do anything.
	 */
	boolean canEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_cupboard_main);
		
		Intent intent = this.getIntent();
		long code = intent.getLongExtra("code", 0);
		// A missing or 0 extra falls back to the logged-in account, so opening the screen without
		// extras shows your own cupboard.
		if (code != 0) {
			this.userCode = code;
		} else {
			this.userCode = this.mApplication.getAccountCode();
		}
		
		this.initHeader();
		this.initClicks();
		this.initList();
		this.initPullRefresh();
		
		this.requestInfo();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:	// 切换人员
			if (resultCode == RESULT_OK && data != null) {
				long code = data.getLongExtra("code", 0);
				// A 0 code, or the user already shown, is ignored. Otherwise the list is cleared
				// first so the old user's rows are not left showing, and then the header and data
				// reload.
				if (code != 0 && code != userCode) {
					userCode = code;
					if (adapter != null) {
						adapter.clear();
					}
					this.initHeader();
					this.requestInfo();
				}
			}
			break;
			
		case 2:
			if (resultCode == RESULT_OK && data != null) {
				long content = data.getLongExtra("content", 0);
				int type = data.getIntExtra("type", 0);
				// content and type identify the row whose count the adapter lowers.
				adapter.reduceCount(content, type);
			}
			break;
			
		case 3:	// 解除商家签约
			if (resultCode == RESULT_OK) {
				// Resetting to 0 makes refreshSignEntry hide the sign entry.
				this.entityCode = 0;
				this.refreshSignEntry();
			}
			break;
			
		case 4:
			// Reloads whatever resultCode comes back.
			this.requestInfo();
			break;

		default:
			break;
		}
	}

	private void initHeader() {
		ImageView head = (ImageView) this.findViewById(R.id.head_iv);
		TextView name = (TextView) this.findViewById(R.id.name_tv);
		
		CytanixApp.getInfoLoader().setIcon(head, userCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(name, userCode, 0);
	}
	
	private void initClicks() {
		this.findViewById(R.id.person_iv).setOnClickListener(this);
		this.findViewById(R.id.invite_iv).setOnClickListener(this);
		this.findViewById(R.id.back_iv).setOnClickListener(this);
		this.findViewById(R.id.friend_iv).setOnClickListener(this);
		this.findViewById(R.id.entity_iv).setOnClickListener(this);
		this.findViewById(R.id.help_iv).setOnClickListener(this);
		
		this.signLayout = (LinearLayout) this.findViewById(R.id.entity_sign_llyt);
		this.signText = (TextView) this.findViewById(R.id.entity_sign_tv);
	}
	
	private void initList() {
		this.listView = (ListView) this.findViewById(R.id.cupboard_lv);
		this.listView.setScrollingCacheEnabled(false);
		View view = LayoutInflater.from(this).inflate(R.layout.cupboard_list_footview, null);
		// Passing false makes the footer unselectable, so taps on it are not delivered as item
		// clicks.
		this.listView.addFooterView(view, null, false);
		this.adapter = new CupboardMainAdapter(this);
		this.listView.setAdapter(this.adapter);
		this.listView.setSelection(130);
	}
	
	private void initPullRefresh() {
		this.pullRefresh = (PullToRefreshBase) this.findViewById(R.id.pull_base);
		this.pullRefresh.setPullRefreshEnabled(true);
		this.pullRefresh.setOnRefreshListener(new MainRefreshListener(this));
		this.pullRefresh.setScrollTopCheck(new MainPullChecker(this));
	}
	
	final void requestInfo() {
		CytanixMap map = new CytanixMap();
		map.put(1536, this.userCode);
		this.submit(2, InsCupboard.CUPBOARD_ASSOCIATION, map, new MainDataCallback(this));
	}
	
	final void refreshSignEntry() {
		// Shown only when an entity is linked and the viewed user is the logged-in account. For
		// example, entityCode 0 or viewing a friend hides the entry and turns off its clicks.
		if (this.entityCode == 0
				|| this.userCode != this.mApplication.getAccountCode()) {
			this.signLayout.setClickable(false);
			this.signLayout.setVisibility(View.GONE);
		} else {
			this.signLayout.setVisibility(View.VISIBLE);
			this.signLayout.setClickable(true);
			this.signLayout.setOnClickListener(this);
			CytanixApp.getInfoLoader().setName(this.signText, this.entityCode, 0);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_iv:	// 返回
			this.finish();
			break;
			
		case R.id.invite_iv:	// 邀请
			this.toast("功能开发中");
			break;
			
		case R.id.person_iv:
			// Owner-only: on a friend's cupboard, or with canEdit false, the tap does nothing.
			if (this.userCode == this.mApplication.getAccountCode() && this.canEdit) {
				if (this.entityCode == 0) {
					ConfigurableDialog dialog = new ConfigurableDialog(this, 0);
					dialog.setHint("快快扫描餐厅餐桌上的百鱼二维码\n看看旁桌都有哪个Ta");
					dialog.bindLayoutClick();
					dialog.setOkText("扫一扫");
					// The dialog shows itself when built; its OK button starts the scan through
					// CaptureClickListener.
					dialog.setOkClickListener(new CaptureClickListener(this, dialog));
				} else {		// 我的页面，解除 商家签约
					Intent intent = new Intent(this, CupboardNearbyActivity.class);
					intent.putExtra("entityCode", this.entityCode);
					// onActivityResult answers request 3 by clearing entityCode when RESULT_OK
					// comes back.
					this.startActivityForResult(intent, 3);
				}
			}
			break;
			
		case R.id.entity_iv:
			Intent intent = new Intent(this, CupboardEntityActivity.class);
			this.startActivity(intent);
			break;
			
		case R.id.friend_iv:	// 我的好友
			Bundle bundle = new Bundle();
			bundle.putLong("code", this.userCode);
			// Passes the viewed user's code so CupboardFriendSelectModel can tell your own
			// cupboard from a friend's. Request code 1 brings the chosen code back.
			SelectFriendActivity.startSelectFriendActivity(this, CupboardFriendSelectModel.class, bundle, 1);
			break;
			
		case R.id.entity_sign_llyt:
			Intent intent2 = new Intent(this, EntityDetailActivity.class);
			intent2.putExtra("48", this.entityCode);
			this.startActivity(intent2);
			break;
			
		case R.id.help_iv:		// 帮助页面
			MallUrls.openCupboardHelp(this);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Same top test as the other cupboard lists: true when no child is laid out, false after any
	 * scroll away from the first row.
	 */
	public boolean isListAtTop() {
		if (this.listView == null) return false;
		boolean result = true;
		View c = this.listView.getChildAt(0);
		if (c != null) {
			int pos = this.listView.getFirstVisiblePosition();
			int top = c.getTop();
			if (pos != 0 || top != 0) {
				result = false;
			}
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.adapter != null) {
			// Calls release on the adapter and drops the reference.
			this.adapter.release();
			this.adapter = null;
		}
	}

}
