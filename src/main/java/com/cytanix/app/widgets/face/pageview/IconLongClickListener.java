/*
 * Long-press handler that tags the pressed icon with its column position (first, middle or last,
 * judged by label.colum). It then shifts the cell's screen coordinates to an anchor point and lets
 * the FaceListener decide whether the press is consumed.
 */
package com.cytanix.app.widgets.face.pageview;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import java.util.List;

class IconLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final LableBean label;
	
	final List icons;
	final PageView pageView;
	
	IconLongClickListener(PageView pageView, List icons, LableBean label) {
		this.pageView = pageView;
		this.icons = icons;
		this.label = label;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		
		int[] xy = new int[2];
		view.getLocationOnScreen(xy);
		
		PageIcon pageIcon = (PageIcon) icons.get(position);
		
		// label.colum must be nonzero. With 7 columns, position 13 gives 13 % 7 = 6, the last
		// column, so the icon is tagged BEHIND and a 90 px wide cell moves x left by 90/1.5 = 60
		// px.
		if (position % label.colum == 0) {
			pageIcon.location = PageIcon.Location.FRONT.ordinal();
			xy[0] += view.getWidth() / 8;
		}else if(position % label.colum == label.colum - 1){
			pageIcon.location = PageIcon.Location.BEHIND.ordinal();
			xy[0] -= view.getWidth() / 1.5;
		}else {
			pageIcon.location = PageIcon.Location.MIDDLE.ordinal();
			xy[0] -= view.getWidth() / 3;
		}
		// The anchor is lifted three cell heights above the cell's top edge.
		xy[1] -= view.getHeight() * 3;
		return pageView.iconListener.onIconPressed(pageIcon, xy);
	}
	
}
