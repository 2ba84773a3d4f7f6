/*
 * Opens a message composer for the tapped employee: the row position comes from the view tag set
 * in getView, and that entry's time2 becomes the smsto: address for ACTION_SENDTO.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class SmsClickListener implements View.OnClickListener {

	final EmployeeAdapter adapter;
	
	SmsClickListener(EmployeeAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Closes any slid-open row first.
		adapter.closeSlide();
		
		int position = (Integer) v.getTag();
		DetailInfo employee = adapter.employees.get(position);
		
	    Intent smsIntent = new Intent();  
	    smsIntent.setAction(Intent.ACTION_SENDTO);
	    smsIntent.setData(Uri.parse("smsto:" + employee.time2));
	    adapter.activity2.startActivity(smsIntent);
	}
}
