/*
 * Engine callback for TraceRequestHelper.queryTraceList that passes the reply map and code to a
 * ResultCallback, skipping the call when no listener was given.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceQueryCallback extends EngineCallback{

    final TraceRequestHelper owner;
    final ResultCallback listener;
    TraceQueryCallback(TraceRequestHelper owner, ResultCallback listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
        if (listener != null)
            listener.onResult(out, code);
    }
}
