/*
 * Replaces oldText with newText inside a TextView's current text on the main thread. It rechecks
 * first, because the text may have changed since setTextView posted the task.
 */
package cn.cytanix.nemo.logic.cache;

import android.text.TextUtils;
import android.widget.TextView;

class TextReplaceTask implements Runnable {
	
	final CytanixCache cache;
	final TextView view;
	final String oldText;
	final String newText;
	
	TextReplaceTask(CytanixCache cache, TextView view, String oldText, String newText) {
		this.cache = cache;
		this.view = view;
		this.oldText = oldText;
		this.newText = newText;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void run() {
		CharSequence text = view.getText();
		// TextUtils.replace substitutes every occurrence of oldText, not just the first one.
		if (text.toString().contains(oldText)) 
			view.setText(TextUtils.replace(text, new String[]{oldText}, new CharSequence[]{newText}));
	}
}
