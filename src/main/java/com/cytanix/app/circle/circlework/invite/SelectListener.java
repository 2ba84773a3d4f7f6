/*
 * Receives the display name and the numeric value of a picked option.
 */
package com.cytanix.app.circle.circlework.invite;

public interface SelectListener {
	
	void onSelect(String name, long value);
}
