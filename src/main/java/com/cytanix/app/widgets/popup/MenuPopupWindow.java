/*
 * Only forwards its arguments to the menu package's MenuPopupWindow; the icons, titles and
 * listener are passed on as given.
 */
package com.cytanix.app.widgets.popup;

import android.content.Context;

/**
 * The drop-down menu under the name some screens use.
 */
public class MenuPopupWindow extends com.cytanix.app.widgets.menu.MenuPopupWindow {

	public MenuPopupWindow(Context context, int[] icons, String[] titles, FilterSelectListener listener) {
		super(context, icons, titles, listener);
	}
}
