/*
 * Supplies the pager with prebuilt page views, looked up by index in the activity's pageViews.
 * There is no bounds check, so the pager's count must match the list size.
 */
package com.cytanix.app.weel.havst;

import android.view.View;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerViewCallback;

class HavstPageCallback implements IViewpagerViewCallback {
    final WeelHavstActivity activity;
    HavstPageCallback(WeelHavstActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(int position) {
        return activity.pageViews.get(position);
    }
}
