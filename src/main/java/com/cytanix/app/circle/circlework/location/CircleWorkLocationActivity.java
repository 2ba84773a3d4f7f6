/*
 * A map screen that finds the device's position and sends it, with a typed remark, for a chosen
 * entity. onCreate sets the layout, then initMap starts location and address lookup, and initViews
 * reads the starting entity from the intent. CircleWorkMapActivity's callbacks fill latLng and
 * address. The title bar's right button scales those values and posts them through WorkRequests,
 * and SendLocationCallback handles the reply. A different entity can be picked, and
 * onActivityResult applies it when it arrives with request code 1.
 */
package com.cytanix.app.circle.circlework.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.AMapView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.DirayEntitySelect;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkLocationActivity extends CircleWorkMapActivity {

	TextView textNumTv;
	private TextView entityTv;
	private EditText remarkEt;
	private TypeInfo entity; // 当前选中的实体

	/**
	 * The entity goes under "key_entity", and initViews reads it back and uses entity.code at
	 * once, so callers must pass a non-null entity.
	 */
	public static void start(Context context, TypeInfo entityInfo) {
		Intent starter = new Intent(context, CircleWorkLocationActivity.class);
		starter.putExtra("key_entity", entityInfo);
		context.startActivity(starter);
	}

	private void initMap(Bundle savedInstanceState) {
		findViewById(R.id.location_iv).setOnClickListener(this);
		addressTv = (TextView) findViewById(R.id.address_tv);
		mapView = (AMapView) findViewById(R.id.amapView);
		// The activity passes itself as the callbacks it implements through CircleWorkMapActivity,
		// so location fixes reach onLocationSuccess and then showLocation.
		mapView.initAndLocate(this, savedInstanceState, this, this);
		mapView.setRegeocodeCallback(this);
		// With scroll gestures off, the map cannot be dragged, so the camera target stays at the
		// point that showLocation moved to.
		setScrollEnabled(false);
	}

	private void initViews() {
		// If the extra is missing, entity is null and the entity.code read a few lines below
		// throws.
		entity = (TypeInfo) getIntent().getSerializableExtra("key_entity");
		// title
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(mApplication.getEntityIssuer().locationTitle);
		ImageView rightImgBtn = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightImgBtn.setVisibility(View.VISIBLE);
		rightImgBtn.setImageResource(R.drawable.ic_titlebar_ok);
		rightImgBtn.setOnClickListener(this);

		textNumTv = (TextView) findViewById(R.id.text_num_tv);
		remarkEt = (EditText) findViewById(R.id.edittext);
		remarkEt.addTextChangedListener(new RemarkTextWatcher(this));

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		entityTv = (TextView) findViewById(R.id.entity_tv);
		CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, entity.code, 1.0F);
		
		findViewById(R.id.entity_lly).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择作者归属实体
		if (requestCode == 1 && data != null) {
			// resultCode is not checked, so any result that carries data replaces the entity and
			// refreshes its label.
			entity = (TypeInfo) data.getSerializableExtra("key_entity");
			CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, entity.code, 1.0F);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.entity_lly:
			CircleWorkEntitySelectActivity.startWithFragment(this, null, DirayEntitySelect.class);
			break;

		case R.id.location_iv:
			// Clearing latLng first makes publishing refuse to send until a new fix or address
			// result sets it again.
			latLng = null;
			mapView.startLocation();

			break;
		case R.id.app_common_bar_left_iv:

			finish();
			break;
		/** 发布 */
		case R.id.app_common_bar_right_iv:

			// latLng is null before the first fix and after each tap on the relocate button.
			if (latLng == null) {
				toast("定位失败不能发送");
			} else {
				String context = remarkEt.getText().toString();

				WorkRequests request = new WorkRequests();
				// Coordinates are scaled to millionths of a degree and truncated, and longitude
				// goes first: 113.1234567 becomes 113123456, and 22.5 becomes 22500000.
				request.submitComment(entity.code, (long) (latLng.longitude * 1E06),
						(long) (latLng.latitude * 1E06), context, address,
						new SendLocationCallback(this));
				// The screen closes straight after the request is queued. On success
				// SendLocationCallback calls finish again, and on failure it shows a toast.
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard starts hidden, and the window resizes when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
			| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_circlework_location);
		// initMap assigns addressTv and mapView, which the inherited location and address
		// callbacks write to.
		initMap(savedInstanceState);
		initViews();
	}

}
