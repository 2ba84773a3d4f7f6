/*
 * On a non-null reply with error 0 or 65637, opens the session with five values read from the map.
 * It then updates the app's entity issuer: its id when the reply carries a non-zero one, and its
 * data when a byte array is present.
 */
package cn.cytanix.nemo.logic.cache;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EntityInfoCallback extends LogicCallback {
	
	final TransmitSession host;
	
	EntityInfoCallback(TransmitSession host) {
		super();
		this.host = host;
	}

	@Override
	public void callbackProcess(int error, CytanixMap data) {
		if (data != null && (error == 0 || error == 65637)) {
			host.open(data.getLong(48), data.getList_Long(52),
					data.getLong(660), data.getLong(-31232), data.getLong(55));
			//保存分配者ID
			long eggIssuerID = data.getLong(815);
			if (eggIssuerID != 0)
				BaseApp.getApplication().getEntityIssuer().id = eggIssuerID;
			//保存分配者数据
			byte[] publicKey = data.getByteArray(651);
			if (publicKey != null)
				BaseApp.getApplication().getEntityIssuer().setData(publicKey);
		}
	}

}
