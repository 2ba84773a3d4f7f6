/*
 * Sets a TextView's whole text on the main thread, but only if its content description still
 * equals the key the task was posted for, since it may have changed after setTextView queued it.
 */
package cn.cytanix.nemo.logic.cache;

import android.widget.TextView;

class TextSetTask implements Runnable {

	final CytanixCache cache;
	final String contentDesc;
	final TextView view;
	final String text;
	
	TextSetTask(CytanixCache cache, String contentDesc, TextView view, String text) {
		this.cache = cache;
		this.contentDesc = contentDesc;
		this.view = view;
		this.text = text;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		if (contentDesc.equals(view.getContentDescription())) 
			view.setText(text);
	}
}
