/*
 * Dialog where the user enters a fish count and per-fish weight, picks fresh or frozen, and can
 * attach a paper before publishing. Two text watchers share limitInput and keep a total weight
 * label current, while onClick copies the inputs into pushEntity and starts an asynchronous chain
 * of callbacks that reach back into this dialog's package-private fields. The paper row, a
 * horizontal slide view with a delete area, is wired only when the entity has no paper code yet.
 */
package com.cytanix.app.net.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.push.FishNetPushPaperListActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 投放渔获(渔获信息)
 *
 */
public class PushDialog extends CytanixDialog implements View.OnClickListener, HorizontalSlideScrollView.OnScrollOpen {

	// 页面元素
	private TextView titleView;
	private ImageView closeIcon, freshIcon, saltIcon;
	/**
	 * Package-private so the watchers in this package can read them and write the total label.
	 */
	EditText fishCountInput, fishWeightInput;
	TextView totalWeightView;
	private boolean freshChecked, saltChecked;

	// 指定纸条
	private RelativeLayout paperLayout;
	private ImageView paperHeadView;
	private TextView paperContentView;
	private LinearLayout addPaperLayout;
	private HorizontalSlideScrollView paperScroll;
	/**
	 * Screen-wide params so the add-paper row and the paper row each fill the screen inside the
	 * slide view, leaving the delete area off screen until the row is slid.
	 */
	private RelativeLayout.LayoutParams paperLayoutParams;
	private Bitmap paperBitmap;

	/**
	 * Shared with LandCodeCallback, HarvestResultHandler and PushResultCallback, which run after
	 * the dialog has closed.
	 */
	CytanixActivity activity;
	FishNetApi pushService;
	FishNetPushInfo pushEntity;

	/**
	 * Writes seedCode into the given entity and, when a paper is passed, uses its ownerCode as the
	 * paper code; the caller's entity is changed in place.
	 */
	public PushDialog(CytanixActivity activity, NetPaperInfo bean, long seedCode, FishNetPushInfo entity) {
		super(activity, R.style.NetDialogStyle);

		this.activity = activity;
		this.pushEntity = entity;
		this.pushEntity.seedCode = seedCode;
		if (null != bean) {
			pushEntity.paperCode = bean.ownerCode;
		}

		pushService = new FishNetApi();

		setContentView(R.layout.dialog_entity_push);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		paperLayoutParams = new RelativeLayout.LayoutParams(DeviceUtil.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);

		// seedCode is handed to initViews as the key for the loader's icon and name when no paper
		// image is given.
		initViews(bean, seedCode);
	}

	// 输入框限制
	final void limitInput(Editable s, EditText et, long value, String toastStr) {
		// Empty text is left alone. More than 18 characters are cut to 18 so Long.parseLong cannot
		// overflow, and a zero value clears the field.
		if (TextUtils.isEmpty(s.toString()) == false) {
			String fish2 = s.toString();
			if (fish2.length() > 18) {
				et.setText(fish2.substring(0, 18));
				ToastUtil.toast("输入的值过大");
				return;
			}
			long fish = Long.parseLong(s.toString());
			if (fish == 0) {
				et.setText("");
			}
			// Above the cap the last digit is dropped and the caret clamped to the new length;
			// with a cap of 100, typing 1005 leaves 100.
			if (fish > value) {
				int selectIndex = Selection.getSelectionEnd(s);
				et.setText(s.toString().substring(0, String.valueOf(fish).length() - 1));
				Editable eable = et.getText();
				selectIndex = selectIndex > eable.length() ? eable.length() : selectIndex;
				Selection.setSelection(eable, selectIndex);
				ToastUtil.toast(toastStr);
			}
		}
	}

	private void setRadio(ImageView view, boolean isCheck) {
		if (isCheck) {
			view.setImageResource(R.drawable.fishmap_radio_bt_press);
		} else {
			view.setImageResource(R.drawable.fishmap_radio_bt_normal);
		}
	}

	/**
	 * The paper slide section is bound only when pushEntity.paperCode is 0; otherwise those view
	 * fields stay null.
	 */
	private void initViews(NetPaperInfo bean, long accountCode) {
		closeIcon = (ImageView) findViewById(R.id.iv_close);
		titleView = (TextView) findViewById(R.id.tv_title);
		if (bean != null && bean.imageBytes != null) {
			paperBitmap = BitmapUtil.getBitmap(bean.imageBytes);
			closeIcon.setImageBitmap(paperBitmap);
			titleView.setText(bean.title);
		} else {
			CytanixApp.getInfoLoader().setIcon(closeIcon, accountCode, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(titleView, accountCode, 0.0F);
		}

		fishCountInput = (EditText) findViewById(R.id.et_fish1);
		fishWeightInput = (EditText) findViewById(R.id.et_fish2);
		totalWeightView = (TextView) findViewById(R.id.weight_tv);
		fishCountInput.addTextChangedListener(new FishCountWatcher(this));
		fishWeightInput.addTextChangedListener(new FishWeightWatcher(this));

		freshIcon = (ImageView) findViewById(R.id.iv_fresh);
		saltIcon = (ImageView) findViewById(R.id.iv_salt);

		// 设置默认(新鲜)
		freshChecked = true;
		// Fresh starts checked; onClick keeps the two radios mutually exclusive.
		saltChecked = false;

		setRadio(freshIcon, freshChecked);
		setRadio(saltIcon, saltChecked);

		if (pushEntity.paperCode == 0) {
			paperContentView = (TextView) findViewById(R.id.papercontent_tv);
			paperHeadView = (ImageView) findViewById(R.id.paperhead_iv);
			addPaperLayout = (LinearLayout) findViewById(R.id.addpaper_lly);
			paperLayout = (RelativeLayout) findViewById(R.id.paper_rly);
			paperScroll = (HorizontalSlideScrollView) findViewById(R.id.scrollview);
			paperScroll.setVisibility(View.VISIBLE);
			paperScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
			// The delete view is measured unspecified to get its natural width, which becomes the
			// distance at which the slide view counts as open.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			View delete = findViewById(R.id.back);
			delete.measure(w, h);
			int width = delete.getMeasuredWidth();
			paperScroll.setOnScrollStopListner(width, this);

			findViewById(R.id.addpaper_lly).setLayoutParams(paperLayoutParams);
			findViewById(R.id.paper_rly).setLayoutParams(paperLayoutParams);

			findViewById(R.id.top_rly).setOnClickListener(this);
			findViewById(R.id.delete_rly).setOnClickListener(this);
			addPaperLayout.setOnClickListener(this);

		}

		findViewById(R.id.lly_fresh).setOnClickListener(this);
		findViewById(R.id.lly_salt).setOnClickListener(this);

		findViewById(R.id.iv_confirm).setOnClickListener(this);
		findViewById(R.id.view_top).setOnClickListener(this);
	}

	/**
	 * 发布投放
	 */
	final void submitPush() {
		// Reached from HarvestResultHandler once landCode and harvestStatus are set;
		// PushResultCallback reports the outcome.
		pushService.updateNetDetail(pushEntity, new PushResultCallback(this));
	}

	private void recycleBitmap() {
		// Guarded because paperBitmap is only created when a paper with image bytes was given.
		if (paperBitmap != null) {
			paperBitmap.recycle();
		}
	}

	/**
	 * Asks the engine for the land code of the push location first. LandCodeCallback then fetches
	 * the harvest status, and HarvestResultHandler finally calls submitPush.
	 */
	protected void submit() {
		CytanixMap map = new CytanixMap();
		map.put(178, pushEntity.latitude);
		map.put(177, pushEntity.longitude);

		CytanixApp.getEngineLoader().submit(1, InsRoutes.ROUTES_DOWN_EARTH_GET_LAND, map, new LandCodeCallback(this));
	}

	/**
	 * Needs the paper views bound in initViews, so only for a dialog whose paper code was 0; it
	 * scrolls back first so the paper row is fully visible.
	 */
	public void showPaper(NetPaperInfo bean) {
		if (paperScroll != null) {
			paperScroll.smoothScrollTo(0, 0);
		}
		addPaperLayout.setVisibility(View.GONE);
		paperLayout.setVisibility(View.VISIBLE);
		paperContentView.setText(bean.title);
		Bitmap bitmap = BitmapFactory.decodeByteArray(bean.imageBytes, 0, bean.imageBytes.length);
		paperHeadView.setImageBitmap(bitmap);
	}

	/**
	 * Slides the paper row back only when it is open, so no animation runs when it is already
	 * closed.
	 */
	public void resetPaperScroll() {
		if (paperScroll != null && paperScroll.getScrollX() != 0) {
			paperScroll.smoothScrollTo(0, 0);
		}
	}

	@Override
	public void handle(HorizontalSlideScrollView view) {
		// Remembers the slide view that reported opening; a repeat from the same view changes
		// nothing.
		if (paperScroll != null) {
			if (paperScroll == view) {
				return;
			} else {
				if (paperScroll.getScrollX() != 0) {
				}
			}
		}
		paperScroll = view;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.lly_fresh) { // 新鲜
			// Clicking the option that is already checked does nothing, so exactly one of fresh
			// and frozen stays checked.
			if (!freshChecked) {
				freshChecked = freshChecked ? false : true;
				saltChecked = false;
				setRadio(freshIcon, freshChecked);
				setRadio(saltIcon, saltChecked);
			}

		} else if (viewId == R.id.lly_salt) { // 冷冻
			if (!saltChecked) {
				saltChecked = saltChecked ? false : true;
				freshChecked = false;
				setRadio(saltIcon, saltChecked);
				setRadio(freshIcon, freshChecked);
			}

		} else if (viewId == R.id.iv_confirm) { // 发布
			String fishCountStr = fishCountInput.getText().toString();
			if (TextUtils.isEmpty(fishCountStr)) {
				ToastUtil.toast("请输入数量");
				return;
			}
			String fishWeightStr = fishWeightInput.getText().toString();
			if (TextUtils.isEmpty(fishWeightStr)) {
				ToastUtil.toast("请输入克数");
				return;
			}

			// The count is parsed as a long and the weight as an int; PushResultCallback later
			// multiplies them for the total.
			pushEntity.fishCount = Long.valueOf(fishCountStr);
			pushEntity.fishWeight = Integer.valueOf(fishWeightStr);

			if (freshChecked) {
				pushEntity.pushLabel = 0;
			} else {
				pushEntity.pushLabel = 1;
			}

			// submit only starts the asynchronous lookup, so the dialog can close at once while
			// the callbacks keep working through the stored activity and entity. The bitmap is
			// recycled after dismiss, once its image view is no longer shown.
			submit();
			dismiss();
			recycleBitmap();

		} else if (viewId == R.id.view_top) {
			// Tapping the area outside the panel closes it without publishing.
			dismiss();
			recycleBitmap();

		} else if (viewId == R.id.addpaper_lly) { // 添加纸条
			// Both the add area and the paper row open the paper list for a result with request
			// code 0, passing the entity under key_fishnet_push.
			Intent intent = new Intent(activity, FishNetPushPaperListActivity.class);
			intent.putExtra("key_fishnet_push", pushEntity);
			activity.startActivityForResult(intent, 0);

		} else if (viewId == R.id.top_rly) {
			resetPaperScroll();
			Intent intent1 = new Intent(activity, FishNetPushPaperListActivity.class);
			intent1.putExtra("key_fishnet_push", pushEntity);
			activity.startActivityForResult(intent1, 0);

		} else if (viewId == R.id.delete_rly) { // 删除
			// Closes the slide and shows the add row again in place of the paper.
			resetPaperScroll();
			addPaperLayout.setVisibility(View.VISIBLE);
			paperLayout.setVisibility(View.GONE);
		}
	}

}
