/*
 * Presents fish in a cover-flow carousel. start launches it for a result with a type value.
 * onCreate configures the FancyCoverFlow and its adapter, then requests the bowl list.
 * GalleryCallback then refills items and moves the selection to that type value. Selecting an item
 * hides the soft keyboard through GallerySelectListener.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.fishbowl.widget.FancyCoverFlow;
import cn.cytanix.nemo.game.base.NemoGameActivity;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBowl;

import java.util.ArrayList;
import java.util.List;

public class BowlGalleryActivity extends BaseActivity {
	BowlGalleryAdapter galleryAdapter;
	FancyCoverFlow coverFlow;
	InputMethodManager inputMethodManager;
	List<FishRecord> items = new ArrayList<FishRecord>();

	/** 隐藏起键盘 */
	final void hideKeyboard() {
		// Skips the call when no view holds focus, since the window token comes from the focused
		// view.
		if (getCurrentFocus() != null && inputMethodManager != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
			InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 拉取鱼列表
	 */
	private void loadItems(long oAccountCode, int type) {
		CytanixMap request = new CytanixMap();
		request.put(704, 2L);
		request.put(-30432, 3L);
		request.put(5, oAccountCode);
		// The type value travels into the callback, where it becomes the carousel position
		// selected once the list has arrived.
		BaseApp.getEngineLoader().submit(1, InsBowl.INS_SHOW_BOWL, request, new GalleryCallback(this, type));
	}

	public static void start(NemoGameActivity gameActivity, int type) {
		Intent intent = new Intent(gameActivity, BowlGalleryActivity.class);
		intent.putExtra("bowl_fish_type_key", type);
		// Launched with request code 0, so any result returned goes to the game activity's
		// onActivityResult.
		gameActivity.startActivityForResult(intent, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activityGallery);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		int type = getIntent().getIntExtra("bowl_fish_type_key", 0);
		long accountCode = getIntent().getLongExtra("intent_cur_account_code", 0L);
		coverFlow = (FancyCoverFlow) findViewById(ViewIds.coverFlow);

		galleryAdapter = new BowlGalleryAdapter(this, this);
		coverFlow.setAdapter(galleryAdapter);
		// Unselected items keep full opacity but lose all colour and shrink to 80 percent. Zero
		// rotation keeps the flow flat, and the unbounded action distance applies these effects to
		// every item.
		coverFlow.setUnselectedAlpha(1.0f);
		coverFlow.setUnselectedSaturation(0.0f);
		coverFlow.setUnselectedScale(0.8f);
		coverFlow.setSpacing(32);
		coverFlow.setMaxRotation(0);
		coverFlow.setScaleDownGravity(.5f);
		coverFlow.setActionDistance(Integer.MAX_VALUE);

		coverFlow.setOnItemSelectedListener(new GallerySelectListener(this));

		loadItems(accountCode, type);
	}
}
