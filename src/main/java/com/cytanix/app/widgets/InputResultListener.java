/*
 * Callback that receives whether an input succeeded and the entered string.
 */
package com.cytanix.app.widgets;

public interface InputResultListener {

	void onResult(boolean success, String input);
}
