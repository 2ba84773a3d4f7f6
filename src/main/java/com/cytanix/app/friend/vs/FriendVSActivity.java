/*
 * Sets up a pager with FriendVSPagerAdapter and one IndicatorPageListener that tracks page
 * changes. That listener is also called once by hand for the starting page.
 */
package com.cytanix.app.friend.vs;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Three FriendVSFragment pages with a dot for each; the dot of the shown page is checked.
 */
public class FriendVSActivity extends CytanixActivity {

	/** The dots, looked up when first needed (IndicatorPageListener). */
	ImageView[] pointViews = new ImageView[3];

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_vs);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		ViewPager pager = (ViewPager) findViewById(R.id.vs_vp);
		pager.setAdapter(new FriendVSPagerAdapter(this, getSupportFragmentManager()));
		IndicatorPageListener pageListener = new IndicatorPageListener(this);
		pager.setOnPageChangeListener(pageListener);
		// ViewPager does not report its starting page as a selection, so without this call the
		// first dot would stay unchecked.
		pageListener.onPageSelected(0);
	}
}
