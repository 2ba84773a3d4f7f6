/*
 * Engine callback for TraceRequestHelper.fetchTraceInfo that hands the engine reply to a
 * ResultCallback as (out, code), dropping it when no listener was given.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceForwardCallback extends EngineCallback{

    final TraceRequestHelper owner;
    final ResultCallback listener;
    TraceForwardCallback(TraceRequestHelper owner, ResultCallback listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
        if (listener != null)
            listener.onResult(out, code);


    }
}
