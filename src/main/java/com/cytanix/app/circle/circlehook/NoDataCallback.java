/*
 * Single-method callback, passed to HookAdapter as CycleNoDataListener, to switch the fragment's
 * empty-state header.
 */
package com.cytanix.app.circle.circlehook;

public interface NoDataCallback {

	void showEmpty();
}
