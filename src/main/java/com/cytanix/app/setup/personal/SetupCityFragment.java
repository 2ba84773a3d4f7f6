/*
 * City page of the region picker. It loads cities for the region set through setRegionCode into
 * the inherited adapter, and it posts the tapped row to the shared handler.
 */
package com.cytanix.app.setup.personal;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

public class SetupCityFragment extends SetupRegionFragment {

	private long regionCode;
	
	/**
	 * Builds the request from the region code and passes this fragment and the empty list to
	 * CityListCallback. The same list instance is returned and set as the adapter data.
	 */
	private ArrayList<CytanixMap> loadCities() {
		
		ArrayList<CytanixMap> data = new ArrayList<CytanixMap>();
		CytanixMap param = new CytanixMap();
		param.put(739, 3L);
		param.put(146, regionCode);
		CytanixApp.getEngineLoader().submit(1, InsGeneral.GENERAL_CITYLIST, param, new CityListCallback(this, data));
			
		return data;
	}
	
	@Override
	protected void loadData() {
		
		adapter.setData(loadCities());
		
		measureListHeight();
	}


	/**
	 * If this is not called, the field keeps its default of 0, and that is the region code the
	 * request sends.
	 */
	public void setRegionCode(long regionCode) {
		this.regionCode = regionCode;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		CytanixMap item = (CytanixMap) adapter.getItem(position);
		Message msg = Message.obtain();
		// What value 2 marks a city selection for the shared handler, and the item is the row's
		// CytanixMap.
		msg.what = 2;
		msg.obj = item;
		handler.sendMessage(msg);
	}
	
}
