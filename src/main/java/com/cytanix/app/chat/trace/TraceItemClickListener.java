/*
 * Click handler that uploads the chosen start point through ChatTraceActivity.uploadStartPoint,
 * passing the record and map coordinate captured at construction, then closes its dialog.
 */
package com.cytanix.app.chat.trace;

import android.view.View;

import cn.cytanix.nemo.logic.base.TripleRecord;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class TraceItemClickListener implements View.OnClickListener {

    final ChatTraceActivity activity;
    final TripleRecord item;
    final LatLng location;
    final ConfigurableDialog dialog;

    TraceItemClickListener(ChatTraceActivity activity, TripleRecord item, LatLng location, ConfigurableDialog dialog){
        this.activity = activity;
        this.item = item;
        this.location = location;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.uploadStartPoint(item, location);
        // Dismissal follows the upload call, so the dialog closes whatever the upload outcome.
        dialog.dismiss();
    }
}
