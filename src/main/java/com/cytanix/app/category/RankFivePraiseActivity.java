/*
 * Shows a list loaded by one request for the day that contains the time passed in the intent, plus
 * a back button and an empty-state text. The intent time is in seconds: onCreate turns it into
 * milliseconds, and the request turns it back into the seconds of that day's midnight.
 * RankFivePraiseLoadCallback receives the reply and can use rankAdapter and showEmpty.
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class RankFivePraiseActivity extends CytanixActivity {

	private ListView listView;
	private TextView emptyText;
	
	RankFivePraiseAdapter rankAdapter;
	
	int type;

	/**
	 * Maps types 0,1,2,3,4 to 4,3,1,0,2, and any other value gives 0.
	 */
	int toRankIndex(int type) {
		switch (type) {
		case 0:
			return 4;
		case 1:
			return 3;
		case 2:
			return 1;
		case 3:
		default:
			return 0;
		case 4:
			return 2;
		}
	}
	
	/** 传入时间戳(毫秒)，获取当天0点整的时间戳(秒) */
	private long toDaySeconds(long millis) {
		// Formatting to a date-only string and parsing it back drops the time of day in the
		// default time zone, so 15:30 on a day gives that day's 00:00. A parse failure leaves 0
		// and returns 0.
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		String str = format.format(millis);
		long time = 0;
		try {
			time = format.parse(str).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time / 1000;
	}
	
	private void initTitle() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText("赞我的朋友");
	}
	
	final void showEmpty() {
		listView.setVisibility(View.GONE);
		// The empty text is looked up on first use, and later calls only hide the list and show
		// the text.
		if (emptyText == null) {
			emptyText = (TextView) findViewById(R.id.nodata_tv);
		}
		emptyText.setVisibility(View.VISIBLE);
	}
	
	private void requestPraise(long time) {
		CytanixMap request = new CytanixMap();
		// Only the day's start in seconds is sent. The type read from the intent is not part of
		// this request.
		request.put(-30432, 0L);
		request.put(656, toDaySeconds(time));
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_FIVERANK_UP, request, 
				new RankFivePraiseLoadCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing "time" extra reads as 0, which becomes the start of the epoch day in the local
		// zone.
		long time = intent.getLongExtra("time", 0);
		type = intent.getIntExtra("type", 0);
		setContentView(R.layout.activity_rankfive_praise);
		initTitle();
		listView = (ListView) findViewById(R.id.praise_lv);
		listView.setScrollingCacheEnabled(false);
		rankAdapter = new RankFivePraiseAdapter(this);
		listView.setAdapter(rankAdapter);
		// The extra is in seconds, and toDaySeconds expects milliseconds.
		requestPraise(time * 1000);
	}
}
