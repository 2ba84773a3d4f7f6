/*
 * Pages two tabs of FishDictionaryActivity: position 0 gets leftTab, filled by BrowseListCallback,
 * and every other position gets rightTab, filled by MemberListCallback.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DictionaryPagerAdapter extends FragmentPagerAdapter {
    
    final FishDictionaryActivity activity;
    
    DictionaryPagerAdapter(FishDictionaryActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
    
    @Override
    public int getCount() {
        return 2;
    }
    
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? activity.leftTab : activity.rightTab;
    }
    
}
