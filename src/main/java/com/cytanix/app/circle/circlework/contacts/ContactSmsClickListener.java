/*
 * Handles a tap on a contact row's SMS button. It closes any row the adapter shows as opened,
 * looks up that row's DetailInfo, and asks the system to open a message addressed to it.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class ContactSmsClickListener implements View.OnClickListener {

	final ContactListAdapter adapter;
	
    ContactSmsClickListener(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
    	adapter.closeOpenedItem();
    	// The adapter must put the row's Integer index in the tag, because it is used directly to
    	// index employees.
    	int tag = (Integer) v.getTag();
        DetailInfo info = adapter.employees.get(tag);
  		Intent intent = new Intent();
  		// SENDTO with an smsto: URI opens an SMS composer addressed to time2, the row's phone
  		// text.
  		intent.setAction(Intent.ACTION_SENDTO); 
  		intent.setData(Uri.parse("smsto:" + info.time2));
        adapter.activity.startActivity(intent);
    }
}
