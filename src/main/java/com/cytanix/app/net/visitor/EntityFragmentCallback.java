/*
 * Hands the pager adapter the activity's ready-made fragments by position, reading the activity's
 * list on each call instead of creating fragments.
 */
package com.cytanix.app.net.visitor;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class EntityFragmentCallback implements IViewpagerFragmentCallback {
    
    final FishNetEntityVisitorActivity activity;
    
    EntityFragmentCallback(FishNetEntityVisitorActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }
}
