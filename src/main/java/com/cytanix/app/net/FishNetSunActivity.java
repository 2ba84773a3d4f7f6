/*
 * Screen for choosing how many minutes to sun a net. onCreate reads the net code, remaining time
 * in milliseconds, level and durability from the intent, fills the views, and starts a
 * SunCountDownTimer that updates the countdown text and lowers maxSunMinutes each second. The
 * minute field is edited directly or with the minus and plus views, while SunTimeWatcher keeps it
 * between 1 and maxSunMinutes and updates the wind cost. The confirm icon submits the minutes, and
 * SubmitSunCallback returns the result to the caller.
 */
package com.cytanix.app.net;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.heshan.jingwu.app.R;

/** 晒网 */
public class FishNetSunActivity extends CytanixActivity {
	private ImageView headIv, rightIv;
	private TextView nameTv, weightTv, singleWeightTv, addTv;
	TextView durationTv, sunTimeTv, windTv;
	EditText weightEt;
	
	/**
	 * Drawables keyed by resource id, filled by loadImage and cleared in onDestroy.
	 */
	private SparseArray<Drawable> drawableCache;
	private long sunAllTime;		// 总的晒网时间
	private int sunMinutes; 	// 晒网分钟数
	/**
	 * Package-visible because SunTimeWatcher caps the input at it and SunCountDownTimer lowers it
	 * as time passes.
	 */
	int maxSunMinutes;		// 可以晒网的最大时间
	private FishNetApi sunRequest;
	long netCode;
	int netLevel;
	private int durability;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_fishnet_suningnet);
		
		netCode = getIntent().getLongExtra("netcode",0);
		sunAllTime = getIntent().getLongExtra("sunalltime",0);
		netLevel = getIntent().getIntExtra("netlevel",0);
		durability = getIntent().getIntExtra("durability", 0);
		
		initViews();
		showSunInfo();
	}
	
	private void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("晒网");
		rightIv = ((ImageView) findViewById(R.id.app_common_bar_right_iv));
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setImageResource(R.drawable.btn_register_ok_press);
		rightIv.setOnClickListener(this);
		
		this.headIv = ((ImageView) findViewById(R.id.head_iv));
		this.nameTv = ((TextView) findViewById(R.id.name_tv));
		this.durationTv = (TextView) findViewById(R.id.durationtime_tv);
		this.weightTv = ((TextView) findViewById(R.id.weight_tv));
		this.sunTimeTv = ((TextView) findViewById(R.id.suning_time_tv));
		this.weightEt = ((EditText) findViewById(R.id.weight_et));
		this.singleWeightTv = ((TextView) findViewById(R.id.singleweight_tv));
		this.addTv = ((TextView) findViewById(R.id.add_tv));
		this.windTv = (TextView) findViewById(R.id.fishnet_suning_wind_tv);
		
		singleWeightTv.setOnClickListener(this);
		addTv.setOnClickListener(this);
		
		// Whole minutes, truncated: 150000 ms gives 2. This value is the cap until the timer's
		// first tick.
		sunMinutes = (int) (sunAllTime / (1000 * 60));
		maxSunMinutes = sunMinutes;
		weightEt.setText(sunMinutes + "");
		String finalSunTime = weightEt.getText().toString();
		weightEt.setSelection(finalSunTime.length());
		// Cost is minutes times the level factor; 2 minutes with a factor of 3 reads 6.
		windTv.setText("（消耗风"+ (sunMinutes * FishNetHelper.getLevelFactor(netLevel)) +"帕）");
		
		// Added after the field is prefilled, so the watcher does not run for the starting value.
		weightEt.addTextChangedListener(new SunTimeWatcher(this));
	}
	
	private void showSunInfo() {
		drawableCache = new SparseArray<Drawable>();
		nameTv.setText(FishNetHelper.getLevelName(netLevel) + FishNetHelper.getLevelArea(netLevel));
		loadImage(headIv, FishNetHelper.getLevelIcon(netLevel));
		weightTv.setText(this.durability + "/" + FishNetHelper.getLevelCapacity(netLevel));
		
		// Counts down the whole sunAllTime in one-second ticks; with a total of zero or less,
		// CountDownTimer calls onFinish at once.
		new SunCountDownTimer(this, sunAllTime, 1000).start();
	}
	
	private void submitSun() {
		// An empty field counts as 0 and is rejected with a toast instead of being sent.
		int minute = Integer.valueOf(weightEt.getText().toString().equals("") ? "0" : weightEt.getText().toString());
		if (minute == 0) {
			toast("请输入有效数值");
		} else {
			sunRequest = new FishNetApi();
			// Sends the chosen minutes with netCode; SubmitSunCallback gets the minutes so it can
			// hand them back to the caller.
			sunRequest.updatePushTarget(2, netCode, minute, new SubmitSunCallback(this, minute));
		}
	}
	
	public void loadImage(ImageView imageVIew,int resId){
		// Each resource id is read from resources once; later calls reuse the cached Drawable.
		Drawable drawable = drawableCache.get(resId);
		
		if(drawable != null) {
			imageVIew.setImageDrawable(drawable);
		} else {
			drawable = getResources().getDrawable(resId);
			imageVIew.setImageDrawable(drawable);
			drawableCache.put(resId, drawable);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			submitSun();
			break;
		case R.id.singleweight_tv:
			String minuteStr = weightEt.getText().toString().trim();
			if (minuteStr.length() > 0) {
				Integer minuteInt = Integer.valueOf(minuteStr);
				// Minus stops at 1, so this button never takes the field below one minute.
				if (minuteInt > 1) {
					minuteStr = minuteInt - 1 + "";
					weightEt.setText(minuteStr);
					weightEt.setSelection(minuteStr.length());
				}
			}
			break;
		case R.id.add_tv:
			minuteStr = weightEt.getText().toString().trim();
			if (minuteStr.length() > 0) {
				Integer minuteInt = Integer.valueOf(minuteStr);
				// Plus checks no cap itself; the setText triggers SunTimeWatcher, which clamps the
				// value to maxSunMinutes.
				minuteStr = minuteInt + 1 + "";
				weightEt.setText(minuteStr);
				weightEt.setSelection(minuteStr.length());
			} else {
				weightEt.setText("1");
				weightEt.setSelection(1);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (drawableCache != null) {
			drawableCache.clear();
		}
		super.onDestroy();
	}
}
