/*
 * Callbacks that FacePanel hands to each ParentViewPager, for label clicks and long clicks, icon
 * presses with a position array, panel function selection and raw touch events.
 */
package com.cytanix.app.widgets.face.listener;

import android.view.MotionEvent;
import android.view.View;

import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;

import java.util.List;

public interface FaceListener {
	void onLabelClick(View v, String label);

	void onLabelLongClick(View v, String label);
	
	boolean onIconPressed(PageIcon bean, int[] position);

	void onBeanSelected(LableBean lableBean, List<PageIcon> datas, PageIcon selectedData); // 面板页面上功能选择
	
	boolean onTouch(View view, MotionEvent event);

}
