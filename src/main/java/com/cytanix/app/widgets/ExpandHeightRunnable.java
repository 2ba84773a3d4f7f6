/*
 * Stores as textHeightGap how much taller the ExpandableTextView is than its textView, which
 * ExpandAnimation subtracts per frame.
 */
package com.cytanix.app.widgets;

class ExpandHeightRunnable implements Runnable {

	final ExpandableTextView view;
	
	ExpandHeightRunnable(ExpandableTextView view) {
		this.view = view;
	}
	
    @Override
    public void run() {
        view.textHeightGap = view.getHeight() - view.textView.getHeight(); 
    }
};
