/*
 * Engine callback for TraceRequestHelper.submitTrace that first forwards every reply, success or
 * failure, to the listener when one exists, then toasts a reason for error codes 517, 518 and 555;
 * other codes add no toast.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TraceSubmitCallback extends EngineCallback {

    final TraceRequestHelper owner;
    final ResultCallback listener;
    TraceSubmitCallback(TraceRequestHelper owner, ResultCallback listener){
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
        if (listener != null)
            listener.onResult(out, code);
        if (code == 517) {
            ToastUtil.toast("入参数据错误", code);
        }else if (code==518){
            ToastUtil.toast("活动创建时间不对", code);
        }else if (code==555){
            ToastUtil.toast("停止轨迹任务必须重新创建", code);
        }
    }
}
