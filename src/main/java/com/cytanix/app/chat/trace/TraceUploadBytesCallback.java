/*
 * Engine callback for TraceRequestHelper.uploadTraceBytes that passes the reply to the
 * ResultCallback as (out, code), doing nothing when the listener is null.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceUploadBytesCallback extends EngineCallback {

    final TraceRequestHelper owner;
    final ResultCallback listener;
    TraceUploadBytesCallback(TraceRequestHelper owner, ResultCallback listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
        if (listener != null)
            listener.onResult(out, code);
    }
}
