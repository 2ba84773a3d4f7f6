/*
 * Handles the reply to FishNetApi.fetchHarvestResult. It decodes the byte array under key 651 into
 * a ProfileRecord and passes its accessMode byte to the StatusListener. A null reply or a missing
 * array returns without calling the listener.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.harvest.StatusListener;

class HarvestResultCallback extends EngineCallback
{
	final FishNetApi owner;
	final StatusListener harvestListener;
	
	HarvestResultCallback(FishNetApi owner, StatusListener harvestListener)
	{
		this.owner = owner;
		this.harvestListener = harvestListener;
	}
	
	@Override
	public void callbackProcess(int id, CytanixMap data) 
	{
		if (data != null)
		{
			byte[] datas = data.getByteArray(651);
			if (datas != null)
			{
				ProfileRecord profile = new ProfileRecord();
				profile.setData(datas);
				// The listener gets only this single byte; the other fields of the decoded record
				// are dropped.
				byte type = profile.accessMode;
				harvestListener.onStatus(type);
			}
		}
	}
}
