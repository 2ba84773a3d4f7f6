/*
 * Country page of the region picker. It requests the nation list into a list shared with
 * CountryListCallback, shows it through the inherited adapter, and posts the tapped row's string
 * to the shared handler.
 */
package com.cytanix.app.setup.personal;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

public class SetupCountryFragment extends SetupRegionFragment {
		
	/**
	 * Unlike the city page, no region code is sent, only the single key 739 entry.
	 */
	private ArrayList<CytanixMap> loadCountries() {
		
		ArrayList<CytanixMap> data = new ArrayList<CytanixMap>();
		
		CytanixMap param = new CytanixMap();
		param.put(739, 1L);
		CytanixApp.getEngineLoader().submit(1, InsGeneral.GENERAL_NATIONLIST, param, new CountryListCallback(this, data));
			
		return data;
	}
	
	@Override
	protected void loadData() {
		
		adapter.setData(loadCountries());
		
		measureListHeight();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		String item = (String) adapter.getItem(position);
		Message msg = Message.obtain();
		// What value 0 marks a country selection. Country rows are Strings, not CytanixMaps.
		msg.what = 0;
		msg.obj = item;
		handler.sendMessage(msg);
	}
	
}
