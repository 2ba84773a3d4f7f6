/*
 * Pages through a list of gift records passed in by start() and offers an options menu for the
 * record shown. onCreate reads the serialized list and the selected code from the Intent.
 * initViews then sets up the title bar, the page listener and the first menu. loadGifts builds the
 * pager adapter and jumps to the page whose key 48 matches that code. The more icon stays visible
 * only when that record belongs to the current account and passes checkOwner. Menu choices 0 and 1
 * open a confirm dialog and choice 2 opens help. A RESULT_OK from any child activity closes this
 * screen.
 */
package com.cytanix.app.gift;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGift;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerStateFragmentAdapter;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.menu.FilterSelectListener;
import com.cytanix.app.widgets.menu.MenuPopupWindow;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GiftDetailActivity extends GiftBaseActivity implements FilterSelectListener {

	private MenuPopupWindow optionsPopup;
	
	ViewPager viewPager;
	private ViewpagerStateFragmentAdapter pagerAdapter;
	
	private ImageView rightIcon;
	ArrayList<CytanixMap> giftItems;
	long giftCode;
	public final int maxPages = 6;
	boolean showEgift = false;

	/**
	 * The action goes under key 739 and the code under key 4352; both are also handed to
	 * GiftActionCallback along with this activity.
	 */
	void submitGiftItem(final int action, final long giftCode) {
		CytanixMap params = new CytanixMap();
		params.put(739, action);
		params.put(4352, giftCode);
		submit(2, InsGift.GIFT_UPLOAD_GIFT_GIVEUP, params, new GiftActionCallback(this, action, giftCode));
	}

	/**
	 * The list travels as a Serializable extra, so every CytanixMap in it must be serializable and
	 * the list must fit the Intent size limit.
	 */
	public static void start(Context context, ArrayList<CytanixMap> giftItems, long giftCode) {
		Intent intent = new Intent(context, GiftDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("giftItem", giftItems);
		intent.putExtras(bundle);
		intent.putExtra("giftCode", giftCode);
		context.startActivity(intent);
	}

	void checkOwner(CytanixMap giftItem) {
		// Key 682 must lie in 0 to 4 inclusive: a value of 0 or 4 shows the icon, while -1 or 5
		// hides it.
		if (giftItem.getLong(682) >= 0 && giftItem.getLong(682) < 5) {
			showRightIcon();
		} else {
			hideRightIcon();
		}
	}

	private void showOptionsDialog(int selected) {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		// Choice 0 always uses the give-up notice. Any other choice reads showEgift, so whichever
		// of setShowMenu or setHideMenu ran last decides the text.
		if (selected == 0) {
			dialog.setHint(getResources().getString(R.string.gift_giveupgift_notice));
		} else {
			if (showEgift) {
				dialog.setHint(getResources().getString(R.string.gift_showegift_notice));
			} else {
				dialog.setHint(getResources().getString(R.string.gift_hidegift_notice));
			}
		}
		// ConfigurableDialog shows itself in its constructor; here it only gets its listener.
		dialog.setOkClickListener(new GiftDetailMenuClickListener(this, selected, dialog));
	}

	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("鱼崽详情");

		rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIcon.setImageResource(R.drawable.ic_titlebar_more);
		rightIcon.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.gift_main_viewpager);
		viewPager.setOnPageChangeListener(new GiftDetailPageListener(this));

		// Starts in the hide-menu state with showEgift false; loadGifts runs after initViews, so
		// rightIcon exists before it is shown or hidden.
		setHideMenu();
	}

	final void loadGifts() {
		if (null != giftItems) {

			 // A null or empty list returns before any adapter is set. The pager stays empty and
			 // the icon keeps its layout visibility.
			 if(giftItems.size() == 0)
				 return;
				 
			pagerAdapter = new ViewpagerStateFragmentAdapter(getSupportFragmentManager(), giftItems.size(), new GiftDetailPagerCallback(this));
			viewPager.setAdapter(pagerAdapter);

			// The loop does not stop at a match: if two records share giftCode, the last one sets
			// the page and the icon. With no match, the pager stays on page 0 and the icon is left
			// untouched.
			for (int i = 0; i < giftItems.size(); i++) {
				if (giftItems.get(i).getLong(48) == giftCode) {
					viewPager.setCurrentItem(i);

					CytanixMap giftItem = giftItems.get(i);
					// A record owned by another account always hides the icon; for the current
					// account, checkOwner then applies the key 682 range.
					if (giftItem.getLong(5) == mApplication.getAccountCode()) {
						checkOwner(giftItem);
					} else {
						hideRightIcon();
					}
				}
			}
		}
	}

	public void showRightIcon() {
		rightIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFilterSelected(int sort) {
		switch (sort) {
			case 0: {
				showOptionsDialog(sort);
			}
				break;
			case 1:
				showOptionsDialog(sort);
				break;
			case 2:
				Intent intent = new Intent(this, GiftHelpActivity.class);
				startActivity(intent);
				break;
		}
	}

	public void hideRightIcon() {
		rightIcon.setVisibility(View.GONE);
	}

	public void setHideMenu() {
		optionsPopup = new MenuPopupWindow(this,
				new int[] { R.drawable.ic_gift_giveup, R.drawable.ic_gift_hide, R.drawable.ic_popw_help },
				new String[] { "弃养鱼崽", "隐藏鱼崽", "鱼崽帮助" }, this);
		// showEgift follows whichever menu was built last, and showOptionsDialog reads it.
		showEgift = false;
	}

	public void setShowMenu() {
		optionsPopup = new MenuPopupWindow(this,
				new int[] { R.drawable.ic_gift_giveup, R.drawable.ic_gift_show, R.drawable.ic_popw_help },
				new String[] { "弃养鱼崽", "隐藏鱼崽", "鱼崽帮助" }, this);
		showEgift = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code counts: a RESULT_OK from a child screen closes this detail screen too.
		if (resultCode == Activity.RESULT_OK) finish();
		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	public void onClick(View v) {
		// Unlike GiftBankActivity, this onClick does not pass clicks on to super.onClick.
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Skips showMenu when the popup is already open, so a second tap does not show it
			// twice.
			if (!optionsPopup.isShowing()) {
				optionsPopup.showMenu(v);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_detail);
		// getExtras() returns null if the activity was launched without extras, and this line
		// would then throw; start() always supplies the bundle. A missing giftCode reads as 0.
		giftItems = (ArrayList<CytanixMap>) getIntent().getExtras().getSerializable("giftItem");
		giftCode = getIntent().getLongExtra("giftCode", 0);
		initViews();
		loadGifts();
	}

	@Override
	protected void onDestroy() {
		// The adapter exists only if loadGifts received a non-empty list, hence the null check.
		if (pagerAdapter != null) {
			pagerAdapter.destory();
		}
		super.onDestroy();
	}

}
