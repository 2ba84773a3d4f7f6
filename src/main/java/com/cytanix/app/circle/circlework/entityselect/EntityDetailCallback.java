/*
 * Copies the key-662 value of an entity-detail reply into one TypeInfo's sort and schedules a list
 * redraw through the activity's shared RefreshHandler; a null map does nothing.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.os.Looper;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

class EntityDetailCallback extends EngineCallback {

    final CircleWorkEntitySelectActivity activity;
    final TypeInfo entity;
    
    EntityDetailCallback(CircleWorkEntitySelectActivity activity, TypeInfo entity) {
        super();
        this.activity = activity;
        this.entity = entity;
    }
    
    @Override
    public void callbackProcess(int id, CytanixMap map) {
        if (map != null) {
            entity.sort = (int) map.getLong(662);
            // 延迟刷新列表，合并短时间内的多次回调
            if (activity.handler == null) {
            	// The handler is created once on the main looper and shared; each later reply
            	// clears its queue and re-posts, so five replies within a second yield one redraw
            	// a second after the last.
            	activity.handler = new RefreshHandler(this, Looper.getMainLooper());
            } else {
            	activity.handler.removeCallbacksAndMessages(null);
            }
            activity.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
    
}
