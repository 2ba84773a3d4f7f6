/*
 * Base class for the harvest detail fragments. onCreate casts the host to FishNetHarvestActivity
 * and reads the NetFishInfo placed under "key_harvest" by createFragment, so harvest is usable
 * only after onCreate. Both request helpers fill a CytanixMap and submit it with a callback that
 * wraps this fragment and the caller's listener.
 */
package com.cytanix.app.net.harvest;

import android.os.Bundle;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsNet;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.widgets.CytanixFragment;

public class FishNetHarvestBaseFragment extends CytanixFragment {
	
	protected EntityReceiver listener;
	protected NetFishInfo harvest;
	public FishNetHarvestActivity activity;
	
	/**
	 * Goes through the app-wide engine loader rather than this fragment's own submit, wrapping the
	 * given callback in a GrabResultCallback.
	 */
	protected void submitHarvestOp(long ownerCode, long visitorcode, int status, int type, int unread, ResultListener callback) {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(48, ownerCode);
		paramsMap.put(338, visitorcode);
		paramsMap.put(656, status);
		paramsMap.put(706, type);
		paramsMap.put(268, unread);

		CytanixApp.getEngineLoader().submit(1, InsNet.NET_ROB, 
				paramsMap, new GrabResultCallback(this, callback));
	}

	/**
	 * Uses the inherited submit; subclasses call it from their harvest button with the current
	 * account code.
	 */
	protected void requestHarvest(long onwerCode, StatusListener listener) {
		CytanixMap paramsMap = new CytanixMap();
		paramsMap.put(-30432, 2L);
		paramsMap.put(48, onwerCode);
		this.submit(2, InsInfo.INFO_NAME, paramsMap, 
				new StatusByteCallback(this, listener));
	}
	
	public void setListener(EntityReceiver listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws ClassCastException if the fragment is hosted by any other activity.
		this.activity = (FishNetHarvestActivity) hostActivity;
		harvest = (NetFishInfo) this.getArguments().getSerializable("key_harvest");
	}
}
