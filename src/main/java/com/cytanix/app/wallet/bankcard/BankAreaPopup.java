/*
 * Shows a full-screen popup with two linked pickers, province and city, and reports the chosen
 * province name, city name and city code to an OnAreaSelectedListener. The first show() only
 * fetches provinces from WalletEngine, and its callback calls show() again to fill the pickers and
 * display the popup at the bottom of the activity window. Picking a province triggers
 * pickerListener, which reuses that province's cached cities or clears the city picker and fetches
 * them with requestCities. Each fetched city list is stored on its ProvinceItem, so a province
 * with named cities is requested only once.
 */
package com.cytanix.app.wallet.bankcard;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.picker.PickerListener;
import com.cytanix.app.widgets.picker.PickerViewObject;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class BankAreaPopup extends PopupWindow {
	
	private CytanixActivity context;
	private View contentView;
	OnAreaSelectedListener listener;
	PickerViewObject provincePv;
	PickerViewObject cityPv;
	/**
	 * Null until a province response arrives; show() treats null as "not loaded" and fetches
	 * instead of displaying.
	 */
	ArrayList<Object> provinces;
	
	/**
	 * Attached only to the province picker, so only a province change reloads the city picker.
	 */
	PickerListener pickerListener = new PickerListener() {
		/**当选中了省份*/
		public void onSelected(Object obj) {
			if (obj instanceof ProvinceItem) {
				ProvinceItem province = (ProvinceItem) obj;
				if (province.cities != null && province.cities.size() > 0) {
					cityPv.setData(province.cities);
				} else {
					// 没有找出当前省份下的市信息
					cityPv.setData((ArrayList<Object>) null);// 先清空
					// The city picker stays empty until this asynchronous fetch returns at least
					// one named city.
					requestCities(province);
				}
			}
		}
	};
	
	public BankAreaPopup(Context context) {
		super();
		// The cast throws ClassCastException unless the caller passes that activity subclass;
		// show() needs its window to anchor the popup.
		this.context = (CytanixActivity) context;
		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.popwin_bank_area, null);
		initView();
	}
	
	private void requestCities(final ProvinceItem province) {
		// Request type "C" with the province code; the reply list under key 5189 becomes CityItem
		// objects.
		WalletEngine.submitVerifyRequest(2, "C", province.code, new EngineCallback() {
			public void callbackProcess(int code, CytanixMap resp) {
				if (resp != null) { 
					ArrayList<CytanixMap> list = resp.getList_CytanixMap(5189);
					// Replaces any earlier list and drops entries with empty names, so a reply
					// with no named cities leaves an empty list and the next selection of that
					// province fetches again.
					province.cities = new ArrayList<Object>();
					for (CytanixMap item : list) {
						CityItem city = new CityItem();
						city.code = item.getString(5185);
						city.name = item.getString(5186);
						city.branchCode = item.getString(5187);
						if (!TextUtils.isEmpty(city.name)) province.cities.add(city);
					}
					// An empty result leaves the city picker in the cleared state set before the
					// request.
					if (province.cities.size() > 0) {
						if (cityPv != null) {
							cityPv.setData(province.cities);
						}
					}
				}
			}
		});
	}

	private void initView() {
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setContentView(contentView);
		setWidth(ActionBar.LayoutParams.FILL_PARENT);
		setHeight(ActionBar.LayoutParams.FILL_PARENT);
		setBackgroundDrawable(dw);
		
		provincePv = (PickerViewObject) contentView.findViewById(R.id.setup_personal_province_pv);
		provincePv.setDividerEnabled(true);
		provincePv.setDividerColor(context.getResources().getColor(R.color.common_divide_color));
		provincePv.setTextColor(Color.BLACK);
		provincePv.setLoopEnabled(false);
		provincePv.setPickerListener(pickerListener);
		
		cityPv = (PickerViewObject) contentView.findViewById(R.id.setup_personal_city_pv);
		cityPv.setDividerEnabled(true);
		cityPv.setDividerColor(context.getResources().getColor(R.color.common_divide_color));
		cityPv.setTextColor(Color.BLACK);
		cityPv.setLoopEnabled(false);
		
		// Nothing happens until both pickers have a selection, so the listener never receives a
		// null item.
		contentView.findViewById(R.id.setup_personal_info_pv_ok).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View paramView) {
				if (provincePv.getSelectedItem() != null && cityPv.getSelectedItem() != null) {
					listener.onSelected(((ProvinceItem) provincePv.getSelectedItem()).name, 
							((CityItem) cityPv.getSelectedItem()).name,
							((CityItem) cityPv.getSelectedItem()).code);
					dismiss();
				}
			}
		});
	}
	
	private void requestProvinces() {
		// Province request: type "P" and an empty parent code, with the same reply keys as the
		// city request.
		WalletEngine.submitVerifyRequest(2, "P", "", new EngineCallback() {
			public void callbackProcess(int code, CytanixMap resp) {
				if (resp != null) { 
					ArrayList<CytanixMap> list = resp.getList_CytanixMap(5189);
					provinces = new ArrayList<Object>();
					for (CytanixMap item : list) {
						ProvinceItem province = new ProvinceItem();
						province.code = item.getString(5185);
						province.name = item.getString(5186);
						if (!TextUtils.isEmpty(province.name)) provinces.add(province);
					}
					// provinces is now set, so this second show() takes the display branch; a null
					// response shows nothing and leaves provinces null, so the next show()
					// retries.
					show();
				}
			}
		});
	}

	public void show() {
		if (!isShowing()) {
			// The popup appears only after the province response arrives.
			if (provinces == null) requestProvinces();
			else {
				provincePv.setData(provinces);
				// Cities are loaded up front for the first province in the list, from the cache or
				// by a request.
				ProvinceItem p = (ProvinceItem) provinces.get(0);
				if (p != null && p.cities != null && p.cities.size() > 0) {
					cityPv.setData(p.cities);
				} else {
					cityPv.setData((ArrayList<Object>) null);// 先清空
					requestCities(p);
				}
				showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
		}
	}

	public void setListener(OnAreaSelectedListener listener) {
		this.listener = listener;
	}
	
}
