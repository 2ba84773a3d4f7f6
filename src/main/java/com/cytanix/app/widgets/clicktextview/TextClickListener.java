package com.cytanix.app.widgets.clicktextview;

import android.view.View;

public interface TextClickListener {

	/**
	 * 文字可点击监听事件
	 * @param view spanList所在的view
	 * @param spanIndex 标识内包的span的index，可根据这个值，作为点击事件的一个判断参数
	 * @param extraArgs span被创建时所给予的额外参数，将直接回传，可用来标记部分信息，同样用来区分span的点击事件类型
	 */
	public void onSpanClick(View view, int spanIndex, Object[] extraArgs);
	
}
