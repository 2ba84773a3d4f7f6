/*
 * Hosts the pod and equipment tabs in a ViewPager with a navigation bar, owns the PoolController
 * that both fragments share, and keeps a server clock. onCreate reads the server time and pool
 * code from the intent, creates the controller, then builds the views; building them also requests
 * pool owner data for PoolPackWeightCallback. Leaving through the bar's back icon or the back key
 * returns RESULT_OK with a fresh extra set to true.
 */
package com.cytanix.app.pool.pack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.ACommonNaviHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.pool.PoolMainActivity;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class PoolPackActivity extends CytanixActivity implements AdapterView.OnItemClickListener {
	private PoolController poolManager;
	private ViewpagerFragmentAdapter pagerAdapter;
	
	ACommonNaviHsv naviBar;
	private ViewPager viewPager;

	private TextView podNumView;
	TextView weightView;
	
	/**
	 * systime is the server time in seconds from the intent, and createTime is the device time in
	 * seconds when onCreate ran; getServerTime adds the device seconds elapsed since then.
	 */
	private int systime;
	private int createTime;
	
	/**
	 * Pool code from the intent extra PoolCode, or 0 when absent; openPoolMain compares against
	 * it.
	 */
	private long poolCode;
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.pool_pack_title);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		weightView = (TextView) findViewById(R.id.weight_tv);
		podNumView = (TextView) findViewById(R.id.pod_num_tv);
		viewPager = (ViewPager) findViewById(R.id.pack_vp);
		
		naviBar = (ACommonNaviHsv) findViewById(R.id.pack_navi_hsv);
		
		SparseArray<String> navi = new SparseArray<String>();
		navi.put(0, getString(R.string.pool_pack_mypod));
		navi.put(1, getString(R.string.pool_pack_myeq));
		
		// There are two tabs, 0 for pods and 1 for equipment, matching the two pages of
		// pagerAdapter; tapping tab n calls onItemClick, which moves the pager to page n.
		naviBar.build(navi, navi.size(), 0,
				R.layout.inflate_commmon_title_item,
				R.id.inflate_common_title_tv,
				R.layout.inflate_commmon_title_moving, 
				R.color.invite_contacts_title_nor,
				R.color.invite_contacts_title_press);
		naviBar.setOnItemClickListener(this);
		naviBar.show();
		
		pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), 2, new PoolPackFragmentFactory(this));	
		viewPager.setAdapter(pagerAdapter);
		
		poolManager.fetchPoolOwner(mApplication.getAccountCode(), new PoolPackWeightCallback(this));
		
		viewPager.setOnPageChangeListener(new PoolPackPageListener(this));
	}
	
	public int getServerTime() {
		// Example: systime 1000, createTime 500 and a device clock now at 560 give 1000 + 60 =
		// 1060; a systime of 0 falls back to the device clock.
		return systime == 0 ? (int) (System.currentTimeMillis() / 1000) : systime + ((int) (System.currentTimeMillis() / 1000) - createTime);
	}

	public void setPodNum(int num) {
		podNumView.setText(num + "支");
	}
	
	public void openPoolMain(long poolCode, long createTime) {
		// Opening the pool this screen was started from finishes this screen instead of starting
		// another PoolMainActivity.
		if(this.poolCode == poolCode){
			this.finish();
		}else{
			int hookType = 1;
			PoolMainActivity.start(this, poolCode, createTime, 0, hookType);
		}
	}

	public PoolController getPoolManager() {
		// Lazily recreates the controller unless the activity is finishing, so after onDestroy on
		// a finishing activity it returns null.
		if (poolManager == null && !isFinishing()) poolManager = new PoolController(this);
		return poolManager;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			Intent i = new Intent();
			i.putExtra("fresh", true);
			setResult(RESULT_OK, i);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pool_pack);
		// The controller is created before initViews, which calls fetchPoolOwner on it.
		poolManager = new PoolController(this);

		// Without the extra, systime equals the device time at creation, so getServerTime follows
		// the device clock.
		this.systime = this.getIntent().getIntExtra("systime", (int) (System.currentTimeMillis() / 1000));
		this.createTime = (int) (System.currentTimeMillis() / 1000);
		
		poolCode = getIntent().getLongExtra("PoolCode", 0l);
		
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Detaches and drops the controller; after this, getPoolManager returns null once the
		// activity is finishing.
		if (poolManager != null) {
			poolManager.detach();
			poolManager = null;
		}
		
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		viewPager.setCurrentItem(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The back key sets the same result as the bar's back icon before finishing.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			Intent i = new Intent();
			i.putExtra("fresh", true);
			setResult(RESULT_OK, i);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
