/*
 * Passes a loaded list to FishDictionaryActivity's rightTab, the pager's second page; the list is
 * ignored while that tab is still null.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MemberListCallback implements ListResultListener {
    
    final FishDictionaryActivity activity;
    
    MemberListCallback(FishDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListLoaded(ArrayList<CytanixMap> list) {
        if (null != activity.rightTab) {
            activity.rightTab.setItems(list);
        }
    }
    
    
}
