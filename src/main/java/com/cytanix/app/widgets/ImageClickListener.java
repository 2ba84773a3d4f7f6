/*
 * Bound to one image position in a MoreImageLayout; a click reports that position to the layout's
 * listener and does nothing when none is set.
 */
package com.cytanix.app.widgets;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

	final MoreImageLayout layout;
	
    private int position;

    public ImageClickListener(MoreImageLayout layout, int position) {
    	this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (layout.listener != null) {
        	layout.listener.onIndexSelected(position);
        }
    }

}
