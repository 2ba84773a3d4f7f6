/*
 * One menu entry of a ChatPopupMenu: a drawable id and its label.
 */
package com.cytanix.app.chat;

class ShareMenuItem {
	
	final ChatPopupMenu popup;
	
	ShareMenuItem(ChatPopupMenu popup) {
		this.popup = popup;
	}
	
	int icon;
	String label;
}
