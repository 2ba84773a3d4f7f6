/*
 * Runs on a worker thread started by PageView.loadIcons and loads the label's icons. It posts them
 * with arg1 = 1 to the PageView's handler. When the loader returns null nothing is posted and
 * pages stays null.
 */
package com.cytanix.app.widgets.face.pageview;

import android.os.Message;

import cn.cytanix.nemo.util.face.PageIcon;

import java.util.List;

class PageLoader implements Runnable {
	
	final PageView pageView;
	
	PageLoader(PageView pageView) {
		this.pageView = pageView;
	}
	
	@Override
	public void run() {
		List<PageIcon> icons = pageView.faceLoader.loadIcons(pageView.label);
		if(icons != null) {
			Message me = new Message();
    		me.arg1 = 1;
    		me.obj = icons;
    		pageView.handler.sendMessage(me);
    	}
	}
	
}
