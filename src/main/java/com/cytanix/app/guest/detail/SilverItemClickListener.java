/*
 * Row-click handler attached to the SilverFragment list; it holds the fragment it was created for.
 */
package com.cytanix.app.guest.detail;

import android.view.View;
import android.widget.AdapterView;

class SilverItemClickListener implements AdapterView.OnItemClickListener{

	final SilverFragment f;
	SilverItemClickListener(SilverFragment f){
		this.f = f;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
