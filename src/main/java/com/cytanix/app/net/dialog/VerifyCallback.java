/*
 * Receives the trimmed text confirmed with VerifyGroupDialog's OK button.
 */
package com.cytanix.app.net.dialog;

public interface VerifyCallback {
	
	void onVerified(String text);

}
