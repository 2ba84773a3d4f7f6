/*
 * Dialog for clocking in. It shows the located address, the chosen company and a grid of sign
 * types, then submits the record after a delay. Construction wires the views, shows the company
 * held in item.time and starts a one-shot locator whose callback fills currentLatLng and address.
 * A map picker result arriving through handleActivityResult can overwrite them. On confirm, the
 * coordinates are packed into item.start and item.end as scaled integers, and a SignSubmitTask
 * runs two seconds later behind a result dialog. Dismissing stops any locator still running.
 */
package com.cytanix.app.circle.circlework.sign;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.core.map.amap.OnceLocator;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.SignEntitySelect;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class SignDialog extends CytanixDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

	CytanixActivity activity;
	private TextView locationTv;
	private TextView entityTv;
	private TextView signTypeTv;
	private GridView gridView;
	private ImageView arrowIv;
	
	private CytanixFragment fragment;
	private ClockInfo item;
	
	/**
	 * Starts at 0; handleActivityResult sets it to 1 when a position comes back from the map
	 * picker.
	 */
	byte signState = 0;
	/** 考勤类型*/
	int selectedType = 0;
	
	/**
	 * onItemClick reads the type by grid position from this array, so position 0 is ClockInfo(0)
	 * and position 5 is ClockInfo(7).
	 */
	ClockInfo[] signTypes = new ClockInfo[]{new ClockInfo(0), 
			new ClockInfo(2), new ClockInfo(3), 
			new ClockInfo(4), new ClockInfo(5), 
			new ClockInfo(7), new ClockInfo(8), 
			new ClockInfo(9), new ClockInfo(10), 
			new ClockInfo(11), new ClockInfo(12), 
			new ClockInfo(13), new ClockInfo(14),
			new ClockInfo(15)};
	
	/**
	 * Stays null until the locator callback or the map picker supplies a position; while null,
	 * confirming only shows a toast.
	 */
	LatLng currentLatLng;
	String address;
	private SignTypeAdapter adapter;
	/**
	 * Grid index of the last tapped type, updated together with selectedType before the adapter is
	 * refreshed.
	 */
	int selectedPosition = 0;
	/**
	 * Ten dp converted to pixels once, when the dialog is created.
	 */
	int gridMargin = (int) DeviceUtil.dip2px(10.0F);
	
	GeocodeSearch geocodeSearch;
	OnceLocator locator;
	/**
	 * On a fix this listener stores currentLatLng and removes itself from locationManager.
	 */
	LocationListener locationListener = new SignLocationListener(this);
	LocationManager locationManager;
	
	public SignDialog(CytanixActivity activity, CytanixFragment fragment, ClockInfo item) {
		super(activity, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_circlework_sign);
		
		this.activity = activity;
		this.fragment = fragment;
		this.item = item;
		
		locationTv = (TextView) findViewById(R.id.location_tv);
		entityTv = (TextView) findViewById(R.id.entity_tv);
		signTypeTv = (TextView) findViewById(R.id.sign_type_tv);
		signTypeTv.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridview);
		arrowIv = (ImageView) findViewById(R.id.arrow_iv);
		gridView.setOnItemClickListener(this);
		// Shows the company name for the id already held in item.time, writing the same value
		// back.
		setCompanyId(item.time);
		findViewById(R.id.entity_lly).setOnClickListener(this);
		findViewById(R.id.dialog_ok_btn).setOnClickListener(this);
		findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
		// 精确位置按钮点击
		findViewById(R.id.fine_tv).setOnClickListener(this);

		adapter = new SignTypeAdapter(this);
		gridView.setAdapter(adapter);
		
		// Locating starts as soon as the dialog is built, before it is shown.
		initLocation();
	}
	
	private void startLocating() {
		// Each call creates a new OnceLocator. Its callback stops the locator and clears this
		// field after the first usable address.
		locator = new OnceLocator(new SignLocationCallback(this));
	}

	private void showLoadingAndSubmit(ClockInfo item) {
		final SignResultDialog resultDialog = new SignResultDialog(activity);
		resultDialog.show();
		// The submit task runs on the current thread's looper after 2000 ms, while the result
		// dialog is already visible.
		new Handler().postDelayed(new SignSubmitTask(this, item, resultDialog), 2000);
	}
	
	private void initLocation() {
		//定位
		locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the system service handle is fetched here; the position itself comes from the
        // OnceLocator.
        startLocating();
	}
	
	public void setArrowVisibility(int visibility) {
		this.arrowIv.setVisibility(visibility);
	}
	
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on resultCode, not requestCode; codes other than 100 and 101 are ignored.
		switch (resultCode) {
		case 100://打卡公司选择结果回调
			// data must carry a TypeInfo under key_entity, and its code becomes the new company
			// id.
			final TypeInfo typeInfo = (TypeInfo) data.getSerializableExtra("key_entity");
			setCompanyId(typeInfo.code);
			break;
		case 101://选择位置结果
			// A missing extra defaults to 0.0, so an incomplete result yields the position (0, 0)
			// and still sets signState.
			double lagtitude = data.getDoubleExtra("lagtitude", 0);
			double longitude = data.getDoubleExtra("longitude", 0);
			address = data.getStringExtra("address");
			setLocationText(address);
			currentLatLng = new LatLng(lagtitude, longitude);
			signState = 1;
			break;
		}
	}

	public void setCompanyId(long companyId) {
		// The item's time field holds the company id; the info loader fills entityTv with the
		// matching name.
		item.time = companyId;
		CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, companyId, 1.0F);
	}
	
	public void setEntityClickListener(View.OnClickListener entityClickListener) {
		// Replaces this dialog as the entity row's click handler, so the entity case in onClick no
		// longer runs.
		findViewById(R.id.entity_lly).setOnClickListener(entityClickListener);
	}
	
	public void setLocationText(String text) {
		locationTv.setText(text);
	}
	
	@Override
	public void dismiss() {
		// The locator is stopped only after the window closes; the null check lets repeated
		// dismiss calls skip it.
		super.dismiss();
		if (this.locator != null) {
			locator.stopLocation();
			locator = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.entity_lly:
			CircleWorkEntitySelectActivity.startWithFragment(activity, fragment, SignEntitySelect.class);
			break;
		case R.id.dialog_cancel_btn:
			dismiss();
			break;
		case R.id.dialog_ok_btn:
			// The dialog closes before the position check, so a missing position ends with only a
			// toast.
			dismiss();
			if(currentLatLng==null){
				ToastUtil.toast("定位失败，不能打卡");
				return;
			}
			// Coordinates are stored as millionths of a degree, truncated toward zero. For
			// example, longitude 113.1234567 becomes 113123456 in item.start; latitude goes to
			// item.end the same way.
			item.start = (long) (currentLatLng.longitude * 1000000);
			item.end = (long) (currentLatLng.latitude * 1000000);
			showLoadingAndSubmit(item);
			
			break;
		case R.id.sign_type_tv:
			//GridView是否被展开
			if(this.gridView.isShown()){
				this.gridView.setVisibility(View.GONE);
			}else{
				this.gridView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.fine_tv:
			// 精确位置点击事件
			Intent intent = new Intent(activity,
					CircleWorkSignMapActivity.class);
			// Uses request code 1. handleActivityResult reads the picked position when the result
			// code is 101.
			fragment.startActivityForResult(intent,
					1);
			break;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes signTypes directly. The tap also collapses the grid and refreshes
		// the adapter so the new selection is drawn.
		ClockInfo type = this.signTypes[position];
		this.signTypeTv.setText(ClockInfo.getStatusName(type.typeIndex));
		this.gridView.setVisibility(View.GONE);
		this.selectedType = type.typeIndex;
		this.selectedPosition = position;
		this.adapter.notifyDataSetChanged();
	}
}
