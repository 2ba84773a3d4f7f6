/*
 * Contract through which NetworkReceiver reports whether any network is currently connected.
 */
package com.cytanix.app.letter;

/**
 * 网络连接监听
 */
public interface ConnectionListener {
	public void onConnectionChanged(boolean connected);
}
