package com.cytanix.app.widgets.image.gesture;

/** 控制控件 */
public interface GestureController {
	/**
	 * 设置可拖拽
	 * @param canDrag
	 */
	void setCanDrag(boolean canDrag);
	
	/**
	 * 切换
	 */
	boolean toggleZoom();
	
	/**
	 * 重新设置控件大小
	 */
	void resetFrame();
	
	/**
	 * 获取拖拽属性
	 */
	boolean getCanDrag();
}
