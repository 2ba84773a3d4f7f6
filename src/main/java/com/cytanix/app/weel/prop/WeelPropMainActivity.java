/*
 * Prop screen. onCreate sets the layout and runs initViews, which wires the title bar, finds the
 * counter views and then requests prop data. WeelPropInfoCallback fills the counters when the
 * reply arrives. The title's right button is set up to open WeelPropRecordActivity but starts out
 * invisible.
 */
package com.cytanix.app.weel.prop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.weel.WeelRequest;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WeelPropMainActivity extends CytanixActivity {
	
	private ImageView 	historyIv;
	
	/**
	 * Package-private so WeelPropInfoCallback can write the counters.
	 */
	TextView goldTv, woodTv, waterTv, fireTv, soilTv;			// 属性
	TextView windTv;
	TextView ropeTv, airTv, cardTv;								// 道具

	/**
	 * 初始化界面
	 */
	private void initViews() {
		(findViewById(R.id.common_title_back_iv)).setOnClickListener(this);
		((TextView) findViewById(R.id.common_title_name_tv)).setText("我的道具");
		historyIv = (ImageView) findViewById(R.id.common_title_right_iv);
		historyIv.setImageResource(R.drawable.ic_weel_bar_history);
		historyIv.setVisibility(View.INVISIBLE);
		historyIv.setOnClickListener(this);
		
		goldTv 	= (TextView) findViewById(R.id.weelbank_geomancy_gold_tv);
		woodTv 	= (TextView) findViewById(R.id.weelbank_geomancy_wood_tv);
		waterTv = (TextView) findViewById(R.id.weelbank_geomancy_water_tv);
		fireTv 	= (TextView) findViewById(R.id.weelbank_geomancy_fire_tv);
		soilTv 	= (TextView) findViewById(R.id.weelbank_geomancy_soil_tv);
		windTv 	= (TextView) findViewById(R.id.weelbank_geomancy_wind_tv);
		
		ropeTv 	= (TextView) findViewById(R.id.weelbank_collection_rope_tv);
		airTv 	= (TextView) findViewById(R.id.weelbank_collection_air_tv);
		cardTv 	= (TextView) findViewById(R.id.weelbank_collection_card_tv);
		
		// The request goes out only after every counter view is found, so the callback always has
		// views to write to.
		loadProperties();
	}
	
	/*
	 * Get properties from server.
	 */
	private void loadProperties() {
		// Sends the signed-in account code and 2; the reply goes to WeelPropInfoCallback.
		WeelRequest.submitWeelDelete(this, mApplication.getAccountCode(), 
				2, new WeelPropInfoCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_iv:
			WeelPropMainActivity.this.finish();
			break;
		case R.id.common_title_right_iv:
			startActivity(new Intent(WeelPropMainActivity.this, WeelPropRecordActivity.class));
			break;
		}
		
		// The superclass handler runs after the local switch for every click, including back.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weel_prop);
		
		// initViews must follow setContentView, since its findViewById calls need the inflated
		// layout.
		initViews();
	}
}
