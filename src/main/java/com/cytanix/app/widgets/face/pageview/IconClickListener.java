/*
 * Forwards a tap on a grid cell to the page's FaceListener, passing the label, the icon list and
 * the tapped icon. The list is the one the grid's adapter displays, so the click position indexes
 * it directly.
 */
package com.cytanix.app.widgets.face.pageview;

import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import java.util.List;

class IconClickListener implements AdapterView.OnItemClickListener {
	final LableBean label;
	
	final List icons;
	final PageView pageView;
	
	IconClickListener(PageView pageView, List icons, LableBean label) {
		this.pageView = pageView;
		this.icons = icons;
		this.label = label;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PageIcon icon = (PageIcon) icons.get(position);
		pageView.iconListener.onBeanSelected(label, icons, icon);
	}
}
