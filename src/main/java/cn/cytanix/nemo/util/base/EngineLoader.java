/*
 * Submits protocol requests through the inherited dispatcher. It can first show the shared loading
 * window, which EngineCallback.callbackFinish hides later.
 */
package cn.cytanix.nemo.util.base;

import cn.cytanix.nemo.logic.transmit.LogicDispatcher;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class EngineLoader extends LogicDispatcher {
	
	public void submit(int loadingMessageId, int protocolId, CytanixMap args, EngineCallback callback) {
		// A loadingMessageId of 0 means no loading window. This overload passes a null tag, and
		// the next one forwards the caller's tag.
		if (loadingMessageId != 0) LoadingWindow.getInstance().showLoading(loadingMessageId, null);
		super.process(protocolId, args, callback);
	}
	
	public void submit(int loadingMessageId, String tag, int protocolId, CytanixMap args, EngineCallback callback) {
		if (loadingMessageId != 0) LoadingWindow.getInstance().showLoading(loadingMessageId, tag);
		super.process(protocolId, args, callback);
	}
	
}
