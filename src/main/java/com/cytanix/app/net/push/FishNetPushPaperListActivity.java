/*
 * Lets the user choose which paper to push. onCreate runs initViews first because loadPushInfo
 * writes to noDataTv; loadPushInfo then reads the intent and asks FishNetApi for the target's
 * papers through PaperListCallback. A row tap opens a PushDialog when the caller passed
 * key_persontype 1, and otherwise returns the paper to the caller with result code 100. The
 * paper_tv link opens a paper page through MallUrls.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.dialog.PushDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 渔网--选择投放的资讯
 */
public class FishNetPushPaperListActivity extends CytanixActivity implements
		AdapterView.OnItemClickListener {

	ListView entityListView;
	PaperListAdapter paperAdapter;

	private FishNetApi paperLoader;
	private FishNetPushInfo pushInfo;
	ArrayList<NetPaperInfo> paperList;
	RelativeLayout noDataLayout;
	private TextView noDataTv, paperTv;
	private int personType;
	
	private void loadPushInfo() {
		
		personType = getIntent().getIntExtra("key_persontype", 0);
		pushInfo = (FishNetPushInfo) getIntent().getSerializableExtra("key_fishnet_push");
		// For a non-zero target whose CodeUtil type is 2, the empty-state text is replaced with a
		// different hint; other targets keep the layout's text.
		if (pushInfo != null && pushInfo.targetCode != 0L && CodeUtil.getType(pushInfo.targetCode) == 2) {
			noDataTv.setText("到“资讯”创建商家资讯吧\n审核通过后可投放哦");
		}
		paperList = new ArrayList<NetPaperInfo>();
		paperLoader = new FishNetApi();
		paperLoader.submitHarvestRequest(pushInfo.targetCode, 0L, new PaperListCallback(this));
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_paper);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		noDataLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		noDataTv = (TextView) findViewById(R.id.nodata2_tv);
		paperTv = (TextView) findViewById(R.id.paper_tv);
		paperTv.setOnClickListener(this);
		entityListView = (ListView) findViewById(R.id.entity_lv);
		entityListView.setScrollingCacheEnabled(false);
		entityListView.setOnItemClickListener(this);
		paperAdapter = new PaperListAdapter(this);
		entityListView.setAdapter(paperAdapter);
	}

	@Override
	public void onClick(View v) {

		int vId = v.getId();
		if (vId == R.id.app_common_bar_left_iv) {
			finish();
		} else if (vId == R.id.paper_tv) {
			// Type-2 targets open the typed paper page only when paperRole is 1 and get a toast
			// otherwise; every other target opens the plain paper page.
			if (CodeUtil.getType(pushInfo.targetCode) == 2) {
				if (pushInfo.paperRole == 1) {
					MallUrls.openPaperOfType(FishNetPushPaperListActivity.this, pushInfo.targetCode, 0L, 1);
				} else {
					toast("您还没有资讯管理员权限，请先到WEB商户后台设置");
				}
			} else {
				MallUrls.openPaper(this, pushInfo.targetCode, 0L);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_pushpaper);
		initViews();
		loadPushInfo();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NetPaperInfo paper = paperList.get(position);
		// Callers that omit key_persontype get 0. The group and person screens launch this without
		// it, so tapping row 2 returns paperList.get(2) under "paper" and closes the picker.
		if (personType == 1) {
			new PushDialog(this, paper, pushInfo.targetCode, pushInfo).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("paper", paper);
			setResult(100, intent);
			finish();
		}
	}
}
