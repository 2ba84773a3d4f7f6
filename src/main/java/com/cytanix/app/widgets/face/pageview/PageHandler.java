/*
 * Receives the icons posted by PageLoader on the thread that created the PageView and splits them
 * into grid pages. It then hands the pages to the adapter and builds indicator dots when there is
 * more than one page.
 */
package com.cytanix.app.widgets.face.pageview;

import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

import cn.cytanix.nemo.util.face.PageIcon;

import java.util.ArrayList;
import java.util.List;

class PageHandler extends Handler {
	private final PageView pageView;
	PageHandler(PageView pageView) {
		this.pageView = pageView;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 1:
			List<PageIcon> icons = (List<PageIcon>) msg.obj;
			// Icons per page is columns times rows from the label, or pageSize (24) when that
			// product is zero.
			int number = pageView.label.colum * pageView.label.pageLine == 0 ? pageView.pageSize : pageView.label.colum * pageView.label.pageLine;
			// The flag is true when the icons do not fit on one page, and FaceGridAdapter reads it
			// to choose text-cell margins.
			boolean isShowBtnVisiable = number < icons.size() ? true : false;
			pageView.label.isShowBtnVisiable = isShowBtnVisiable;
			pageView.pages = new ArrayList<GridView>();
			// When the first icon's level starts with favorite, all icons go on a single grid
			// regardless of count.
			if (icons != null && icons.size() > 0 && icons.get(0).level.startsWith("favorite")) {
					pageView.pages.add(pageView.createGrid(icons, pageView.label, isShowBtnVisiable));
				}else {
					int startIndex = 0;
					int size = icons.size();
					while (startIndex < size) {
						// Chunks are cut at the per-page count, with a shorter last chunk: 50
						// icons at 21 per page give the ranges 0-21, 21-42 and 42-50. subList
						// returns views backed by icons, not copies.
						int endIndex = startIndex + number > size ? size : startIndex + number;
						List<PageIcon> subList = icons.subList(startIndex, endIndex);
						startIndex += number;
						pageView.pages.add(pageView.createGrid(subList, pageView.label, isShowBtnVisiable));
					}
			}
			pageView.adapter.setItems(pageView.pages);
			if (pageView.pages.size() > 1) {
				pageView.buildIndicators(pageView.pages);
			}
			break;
		default:
			break;
		}
	}
	
}
