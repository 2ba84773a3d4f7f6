package cn.cytanix.nemo.logic.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class LogicHelper {
	
	private static final String ACTION_BIND_SERVICE = "com.cytanix.heshan.jingwu.app.logic.service.LogicService";
	/**
	 * Action shared by the receiver registered here and BroadcastCallback, which sends results
	 * back under it.
	 */
	static final String ACTION_BROAD_CALLBACK = (new StringBuilder("com.cytanix.heshan.jingwu.app.logic.service.LogicHelper").append(".receiver")).toString();
	/**
	 * Signature permission (declared in the manifest) that a sender must hold for the receiver to
	 * take its broadcast below API 33.
	 */
	static final String PERMISSION_BROAD_CALLBACK = "com.cytanix.heshan.jingwu.app.permission.LOGIC_CALLBACK";
	
	private BroadcastReceiver receiver;
	private Context context;
	Map<Long, EngineCallback> callbacks;
	
	private static LogicHelper instance;
	
	private static final AtomicLong nextFlag = new AtomicLong(System.currentTimeMillis());
	
	private LogicHelper(Context context){
		this.receiver = new LogicReceiver(this);
		this.context = context;
		this.callbacks = new HashMap<Long, EngineCallback>();
		IntentFilter filter = new IntentFilter(ACTION_BROAD_CALLBACK);
		if (Build.VERSION.SDK_INT >= 33) {
			// From API 33 a context-registered receiver must declare whether it is exported; it is
			// registered as not exported.
			this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Below API 33 a registered receiver is open to other apps, so it takes broadcasts only
			// from senders holding a signature permission, which this app (LogicService) holds.
			this.context.registerReceiver(receiver, filter, PERMISSION_BROAD_CALLBACK, null);
		}
	}
	
	/**
	 * Lazily created and not synchronized, so the first call from two threads at once could
	 * register two receivers.
	 */
	private static LogicHelper getInstance(Context context){
		if (instance == null) {
			instance = new LogicHelper(context);
		}
		return instance;
	}
	
	public static void sendRequest(Context context, int sdkins, CytanixMap map, EngineCallback callback){
		// Each request takes the next value of a counter as its key, so no two requests share a key.
		long flag = nextFlag.incrementAndGet();
		LogicHelper.getInstance(context).addCallback(flag, callback);
		
		Intent intent = new Intent(ACTION_BIND_SERVICE);
		intent.putExtra("ins", sdkins);
		intent.putExtra("callback", flag);
		intent.putExtra("map", map);
		intent.setPackage(context.getPackageName());
		context.startService(intent);
	}
	
	public static void destroy(){
		if (instance != null) {
			instance.shutdown();
			instance = null;
		}
	}
	
	/**
	 * After this the instance cannot be reused: callbacks and context are null, so destroy()
	 * clears the static field to force a fresh instance.
	 */
	protected void shutdown() {
		if (callbacks != null) {
			callbacks.clear();
			callbacks = null;
		}
		context.unregisterReceiver(receiver);
		Intent intent = new Intent(ACTION_BIND_SERVICE);
		intent.setPackage(context.getPackageName());
		context.stopService(intent);
		context = null;
	}
	
	protected void addCallback(Long flag, EngineCallback callback){
		// LogicReceiver removes the entry when its answer arrives; shutdown drops the rest.
		callbacks.put(flag, callback);
	}

}
