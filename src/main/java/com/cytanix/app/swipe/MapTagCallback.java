/*
 * Handles the engine's reply for address tags. On success it passes the topic list under key 1793
 * to showTopics, and when a nested map under key 696 is present it hands that map to
 * handleLandResponse. Code 2688 toasts a role error, and other failures toast with the code.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MapTagCallback extends EngineCallback {
    final SwipeMainActivity activity;
    final long photoId;

    MapTagCallback(SwipeMainActivity activity, long photoId) {
        this.activity = activity;
        this.photoId = photoId;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        DebugUtil.printe("statusWord", result + "");
        switch (result) {
            case 0:
                if (data != null) {
                    ArrayList<CytanixMap> map = data.getList_CytanixMap(1793);
                    activity.showTopics(map);
                    // The data parameter is reused for the nested map, so the outer map is no
                    // longer reachable after this line.
                    data = data.getCytanixMap(696);
                    if (data != null) {
                        activity.handleLandResponse(data);
                    }
                }
                break;
            default:
                if (result == 2688) {
                    activity.toast("角色错误");
                } else {
                    activity.toast("获取地址标签失败", result);
                }
                break;
        }
        // This runs after success and failure alike, and refreshes the land pages only when the
        // callback was built with 68L.
        if (photoId == 68L) {
            activity.landAdapter.refreshPages();
        }
    }
}
