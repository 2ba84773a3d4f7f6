/*
 * Hosts the location picker: on create it adds ChatAMapFragement to flyt_container and, as the
 * MapController, receives the fragments' coordinates, zoom, title, mode and map type into its
 * fields. The confirm button calls returnResult, which returns these to the caller only when the
 * last reported mode is neither 2 nor 3. The title back button, back press and back key finish
 * with no result. setMapFragment replaces the container's fragment, which is how ChatAMapFragement
 * switches to ChatGMapFragment.
 */
package com.cytanix.app.chat.media.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.MapController;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;

/**
 * 定位地图
 * 
 */
public class LocatingMapActivity extends CytanixActivity implements MapController {

	private ChatAMapFragement mapFragment; // 高德

	private double longitude; // 经度
	private double latitude; // 纬度

	private String address;
	private String mapDir; // 地图文件夹
	/**
	 * Set through setTitleId and returned as the "mapType" extra.
	 */
	private int mapType = 1;
	private long lastUpdateTime;
	private long lastLocateTime;
	private float zoom = 16;

	public FragmentManager fragmentManager;
	public FragmentTransaction transaction;

	/**
	 * Starts at 2, so confirm does nothing until a fragment reports another mode, such as 1 after
	 * a fix or resolved address.
	 */
	private int locateMode = 2; // 定位模式

	private int locateTimeout = 1500;
	private int searchTimeout = 2000;
	private int moveTimeout = 2000;

	private boolean flag = false;

	private void returnResult() {
		if (locateMode != 2 && locateMode != 3) {
			// Scaled by one million and truncated toward zero, e.g. 113.5 becomes 113500000; the
			// unscaled values are also sent as double_lat/double_lng.
			long x = (long) (longitude * (Math.pow(10, 6)));
			long y = (long) (latitude * (Math.pow(10, 6)));
			Intent intent = new Intent();
			intent.putExtra("map_filename", " ");
			intent.putExtra("long_lng", x);
			intent.putExtra("long_lat", y);
			intent.putExtra("double_lat", latitude);
			intent.putExtra("double_lng", longitude);
			intent.putExtra("addressName", address);
			intent.putExtra("mapType", mapType);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	private void addFragment(Fragment fragment) {
		transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.flyt_container, fragment);
		// The back stack entry is never popped by back, since onBackPressed finishes directly.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void replaceFragment(Fragment fragment) {
		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.flyt_container, fragment);
		// Allows the swap even when state is already saved, where a plain commit would throw
		// IllegalStateException.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		// Finishes at once instead of popping the fragment added in onCreate.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_actionbar_back_iv:
			finish();
			break;
		case R.id.chat_actionbar_right_iv:
			returnResult();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_map);
		findViewById(R.id.chat_actionbar_back_iv).setOnClickListener(this);
		ImageView rightIv = (ImageView) findViewById(R.id.chat_actionbar_right_iv);
		rightIv.setImageResource(R.drawable.ic_chat_white_confirm);
		findViewById(R.id.chat_actionbar_right_iv).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.chat_actionbar_title_tv);
		title.setText("我的位置");

		mapDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cytanix" + File.separator;
		fragmentManager = getSupportFragmentManager();
		// new一个高德地图
		mapFragment = new ChatAMapFragement();
		addFragment(mapFragment);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// super still runs after finish, keeping the default key handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setLatLng(double latitude, double longitude) {
		// Both setLatLng and setViewId refresh this timestamp.
		lastUpdateTime = System.currentTimeMillis();
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	@Override
	public void setViewId(int viewId) {
		lastUpdateTime = System.currentTimeMillis();
		locateMode = viewId;
		// lastLocateTime is set only for mode 1 and reset to 0 for any other mode.
		if (locateMode == 1) {
			lastLocateTime = System.currentTimeMillis();
		} else {
			lastLocateTime = 0;
		}
	}

	@Override
	public void setMapFragment(Fragment fragment) {
		if (this != null) {
			replaceFragment(fragment);
		}
	}

	@Override
	public void setTitle(String address) {
		// Overloads Activity.setTitle with a String parameter; it stores the address for
		// returnResult and does not change the window title.
		this.address = address;
	}

	@Override
	public void setTitleId(int mapType) {
		this.mapType = mapType;
	}
}
