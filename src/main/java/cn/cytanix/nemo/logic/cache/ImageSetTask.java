/*
 * Sets a bitmap on the main thread only if the ImageView still has the content description it was
 * posted for and the bitmap exceeds one byte. That size check excludes the 1x1 ALPHA_8
 * placeholder, which holds exactly one byte.
 */
package cn.cytanix.nemo.logic.cache;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageSetTask implements Runnable {

	final CytanixCache cache;
	final String contentDesc;
	final ImageView view;
	final Bitmap bitmap;
	
	ImageSetTask(CytanixCache cache, String contentDesc, ImageView view, Bitmap bitmap) {
		this.cache = cache;
		this.contentDesc = contentDesc;
		this.view = view;
		this.bitmap = bitmap;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		if (contentDesc.equals(view.getContentDescription()) && bitmap.getByteCount()>1) 
			view.setImageBitmap(bitmap);
	}
}
