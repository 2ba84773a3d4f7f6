/*
 * On each selection it re-enables dragging, resets the frame of the new page's image view if that
 * view exists, and passes the position to the layer's onPageChanged. Exceptions are logged and
 * swallowed.
 */
package com.cytanix.app.widgets.image.gesture.unused;

import cn.cytanix.nemo.proguard.OnPageChangeListener;
import cn.cytanix.nemo.util.debug.DebugUtil;

class PageChangeListener implements OnPageChangeListener {

	final AbsEasyImageUrlLayer layer;

	PageChangeListener(AbsEasyImageUrlLayer layer) {
		this.layer = layer;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		try {
			// Dragging comes back on so that a drag disabled on the previous page does not carry
			// over to the new one.
			layer.setCanDrag(true);
			AbsEasyImageLoadingView itemView = layer.getItemView(position);
			if (itemView != null) {
				itemView.imageView.resetFrame();
			}
			layer.onPageChanged(position);
		} catch (Exception e) {
			DebugUtil.printe("EasyImageUrlLayer", "onPageSelected, position:" + position + ", Exception:" + e);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

}
