/*
 * Switches publish tabs when an item in the tab strip is tapped.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.view.View;
import android.widget.AdapterView;

class PublishItemClickListener implements AdapterView.OnItemClickListener {

    final PublishActivity activity;

    PublishItemClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        // The tab index, pager page and indicator are set from the same position, so all three
        // stay in step.
        activity.currentTab = pos;
        activity.viewPager.setCurrentItem(pos);
        activity.selectIndicator(pos);
    }
}
