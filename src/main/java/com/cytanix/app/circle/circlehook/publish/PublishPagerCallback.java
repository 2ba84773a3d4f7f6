/*
 * Hands the pager its pages from the activity's prebuilt fragment list; an index outside that list
 * throws.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PublishPagerCallback implements IViewpagerFragmentCallback {

    final PublishActivity activity;

    PublishPagerCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int index) {
        return activity.fragments.get(index);
    }
}
