/*
 * Handles the reply to a start request made at a given location in ChatTraceActivity. It keeps the
 * activity and the requested LatLng, which is used only to place the start marker.
 */
package com.cytanix.app.chat.trace;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cytanix.app.daemon.TracePrefs;
import com.cytanix.app.daemon.TraceService;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Handles the server reply to a start request; only code 0 resets the counters, redraws the map
 * and starts the background service.
 */
class TraceStartPointCallback implements ResultCallback {

    final ChatTraceActivity activity;
    final LatLng location;

    TraceStartPointCallback(ChatTraceActivity activity, LatLng location){
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onResult(CytanixMap out, int code) {

        if (code == 0) {
            ToastUtil.toast("活动开始");
            // The room is saved to prefs before the service starts, so the service can find which
            // room to record.
            TracePrefs.setRoom(activity.roomCode);
            // dataId takes the room code; TraceEndCallback later passes dataId to the trace state
            // check.
            activity.dataId = activity.roomCode;
            activity.updateButtons(1);
            // 总路程
            activity.distance = 0;
            // lastDuration is cleared too, and updateStats is then called with all zeros and 1 as
            // its last argument to refresh the display.
            activity.duration = 0;
            activity.lastDuration = 0;
            activity.speed = 0;
            activity.updateStats(activity.distance, activity.duration, activity.speed, 1);
            activity.hintText.setVisibility(View.GONE);


            // The time returned by the server is stored both on the activity and in prefs; later
            // submit and upload calls send it back.
            activity.delayTime = out.getLong(656);
            TracePrefs.setCreateTime(activity.delayTime);
            // Clearing the map first removes markers from any earlier trace, leaving only the
            // start marker.
            activity.mapView.getMap().clear();
            MarkerOptions options = new MarkerOptions();
            options.position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_trace_go)).draggable(true);
            activity.mapView.getMap().addMarker(options);
            // The service starts last, once the room and create time are both in TracePrefs.
            Intent intent = new Intent();
            intent.setClass(activity, TraceService.class);
            activity.startService(intent);

        } else if (code == 568) {
            // Code 568 means a trace is already running, so the status is set to running without
            // resetting any counters.
            activity.updateButtons(1);
            ToastUtil.toast("活动进行中");
        }else if (code==518){
            ToastUtil.toast("轨迹创建坐标不能为空");
        }else if (code==519){
            ToastUtil.toast("轨迹创建坐标不能为空");
        }else if (code==520){
            ToastUtil.toast("轨迹创建坐标不能为空");
        }else if (code==521){
            ToastUtil.toast("轨迹创建坐标不能为空");
        }else {
            ToastUtil.toast("活动开始失败，请稍后再试");
        }
    }
}
