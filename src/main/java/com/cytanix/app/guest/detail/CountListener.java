/*
 * Receives counts from the list adapters: item totals after a successful load, or forwarded status
 * values.
 */
package com.cytanix.app.guest.detail;

public interface CountListener {

	void onCountChanged(int count);
	
}
