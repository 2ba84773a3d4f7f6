/*
 * Lists the provinces for one region and reports the tapped province. setRegionId must run before
 * loadData. loadData fills the adapter with the list from loadProvinces, which sends the request
 * and returns that same list object it handed to the callback.
 */
package com.cytanix.app.setup.personal;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;

public class SetupProvinceFragment extends SetupRegionFragment {

	private long regionId;
	
	private ArrayList<CytanixMap> loadProvinces() {
		final ArrayList<CytanixMap> result = new ArrayList<CytanixMap>();
		CytanixMap args = new CytanixMap();
		args.put(739, 2L);
		args.put(144, regionId);
		CytanixApp.getEngineLoader().submit(1, InsGeneral.GENERAL_PROVINCELIST, args, new ProvinceListCallback(this, result));
		return result;
	}
	
	@Override
	protected void loadData() {
		adapter.setData(loadProvinces());
		measureListHeight();
	}
	
	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap province = (CytanixMap) adapter.getItem(position);
		Message m = Message.obtain();
		m.what = 1;
		m.obj = province;
		handler.sendMessage(m);
	}

}
