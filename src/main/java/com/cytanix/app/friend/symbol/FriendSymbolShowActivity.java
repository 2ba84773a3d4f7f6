/*
 * Lists the symbols received by the friend given in the intent's "code", in a grid inside a scroll
 * view with pull-to-refresh. onCreate requires an intent and a non-zero code. It then wires the
 * title bar, the content and empty views, the BillGridAdapter and the refresh and pull callbacks,
 * and sends the first request, whose reply goes to ShowBillCallback. showEmptyView switches
 * between the content and the empty layout, and isScrolledToTop reports whether the content sits
 * at its top.
 */
package com.cytanix.app.friend.symbol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 交友 帖符 显示页
 * 
 */
public class FriendSymbolShowActivity extends CytanixActivity {

	private long code;
	private View contentView;
	private View emptyView;
	BillGridAdapter symbolAdapter;
	PullToRefreshBase pullRefresh;

	/**
	 * 显示空布局和隐藏内容
	 * 
	 * @param isEmpty 是否无数据
	 */
	final void showEmptyView(boolean isEmpty) {
		if (isEmpty) {
			// isShown is also false when a parent is hidden; the view that should appear is always
			// set visible regardless.
			if (contentView.isShown()) {
				contentView.setVisibility(View.GONE);
			}
			emptyView.setVisibility(View.VISIBLE);
		} else {
			if (emptyView.isShown()) {
				emptyView.setVisibility(View.GONE);
			}
			contentView.setVisibility(View.VISIBLE);
		}
	}

	/** 初始化标题栏 */
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.friend_symbol_show);
	}

	/** 初始化refresh */
	private void initPullRefresh() {
		pullRefresh = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefresh.setRefreshCallback(new ShowRefreshCallback(this));
		pullRefresh.setPullCallback(new ShowPullCallback(this));

	}

	/** 请求列表 */
	final void requestList() {
		CytanixMap req = new CytanixMap();
		// The code goes under key 51 here, not under 1536 as on the other symbol screens.
		req.put(51, code);
		submit(2, InsFriend.FRIEND_SYMBOL_RECEIVE_ALL, req, new ShowBillCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			finish();
		} else {
			code = intent.getLongExtra("code", 0);
			if (code == 0) {
				toast("数据错误");
				finish();
			} else {
				setContentView(R.layout.activity_friend_symbol_show);

				initTitleBar();

				contentView = findViewById(R.id.symbol_sv);
				emptyView = findViewById(R.id.nodata_rlyt);
				GridView symbolsGv = (GridView) findViewById(R.id.friend_symbol_gv);
				symbolAdapter = new BillGridAdapter(this);
				symbolsGv.setAdapter(symbolAdapter);
				// The views and adapter are bound before requestList, so they exist before any
				// reply arrives.
				initPullRefresh();

				requestList();
			}
		}

	}

	/** 内容是否滚动到顶部 */
	public boolean isScrolledToTop() {
		// Returns false while contentView is unset, e.g. after onCreate finished early on bad
		// data.
		return contentView != null && contentView.getScrollY() == 0;
	}

}
