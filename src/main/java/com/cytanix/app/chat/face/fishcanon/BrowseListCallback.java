/*
 * Passes a loaded list to FishDictionaryActivity's leftTab, the pager's first page; the list is
 * dropped while that tab is still null.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class BrowseListCallback implements ListResultListener {
    
    final FishDictionaryActivity activity;
    
    BrowseListCallback(FishDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListLoaded(ArrayList<CytanixMap> list) {
        if (null != activity.leftTab) {
            activity.leftTab.setItems(list);
        }
    }
    
    
}
