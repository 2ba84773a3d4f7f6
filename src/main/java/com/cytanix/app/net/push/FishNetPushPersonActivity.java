/*
 * Lets the user push to their own account. onCreate builds the screen-wide layoutParams, runs
 * initViews, then initData. initData overwrites pushData.targetCode with the current account, sets
 * pushType 1, and either submits a new push or, for an existing record, locks the weight and the
 * add-paper row. Unlike the group screen, the slide row stays visible and tapping the background
 * hides the keyboard. A timer task fires 900 ms after setup, and the push button goes through
 * submitHarvest with a PersonHarvestSelectListener holding the raw count and weight text instead
 * of calling updateEntity.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Timer;

/**
 * 渔网--投放到个人
 */
public class FishNetPushPersonActivity extends FishNetPushBaseActivity implements HorizontalSlideScrollView.OnScrollOpen {

	private TextView nameTv;
	private ImageView headIv;
	private TextView paperContentTv;
	private ImageView paperHeadIv;
	private LinearLayout addPaperLayout;
	private RelativeLayout paperLayout;
	EditText countEt, weightEt;
	TextView weightTv, netWeightTv;
	private HorizontalSlideScrollView scrollView;
	private RelativeLayout.LayoutParams layoutParams;

	private void initData() {
		requestPushInfo();
		// Whatever target came in the intent is replaced by the current account, so pushData names
		// the user as target before submitPush or the paper picker sees it.
		pushData.targetCode = BaseApp.getApplication().getAccountCode();
		pushData.pushType = 1;
		if (pushData.recordCode == 0L) {
	    	submitPush();
		}else {
			// An existing record only allows adding more. The weight field is frozen at
			// pushData.weight and greyed, and the add-paper row is greyed and loses its click
			// listener, while top_rly keeps its listener.
			weightEt.setFocusableInTouchMode(false);
			weightEt.setFocusable(false);
			weightEt.setEnabled(false);
			weightEt.setText(String.valueOf(pushData.weight));
			toast("记录中只能追加投放");
			weightEt.setTextColor(0xffd4d4d4);
			if(addPaperLayout!=null){
				((TextView)findViewById(R.id.addpaper_tv)).setTextColor(0xffd4d4d4);
				// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
				// to its minimum size first; without this it would draw with empty bounds.
				Drawable drawableRight = getResources().getDrawable(R.drawable.btn_login_close_press);
				drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),drawableRight.getMinimumHeight());
				((TextView)findViewById(R.id.addpaper_tv)).setCompoundDrawables(drawableRight, null, null, null);
				addPaperLayout.setOnClickListener(null);
			}
		}
	}

	/*
	 * 请求渔网账户信息
	 */
	private void requestPushInfo() {

		CytanixMap data = new CytanixMap();
		data.put(5, mApplication.getAccountCode());
		data.put(-30432, 3L);

		submit(2,
				InsWeel.WEEL_GETSETTLE, data,
				new PersonAccountCallback(this));
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv))
				.setText(R.string.string_push_person);

		findViewById(R.id.fishnet_person_rlyt).setOnClickListener(this);
		
		nameTv = (TextView) findViewById(R.id.name_tv);
		paperContentTv = (TextView) findViewById(R.id.papercontent_tv);
		headIv = (ImageView) findViewById(R.id.head_iv);
		paperHeadIv = (ImageView) findViewById(R.id.paperhead_iv);
		addPaperLayout = (LinearLayout) findViewById(R.id.addpaper_lly);
		paperLayout = (RelativeLayout) findViewById(R.id.paper_rly);
		countEt = (EditText) findViewById(R.id.count_et);
		weightEt = (EditText) findViewById(R.id.weight_et);
		weightTv = (TextView) findViewById(R.id.weight_tv);
		netWeightTv = (TextView) findViewById(R.id.netweight_tv);

		scrollView = (HorizontalSlideScrollView) findViewById(R.id.scrollview);
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Measures the back view unconstrained so its width can be handed to the scroll listener
		// before any layout pass has happened.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View child = findViewById(R.id.back);
		child.measure(w, h);
		int width = child.getMeasuredWidth();
		scrollView.setOnScrollStopListner(width, this);
		findViewById(R.id.addpaper_lly).setLayoutParams(layoutParams);
		findViewById(R.id.paper_rly).setLayoutParams(layoutParams);
		if (visitorType > 0) {
			scrollView.setOnTouchListener(new ConsumeTouchListener(FishNetPushPersonActivity.this));
		}
		findViewById(R.id.top_rly).setOnClickListener(this);
		findViewById(R.id.delete_rly).setOnClickListener(this);
		
		addPaperLayout.setOnClickListener(this);
		findViewById(R.id.push_tv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		// Name and icon come straight from the account code, which matches the target that
		// initData later writes into pushData.
		CytanixApp.getInfoLoader().setName(nameTv, BaseApp.getApplication().getAccountCode(), 1.0F);
		CytanixApp.getInfoLoader().setIcon(headIv, BaseApp.getApplication().getAccountCode());

		String countStr = countEt.getText().toString();
		countEt.setSelection(countStr.length());
		// java.util.Timer runs ShowPersonInputTask once, 900 ms later, on the timer's own thread
		// rather than the UI thread.
		Timer timer = new Timer();
        timer.schedule(new ShowPersonInputTask(this), 900L);
        
		countEt.addTextChangedListener(new PersonFishCountWatcher(this));
		weightEt.addTextChangedListener(new PersonWeightWatcher(this));
	}

	@Override
	protected void onPaperSelected(NetPaperInfo paper) {
		
		// Unlike the group screen, the slide row is reset to offset 0 on every selection, whether
		// or not it was scrolled.
		if (scrollView != null) {
			scrollView.smoothScrollTo(0, 0);
		}
		addPaperLayout.setVisibility(View.GONE);
		paperLayout.setVisibility(View.VISIBLE);
		paperContentTv.setText(paper.title);

		Bitmap bitmap = BitmapUtil.getBitmap(paper.imageBytes);
		paperHeadIv.setImageBitmap(bitmap);		
	}

	/**
	 * Scrolls back only when the offset is non-zero; it is called before opening the picker from
	 * top_rly and before clearing the paper through delete_rly.
	 */
	public void queryPaper(){
		if (scrollView != null) {
			int sx = scrollView.getScrollX();
			if (sx != 0) {
				scrollView.smoothScrollTo(0, 0);
			}
		}
	}
	
	/**
	 * Stores the latest scroll view the widget reports, returning early when it is the one already
	 * held.
	 */
	@Override
	public void handle(HorizontalSlideScrollView scrollView) {
		if (this.scrollView != null) {
			if (this.scrollView == scrollView) {
				return;
			} else {
				int sx = this.scrollView.getScrollX();
				if (sx != 0) {
				}
			}
		}
		this.scrollView = scrollView;
	}

	@Override
	public void onClick(View v) {

		int vId = v.getId();
		
		if (vId == R.id.addpaper_lly) {
			
			Intent intent = new Intent(FishNetPushPersonActivity.this, FishNetPushPaperListActivity.class);
			intent.putExtra("key_fishnet_push", pushData);
			startActivityForResult(intent, 0);
			// Returns at once after starting the picker with request code 0 and pushData; the
			// picker replies with result code 100.
			return;
		} else if (vId == R.id.push_tv) {

			String count = countEt.getText().toString();

			if (TextUtils.isEmpty(count)) {
				toast("请输入数量");
				return;
			}

			String weight = weightEt.getText().toString();

			if (TextUtils.isEmpty(weight)) {
				toast("请输入克数");
				return;
			}

			// Only emptiness is checked here. The count and weight strings go unparsed into
			// PersonHarvestSelectListener, which is handed to submitHarvest for the current
			// account.
			submitHarvest(mApplication.getAccountCode(), new PersonHarvestSelectListener(this, count, weight));

		} else if (vId == R.id.app_common_bar_left_iv) {
			finish();
		} else if (vId == R.id.fishnet_person_rlyt) {
			showHiddenSoftInput(false);
		} else if (vId == R.id.top_rly) {
			queryPaper();
			Intent intent = new Intent(FishNetPushPersonActivity.this, FishNetPushPaperListActivity.class);
			intent.putExtra("key_fishnet_push", pushData);
			startActivityForResult(intent, 0);
		} else if (vId == R.id.delete_rly) {
			queryPaper();
			addPaperLayout.setVisibility(View.VISIBLE);
			paperLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_push);

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		layoutParams = new RelativeLayout.LayoutParams(DeviceUtil.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showHiddenSoftInput(boolean isShowOnly) {
		super.showHiddenSoftInput(isShowOnly);
	}

}
