/*
 * Base for the per-group handlers that LogicDispatcher picks. Subclasses implement handle and use
 * the send helpers to serialize a CytanixMap and pass it, with a callback, to the application's
 * transmitter.
 */
package cn.cytanix.nemo.logic.transmit;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public abstract class BaseLogic {
	
	protected abstract void handle(int ins, CytanixMap cytanixMap, LogicCallback callback);

	protected void sendCommand(int ins, CytanixMap map, LogicCallback callback, long code) {
		byte[] data = null;
		int dataLen = 0;
		// A null map, or one whose serialization yields null, is sent as null data with length 0.
		if (map != null) {
			data = map.toByteArray();
			if (data != null) {
				dataLen = data.length;
			}
		}
		BaseApp.getApplication().getTransmiter().engineCmd(callback, ins, code, 0L, 0, data, dataLen);
	}
	
	protected void sendCommandWithAccount(int ins, CytanixMap map, LogicCallback callback) {
		byte[] data = null;
		int dataLen = 0;
		if (map != null) {
			data = map.toByteArray();
			if (data != null) {
				dataLen = data.length;
			}
		}
		BaseApp app = BaseApp.getApplication();
		app.getTransmiter().engineCmd(callback, ins, app.getAccountCode(), 0L, 0, data, dataLen);
	}
	
	protected void notifyError(LogicCallback callback) {
		if (callback != null) {
			callback.callbackProcess(65640, null);
		}
	}
	
}
