/*
 * Supplies the contacts pager's fragments by returning the activity's prebuilt fragment at each
 * position, so a position past the list size throws.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class PagerFragmentFactory implements IViewpagerFragmentCallback {

    final CircleWorkContactsActivity activity;

    PagerFragmentFactory(CircleWorkContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }

}
