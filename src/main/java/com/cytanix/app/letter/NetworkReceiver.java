/*
 * Broadcast receiver that checks connectivity on each broadcast and forwards the result to its
 * ConnectionListener. setListener must be called before a broadcast arrives, because onReceive
 * calls the listener directly.
 */
package com.cytanix.app.letter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cytanix.app.CytanixApp;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

/**
 * 网络监测的广播接收器
 */
public class NetworkReceiver extends BroadcastReceiver {
	private ConnectionListener listener;
	
	public void setListener(ConnectionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 监测网络是否连接
	 */
	public boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			// Scans the network entries and stops at the first one in the CONNECTED state; a null
			// or empty array counts as disconnected.
			NetworkInfo[] infos = manager.getAllNetworkInfo();
			if (infos != null && infos.length > 0) {			
				for(int i=0; i<infos.length; i++) {
					if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
						// Finding a connection also submits GENERAL_ACK_FIRE to the engine loader,
						// so every check that returns true has this side effect.
						CytanixApp.getEngineLoader().submit(0, InsGeneral.GENERAL_ACK_FIRE, null, null);
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		listener.onConnectionChanged(isConnected(context));
	}
}
