/*
 * One no-argument callback per menu entry; an implementer must provide all eight, even for entries
 * it ignores.
 */
package com.cytanix.app.circle.circlework;

/**
 * 工作圈菜单（CircleWorkMenuDialog）各项的点击
 */
public interface CircleWorkMenuListener {

	void onCommonwealClick();

	void onSignClick();

	void onAddressBookClick();

	void onLocationClick();

	void onSearchClick();

	void onSummaryClick();

	void onManagerClick();

	void onTaskClick();
}
