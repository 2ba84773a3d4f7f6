/*
 * Reacts to a tap in the encyclopedia menu list: it toggles the top bar and closes the menu popup
 * anchored at rootView2, and the first item also opens the save dialog.
 */
package com.cytanix.app.friend.picture;

import android.view.View;
import android.widget.AdapterView;

class EncyclopediaItemClickListener implements AdapterView.OnItemClickListener {
	
	final EncyclopediaActivity activity;
	
	EncyclopediaItemClickListener(EncyclopediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.toggleTopBar();
		
        activity.dismissMenuPopup(activity.rootView2);
        
        // Only position 0 has its own action; every other item just closes the menu.
        switch(position) {
        case 0:
        	activity. showSaveDialog();
			break;
        }
	}

}
