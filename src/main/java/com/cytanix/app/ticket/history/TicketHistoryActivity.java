/*
 * Hosts two history tabs in a ViewPager for one shop, identified by the long "code" extra; without
 * it the activity shows a toast and closes. onCreate builds the title bar, a two-slot line
 * indicator, the pager and the tab labels. It then sends a summary request whose response goes to
 * CreateHistoryCallback. Tab taps switch pages, currentTab drives the tab colors, and the
 * title-bar button toggles a one-item query menu. onDestroy releases the cache and the pager's
 * fragments, checking for null because an early finish skips their creation.
 */
package com.cytanix.app.ticket.history;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.ticket.MenuPopupWindow;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.indicator.LineIndicator;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 历史记录
 * 
 * 开票记录和兑换记录
 * 
 */
public class TicketHistoryActivity extends CytanixActivity {

	/**
	 * Read from the "code" extra in onCreate; 0 means missing and ends the activity.
	 */
	long shopCode;

	private ViewPager viewPager;

	/**
	 * Created in onCreate and cleared and nulled in onDestroy.
	 */
	SparseArray<CytanixMap> cache;

	LineIndicator indicator;

	/**
	 * Only 0 and 1 change colors in updateTabColors; any other value leaves both tabs as they
	 * were.
	 */
	int currentTab;
	
	private TextView tabOneView;
	private TextView tabTwoView;

	TicketHistoryPagerAdapter pagerAdapter;
	
	private MenuPopupWindow popupMenu;

	/**
	 * Keys -30432 and 5 (the shop code) are shared with requestExchangeHistory; this request sets
	 * 739 to 7 and omits key 48.
	 */
	final void requestSummary() {
		CytanixMap entities = new CytanixMap();
		entities.put(-30432, 2L);
		entities.put(5, shopCode);
		entities.put(739, 7L);

		submit(2, InsWeel.WEEL_GET_RoamFecord, entities, new CreateHistoryCallback(this));
	}

	/**
	 * The first call builds the popup with a single search entry and shows it; later calls show it
	 * if hidden and dismiss it if visible.
	 */
	private void showMenu(View v) {
		if (popupMenu == null) {
			ArrayList<Integer> icons = new ArrayList<Integer>();
			ArrayList<Integer> names = new ArrayList<Integer>();
			icons.add(R.drawable.ic_menu_pop_search_black);
			names.add(R.string.ticket_query);
			popupMenu = new MenuPopupWindow(this, new TicketHistoryMenuListener(this));
			popupMenu.setMenuItems(icons, names);
			popupMenu.showAnchoredTo(v);
		} else if (!popupMenu.isShowing()) {
			popupMenu.showAnchoredTo(v);
		} else {
			popupMenu.dismiss();
		}
	}

	/**
	 * Differs from requestSummary by key 739 = 6 and an extra key 48; the response goes to
	 * ExchangeHistoryCallback.
	 */
	final void requestExchangeHistory() {
		CytanixMap entities = new CytanixMap();
		entities.put(-30432, 2L);
		entities.put(5, shopCode);
		entities.put(48, 65491L);
		entities.put(739, 6L);
		DebugUtil.printe("兑换记录商家code", "" + shopCode);
		submit(2, InsWeel.WEEL_GET_RoamFecord, entities, new ExchangeHistoryCallback(this));
	}

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);

		// The title text comes from the info loader for this shop code rather than from a string
		// resource.
		CytanixApp.getInfoLoader().setName(title, shopCode, 0.0F);

		ImageView more = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		more.setImageResource(R.drawable.ic_titlebar_more);
		more.setOnClickListener(this);
		more.setVisibility(View.VISIBLE);
	}

	/**
	 * The colors are not bound to currentTab, so this must run after every change to it.
	 */
	final void updateTabColors() {
		int textActive = getResources().getColor(R.color.menu_text_blue);
		int textInactive = getResources().getColor(R.color.common_text_unable_color);
		switch (currentTab) {
		case 0:
			tabOneView.setTextColor(textActive);
			tabTwoView.setTextColor(textInactive);
			break;

		case 1:
			tabOneView.setTextColor(textInactive);
			tabTwoView.setTextColor(textActive);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_one:
			viewPager.setCurrentItem(0);
			break;

		case R.id.tv_two:
			viewPager.setCurrentItem(1);
			break;

		case R.id.app_common_bar_left_iv:
			finish();
			break;

		case R.id.app_common_bar_right_iv:
			showMenu(v);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shopCode = getIntent().getLongExtra("code", 0);
		// A missing code skips the layout and all view setup, leaving those fields null for the
		// rest of the activity's life.
		if (shopCode == 0) {
			toast("获取商户数据失败");
			finish();
		} else {
			setContentView(R.layout.activity_ticket_history);
			initTitleBar();

			cache = new SparseArray<CytanixMap>();

			indicator = (LineIndicator) findViewById(R.id.indicator);
			int count = 2;
			// Each indicator line spans one tab; a 1080-pixel-wide screen gives 540-pixel lines.
			indicator.setLineWidth((float) (DeviceUtil.getScreenWidth() / count));
			indicator.setLineOffset(0.0F);
			indicator.setItemCount(count);

			viewPager = (ViewPager) findViewById(R.id.main_vp);
			pagerAdapter = new TicketHistoryPagerAdapter(this, getSupportFragmentManager());
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new TicketHistoryPageListener(this));
			
			tabOneView = (TextView) findViewById(R.id.tv_one);
			tabTwoView = (TextView) findViewById(R.id.tv_two);
			tabOneView.setOnClickListener(this);
			tabTwoView.setOnClickListener(this);
			// Colors the tabs for the starting currentTab of 0 before any page change.
			updateTabColors();

			// Only the summary request is sent at start.
			requestSummary();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate ended early on a missing shop code.
		if (cache != null) {
			cache.clear();
			cache = null;
		}
		if (pagerAdapter != null) {
			pagerAdapter.clearFragments();
		}
	}

}
