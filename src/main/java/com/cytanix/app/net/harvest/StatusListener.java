/*
 * Receives an int status, such as the access mode parsed from a reply.
 */
package com.cytanix.app.net.harvest;

public interface StatusListener {
	
	void onStatus(int status);
	
}
