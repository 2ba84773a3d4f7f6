/*
 * Starts WeelSilverFriendActivity from the adapter's fragment, using an intent built on the
 * fragment's context with no extras; the clicked view is not read.
 */
package com.cytanix.app.weel.salt;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.weel.silver.WeelSilverFriendActivity;

class WeelSaltItemClickListener implements View.OnClickListener {

    final WeelSaltAdapter adapter;

    WeelSaltItemClickListener(WeelSaltAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
       
    	Intent intent = new Intent(adapter.fragment.context, WeelSilverFriendActivity.class);
    	
    	adapter.fragment.startActivity(intent);
    }

}
