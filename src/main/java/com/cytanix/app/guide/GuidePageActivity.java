/*
 * Shows a five-page introduction in a ViewPager and then moves to the main screen. The adapter,
 * page listener and fragments read pageImages, indicator, indicatorWidth, pageIndex, rootLayout
 * and handler straight from this activity. For that reason onCreate builds the image list before
 * the pager and its handler. Messages with GUIDE_KEY are posted to handler, either after a delay
 * from the last page or at once from the start button. goToMain drops any pending message before
 * it starts the main screen. The shown flag is written to preferences on every create.
 */
package com.cytanix.app.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytanix.app.MainSimpleActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 引导页面Activity
 */
public class GuidePageActivity extends CytanixActivity {
	
	ImageView indicator;
	/**
	 * Width of one indicator step, measured from the unselected dot; the selected dot moves this
	 * many pixels per page.
	 */
	int indicatorWidth;
	
	/**
	 * Current page; onPageSelected sets it, and the listener reads it to place the indicator and
	 * to time the jump to the main screen.
	 */
	int pageIndex;
	private ViewPager pager;
	/**
	 * Makes goToMain start the main activity only once, even when it is called again.
	 */
	private boolean finishing = false;
	
	int[] pageImages;
	RelativeLayout rootLayout;
	
	/**
	 * Identifies the move-to-main message in handler's queue.
	 */
	final static int GUIDE_KEY = 250;    // 跳转主页的消息
	
	Handler handler;
	
	/**
	 * 标记引导已经显示过
	 */
	private void markGuideShown() {
		SharedPreferences shared = getSharedPreferences("guidePage", MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();
		editor.putBoolean("guideKey", true);
		editor.commit();
	}
	
	/**
	 * 初始化页面图片资源
	 */
	private void initPageImages() {
		rootLayout = (RelativeLayout) findViewById(R.id.guide_rlyt);
		
		// 五张引导页面
		pageImages = new int[5];
		pageImages[0] = R.drawable.bg_guide_page_01;
		pageImages[1] = R.drawable.bg_guide_page_02;
		pageImages[2] = R.drawable.bg_guide_page_03;
		pageImages[3] = R.drawable.bg_guide_page_04;
		pageImages[4] = R.drawable.bg_guide_page_05;
	}
	
	private void initViewPager() {
		// Created before the adapter, since every page fragment the adapter makes is given this
		// handler.
		handler = new GuideHandler(this, getMainLooper());
		
		pager = (ViewPager) findViewById(R.id.guide_viewpager);
		pager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new PageChangeListener(this));
		
		indicator = (ImageView) findViewById(R.id.guide_seleted_iv);
		ImageView nor = (ImageView) findViewById(R.id.guide_seleted_nor);
		
		// 先测量indicator宽度, 否则getMeasuredWidth返回0
		nor.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		indicatorWidth = nor.getMeasuredWidth();
	}
	
	/**
	 * 跳到主页
	 */
	final void goToMain() {
		// Removes a pending delayed message so it cannot fire again after this call.
		handler.removeMessages(GUIDE_KEY);
		if (!finishing) {
			finishing = true;
			Intent intent = new Intent(this, MainSimpleActivity.class);
			// Passes the extras this activity was started with on to the main screen.
			intent.putExtras(getIntent());
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_guidepage);
		
		initPageImages();
		initViewPager();
		
		// 标记引导已经显示过
		markGuideShown();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed, so the guide cannot be left with the back key; other keys are
			// reported as unhandled without calling super.
			return true;
		}
		return false;
	}
	
}
