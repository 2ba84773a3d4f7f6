/*
 * Argumentless hook, run by ActionCallback and ConfirmCallback only when a request returns code 0.
 */
package com.cytanix.app.guest.request;

public interface DoneListener {

	void onSuccess();
}
