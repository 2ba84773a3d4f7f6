/*
 * Shows extra profile fields for a friend: surname, zodiac sign, constellation and registration
 * date. onCreate submits two requests keyed by the friend's code, and each callback receives this
 * activity. The package-private show and request methods each find their TextView on first use and
 * cache it.
 */
package com.cytanix.app.friend.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FriendMoreInfoActivity extends CytanixActivity {
	
	private long friendCode;
	
	private TextView registTimeView;
	private TextView surnameView;
	private TextView zodiacView;
	private TextView constellationView;

	private void requestDetail() {
    	CytanixMap map = new CytanixMap();
		map.put(48, friendCode);
		map.put(-30432, 3L);
		submit(0, InsInfo.INFO_ANYFISHCODE, map, 
				new ProfileIdCallback(this));
    }
	
	final void showSurname(String surName) {
		if(null == surnameView) {
			surnameView = (TextView) findViewById(R.id.surname_tv);
		}
		surnameView.setText(surName);
	}
	
	void showZodiac(int value) {
		// Values outside 1 to 12 leave the view untouched. 1 maps to the first animal in the list
		// and 12 to the last.
		if(value < 1 || value > 12) return;
		String[] list = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
		if(null == zodiacView) {
			zodiacView = (TextView) findViewById(R.id.shengxiao_tv);
		}
		zodiacView.setText(list[value-1]);
	}
	
	void showConstellation(int value) {
		// Uses the same 1-to-12 range. For example, 3 selects the third sign, at list index 2.
		if(value < 1 || value > 12) return;
		String[] list = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
				"射手座", "摩羯座", "水瓶座", "双鱼座"};
		if(null == constellationView) {
			constellationView = (TextView) findViewById(R.id.constellation_tv);
		}
		constellationView.setText(list[value-1]);
	}
	
	void showRegistTime(long time) {
		if(null == registTimeView) {
			registTimeView = (TextView) findViewById(R.id.registtime_tv);
		}
		// time is in seconds, so it is multiplied by 1000 for Date. A value of 0 shows blank text.
		// The date is formatted in the device's default time zone.
		if(time == 0) {
			registTimeView.setText("");
		} else {
			String timeStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1000L * time));
			registTimeView.setText(timeStr);
		}
	}
	
	void requestRegistTime(long birthday) {
		// A zero value sends nothing.
		if(birthday != 0) {
			CytanixMap map = new CytanixMap();
			map.put(647, birthday);
			submit(0, InsInfo.INFO_SURNAME, map, new SurnameCallback(this));
		}
	}
	
	private void requestExtraInfo() {
		CytanixMap map = new CytanixMap();
		map.put(48, friendCode);
		map.put(-30432, 3L);
		submit(2, InsInfo.INFO_SURNAMECODE, map, new ProfileInfoCallback(this));
	}
	
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.friend_more_info);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without an intent or a non-zero code, the screen shows a toast and closes before setting
		// a layout, and no request is sent.
		if(null == intent) {
			toast("数据错误");
			finish();
		} else {
			friendCode = intent.getLongExtra("code", 0);
			if(friendCode == 0) {
				toast("数据错误");
				finish();
			} else {
				setContentView(R.layout.activity_friend_moreinfo);
				initTitleBar();
				requestDetail();
				requestExtraInfo();
			}
		}
	}

}
