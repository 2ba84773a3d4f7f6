/*
 * Final step of creating an action. It reads the values chosen in PoolCreateActionActivity from
 * the intent, shows fish, time and seats, and collects a share text. On the confirm icon it calls
 * PoolController.createActivity, and ShareCycleCallback handles the reply. The controller lives
 * from onCreate until onDestroy.
 */
package com.cytanix.app.pool.action;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolShareCycleActivity extends CytanixActivity {
	private int fishCount;
	/**
	 * Read from the "ActionId" extra and scaled by 1000 for display.
	 */
	int startTime;
	private int seatCount;
	private int limit;
	private int type;
	private int shareTo = 0;
	private EditText shareEt;
	TextView shareLengthTv;
	private TextView shareGroupTv;
	private long roomCode;
	PoolController poolLoader;
	ArrayList<Long> saltList;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:// 确定,创建活动
			// A zero start time, seat count or fish count means an incomplete intent, so the
			// screen shows an error and closes instead of submitting.
			if (startTime == 0 || seatCount == 0 || fishCount == 0) {
				toast("数据错误");
				finish();
			} else {
				poolLoader.createActivity(fishCount, startTime, roomCode, seatCount, limit, type, shareTo, shareEt.getEditableText().toString(), new ShareCycleCallback(this));
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		poolLoader = new PoolController(this);
		this.setContentView(R.layout.activity_pool_sharecycle);
		fishCount = getIntent().getIntExtra("fish", 0);
		startTime = getIntent().getIntExtra("ActionId", 0);
		seatCount = getIntent().getIntExtra("person", 0);
		limit = getIntent().getIntExtra("limit", 0);
		type = getIntent().getIntExtra("type", 0);
		shareTo = getIntent().getIntExtra("shareto", 0);
		roomCode = getIntent().getLongExtra("roomCode", 0);
		// Stays null when the creating screen attached no salt packs.
		saltList = getIntent().getSerializableExtra("saltList") == null ? null : (ArrayList<Long>) getIntent().getSerializableExtra("saltList");
		TextView fish = (TextView) findViewById(R.id.fish_tv);
		TextView time = (TextView) findViewById(R.id.time_tv);
		TextView seat = (TextView) findViewById(R.id.seat_tv);
		fish.setText("加鱼数:" + fishCount + "g");
		// The 1000L literal makes the product a long; as an int, any start time above 2147483
		// would overflow, e.g. 1700000000.
		time.setText("时间:" + DateUtil.getStrDateMDHm(startTime * 1000L));
		seat.setText("位置:" + seatCount);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView topTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		topTitleTv.setText("分享说明");

		ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setOnClickListener(this);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setImageResource(R.drawable.btn_register_ok_press);

		shareLengthTv = (TextView) findViewById(R.id.share_length_tv);
		shareGroupTv = (TextView) findViewById(R.id.share_group_tv);
		shareEt = (EditText) findViewById(R.id.share_et);
		shareEt.addTextChangedListener(new ShareTextWatcher(this));
		// The group line is filled only for group sharing (nonzero roomCode) with a non-empty
		// name; the span starts after the four-character "分享至：" prefix.
		if (roomCode != 0) {
			String groupname = getIntent().getStringExtra("groupname");
			if (!TextUtils.isEmpty(groupname)) {
				String text = "分享至：" + groupname;
				SpannableStringBuilder builder = new SpannableStringBuilder(text);
				builder.setSpan(new ForegroundColorSpan(0xff16a8ef), 4, 4 + groupname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				shareGroupTv.setText(builder);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// As in the creating screen, the null check and reset make a repeated call do nothing.
		if (poolLoader != null) {
			poolLoader.detach();
			poolLoader = null;
		}
		super.onDestroy();
	}
}
