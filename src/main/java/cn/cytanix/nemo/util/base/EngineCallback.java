/*
 * Base callback for engine requests. It hides the shared loading window when a request finishes
 * and turns some start codes into user toasts. Subclasses must supply callbackProcess to handle
 * results.
 */
package cn.cytanix.nemo.util.base;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public abstract class EngineCallback extends LogicCallback {
	
	public EngineCallback() {
		super();
	}
	
	public EngineCallback(boolean debug) {
		super(debug);
	}
	
	@Override
	public void callbackFinish() {
		// This runs whether or not EngineLoader.submit showed a loading window, since a
		// loadingMessageId of 0 skips showing it.
		LoadingWindow.getInstance().hideLoading();
	}
	
	@Override
	public abstract void callbackProcess(int code, CytanixMap map) ;
	
	@Override
	public void callbackStart(int reqType, int code) {
		// Any code not listed here shows no toast.
		switch (code) {
        case 81:
        	ToastUtil.toast("此帐号已过期，请重新登录");
        	
        	break;
        
        case 34:
        	ToastUtil.toast("您的版本过低，升级版本后可正常使用此功能");
        	
        	break;
        
        case 65638:
        	// some request types fail silently
        	if (reqType != 2314 
        			&& reqType != 33 
        			&& reqType != 2070
        			&& reqType != 5657) {
        		// Every other request type shows the network failure message for this code.
        		ToastUtil.toast("通讯失败，请检查您的网络~");
        		
        	}
        	
        	break;
        
		}
	}
}
