/*
 * Sets up a finished trace from the launching intent. It reads the points, duration and distance,
 * derives speed and sets traceState to 3. It then draws the filtered points and stats, and hides
 * the start controls, locate button and loading indicator.
 */
package com.cytanix.app.chat.trace;

import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;

class TraceInitRunnable implements Runnable {

    final ChatTraceActivity activity;

    TraceInitRunnable(ChatTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList points = (ArrayList) activity.getIntent().getSerializableExtra("chat_map");
        activity.duration = activity.getIntent().getLongExtra("media_pic", 0L);
        activity.distance = activity.getIntent().getLongExtra("letter_target", 0L);
        // Speed is distance divided by duration, rounded half up to two decimals; for example,
        // 1000 and 300 give 3.333…, stored as 3.33. If either value is 0, speed is 0.
        if(activity.duration != 0 && activity.distance!=0){
            activity.speed = (float)activity.distance/activity.duration;
            BigDecimal b = new BigDecimal(activity.speed);
            activity.speed = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }else{
            activity.speed = 0.00f;
        }
        activity.traceState = 3;
        ArrayList trackPoints = activity.filterTrackPoints(points);
        activity.drawTrace(3, activity.distance, activity.duration, trackPoints);
        activity.updateStats(activity.distance, activity.duration, activity.speed, 3);
        activity.startLayout.setVisibility(View.GONE);
        activity.locateButton.setVisibility(View.GONE);
        activity.hideLoading();
    }

}
