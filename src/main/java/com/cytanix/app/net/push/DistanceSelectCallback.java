/*
 * Handles a distance choice by storing it in the activity's mode field, then updating the area
 * labels and the map: 0 means no limit and clears the map, and any other value is shown in
 * kilometres and drawn as a radius.
 */
package com.cytanix.app.net.push;

import com.cytanix.app.net.dialog.AreaSelectListener;

class DistanceSelectCallback implements AreaSelectListener {
    final FishNetPushEntitySettingActivity activity;

    DistanceSelectCallback(FishNetPushEntitySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(int type) {
        activity.mode = type;
        // Mode 0 shows "不限" (no limit) and removes any radius drawn earlier.
        if (activity.mode == 0) {
            activity.areaText.setText("不限");
            activity.areaDetailText.setText("位于范围内用户可打捞起本次投放物品");
            activity.mapView.clearMap();
        } else {
            activity.areaText.setText(type + "km");
            // Only 1, 4 and 8 have their own detail sentence; any other nonzero value keeps the
            // previous detail text but still gets the km label and a radius.
            if (type == 1) {
                activity.areaDetailText.setText("步行大约15分钟内可到达的用户");
            } else if (type == 4) {
                activity.areaDetailText.setText("开车大约10分钟内可到达的用户");
            } else if (type == 8) {
                activity.areaDetailText.setText("开车大约20分钟内可到达的用户");
            }
            activity.drawRadius(type);
        }
    }
}
