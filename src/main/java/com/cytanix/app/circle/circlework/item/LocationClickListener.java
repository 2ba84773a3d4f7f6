/*
 * Opens a fixed map at the location held in the clicked view's PairInfo tag, using its title as
 * the address name.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.circle.circlework.icon.PairInfo;

class LocationClickListener implements OnClickListener {

    final WorkLocationLayout layout;

    LocationClickListener(WorkLocationLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        PairInfo pairInfo = (PairInfo) v.getTag();

        String addressName = pairInfo.title;
        // Coordinates are stored as integers scaled by one million in the time fields. For
        // example, a startTime of 116397428 gives a longitude of 116.397428, and endTime gives the
        // latitude the same way.
        double lng = (double) pairInfo.startTime / 1E6;
        double lat = (double) pairInfo.endTime / 1E6;

        Intent intent = new Intent(layout.mActivity, FixedMapActivity.class);
        // 经度
        intent.putExtra("double_lng", lng);
        // 纬度
        intent.putExtra("double_lat", lat);
        intent.putExtra("addressName", addressName);
        layout.mActivity.startActivity(intent);
    }

}
