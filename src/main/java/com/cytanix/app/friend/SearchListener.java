/*
 * Receives the filter text: a letter from the index grid, or null each time the index drawer
 * closes.
 */
package com.cytanix.app.friend;

public interface SearchListener {

	void onFilter(String search);
}
