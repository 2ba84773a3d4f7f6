/*
 * Binder returned from the service's onBind that holds a reference to that service.
 */
package cn.cytanix.nemo.core.download;

import android.os.Binder;

public class ServiceBinder extends Binder {
	final DownloadService service;

	protected ServiceBinder(DownloadService service) {
		this.service = service;
	}

}
