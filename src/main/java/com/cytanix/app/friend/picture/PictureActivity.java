/*
 * Hosts the card pages in a ViewPager and loads the card for whichever page is current. onCreate
 * reads the person and the category names, wires the title, buttons, pull-to-refresh and pager,
 * then calls requestPictureList. position and responseCache are package-visible so the listeners
 * and callbacks built with this activity can share them. requestPictureList always asks for
 * pictureTypes[position], so position must be set before it runs. The cloud page chains a second
 * request through updateCategoryList, and both popups are built lazily on first use.
 */
package com.cytanix.app.friend.picture;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytanix.nemo.util.constant.EngineConstant;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Arrays;

/**
 * 图卡: one page per picture card of a person (extra "code", default oneself). Each page loads
 * its card with request 131088, key 739 being the card's picture type; a tap shows or hides the
 * top bar, the title opens the card list and the menu saves the card.
 */
public class PictureActivity extends CytanixActivity {

	/** The picture type of each page (PicturePagerAdapter builds the pages in this order). */
	final int[] pictureTypes = new int[] {
			EngineConstant.PICTURE_ENCYCLOPEDIA, EngineConstant.PICTURE_CLOUD, EngineConstant.PICTURE_ANIMALS,
			EngineConstant.PICTURE_STAR, EngineConstant.PICTURE_SURNAME, EngineConstant.PICTURE_WISH,
			EngineConstant.PICTURE_HARVEST, EngineConstant.PICTURE_BLESS, EngineConstant.PICTURE_ROAD,
			EngineConstant.PICTURE_ENGLISH, EngineConstant.PICTURE_WORK, EngineConstant.PICTURE_TASTE,
			EngineConstant.PICTURE_GOLF, EngineConstant.PICTURE_SCORE, EngineConstant.PICTURE_ETERNITY,
			EngineConstant.PICTURE_BRIDGE };

	/**
	 * Anchor for the menu and guide popups; the menu also takes its height from it.
	 */
	View rootView;
	private View topLayout;
	private View noDataView;
	TextView titleView;
	/**
	 * Index n names page n. Index 0 is the first title, and the popup lists index 1 onward.
	 */
	String[] categoryNames;
	ViewPager pager;
	PicturePagerAdapter pagerAdapter;
	PullToRefreshBase pullRefreshView;
	GestureDetector gestureDetector;
	PopupWindow categoryPopupWindow;
	private ListView categoryListView;
	private PictureMenuPopup menuPopup;
	/**
	 * Set on the first focus gain, so the guide check runs once per activity instance and not on
	 * every return of focus.
	 */
	private boolean guideShown;

	/** The page shown now. */
	int position;
	/** The data each page was given, by page, so that a page shown again needs no request. */
	SparseArray<CytanixMap> responseCache = new SparseArray<CytanixMap>();

	/**
	 * The person whose cards are loaded, fixed in onCreate.
	 */
	private long code;

	/** Loads the card of the current page. */
	final void requestPictureList() {
		// Hides the no-data text before each load, so an earlier empty result does not stay on
		// screen while the new one loads.
		showRootBG(false);
		CytanixMap map = new CytanixMap();
		map.put(48, code);
		// For example, position 1 sends PICTURE_CLOUD. pictureTypes and PicturePagerAdapter must
		// keep the same order, or a page would get another card's data.
		map.put(739, (long) pictureTypes[position]);
		// The type is captured when the request is sent, so the callback holds the type that was
		// asked for even if position moves on before the reply.
		submit(0, InsInfo.INFO_OMEN, map, new PictureLoadCallback(this, pictureTypes[position]));
	}

	/**
	 * The cloud card (type 1) takes two replies: the cloud's, given here, and then the line's
	 * (type 2), which PictureCallback hands to the page together with this one.
	 */
	final void updateCategoryList(CytanixMap result) {
		CytanixMap map = new CytanixMap();
		map.put(48, code);
		// Asks for the same person's line card. The cloud reply travels inside the callback until
		// both are in hand.
		map.put(739, (long) EngineConstant.PICTURE_LINE);
		submit(0, InsInfo.INFO_OMEN, map, new PictureCallback(this, result));
	}

	/** Marks the current page in the card list, once that list was made. */
	final void updateCategoryListIfNeed() {
		// Row n is page n + 1, so page 1 checks row 0. Page 0 has no row, so the old check stays.
		// Before the popup exists there is nothing to mark, which is why showCategoryPopup calls
		// this once after building the list.
		if (categoryListView != null && position > 0) {
			categoryListView.setItemChecked(position - 1, true);
		}
	}

	final void showRootBG(boolean show) {
		// False uses GONE, so the hidden text takes no space.
		noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public final void toggleTopBar() {
		topLayout.setVisibility(topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	final void dismissMenuPopup(View root) {
		if (menuPopup != null && menuPopup.getPopupWindow().isShowing()) {
			menuPopup.getPopupWindow().dismiss();
		}
	}

	/** Asks before the shown card is saved to the gallery. */
	final void sharePicture() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint(getString(R.string.picture_save_hint));
		// The save itself runs in PicturePhotoSaveClickListener when OK is pressed.
		dialog.setOkClickListener(new PicturePhotoSaveClickListener(this, dialog));
	}

	private void showCategoryPopup() {
		// Built once. Later calls only show it again, so the list keeps its checked row.
		if (categoryPopupWindow == null) {
			categoryListView = new ListView(this);
			categoryListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Page 0 has no row: row n is page n + 1.
			categoryListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
					Arrays.copyOfRange(categoryNames, 1, categoryNames.length)));
			categoryListView.setOnItemClickListener(new PictureSelectItemClickListener(this));
			// Focusable, so the popup takes key and touch input and can be closed with back.
			categoryPopupWindow = new PopupWindow(categoryListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// A background drawable is set because a PopupWindow without one is not dismissed by
			// outside touches on older Android versions.
			categoryPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
			updateCategoryListIfNeed();
		}
		// Drops down directly under the top bar.
		categoryPopupWindow.showAsDropDown(topLayout);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_title_tv:
			showCategoryPopup();
			break;
		case R.id.app_common_bar_right_iv:
			if (menuPopup == null) {
				// Built on first use with the root's height at that moment, then reused.
				menuPopup = new PictureMenuPopup(this, rootView.getHeight(), new PictureMenuItemClickListener(this));
			}
			menuPopup.getPopupWindow().showAtLocation(rootView, Gravity.TOP, 0, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture);
		// Falls back to the signed-in account when the intent has no "code" extra.
		code = getIntent().getLongExtra("code", mApplication.getAccountCode());
		categoryNames = getResources().getStringArray(R.array.picture_category_names);

		rootView = findViewById(R.id.picture_root_rlyt);
		topLayout = findViewById(R.id.top_llyt);
		noDataView = findViewById(R.id.nodata_tv);
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		// The title starts with page 0's name, matching the first page shown.
		titleView.setText(categoryNames[0]);
		titleView.setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);

		pullRefreshView = (PullToRefreshBase) findViewById(R.id.pull_base);
		pullRefreshView.setOnRefreshListener(new PictureRefreshListener(this));
		// The refresh view asks PictureRefreshChecker whether the content is at its top before it
		// allows a pull.
		pullRefreshView.setScrollTopCheck(new PictureRefreshChecker(this));

		gestureDetector = new GestureDetector(this, new PictureGestureListener(this));
		pager = (ViewPager) findViewById(R.id.picture_vp);
		pagerAdapter = new PicturePagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new PicturePageChangeListener(this));
		pager.setOnTouchListener(new PictureTouchListener(this));

		// First load, for page 0, since position starts at 0.
		requestPictureList();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The guide shows on the first focus until its OK button was pressed once.
		if (hasFocus && !guideShown) {
			guideShown = true;
			if (!SettingSPUtil.getBoolean(SettingSPUtil.GUIDE_PICTURE)) {
				// Waiting for window focus means rootView is attached to a window, which
				// showAtLocation needs. The values 1 and code go to PictureGuidePopup as they
				// stand.
				new PictureGuidePopup(this, 1, code).getPopupWindow().showAtLocation(rootView, Gravity.CENTER, 0, 0);
			}
		}
	}
}
