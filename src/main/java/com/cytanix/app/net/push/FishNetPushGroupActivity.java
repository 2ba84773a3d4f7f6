/*
 * Lets the user push to a group. onCreate builds the screen-wide layoutParams, then initViews
 * binds and wires the views, then initData runs; initData must come last because it writes
 * weightEt. initData requests account info through the inherited submit, sets pushType to 1 and
 * shows the target's name and icon from pushData.targetCode. It then either calls submitPush for a
 * new push or locks the weight for an existing record. The paper row is filled by onPaperSelected
 * and cleared by the delete row, and the push button passes the parsed count and weight to the
 * inherited updateEntity.
 */
package com.cytanix.app.net.push;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 渔网--投放到群
 */
public class FishNetPushGroupActivity extends FishNetPushBaseActivity implements HorizontalSlideScrollView.OnScrollOpen {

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

	/**
	 * FishNetPushGroupListActivity calls this once a group is picked; pushData travels under
	 * "key_fishnet_push", the same key the paper picker reads.
	 */
	public static void start(Context context, FishNetPushInfo pushData) {
		Intent intent = new Intent(context, FishNetPushGroupActivity.class);
		intent.putExtra("key_fishnet_push", pushData);
		context.startActivity(intent);
	}

	private void initData() {
		requestPushInfo();
		pushData.pushType = 1;
		CytanixApp.getInfoLoader().setName(nameTv, pushData.targetCode, 1.0F);
		CytanixApp.getInfoLoader().setIcon(headIv, pushData.targetCode, R.drawable.ic_default);
		// A zero recordCode means there is no existing record, so a fresh push is submitted. Any
		// other value disables the weight field, shows pushData.weight in light grey and toasts
		// the user.
		if (pushData.recordCode == 0L) {
			submitPush();
		} else {
			weightEt.setFocusableInTouchMode(false);
			weightEt.setFocusable(false);
			weightEt.setEnabled(false);
			weightEt.setText(String.valueOf(pushData.weight));
			weightEt.setTextColor(0xffd4d4d4);
			toast("记录中只能追加投放");
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_push_group);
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
		scrollView.setVisibility(View.GONE);
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Measures the back view with UNSPECIFIED specs before any layout pass, so its natural
		// width is known; that width goes to setOnScrollStopListner with this activity as the
		// callback.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View child = findViewById(R.id.back);
		child.measure(w, h);
		int width = child.getMeasuredWidth();
		scrollView.setOnScrollStopListner(width, this);
		// Both rows share one params object sized to the screen width, so it must exist before
		// initViews runs, which onCreate ensures.
		findViewById(R.id.addpaper_lly).setLayoutParams(layoutParams);
		findViewById(R.id.paper_rly).setLayoutParams(layoutParams);
		findViewById(R.id.top_rly).setOnClickListener(this);
		findViewById(R.id.delete_rly).setOnClickListener(this);
		if (visitorType > 0) {
			scrollView.setOnTouchListener(new TouchBlockListener(FishNetPushGroupActivity.this));
		}

		addPaperLayout.setOnClickListener(this);
		findViewById(R.id.push_tv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		countEt.addTextChangedListener(new GroupCountWatcher(this));
		weightEt.addTextChangedListener(new GroupWeightWatcher(this));
	}

	/*
	 * 请求渔网账户信息
	 */
	private void requestPushInfo() {

		// The request map carries the current account code under key 5 and a fixed value under key
		// -30432; the reply goes to GroupPersonalAccountCallback with this activity.
		CytanixMap data = new CytanixMap();
		data.put(5, mApplication.getAccountCode());
		data.put(-30432, 3L);

		submit(2, InsWeel.WEEL_GETSETTLE, data, new GroupPersonalAccountCallback(this));
	}
	
	@Override
	protected void onPaperSelected(NetPaperInfo paper) {
		
		// Swaps the empty add-paper row for the filled paper row. PushPaperCallback calls this
		// with the paper it builds, and the delete row swaps the two rows back.
		addPaperLayout.setVisibility(View.GONE);
		paperLayout.setVisibility(View.VISIBLE);
		paperContentTv.setText(paper.title);

		Bitmap bitmap = BitmapUtil.getBitmap(paper.imageBytes);
		paperHeadIv.setImageBitmap(bitmap);		
	}
	
	/**
	 * Scrolls the slide row back only when it is offset: for example, scrollX 120 gets
	 * smoothScrollTo(0, 0), while scrollX 0 is left alone. It runs before the picker opens or the
	 * paper is cleared.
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
	 * Keeps a reference to the scroll view the widget reports; when it is the one already stored,
	 * the method returns early, and any other view replaces it.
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

		// The add-paper row and the top_rly row both open the picker with request code 0 and
		// pushData; the picker answers with result code 100 and the chosen paper under "paper".
		if (vId == R.id.addpaper_lly) {
			
			Intent intent = new Intent(FishNetPushGroupActivity.this, FishNetPushPaperListActivity.class);
			intent.putExtra("key_fishnet_push", pushData);
			startActivityForResult(intent, 0);
		} else if (vId == R.id.push_tv) {

			String countText = countEt.getText().toString();

			if (TextUtils.isEmpty(countText)) {
				toast("请输入数量");
				return;
			}
			
			String weightText = weightEt.getText().toString();
			
			if (TextUtils.isEmpty(weightText)) {
				toast("请输入克数");
				return;
			}

			long count;
			int weight;
			
			// The count and weight watchers keep both fields to digits of at most 60000 and 100, so
			// both parse; the checks above only reject empty text.
			count = Long.valueOf(countText);
			weight = Integer.valueOf(weightText);

			updateEntity(count, weight);

		} else if (vId == R.id.app_common_bar_left_iv) {
			finish();
		} else if (vId == R.id.top_rly) {
			queryPaper();
			Intent intent = new Intent(FishNetPushGroupActivity.this, FishNetPushPaperListActivity.class);
			intent.putExtra("key_fishnet_push", pushData);
			startActivityForResult(intent, 0);
		}  else if (vId == R.id.delete_rly) {
			queryPaper();
			addPaperLayout.setVisibility(View.VISIBLE);
			paperLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_push);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		layoutParams = new RelativeLayout.LayoutParams(DeviceUtil.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
