/*
 * Builds and sends one broadcast on the sender's worker thread, using the caller's Intent if one
 * was given and a new one otherwise.
 */
package cn.cytanix.nemo.util.broadcast;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

class SendBroadcastTask implements Runnable {
	
	final BroadCastSender sender;
	final Intent intent;
	final BroadcastAction action;
	final Bundle bundle;
	
	SendBroadcastTask(BroadCastSender sender, Intent intent, BroadcastAction action, Bundle bundle) {
		this.sender = sender;
		this.intent = intent;
		this.action = action;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		Intent it = new Intent();
		if(intent != null) {
			// A supplied Intent is changed in place: its action is overwritten and the bundle
			// extra is added.
			it = intent;
		}
		it.setAction(action.getAction());
		if(bundle != null) {
			it.putExtra(BroadCastSender.BROAD_CAST_RECEIVER_BUNDLE_RESULT_DATA, bundle);
		}
		// Any Exception or Error from sending is printed and swallowed so it does not escape run.
		try {
			// The package restriction limits delivery to receivers in this app.
			it.setPackage(BaseApp.getApplication().getPackageName());
			BaseApp.getApplication().sendBroadcast(it);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

}
