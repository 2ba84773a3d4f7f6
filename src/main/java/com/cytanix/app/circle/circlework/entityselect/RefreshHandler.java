/*
 * Redraws the entity list for any message it receives on the main looper EntityDetailCallback
 * creates it with, skipping the call while the activity's adapter is still null.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class RefreshHandler extends Handler {

    final EntityDetailCallback owner;
    
    RefreshHandler(EntityDetailCallback owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (owner.activity.adapter != null) {
        	owner.activity.adapter.notifyDataSetChanged();
        }
    }

}
