/*
 * Runs on a worker thread started by ParentViewPager.loadLabels. It resets the page list, loads
 * the labels for the tab key and posts a message with arg1 = 1 and that key to the pager's
 * handler, which builds the tabs and pages on the handler's thread.
 */
package com.cytanix.app.widgets.face.pageview;

import android.os.Message;

import cn.cytanix.nemo.util.face.LableBean;

import java.util.ArrayList;
import java.util.List;

class LabelLoader implements Runnable {
	
	final ParentViewPager pager;
	
	final String tabKey;
	
	LabelLoader(ParentViewPager pager, String tabKey) {
		this.pager = pager;
		this.tabKey = tabKey;
	}
	
	@Override
	public void run() {
		// A non-null pageViews makes any further loadLabels call skip starting another load.
		pager.pageViews = new ArrayList<PageView>();
		
		List<LableBean> labels = pager.faceLoader.loadBtnData(tabKey);
		pager.labels = labels;
		
		Message me = new Message();
		me.arg1 = 1;
		me.obj = tabKey;
		pager.handler.sendMessage(me);
	}
	
}
