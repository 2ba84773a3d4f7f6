/*
 * Caches the map reply on the activity as routeMap for TraceDetailCallback to read; a failed or
 * null reply keeps the previous value.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 表示地图的回调
 */
class TraceMapCallback extends EngineCallback {

    final ChatTraceActivity activity;

    TraceMapCallback(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap value) {
        if (result == 0 && value != null) {
            this.activity.routeMap = value;
        }
    }

}
