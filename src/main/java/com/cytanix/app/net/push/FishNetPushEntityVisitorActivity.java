/*
 * Visitor screen for adding fish to a push record passed under "key_fishnet_push". Creation fills
 * the two amount fields from the record and attaches watchers. loadPushInfo then picks the title
 * and channel from pushType, may fetch the linked paper, and either requests a land code for the
 * coordinates or locks the countInput field. The fresh and salt rows work as a two-way radio
 * choice. The confirm icon copies count, weight and the fresh flag into the push and sends it with
 * updateNetDetail.
 */
package com.cytanix.app.net.push;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Visitor screen for adding fish to a push. The field named freshWeightInput holds the fish count
 * and the one named countInput the weight per fish.
 */
public class FishNetPushEntityVisitorActivity extends CytanixActivity {

	FishNetPushInfo pushData;
	private FishNetApi netHelper;
	private ImageView avatarView;
	private TextView nameView;
	TextView weightView;

	EditText countInput;
	EditText freshWeightInput; // 新鲜输入框
	private ImageView freshCheckView;
	private ImageView saltCheckView;
	
	Bitmap bitmap; // 图片.
	RelativeLayout paperLayout;
	ImageView paperHeadView;
	TextView paperContentView;
	
	private boolean freshSelected;
	private boolean saltSelected;
	
	/**
	 * 限制输入框的输入值.
	 */
	final void checkInputLimit(Editable s, EditText editText, long limit, String toastCont) {
		// Empty text is left alone. Text longer than 18 characters is cut to 18 so parseLong stays
		// within long range, and a zero value clears the field. A value above limit loses its last
		// digit, so with limit 500 the text "5000" becomes "500", and the caret is clamped to the
		// shorter text.
		if (!TextUtils.isEmpty(s.toString())) {
			String str = s.toString();
			if (str.length() > 18) {
				editText.setText(str.substring(0, 18));
				toast("输入的值过大");
			} else {
				long input = Long.parseLong(s.toString());
				if (input == 0)
					editText.setText("");
				if (input > limit) {
					int inpos = Selection.getSelectionEnd(s);
					editText.setText(s.toString().substring(0, String.valueOf(input).length() - 1));
					Editable ed = editText.getText();
					Selection.setSelection(ed, inpos > ed.length() ? ed.length() : inpos);
					toast(toastCont);
				}
			}
		}
	}

	/**
	 * Only swaps the pressed or normal radio image; the caller keeps the selection booleans.
	 */
	private void setCheckState(ImageView v, boolean flag) {
		if (flag) {
			v.setImageResource(R.drawable.fishmap_radio_bt_press);
		} else {
			v.setImageResource(R.drawable.fishmap_radio_bt_normal);
		}
	}

	private void loadPushInfo() {
		// Without a push record, nothing is loaded and the channel, land code and locking steps
		// are all skipped.
		if (pushData != null) {
			CytanixApp.getInfoLoader().setIcon(avatarView, pushData.entityCode, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(nameView, pushData.entityCode, 0.0F);
			// pushType 1 maps to channel 2 and pushType 0 to channel 1; any other value keeps the
			// channel the record arrived with.
			if (pushData.pushType == 1) {
				((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_poper);
				pushData.channel = 2;
			} else if (pushData.pushType == 0) {
				((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_paper);
				pushData.channel = 1;
				if (pushData.paperCode != 0) {
					netHelper.submitHarvestRequest(pushData.entityCode, pushData.paperCode, new VisitorLandInfoCallback(this));
				}
			}
			// A record code of 0 leads to a land-code request for the push's coordinates.
			// Otherwise only countInput is locked, showing the stored fishWeight, while
			// freshWeightInput stays editable.
			if (pushData.recordCode == 0) {
				submitPush();
			} else {
				// 不可编辑记录
				countInput.setFocusableInTouchMode(false);
				countInput.setFocusable(false);
				countInput.setEnabled(false);
				countInput.setText(String.valueOf(pushData.fishWeight));
				countInput.setTextColor(0xffd4d4d4);
				toast("记录中只能追加投放");
			}
		}
	}

	private void initViews() {
		avatarView = (ImageView) findViewById(R.id.iv_close);
		nameView = (TextView) findViewById(R.id.tv_title);
		paperContentView = (TextView) findViewById(R.id.papercontent_tv);
		paperHeadView = (ImageView) findViewById(R.id.paperhead_iv);
		paperLayout = (RelativeLayout) findViewById(R.id.paper_rly);
		// 新鲜选择
		freshWeightInput = (EditText) findViewById(R.id.et_fish1);
		countInput = (EditText) findViewById(R.id.et_fish2);
		// Prefilling happens before the watchers are attached, so the initial values do not pass
		// through them.
		if (pushData != null) {
			freshWeightInput.setText("" + pushData.fishCount);
			countInput.setText("" + pushData.fishWeight);
		}
		weightView = (TextView) findViewById(R.id.weight_tv);
		// 输入监听
		freshWeightInput.addTextChangedListener(new VisitorCountWatcher(this));
		countInput.addTextChangedListener(new VisitorWeightWatcher(this));

		freshCheckView = (ImageView) findViewById(R.id.iv_fresh);
		saltCheckView = (ImageView) findViewById(R.id.iv_salt);
		
		// Fresh starts selected, so confirming without touching either row sends fresh = 0.
		freshSelected = true;
		saltSelected = false;

		setCheckState(freshCheckView, freshSelected);
		setCheckState(saltCheckView, saltSelected);
		findViewById(R.id.lly_fresh).setOnClickListener(this);
		findViewById(R.id.lly_salt).setOnClickListener(this);
		findViewById(R.id.iv_confirm).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The push must be read before initViews, which prefills the fields from it, and netHelper
		// must exist before loadPushInfo uses it.
		pushData = (FishNetPushInfo) getIntent().getSerializableExtra("key_fishnet_push");
		netHelper = new FishNetApi();
		setContentView(R.layout.activity_entity_push);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initViews();
		loadPushInfo();
	}
	
	private void submitUpdate() {
		netHelper.updateNetDetail(pushData, new VisitorPutCallback(this));
	}
	
	protected void submitPush() {
		CytanixMap map2 = new CytanixMap();
		map2.put(178, pushData.latitude);
		map2.put(177, pushData.longitude);
		submit(1, InsRoutes.ROUTES_DOWN_EARTH_GET_LAND, map2, new VisitorLandCodeCallback(this));
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.lly_fresh) {
			// Tapping the row that is already chosen does nothing; otherwise the tapped row
			// becomes selected and the other row is cleared.
			if (!freshSelected) {
				freshSelected = freshSelected ? false : true;
				saltSelected = false;
				setCheckState(freshCheckView, freshSelected);
				setCheckState(saltCheckView, saltSelected);
			}
		} else if (id == R.id.lly_salt) {
			if (!saltSelected) {
				saltSelected = saltSelected ? false : true;
				freshSelected = false;
				setCheckState(saltCheckView, saltSelected);
				setCheckState(freshCheckView, freshSelected);
			}

		} else if (id == R.id.iv_confirm) {
			String count = freshWeightInput.getText().toString();
			if (TextUtils.isEmpty(count)) {
				toast("请输入数量");
				return;
			}
			String weight = countInput.getText().toString();
			if (TextUtils.isEmpty(weight)) {
				toast("请输入克数");
				return;
			}
			// Count is parsed as a long and weight as an int. fresh becomes 0 for fresh and 1 for
			// salt, and flag is set to 1 before sending.
			pushData.fishCount = Long.valueOf(count);
			pushData.fishWeight = Integer.valueOf(weight);
			if (freshSelected)
				pushData.fresh = 0;
			else 
				pushData.fresh = 1;
			pushData.flag = 1;
			submitUpdate();
		} else if (id == R.id.app_common_bar_left_iv) {
			finish();
		}
	}

}
