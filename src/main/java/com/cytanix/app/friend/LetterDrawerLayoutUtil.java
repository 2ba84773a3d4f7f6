/*
 * Runs an END-side letter index drawer for the friend list. The open and close buttons toggle it.
 * A tap in the letter grid, handled by LetterItemClickListener, shows the result list and asks the
 * SearchListener to filter by that letter. Closing the drawer hides the list, clears the letter
 * selection and sends a null filter. Touch listeners switch the drawer lock mode between locked
 * closed and unlocked.
 */
package com.cytanix.app.friend;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.friend.main.LetterAdapter;
import com.cytanix.heshan.jingwu.app.R;

public class LetterDrawerLayoutUtil implements DrawerLayout.DrawerListener, View.OnClickListener, View.OnTouchListener {

	DrawerLayout drawerLayout;
	ListView resultListView;
	LetterAdapter letterAdapter;
	SearchListener searchListener;
	private View openIndexView;

	public LetterDrawerLayoutUtil(Context context, DrawerLayout drawerLayout, SearchListener listener) {
		this.searchListener = listener;
		initView(context, drawerLayout);
	}

	private void initView(Context context, DrawerLayout drawer) {
		drawerLayout = drawer;

		drawerLayout.setDrawerListener(this);
		View letterLLyt = drawerLayout.findViewById(R.id.letter_llyt);
		// The drawer panel is as wide as the screen, so the open drawer covers it fully.
		DrawerLayout.LayoutParams lp = new DrawerLayout.LayoutParams(DeviceUtil.getScreenWidth(), DrawerLayout.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.END;
		letterLLyt.setLayoutParams(lp);

		drawerLayout.findViewById(R.id.drawer_close_index).setOnClickListener(this);
		openIndexView = drawerLayout.findViewById(R.id.drawer_open_index);
		openIndexView.setOnClickListener(this);
		openIndexView.setOnTouchListener(this);
		drawerLayout.findViewById(R.id.drawer_llyt).setOnTouchListener(this);
		GridView letterGV = (GridView) drawerLayout.findViewById(R.id.letter_gv);
		letterAdapter = new LetterAdapter(context);
		letterGV.setAdapter(letterAdapter);
		letterGV.setOnItemClickListener(new LetterItemClickListener(this));
	}

	private void toggleDrawer() {
		if (drawerLayout != null) {
			if (drawerLayout.isDrawerOpen(Gravity.END)) {
				drawerLayout.closeDrawers();
			} else {
				drawerLayout.openDrawer(Gravity.END);
			}
		}
	}

	public ListView getResultListView() {
		// Looked up and shown lazily; onDrawerClosed hides the list and nulls the field, so the
		// next call looks it up again.
		if (resultListView == null) {
			resultListView = (ListView) drawerLayout.findViewById(R.id.friend_result_lv);
			resultListView.setScrollingCacheEnabled(false);
			resultListView.setVisibility(View.VISIBLE);
		}
		return resultListView;
	}

	public boolean isListAtTop() {
		// Gives true when the list was never fetched, false when it has no rows yet, and true only
		// when row 0 is the first visible row with its top at 0. For example, a list scrolled 10
		// pixels has a first child top of -10 and gives false.
		boolean top = true;
		if (resultListView != null) {
			View child = resultListView.getChildAt(0);
			if (child == null) {
				// nothing in list yet
				top = false;
			} else if (resultListView.getFirstVisiblePosition() == 0 && child.getTop() == 0) {
				// first item is showing, top not cut off:
				top = true;
			} else {
				top = false;
			}
		}
		return top;
	}

	public boolean isDrawerOpen() {
		return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END);
	}

	public void closeDrawer() {
		// closeDrawers closes every drawer in the layout, not only the END one.
		if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.closeDrawers();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.drawer_open_index:
			toggleDrawer();
			break;

		case R.id.drawer_close_index:
			toggleDrawer();
			break;
		}
	}

	@Override
	public void onDrawerClosed(View arg0) {
		// Detaching the adapter and dropping the field means the next letter tap or
		// getResultListView call looks the list up again and makes it visible.
		if (resultListView != null) {
			if (resultListView.getAdapter() != null) {
				resultListView.setAdapter(null);
			}
			resultListView.setVisibility(View.GONE);
			resultListView = null;
		}
		if (letterAdapter != null) {
			letterAdapter.setSelectedPosition(-1);
		}
		// Called on every close, even when no letter was picked.
		searchListener.onFilter(null);
	}

	@Override
	public void onDrawerOpened(View arg0) {
	}

	@Override
	public void onDrawerSlide(View arg0, float arg1) {
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.drawer_llyt:
			// Touching the drawer content locks it closed, and touching the open-index view
			// unlocks it; returning false still lets the click listener get the touch.
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			break;
		case R.id.drawer_open_index:
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
			break;
		}
		return false;
	}
}
