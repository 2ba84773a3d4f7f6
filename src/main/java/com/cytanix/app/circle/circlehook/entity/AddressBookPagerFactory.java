/*
 * Supplies the address book pager with fragments that are already built: position 0 is the
 * department tab and position 1 the employee tab, both taken from the activity's fragments list.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerFragmentCallback;

class AddressBookPagerFactory implements IViewpagerFragmentCallback {

    final CircleWorkAddressBookActivity activity;
    
    AddressBookPagerFactory(CircleWorkAddressBookActivity a) {
        this.activity = a;
    }
    
    @Override
    public Fragment createFragment(int position) {
        // Reads the list at call time, so it must still hold both fragments whenever the adapter
        // asks.
        return activity.fragments.get(position);
    }

}
