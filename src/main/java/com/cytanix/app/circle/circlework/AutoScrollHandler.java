/*
 * Handler that moves the fragment's header pager forward one page when it gets message 1. It
 * reaches the fragment through a weak reference, so once the fragment has been collected, messages
 * are ignored.
 */
package com.cytanix.app.circle.circlework;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

 class AutoScrollHandler extends Handler {
	public WeakReference<CircleWorkFragment> fragmentRef;

	public AutoScrollHandler(WeakReference<CircleWorkFragment> fragmentRef2) {
		this.fragmentRef = fragmentRef2;
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragmentRef != null && fragmentRef.get() != null) {
			CircleWorkFragment fragment = fragmentRef.get();
			switch (msg.what) {
				// 自动翻到下一页, 到最后一页后回到第一页

				case 1:
					int currentItem = fragment.headerPager.getCurrentItem();
					// Wraps around: with 3 pages, item 2 goes back to 0 and item 1 goes to 2.
					if (currentItem == fragment.pagerAdapter.getCount() - 1) {
						fragment.headerPager.setCurrentItem(0, true);
					} else {
						fragment.headerPager.setCurrentItem(currentItem + 1, true);
					}
					break;
			}
			super.handleMessage(msg);
		}
	}
}
