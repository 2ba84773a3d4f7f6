/*
 * Runs the summary screen: four counters plus two tappable rows that open the type grid and the
 * fish list. onCreate binds the views first and then sends one engine request. MainCallback writes
 * the reply's numbers straight into these TextViews, so they must be bound before any reply can
 * arrive. The back button and navigation are handled in onClick.
 */
package com.cytanix.app.weel.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WeelShowMainActivity extends CytanixActivity {
	
	/**
	 * Package-visible so that MainCallback can set their text directly.
	 */
	TextView allTv, yearTv;
	TextView typeTv, fishTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_show);
		
		initView();
		// Sends 0 under key 739, whereas the fish and type screens send 1 with the same
		// instruction and other keys.
		requestData(0, 3);
	}
	
	private void initView() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_weelshow_bar);
		
		allTv = (TextView) findViewById(R.id.weelshow_all_tv);
		
		yearTv = (TextView) findViewById(R.id.weelshow_year_tv);
		
		typeTv = (TextView) findViewById(R.id.weelshow_type_tv);
		// The whole row is the click target, so onClick matches on the row's id rather than on the
		// counter's.
		findViewById(R.id.weelshow_type_llyt).setOnClickListener(this);
		
		fishTv = (TextView) findViewById(R.id.weelshow_fish_tv);
		findViewById(R.id.weelshow_fish_llyt).setOnClickListener(this);
	}
	
	// Asks the engine for the summary counts; the result arrives in MainCallback
	private void requestData(int type, int type2) {
		CytanixMap data = new CytanixMap();
		data.put(739, type);
		data.put(-30432, 2L);
		data.put(-30442, type2);
		submit(2, InsWeel.WEEL_LOAD_SHOW, data, new MainCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.weelshow_type_llyt:
			// Each tap starts a new screen that sends its own request, and this screen is not
			// finished, so back returns to it.
			startActivity(new Intent(this, WeelShowTypeActivity.class));
			break;
		case R.id.weelshow_fish_llyt:
			startActivity(new Intent(this, WeelShowFishActivity.class));
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;

		default:
			break;
		}
		// The base class's onClick runs for every click after the switch.
		super.onClick(v);
	}

}
