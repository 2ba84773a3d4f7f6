/*
 * Engine callback for an award submission that turns each result code into a toast; only code 0
 * also finishes the fragment's activity.
 */
package com.cytanix.app.chat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ChatResultCallback extends EngineCallback {
	
	final ChatAwardMemberFragment chatModel;
	
	ChatResultCallback(ChatAwardMemberFragment chatModel) {
		this.chatModel = chatModel;
	}
	
	@Override
	public void callbackProcess(int method, CytanixMap results) {
		switch (method) {
        case 0:
        	ToastUtil.toast("");
        	chatModel.activity.finish();
            break;
        case 517:
        	// Code 517 is the only case with its own message, which tells the user the entered
        	// fish gram count was wrong.
        	ToastUtil.toast("输入的鱼克数错误");
            break;
        case 542:
        	ToastUtil.toast("");
            break;
        default:
        	ToastUtil.toast("");
            break;
        }    
	}
	
}
