/*
 * Callback that ignores every reply: it reads neither the state nor the param and changes nothing
 * on the activity.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EmptyCallback extends EngineCallback {

    final FriendDetailActivity activity;
    
    EmptyCallback(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int messageState, CytanixMap param) {
    	
    }
}
