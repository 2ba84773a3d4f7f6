/*
 * Holds the image view and remove-button view of one grid cell, plus the adapter they belong to.
 */
package com.cytanix.app.widgets.easygridview;

import android.widget.ImageView;

class ItemHolder {

	ImageView image;
    ImageView removeButton;
    
    final ImageGridAdapter grid;
    
    ItemHolder(ImageGridAdapter grid){
    	this.grid = grid;
    }
    
}
