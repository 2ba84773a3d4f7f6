package com.cytanix.app.widgets.popup;

import android.content.Context;

/**
 * The drop-down menu under the name some screens use.
 */
public class MenuDialog extends com.cytanix.app.widgets.menu.MenuDialog {

	public MenuDialog(Context context, int[] icons, String[] titles, FilterSelectListener listener) {
		super(context, icons, titles, listener);
	}
}
