/*
 * Shows a map at a fixed point given by the double_lat/double_lng extras, labeled with the
 * addressName extra, at zoom 18 with a custom info layout. When the "from" extra is 1, a "more"
 * button in the title bar opens a popup with send and delete entries. The map view's pause,
 * resume, save and destroy calls are forwarded from the activity lifecycle.
 */
package com.cytanix.app.chat.media.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;
import cn.cytanix.nemo.core.map.amap.MapConfig;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.popup.FilterSelectListener;
import com.cytanix.app.widgets.popup.MenuPopupWindow;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 定点地图/全屏显示地图
 * 
 */
public class FixedMapActivity extends CytanixActivity implements FilterSelectListener {

	private AMapView mapView;

	private MenuPopupWindow menuPopup;

	/**
	 * Maximum characters on the first line of the address label.
	 */
	private int wrapWidth = 18;
	private int from;

	/**
	 * Inserts one line break after the 18th character, e.g. a 20-character address becomes lines
	 * of 18 and 2; a 40-character one keeps 22 on its second line, and null or short text is
	 * returned unchanged.
	 */
	private String wrapAddress(String s) {
		if (s != null && s.length() > wrapWidth) {
			StringBuffer stringBuffer = new StringBuffer(s);
			stringBuffer.insert(wrapWidth, "\n");
			s = stringBuffer.toString();
		}
		return s;
	}

	private void initRightButton() {
		// getInt gives 0 when "from" is missing, so the button stays hidden.
		if (from == 1) {
			ImageView rightImg = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			rightImg.setVisibility(View.VISIBLE);
			rightImg.setImageResource(R.drawable.ic_titlebar_more);
			rightImg.setOnClickListener(this);
		}
	}

	@Override
	public void onPopupItemSelected(int index) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// The popup is built and shown on the first tap; later taps toggle it.
			if (menuPopup == null) {
				int[] icons = new int[] { R.drawable.ic_menu_pop_send_black, R.drawable.ic_menu_pop_delete_black };
				String[] titles = new String[] { "发送给鱼友", "删除" };
				menuPopup = new MenuPopupWindow(this, icons, titles, this);
				menuPopup.show(v);
			} else if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			} else {
				menuPopup.show(v);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_chat_location_fixedamap);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText("指定位置");
		
		Bundle bundle = getIntent().getExtras();
		// Missing coordinate extras read as 0.0.
		double longitude = bundle.getDouble("double_lng");
		double latitude = bundle.getDouble("double_lat");

		String address = bundle.getString("addressName");
		from = bundle.getInt("from");
		mapView = (AMapView) findViewById(R.id.bmapView);

		MapConfig config = new MapConfig();
		config.latitude = latitude;
		config.longitude = longitude;
		config.description = wrapAddress(address);
		config.zoom = 18;
		config.extraId = R.drawable.location_arrows;
		config.layoutId = R.layout.info_chat_amap_custom_contents;
		config.titleViewId = R.id.title;
		config.snippetViewId = R.id.snippet;
		mapView.setupMap(this, savedInstanceState, config);

		initRightButton();
	}

	@Override
	public void onDestroy() {
		// The popup is dismissed and dropped before the activity is torn down so its window does
		// not outlive the activity.
		if (menuPopup != null) {
			menuPopup.dismiss();
			menuPopup = null;
		}
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onPause() {
		// The map pauses before the activity does and resumes before it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map view saves its state into the same bundle after the activity.
		mapView.onSaveInstanceState(outState);
	}

}
