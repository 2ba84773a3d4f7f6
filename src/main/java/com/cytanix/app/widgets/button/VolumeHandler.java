/*
 * Applies the volume levels posted by AmplitudeMonitor: msg.what indexes levelImages and the image
 * is set on the button's volumeImage. The weak reference lets the button be collected while
 * messages are still pending.
 */
package com.cytanix.app.widgets.button;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VolumeHandler extends Handler {
	private final WeakReference<RecorderButton> ref;

	public VolumeHandler(RecorderButton btn) {
		ref = new WeakReference<RecorderButton>(btn);
	}

	@Override
	public void handleMessage(Message msg) {
		if (ref.get() != null) {
			ref.get().volumeImage.setImageResource(ref.get().config.levelImages[msg.what]);
		}
	}
}
