/*
 * Base fragment for picking several contacts, with a letter drawer, a search popup, a strip of
 * selected-contact icons and a confirm bar. Selection is kept in selectedStates, keyed by item id
 * and read through the host by both MultiContactAdapter instances, so a pick made in the search
 * results also shows in the main list. Changes come from toggleItem, toggleSelectAll,
 * restoreSelection or an icon click. Each of these updates the states, adds or removes an icon in
 * bottomLayout, then calls updateConfirmButton, whose count is the number of icons. All of them
 * depend on selectedStates and the views that onCreateView sets up.
 */
package com.cytanix.app.friend.common;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.friendselect.OnSelectCountListener;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public abstract class ContactMultiFragmentBySearch extends CytanixFragment implements AdapterView.OnItemClickListener {

	protected LayoutInflater inflater;

	protected LetterDrawerLayoutUtil drawerUtil;
	public MultiContactAdapter adapter;

	/**
	 * Holds three states per item id. True means picked by the user, false means preset from the
	 * arguments and locked, and null or absent means not picked.
	 */
	LongSparseArray<Boolean> selectedStates;

	HorizontalScrollView bottomScrollView;
	protected LinearLayout bottomLayout;
	protected ListView listView;
	private Button confirmButton;
	private TextView confirmTextView;

	private LinearLayout confirmLayout;
	private OnSelectCountListener selectListener;

	public MultiContactAdapter searchAdapter;
	public BaseFriendSearchDialog searchPopup;

	/**
	 * Tracks whether the next toggleSelectAll selects or clears. updateConfirmButton also sets it
	 * true when every listed item has an icon, and false when no item has one.
	 */
	private boolean selectAllFlag;

	/**
	 * Zero means no limit. Otherwise toggleItem refuses new picks once the icon strip holds this
	 * many icons.
	 */
	private int maxCount;

	private boolean confirmHidden;

	/**
	 * One runnable is created the first time it is needed and then reused by every scroll-to-end
	 * post, whichever of the three classes created it.
	 */
	private Runnable scrollRunnable;

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	protected abstract int getItemLayout();

	// 列表项的View，selectedState为该项的选中状态
	protected abstract View createItemView(int position, View convertView, ViewGroup parent, CytanixMap item, Boolean selectedState, long itemId);

	/**
	 * Unless isSelectionLocked returns true, the current account's own code gets no icon, so it is
	 * left out of the count shown on the confirm button. The icon is 50dp square with 12dp of left
	 * padding. Its tag holds the account code, so onClick and removeSelectedView can find it.
	 */
	protected void addSelectedView(long cytanixAccount) {
		if (!isSelectionLocked() && cytanixAccount == account.getAccountCode()) {
			return;
		}
		ImageView icon = new ImageView(context);
		int iconWidth = (int) DeviceUtil.dip2px(50);
		int iconMarginLeft = (int) DeviceUtil.dip2px(12);
		// 设置选中好友展示图标的LayoutParams
		DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(iconWidth, iconWidth);
		icon.setLayoutParams(layoutParams);
		icon.setPadding(iconMarginLeft, 0, 0, 0);

		CytanixApp.getInfoLoader().setIcon(icon, cytanixAccount, R.drawable.ic_default);
		icon.setOnClickListener(this);
		icon.setTag(cytanixAccount);
		bottomLayout.addView(icon, bottomLayout.getChildCount());
	}

	/**
	 * Removes only the first icon whose tag equals the code. A code with no icon leaves the strip
	 * unchanged.
	 */
	void removeSelectedView(long cytanixAccount) {
		int count = bottomLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			Object tag = bottomLayout.getChildAt(i).getTag();
			if (tag instanceof Long && (Long) tag == cytanixAccount) {
				bottomLayout.removeViewAt(i);
				break;
			}
		}
	}

	protected abstract void initViews(View parent);

	/**
	 * The button starts grey and not clickable. updateConfirmButton makes it clickable and adds
	 * the count once at least one icon exists.
	 */
	protected void setConfirmButton(TextView confirmButton) {
		this.confirmTextView = confirmButton;
		this.confirmTextView.setText("确定");
		this.confirmTextView.setTextColor(0xff999999);
		this.confirmTextView.setVisibility(View.VISIBLE);
		this.confirmTextView.setOnClickListener(new ConfirmClickListener(this));
		this.confirmTextView.setClickable(false);
	}

	protected abstract void setResultCallback(ResultCallback callback);

	protected void setSelectListener(OnSelectCountListener listener) {
		selectListener = listener;
	}

	protected abstract void onSearchText(String text);

	// 处理选择结果，子类实现
	protected abstract void onSelectResult(ArrayList<CytanixMap> items);

	// 恢复选择结果
	protected void restoreSelection(long[] accountCodes) {
		// Presets are stored as false. They get icons and count toward maxCount, but they cannot
		// be toggled off and collectSelected never returns them.
		adapter.restoreStates(accountCodes);
		for (int i = 0; i < accountCodes.length; i++) {
			addSelectedView(accountCodes[i]);
		}
		updateConfirmButton();
	}

	// 返回true时，自己的账号也可以加入已选列表
	protected Boolean isSelectionLocked() {
		return false;
	}

	protected void hideConfirmBar() {
		// The flag also stops updateConfirmButton from showing the bar again later.
		confirmHidden = true;
		if (confirmLayout != null && confirmLayout.isShown()) {
			confirmLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The limit is checked only for items not yet in selectedStates, so deselecting always works.
	 * With maxCount 3 and three icons, tapping a new item shows a toast and changes nothing, while
	 * tapping a picked item removes its icon. A preset item toggles to false and returns early, so
	 * there is no button update and no scroll.
	 */
	protected void toggleItem(MultiContactAdapter mAdapter, int itemIndex) {
		long itemId = mAdapter.getItemId(itemIndex);
		if (maxCount != 0 && mAdapter.getState(itemId) == null && bottomLayout.getChildCount() >= maxCount) {
			ToastUtil.toast("最多选择" + maxCount + "个好友");
		} else {
			Boolean toggleResult = mAdapter.toggleState(itemId);
			if (toggleResult == null) {// 反选
				removeSelectedView(itemId);
			} else if (toggleResult) {
				addSelectedView(itemId);
			} else {
				return;
			}

			updateConfirmButton();
			if (scrollRunnable == null) {
				scrollRunnable = new ScrollToEndTask(this);
			}
			// Posting runs the scroll after the strip has laid out the new icon, so the newest
			// pick is visible at the right end.
			bottomScrollView.post(scrollRunnable);
		}
	}

	/**
	 * Works like the single-choice version, but uses a MultiContactAdapter and a listener that
	 * toggles items in searchAdapter.
	 */
	public void searchKeyword(String text) {
		if (searchAdapter == null) {
			searchAdapter = new MultiContactAdapter(this);
		}
		ListView searchListView = drawerUtil.getResultListView();
		if (searchListView.getAdapter() == null) {
			searchListView.setAdapter(searchAdapter);
		}
		if (searchListView.getOnItemClickListener() == null) {
			searchListView.setOnItemClickListener(new MultiSearchItemClickListener(this));
		}
		onSearchText(text);
	}

	protected abstract void onBigConfirmResult(ArrayList<CytanixMap> items);

	public LetterDrawerLayoutUtil getDrawerUtil() {
		return drawerUtil;
	}

	public void toggleSelectAll() {
		if (adapter == null) {
			return;
		}
		// The flag flips before use. The first call selects every listed item not yet in the
		// states, and the next call clears the items the user picked, leaving presets alone.
		selectAllFlag = !selectAllFlag;
		adapter.applySelectAll(selectAllFlag);
		updateConfirmButton();
		if (scrollRunnable == null) {
			scrollRunnable = new ScrollToEndLater(this);
		}
		bottomScrollView.post(scrollRunnable);
	}

	/**
	 * Returns null before onCreateView or after onDestroyView, when adapter is null.
	 */
	public ArrayList<CytanixMap> getSelectedList() {
		if (adapter == null) {
			return null;
		} else {
			return adapter.collectSelected();
		}
	}

	/**
	 * A null adapter throws NullPointerException here, which is caught, so the count reads 0.
	 */
	public int getItemCount() {
		try {
			return adapter.getCount();
		} catch (Exception e) {
			return 0;
		}
	}

	private void showSearchPopup(View anchorView) {
		if (searchPopup == null) {
			searchPopup = new MultiSearchPopup(this, context, anchorView);
			searchPopup.show();
		} else {
			if (!searchPopup.isShowing()) {
				searchPopup.show();
			}
		}
		if (searchAdapter == null) {
			searchAdapter = new MultiContactAdapter(this);
		}
		ListView searchListView = searchPopup.getResultList();
		if (searchListView != null) {
			if (searchListView.getAdapter() == null) {
				searchListView.setAdapter(searchAdapter);
			}
			if (searchListView.getOnItemClickListener() == null) {
				searchListView.setOnItemClickListener(new MultiItemClickListener(this));
			}
		}
	}

	/**
	 * The count is the number of icons in the strip, presets included. For example, with five
	 * listed items and five icons the label shows 5 and selectAllFlag becomes true, so the next
	 * toggleSelectAll clears the picks.
	 */
	private void updateConfirmButton() {
		int size = bottomLayout.getChildCount();
		if (size > 0) {
			confirmButton.setText("确定（" + size + "）");
			if (confirmTextView != null) {
				confirmTextView.setText("确定（" + size + "）");
				confirmTextView.setTextColor(getResources().getColor(R.color.white));
				confirmTextView.setClickable(true);
			}
			// confirmLayout is shown only if hideConfirmBar has not been called.
			if (!confirmHidden && !confirmLayout.isShown()) {
				confirmLayout.setVisibility(View.VISIBLE);
			}
			if (size == getItemCount()) {
				selectAllFlag = true;
			}
		} else {
			confirmButton.setText("确定");
			if (confirmTextView != null) {
				confirmTextView.setText("确定");
				confirmTextView.setTextColor(getResources().getColor(R.color.common_text_unable_color));
				confirmTextView.setClickable(false);
			}
			if (confirmLayout.isShown()) {
				confirmLayout.setVisibility(View.GONE);
			}
			selectAllFlag = false;
		}
		// The listener receives the icon count on every update, including zero.
		if (selectListener != null) {
			selectListener.onSelectCountChanged(size);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			showSearchPopup(v);
			drawerUtil.closeDrawer();
			break;
		case R.id.friend_common_select_confirm_btn:
			onSelectResult(adapter.collectSelected());
			break;
		case R.id.friend_common_big_confirm_btn:
			onBigConfirmResult(adapter.collectSelected());
			break;
		default:
			// Clicks on selected-contact icons arrive here through their Long tag. Only icons
			// whose state is true are removed, so preset icons stay.
			Object tag = v.getTag();
			if (tag instanceof Long) {
				if (adapter.getState((Long) tag)) {
					bottomLayout.removeView(v);
					adapter.clearState((Long) tag);
					updateConfirmButton();
					if (scrollRunnable == null) {
						scrollRunnable = new ScrollToEndDelayed(this);
					}
					bottomScrollView.post(scrollRunnable);
				}
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View contentView = inflater.inflate(R.layout.activity_friend_common_select_multiple, container, false);
		DrawerLayout drawerLayout = (DrawerLayout) contentView.findViewById(R.id.drawer_layout);
		drawerUtil = new LetterDrawerLayoutUtil(context, drawerLayout, new MultiSearchTextListener(this));
		// The state map is created again on each onCreateView, before any adapter reads it.
		selectedStates = new LongSparseArray<Boolean>();
		listView = (ListView) contentView.findViewById(R.id.friend_common_lv);
		listView.setScrollingCacheEnabled(false);
		// An existing adapter is kept only if onDestroyView has not cleared it. Otherwise a new
		// one is built.
		if (adapter == null) {
			adapter = new MultiContactAdapter(this);
		}
		listView.setAdapter(adapter);
		setResultCallback(new MultiResultListener(this));
		contentView.findViewById(R.id.search_layout).setOnClickListener(this);

		confirmLayout = (LinearLayout) contentView.findViewById(R.id.friend_common_confirm_llyt);
		bottomScrollView = (HorizontalScrollView) contentView.findViewById(R.id.friend_common_select_bottom_hsv);
		bottomLayout = (LinearLayout) contentView.findViewById(R.id.friend_common_select_bottom_llyt);
		confirmButton = (Button) contentView.findViewById(R.id.friend_common_select_confirm_btn);
		confirmButton.setOnClickListener(this);
		if (confirmTextView != null) {// 不需要底部展示的，必须调用setConfirmButton()方法
			confirmButton.setVisibility(View.GONE);
		}
		contentView.findViewById(R.id.friend_common_big_confirm_btn).setOnClickListener(this);
		listView.setOnItemClickListener(this);

		// initViews runs after all views are found and before presets are restored, so a subclass
		// can call setSelectListener or hideConfirmBar before the first updateConfirmButton. The
		// confirmTextView check above runs before initViews, however.
		initViews(contentView);

		Bundle bundle = getArguments();
		if (bundle != null) {
			// The array holds account codes to preselect. They are restored as locked presets,
			// each with an icon.
			long[] accountCodes = bundle.getLongArray("selectCodeList");
			if (accountCodes != null && accountCodes.length > 0) {
				restoreSelection(accountCodes);
			}
		}

		return contentView;
	}

	@Override
	public void onDestroyView() {
		// Clearing the adapter also empties the shared selectedStates, so selections do not
		// survive a view rebuild. Pending scroll posts are removed before the strip is dropped.
		if (searchPopup != null) {
			searchPopup.release();
			searchPopup = null;
		}
		if (adapter != null) {
			adapter.clearAll();
			adapter = null;
		}
		if (bottomScrollView != null && scrollRunnable != null) {
			bottomScrollView.removeCallbacks(scrollRunnable);
			bottomScrollView = null;
			scrollRunnable = null;
		}
		if (bottomLayout != null) {
			bottomLayout.removeAllViews();
			bottomLayout = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		toggleItem(adapter, position);
	}
}
