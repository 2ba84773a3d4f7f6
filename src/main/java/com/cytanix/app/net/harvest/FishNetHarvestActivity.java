/*
 * Shows fish-net harvests in one of two modes, chosen in onCreate from the launching intent. If a
 * single "key_harvest" extra is present, one fragment fills fl_container; otherwise every harvest
 * in "key_harvest_list" becomes a page of the APagingViewPager. createFragment picks the fragment
 * class by harvest level through the factory, passes the harvest as the "key_harvest" argument and
 * attaches an EntityBinder for this activity. When a single harvest with stock 1 is closed, by the
 * title-bar back icon or the back key, it is returned with result code 102 to a caller that used
 * startHarvest.
 */
package com.cytanix.app.net.harvest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishNetHarvestActivity extends CytanixActivity {

	/**
	 * Pager pages only; stays null in record mode, and is cleared and nulled in onDestroy.
	 */
	ArrayList<Fragment> fragments;
	private Fragment currentFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private APagingViewPager viewPager;
	private TextView titleView;
	private ViewpagerFragmentAdapter pagerAdapter;
	/**
	 * Read from the intent in onCreate; null selects pager mode, non-null selects single-record
	 * mode.
	 */
	NetFishInfo harvest;
	/**
	 * Created at the end of onCreate, after initViews has already built the fragments.
	 */
	protected FishNetApi session;
	private ArrayList<NetFishInfo> harvestList;
	
	private void initPagerView() {
		setContentView(R.layout.activity_fishnet_harvest2);

		viewPager = (APagingViewPager) findViewById(R.id.aviewpager);
		viewPager.setPagingEnable(true);
		this.fragments = new ArrayList<Fragment>();
		
		// Pager mode needs this extra; without it harvestList is null and the loop below throws a
		// NullPointerException.
		harvestList = (ArrayList<NetFishInfo>) getIntent().getSerializableExtra("key_harvest_list");

		// Harvests whose level the factory does not map produce null and are skipped, so 3
		// harvests with one unmapped level give 2 pages.
		for(int i = 0; i < harvestList.size(); i++) {
			NetFishInfo harvest = harvestList.get(i);
			Fragment fragment = createFragment(harvest);
			if(fragment != null) {
				fragments.add(fragment);
			}
		}
		// The adapter receives only the page count and a callback bound to this activity, not the
		// fragments list itself.
		pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new FishNetHarvestPagerCallback(this));
		viewPager.setAdapter(pagerAdapter);
		
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText(R.string.string_harvest);
	}
	
	private void initRecordView() {
		setContentView(R.layout.activity_fishnet_harvest1);
		
		// If the factory has no fragment for this level, the container stays empty, but the title
		// is still set below.
		currentFragment = createFragment(harvest);
		
		if(currentFragment != null) {
			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.replace(R.id.fl_container, currentFragment);
			fragmentTransaction.commit();
		}
		
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText("记录");
	}
	
	/**
	 * Returns null for an unmapped level; the cast below requires the factory to return a
	 * FishNetHarvestBaseFragment subtype, whose onCreate reads the "key_harvest" argument.
	 */
	protected Fragment createFragment(NetFishInfo harvest) {
		Fragment fragment = FishNetHarvestFragmentFactory.createFragment(harvest.level);
		if(fragment == null) {
			return null;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_harvest", harvest);
		((FishNetHarvestBaseFragment) fragment).setListener(new EntityBinder(this));
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	private void initViews() {
		if(harvest == null) {
			initPagerView();
		} else {
			initRecordView();
		}
		
		// Both modes share the title-bar back icon, handled in onClick.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	/**
	 * 显示收获列表界面
	 */
	public static void startHarvestList(Context context, ArrayList<NetFishInfo> harvestList) {
		Intent intent = new Intent(context, FishNetHarvestActivity.class);
		intent.putExtra("key_harvest_list", harvestList);
		context.startActivity(intent);
	}
	
	/**
	 * 显示单条收获记录界面（等待返回结果）
	 */
	public static void startHarvest(CytanixActivity activity, NetFishInfo harvest) {
		Intent intent = new Intent(activity, FishNetHarvestActivity.class);
		intent.putExtra("key_harvest", harvest);
		activity.startActivityForResult(intent, 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.app_common_bar_left_iv) {
			// For any other stock value no result is set, so the caller sees Android's default
			// canceled result.
			if(harvest != null && harvest.stock == 1) {
				Intent intent = new Intent();
				intent.putExtra("key_harvest", harvest);
				setResult(102, intent);
			}
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		harvest = (NetFishInfo) this.getIntent().getSerializableExtra("key_harvest");
		
		initViews();

		session = new FishNetApi();
	}
	
	@Override
	protected void onDestroy() {
		// pagerAdapter is only created in pager mode, so it is null after record mode.
		if(pagerAdapter != null) {
			pagerAdapter.destory();
		}
		if(fragments != null) {
			fragments.clear();
			fragments = null;
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With stock 1, sets result 102 and finishes before the event still passes to super; in
		// every other case super handles the back key as usual.
		if(keyCode == KeyEvent.KEYCODE_BACK && harvest != null && harvest.stock == 1) {
			Intent intent = new Intent();
			intent.putExtra("key_harvest", harvest);
			setResult(102, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
