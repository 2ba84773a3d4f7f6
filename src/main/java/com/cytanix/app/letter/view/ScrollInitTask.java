/*
 * Defers the strip's initViews to a later main-thread turn, after its constructor returns and its
 * children exist.
 */
package com.cytanix.app.letter.view;

class ScrollInitTask implements Runnable {
	final ARceiverSelectHorizontalScrollView scrollView;
    
    ScrollInitTask(ARceiverSelectHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
    	scrollView.initViews();
    }
}
