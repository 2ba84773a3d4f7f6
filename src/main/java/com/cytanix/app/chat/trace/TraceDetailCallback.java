/*
 * Handles the trace source reply. It copies sourceCode and sourceIndex from the nested map at key
 * 2048 onto the activity. It then either resubmits trace data when resumeFlag is set, or submits
 * task completion using routeMap.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.logic.request.WalletReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 请求轨迹来源回调
 */
class TraceDetailCallback extends EngineCallback {

    final boolean resumeFlag;
    final long roomCode;
    final long entityCode;
    final ChatTraceActivity activity;

    TraceDetailCallback(ChatTraceActivity activity, boolean resumeFlag, long roomCode, long entityCode) {
        this.activity = activity;
        this.resumeFlag = resumeFlag;
        this.roomCode = roomCode;
        this.entityCode = entityCode;
    }

    @Override
    public void callbackProcess(int result, CytanixMap value) {
        // A failed reply, a null value or a missing key 2048 changes nothing.
        if (result == 0 && value != null) {
            CytanixMap extra = value.getCytanixMap(2048);
            if (extra != null) {
                this.activity.sourceCode = extra.getLong(2311);
                this.activity.sourceIndex = extra.getLong(691);
                if (this.resumeFlag) {
                    this.activity.submitTraceData(this.roomCode, this.activity.sourceCode, activity.sourceIndex);
                } else {
                    // routeMap is set only by TraceMapCallback, so completion is skipped until
                    // that reply has arrived.
                    if (this.activity.routeMap != null) {
                        // Works on a copy rebuilt from routeMap's bytes, so registering key 738
                        // leaves the activity's routeMap untouched; propCode is key 712 inside
                        // that struct.
                        CytanixMap newMap = new CytanixMap(this.activity.routeMap.toByteArray());
                        newMap.addStructMap(738, WalletReply.class);
                        long propCode = newMap.getCytanixMap(738).getLong(712);
                        new TraceRequestHelper().submitTaskComplete(this.activity.sourceCode, this.activity.sourceIndex,
                                propCode, this.activity.hintText, this.entityCode);
                    }
                }
            }
        }
    }
    
}
