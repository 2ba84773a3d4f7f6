/*
 * Loads a fish list into a grid dialog and submits gram lookups and send requests for the fish.
 * Both constructors set the layout, start a FishDictionaryLoader whose callback gets llyt_cannon
 * as the grid parent, and make the close icon and llyt_all dismiss; neither calls show().
 * showGramInput opens a reused type-0 ChatActionDialog for the gram amount. sendShoot submits the
 * ids stored by setIds, the mode from setMode and the note last stored by showGramInput. release
 * frees the loader and adapter.
 */
package com.cytanix.app.chat.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.face.fishcanon.FishDictionaryLoader;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FishCanonDialog extends Dialog implements View.OnClickListener  {

	/** 目标对象id，非0时随发射请求一并提交 */
	protected long targetId;
	/** 随发射请求提交的文字 */
	protected String note = "";
	/**
	 * Sent with each shoot request; it stays 0 until setIds is called.
	 */
	protected long tableId;
	protected long fishId;
	/**
	 * Set by showGramInput to the fish whose gram amount is being entered.
	 */
	protected long selectedFishId;
	
	protected CytanixActivity activity;
	private FishDictionaryLoader canonController;//加载鱼库
	/**
	 * Created on the first showGramInput call and reused afterwards, so its watcher and ok
	 * listener are attached only once.
	 */
	ChatActionDialog inputDialog;
	
	FishCanonAdapter adapter;
	
	/**
	 * Reset to 0 by requestCannonInfo before each lookup is submitted.
	 */
	int grams = 0;
	/** 送鱼的默认克数 */
	int defaultGrams = 0;
	
	/**
	 * Sent with every shoot request; it is 0 unless setMode was called.
	 */
	private int mode;
	
	public FishCanonDialog(CytanixActivity activity) {
		super(activity, R.style.BaseDialogStyle);
		
		this.activity = activity;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_fish_canon);
		LinearLayout gridViewParent = (LinearLayout) findViewById(R.id.llyt_cannon);
		canonController = new FishDictionaryLoader(this.activity, new EmptyViewListCallback(this, gridViewParent));
		// Loading starts in the constructor, before any caller has shown the dialog.
		canonController.loadFishList(false);
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.llyt_all).setOnClickListener(this);
	}
	
	public FishCanonDialog(CytanixActivity activity, boolean returnDefault) {
		super(activity, R.style.BaseDialogStyle);
		
		this.activity = activity;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.dialog_fish_canon);
		LinearLayout gridViewParent = (LinearLayout) findViewById(R.id.llyt_cannon);
		// Differs from the first constructor only in the callback class and in passing
		// returnDefault to the loader.
		canonController = new FishDictionaryLoader(this.activity, new EmptyViewListCallbackAlt(this, gridViewParent), returnDefault);
		canonController.loadFishList(false);
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.llyt_all).setOnClickListener(this);
	}

	/**
	 * 提交查询请求，结果由MinFishCountCallback处理
	 */
	void requestCannonInfo(final long cannonId) {
		// Cleared before the request, so a value from an earlier lookup does not remain while the
		// new result is pending.
		grams = 0;
		CytanixMap content = new CytanixMap();
		content.put(786, cannonId);
		// The result is handled by MinFishCountCallback, which holds this dialog.
		CytanixApp.getEngineLoader().submit(
				0, 
				InsWeel.WEEL_GET_DICTIONARY_FISHNUM, 
				content, 
				new MinFishCountCallback(this));
	}
	
	/**
	 * 需要选择克数时弹出dialog
	 */
	void showGramInput(long fishId, long iconId, String title) {
		// Fish id and note are updated even when the input dialog is already showing and nothing
		// else changes.
		this.selectedFishId = fishId;
		this.note = title;
		if (null == inputDialog) {
			// Building a type-0 ChatActionDialog already shows it, so the setup below runs on a
			// visible dialog.
			inputDialog = new ChatActionDialog(activity, 0);
			// With defaultGrams 50 the field starts as "50" with the cursor after it; with 0 only
			// the hint is set.
			if (defaultGrams > 0) {
				inputDialog.setInputText("" + defaultGrams);
			} else {
				inputDialog.setInputHint("输入鱼克数（10克）");
			}
			inputDialog.setHintTwoText("克");
			inputDialog.addInputWatcher(new FishCountTextWatcher(this));
			// Replaces the input dialog's dismissing ok listener, so pressing ok runs
			// SendFishClickListener.
			inputDialog.setOkListener(new SendFishClickListener(this));
			inputDialog.setTitleText(title);
			ImageView iconIv = inputDialog.getIconIv();
			if (null != iconIv) {
				CytanixApp.getInfoLoader().setIcon(iconIv, iconId);
			}
		} else {
			// A visible input dialog is left untouched. A hidden one gets the new title and icon,
			// has its input reset to defaultGrams or emptied, and is shown again.
			if (!inputDialog.isShowing()) {
				inputDialog.setTitleText(title);
				ImageView iconIv = inputDialog.getIconIv();
				if (null != iconIv) {
					CytanixApp.getInfoLoader().setIcon(iconIv, iconId);
				}
				if (defaultGrams > 0) {
					inputDialog.setInputText("" + defaultGrams);
				} else {
					inputDialog.setInputText("");
				}
				inputDialog.show();
			}
		}
	}
	
	final View createGridView() {
		GridView gridView = new GridView(activity);
		gridView.setNumColumns(5);
		gridView.setSelector(android.R.color.transparent);
		// Each call makes a new adapter and overwrites the field, so release clears only the
		// latest one.
		adapter = new FishCanonAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new FishCanonItemClickListener(this));
		return gridView;
	}
	
	public void release() {
		// Both fields are nulled, so a second release call does nothing.
		if (null != canonController) {
			canonController.release();
			canonController = null;
		}
		if (adapter != null) {
			adapter.clearItems();
			adapter = null;
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * 发射
	 */
	protected void sendShoot(long cannonId, int salverCount) {
		CytanixMap content = new CytanixMap();
		// The fish id is wrapped in a one-element array; setIds must run first, or the fish, table
		// and target ids are all 0.
		content.put(291, new long[]{fishId});
		long now = System.currentTimeMillis() * 1000;
		content.put(290, tableId);
		content.put(706, cannonId);
		content.put(710, salverCount);
		content.put(256, note);
		content.put(292, mode);
		content.put(669, 1L);
		// The two extra entries are added only when a target id was given.
		if (targetId != 0) {
			content.put(691, targetId);
			content.put(777, 3L);
		}
		CytanixApp.getEngineLoader().submit(
				2, 
				InsMsg.MSG_SENDDICTIONARYFISH, content,
				new SendFishResultCallback(this));
	}

	public void setIds(long fishId, long tableId, long targetId) {
		this.fishId = fishId;
		this.tableId = tableId;
		this.targetId = targetId;
	}

	@Override
	public void onClick(View v) {
		// The outer layout and the close icon both dismiss; clicks on other ids are ignored.
		switch (v.getId()) {
		case R.id.llyt_all:
		case R.id.iv_close:
			this.dismiss();
			break;
		default:
			break;
		}
	}
	
}
