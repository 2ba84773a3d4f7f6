/*
 * Forwards gallery selection changes to the preview fragment, which shows the photo at the
 * selected position; losing the selection does nothing.
 */
package com.cytanix.app.widgets.photoalbum;

import android.view.View;
import android.widget.AdapterView;

/**
 * 预览选中监听器
 */
class PhotoPreviewItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final PhotoPreviewFragment fragment;
	
	PhotoPreviewItemSelectedListener(PhotoPreviewFragment ppf) {
		fragment = ppf;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.showPhoto(position);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
