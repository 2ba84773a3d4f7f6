/*
 * Handles the picture menu list: each tap toggles the top bar and closes the menu popup anchored
 * at rootView, and the first item also starts sharing the picture.
 */
package com.cytanix.app.friend.picture;

import android.view.View;
import android.widget.AdapterView;

class PictureMenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final PictureActivity activity;
	
	PictureMenuItemClickListener(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.toggleTopBar();
		
        activity.dismissMenuPopup(activity.rootView);
        
        switch(position) {
        case 0:
        	activity. sharePicture();
        	break;
        }
	}

}
