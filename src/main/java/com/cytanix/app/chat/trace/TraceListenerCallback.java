/*
 * Engine callback for TraceRequestHelper.uploadTraceData that passes the reply map and code to its
 * ResultCallback.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceListenerCallback extends EngineCallback{

    final TraceRequestHelper owner;
    final ResultCallback listener;
    TraceListenerCallback(TraceRequestHelper owner, ResultCallback listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
        // There is no null check here, so the listener given at construction must not be null.
        listener.onResult(out, code);
    }
}
