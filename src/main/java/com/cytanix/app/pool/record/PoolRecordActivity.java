/*
 * Hosts the pool record screen as a view pager. When the pool code from the intent equals the
 * account code, two pages and a navigation bar are shown, otherwise one page and no bar. Bar taps,
 * page swipes and the delete icon are kept in step through onItemClick, PoolRecordPageListener and
 * onClick. The PoolController created here is shared with the pages through getHelper and detached
 * on destroy.
 */
package com.cytanix.app.pool.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.ACommonNaviHsv;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolRecordActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	/**
	 * Filled by PoolRecordPagerFactory as the pager creates pages.
	 */
	ArrayList<Fragment> fragments;
	
	private long poolCode;
	
	private PoolController helper;
	
	ACommonNaviHsv naviBar;
	
	private ViewpagerFragmentAdapter pagerAdapter;
	
	private ViewPager viewPager;
	
	ImageView rightIcon;

	public long getPoolCode() {
		return poolCode;
	}
	
	public PoolController getHelper() {
		// Rebuilt lazily when null, except while finishing, when callers get null.
		if (helper == null && !isFinishing()) {
			helper = new PoolController(this);
		}
		return helper;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			int currentItem = viewPager.getCurrentItem();
			// Page 1 only exists in the two-page case; the adapter holds the page shown there, also
			// one the fragment manager restored without the factory.
			if (currentItem == 1) {
				pagerAdapter.sendDataToFragment(1, new PoolRecordDeleteCallback());
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pool_record);
		// The controller and pool code are set before initViews, which compares the code and
		// builds pages that read both.
		helper = new PoolController(this);
		poolCode = getIntent().getLongExtra("PoolCode", 0);
		// Must exist before the pager starts asking the factory for pages.
		fragments = new ArrayList<Fragment>();
		initViews();
	}

	@Override
	protected void onDestroy() {
		if(helper!=null){
			helper.detach();
			helper = null;		
		}
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		super.onDestroy();
	}

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.pool_record_title);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIcon.setOnClickListener(this);
		rightIcon.setImageResource(R.drawable.ic_titlebar_del);
		
		viewPager = (ViewPager) findViewById(R.id.record_vp);
		naviBar = (ACommonNaviHsv) findViewById(R.id.record_navi_hsv);
		int count;
		// Two pages only when the shown pool is the user's own; with one page the delete icon's
		// page-1 branch in onClick never runs.
		if(poolCode == mApplication.getAccountCode()){
			SparseArray<String> array = new SparseArray<String>();
			array.put(0,getString(R.string.pool_record_mypool));
			array.put(1,getString(R.string.pool_record_myrecord));
			naviBar.build(array, array.size(), 0, R.layout.inflate_commmon_title_item,
					R.id.inflate_common_title_tv, R.layout.inflate_commmon_title_moving,
					R.color.invite_contacts_title_nor, R.color.invite_contacts_title_press);
			naviBar.setOnItemClickListener(this);
			naviBar.show();
			naviBar.setVisibility(View.VISIBLE);
			
			count = 2;
		} else {
			naviBar.setVisibility(View.GONE);
			count = 1;
		}
		// The page count and the factory decide which fragments exist; the factory appends each
		// one to fragments.
		pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), count, new PoolRecordPagerFactory(this));
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PoolRecordPageListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tab taps move the pager; the resulting page change then updates the bar and the delete
		// icon through PoolRecordPageListener.
		viewPager.setCurrentItem(position);
	}
	
}
