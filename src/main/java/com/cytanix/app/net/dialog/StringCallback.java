/*
 * Single-method callback delivering one string result to its caller.
 */
package com.cytanix.app.net.dialog;

public interface StringCallback {

	void onStringResult(String text);
}
