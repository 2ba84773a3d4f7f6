/*
 * Holds a reference to the map fragment and nothing else.
 */
package com.cytanix.app.chat.media.map;

class GMapHolder {
	
	final ChatGMapFragment fragment;
	
	GMapHolder(ChatGMapFragment fragment) {
		this.fragment = fragment;
	}
	
}
