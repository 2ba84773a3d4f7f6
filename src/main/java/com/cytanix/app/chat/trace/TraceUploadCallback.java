/*
 * Handles the reply to TraceRequestHelper.finishTrace, the upload of the current trace point. Code
 * 0 broadcasts a trace action carrying the room code and delay time captured when the request was
 * made; codes 517, 518, 557 and 566 stop the background TraceService with toasts; 519 only toasts;
 * any other code does nothing.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.daemon.TraceService;

class TraceUploadCallback extends EngineCallback{

    final TraceRequestHelper owner;
    final long roomCode;
    final long delayTime;
    TraceUploadCallback(TraceRequestHelper owner, long roomCode, long delayTime){
        this.owner = owner;
        this.roomCode = roomCode;
        this.delayTime = delayTime;
    }

    @Override
    public void callbackProcess(int code, CytanixMap out) {
    	if (code == 0) {
    		Intent intent = new Intent();
            intent.putExtra("chat_room_code", roomCode);
            intent.putExtra("chat_delay_time", delayTime);
            // Layout type is sent as the long 0L, so receivers have to read it as a long extra.
            intent.putExtra("chat_layout_type", 0L);
            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionTrace, intent);
            DebugUtil.printe("TraceData","上传轨迹成功");
        } else if (code == 517) {
    		ToastUtil.toast("已停止，不要上传了", code);
    		Intent intent = new Intent();
    		// The application context is used because this callback holds no activity reference.
    		intent.setClass(BaseApp.getApplication(), TraceService.class);
    		BaseApp.getApplication().stopService(intent);
    		ToastUtil.toast("入参数据错误", code);
    	}else if (code==518){
            ToastUtil.toast("已停止，不要上传了", code);
            Intent intent = new Intent();
            intent.setClass(BaseApp.getApplication(), TraceService.class);
            BaseApp.getApplication().stopService(intent);
            ToastUtil.toast("活动创建时间不对", code);
    	}else if (code == 557) {
            ToastUtil.toast("已停止，不要上传了", code);
            Intent intent = new Intent();
            intent.setClass(BaseApp.getApplication(), TraceService.class);
            BaseApp.getApplication().stopService(intent);
        }  else if (code == 566) {
            Intent intent = new Intent();
            intent.setClass(BaseApp.getApplication(), TraceService.class);
            BaseApp.getApplication().stopService(intent);
            ToastUtil.toast("轨迹记录已满", code);
        } else if (code==519){
            ToastUtil.toast("没有找到轨迹数据上传", code);
        }
    }
}
