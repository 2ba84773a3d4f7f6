/*
 * Holder for an original post row; it adds a measured image grid, a single image, a location text
 * and the grid's adapter.
 */
package com.cytanix.app.circle.circletide.layout;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

class OriginalViewHolder extends ExtendedShareHolder {

	MeasureGridView moreImageGv;
	ImageView imageIv;
	public TextView locationTv;
	NineImageAdapter imageAdapter;
	final OriginalLayout layout2;

	OriginalViewHolder(OriginalLayout layout) {
		super(layout);
		this.layout2 = layout;
	}

}
