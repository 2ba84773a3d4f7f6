/*
 * Shows one person's encyclopedia card in a ViewPager. onCreate wires the views, builds the pager,
 * gesture detector and touch listener, then submits a single request whose EncyclopediaCallback
 * fills the page. The person is the intent's "code" extra, or the signed-in account when it is
 * absent. The package-visible fields are there for the helper classes, each of which is built with
 * this activity.
 */
package com.cytanix.app.friend.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;

import cn.cytanix.nemo.util.constant.EngineConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 百科: the encyclopedia card of a person (extra "code", default oneself) on its own, loaded with
 * request 131088 of type PICTURE_ENCYCLOPEDIA; a tap shows or hides the top bar and the menu saves
 * the card.
 */
public class EncyclopediaActivity extends CytanixActivity {

	/**
	 * Anchor for the menu popup and the source of its height.
	 */
	View rootView2;
	private View topLayout;
	private View noDataView;
	ViewPager pager2;
	EncyclopediaPagerAdapter pagerAdapter2;
	/** This screen has no pull-to-refresh; EncyclopediaCallback skips the null view. */
	PullToRefreshBase pullRefreshView2;
	GestureDetector gestureDetector2;
	private PictureMenuPopup menuPopup;

	int currentPosition;
	SparseArray<CytanixMap> responseCache2 = new SparseArray<CytanixMap>();

	final void showRootBG(boolean show) {
		// False uses GONE, not INVISIBLE, so the hidden text takes no space.
		noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	final void toggleTopBar() {
		// Each call flips the bar, so two taps bring it back to where it was.
		topLayout.setVisibility(topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	final void dismissMenuPopup(View root) {
		// A null menu means it was never opened. The isShowing check keeps dismiss from running on
		// a closed window.
		if (menuPopup != null && menuPopup.getPopupWindow().isShowing()) {
			menuPopup.getPopupWindow().dismiss();
		}
	}

	/** Asks before the card is saved to the gallery. */
	final void showSaveDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint(getString(R.string.picture_save_hint));
		// The save itself runs in SavePictureClickListener when OK is pressed.
		dialog.setOkClickListener(new SavePictureClickListener(this, dialog));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// The popup is built on first use, sized from the root view's height at that moment,
			// and then reused.
			if (menuPopup == null) {
				menuPopup = new PictureMenuPopup(this, rootView2.getHeight(), new EncyclopediaItemClickListener(this));
			}
			menuPopup.getPopupWindow().showAtLocation(rootView2, Gravity.TOP, 0, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_encyclopedia);

		rootView2 = findViewById(R.id.picture_root_rlyt);
		topLayout = findViewById(R.id.top_llyt);
		noDataView = findViewById(R.id.nodata_tv);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);

		gestureDetector2 = new GestureDetector(this, new EncyclopediaGestureListener(this));
		pager2 = (ViewPager) findViewById(R.id.picture_vp);
		pagerAdapter2 = new EncyclopediaPagerAdapter(this, getSupportFragmentManager());
		pager2.setAdapter(pagerAdapter2);
		pager2.setOnTouchListener(new EncyclopediaTouchListener(this));

		CytanixMap map = new CytanixMap();
		// Key 48 gets the person. getLongExtra falls back to the account code when the intent has
		// no "code".
		map.put(48, getIntent().getLongExtra("code", mApplication.getAccountCode()));
		// The type is fixed. Unlike PictureActivity, this screen asks for no other card.
		map.put(739, (long) EngineConstant.PICTURE_ENCYCLOPEDIA);
		// The request goes out once, at creation, and this screen has no refresh path.
		submit(0, InsInfo.INFO_OMEN, map, new EncyclopediaCallback(this));
	}
}
