/*
 * Callback interface for the share popup that receives the title string of the tapped share entry.
 */
package com.cytanix.app.chat;

public interface ShareSelectListener {
	void onShare(String type);
}
