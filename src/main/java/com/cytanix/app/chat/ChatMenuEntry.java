/*
 * Plain record pairing an icon resource id with a title, tied to its SharePopupWindow.
 */
package com.cytanix.app.chat;

class ChatMenuEntry {
	
	final SharePopupWindow owner;
	
	ChatMenuEntry(SharePopupWindow owner) {
		this.owner = owner;
	}
	
	int iconRes;
	String title;
}
