/*
 * Plain holder whose public fields the constructor fills as given, with no checks on name, icon
 * resource or action code.
 */
package com.cytanix.app.widgets.dialog;

/**
 * One entry of a HorizontalListDialog: its name, its icon and the action code handed to the listener.
 */
public class ActionMenuItem {

	public String name;
	public int iconResId;
	public int action;

	public ActionMenuItem(String name, int iconResId, int action) {
		this.name = name;
		this.iconResId = iconResId;
		this.action = action;
	}
}
