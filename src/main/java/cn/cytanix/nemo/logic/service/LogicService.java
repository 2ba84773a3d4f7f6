/*
 * Runs requests started by LogicHelper.sendRequest by turning each non-null start intent into a
 * StartCommandTask. Those tasks run on a SizedExecutor that is created in onCreate and shut down
 * in onDestroy. Because onBind returns null, the service can only be started, not bound.
 */
package cn.cytanix.nemo.logic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.cytanix.nemo.core.broadcast.SizedExecutor;

public class LogicService extends Service {
	
	private SizedExecutor executor;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		executor = new SizedExecutor("LogicService", 2);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		executor.shutdown();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			executor.execute(new StartCommandTask(this, intent));
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
}
