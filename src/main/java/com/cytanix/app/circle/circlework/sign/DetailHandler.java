/*
 * Runs on the given looper. Each message resets activity.selectedIndex to 0 and, if an adapter
 * exists, redraws the list so addresses written by GeocodeCallback appear.
 */
package com.cytanix.app.circle.circlework.sign;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DetailHandler extends Handler {

    final CircleWorkSignDetailActivity activity;

    DetailHandler(CircleWorkSignDetailActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.selectedIndex = 0;
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
