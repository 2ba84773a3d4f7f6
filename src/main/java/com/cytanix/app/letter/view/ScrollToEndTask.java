/*
 * Smoothly scrolls the strip right by requesting the container's full width, which
 * HorizontalScrollView clamps to its furthest position.
 */
package com.cytanix.app.letter.view;

class ScrollToEndTask implements Runnable {
	final ARceiverSelectHorizontalScrollView scrollView;
    
    ScrollToEndTask(ARceiverSelectHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
    	scrollView.smoothScrollTo(scrollView.listContainer.getWidth(), 0);
    }
}
