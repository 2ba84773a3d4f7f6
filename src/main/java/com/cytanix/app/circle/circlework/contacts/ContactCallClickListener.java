/*
 * Dials the employee shown in the clicked contact row: the view's tag gives the row index, which
 * picks the entry in the adapter's employees list.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class ContactCallClickListener implements View.OnClickListener {

	final ContactListAdapter adapter;
	
    ContactCallClickListener(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public void onClick(View v) {
    	adapter.closeOpenedItem();
    	// The tag must be an Integer index set on the view; a missing tag throws when unboxed, and
    	// an index outside employees throws.
    	int tag = (Integer) v.getTag();
        DetailInfo info = adapter.employees.get(tag);
        Intent intent = new Intent();
        // ACTION_CALL dials at once without the dialer's confirmation and needs the CALL_PHONE
        // permission.
        intent.setAction(Intent.ACTION_CALL); 
        // The number comes from time2, the same field shown as the row's phone text.
        intent.setData(Uri.parse("tel:" + info.time2));
        adapter.activity.startActivity(intent);
    }
}
