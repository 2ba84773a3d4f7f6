/*
 * A three-tab card selection screen. The tab texts jump the pager to pages 0 to 2, and
 * CardSelectPagerAdapter supplies the pages. CardSelectPageListener receives page changes from the
 * pager. The indicator line is sized to one third of the screen width.
 */
package com.cytanix.app.ticket.card;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.indicator.LineIndicator;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 卡券选择
 * 
 * Three pages (discount, coupon, voucher) under a tab row whose line follows the pager.
 */
public class CardSelectActivity extends CytanixActivity {

	LineIndicator indicator;

	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_select);
		// The activity itself is the click listener for the back icon and all three tabs, and
		// onClick below tells them apart by id.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.tv_one).setOnClickListener(this);
		findViewById(R.id.tv_two).setOnClickListener(this);
		findViewById(R.id.tv_three).setOnClickListener(this);

		int count = 3;
		indicator = (LineIndicator) findViewById(R.id.indicator);
		// Integer division comes before the float cast. A 1080 px screen gives 360 px lines, and
		// so does a 1081 px screen.
		indicator.setLineWidth((float) (DeviceUtil.getScreenWidth() / count));
		indicator.setLineOffset(0.0F);
		// The item count must match the three pages the adapter serves and the three tab cases
		// below.
		indicator.setItemCount(count);

		viewPager = (ViewPager) findViewById(R.id.main_vp);
		viewPager.setAdapter(new CardSelectPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new CardSelectPageListener(this));
	}

	@Override
	public void onClick(View v) {
		// The base class gets the click first, then the cases below run.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		case R.id.tv_one:
			viewPager.setCurrentItem(0);
			break;

		case R.id.tv_two:
			viewPager.setCurrentItem(1);
			break;

		case R.id.tv_three:
			viewPager.setCurrentItem(2);
			break;

		default:
			break;
		}
	}
}
