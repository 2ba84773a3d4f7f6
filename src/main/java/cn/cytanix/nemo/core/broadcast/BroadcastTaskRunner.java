/*
 * Runs on a CytanixBroadFactoryPool thread and turns one received intent into a task. It picks the
 * task class and creates the AbsBroadTaskRunnable through its BroadcastAction constructor. It then
 * fills in the intent, bundle and keys and hands the task to a named pool or to BroadcastExecutor.
 */
package cn.cytanix.nemo.core.broadcast;

import android.content.Intent;
import android.os.Bundle;

import cn.cytanix.nemo.util.broadcast.AbsBroadTaskRunnable;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import java.lang.reflect.Constructor;

/**
 * 广播任务执行
 */
class BroadcastTaskRunner implements Runnable {
	
	final CytanixBroadFactoryPool owner;

	final Class taskClass;

	final BroadcastAction action;

	final Intent intent;

	final String uniqueKey;

	final boolean useNamedPool;

	final int poolSize;

	BroadcastTaskRunner(CytanixBroadFactoryPool owner, Class taskClass, BroadcastAction action, Intent intent, String uniqueKey, boolean useNamedPool, int poolSize) {
		this.owner = owner;
		this.taskClass = taskClass;
		this.action = action;
		this.intent = intent;
		this.uniqueKey = uniqueKey;
		this.useNamedPool = useNamedPool;
		this.poolSize = poolSize;
	}

	@Override
	public void run() {
		Object obj = null;
		try {
			if (taskClass != null) {
				obj = taskClass;
			} else {
				// When no class was given, the action's class name is loaded by reflection.
				obj = Class.forName(action.getTaskClassName());
			}
			
			Constructor<?> constructor = null;
			// The task class needs a public constructor taking exactly one BroadcastAction;
			// without it this throws and the catch below drops the task.
			constructor = ((Class<?>) obj).getConstructor(new Class<?>[] { BroadcastAction.class });

			AbsBroadTaskRunnable abruTask = (AbsBroadTaskRunnable) constructor.newInstance(new Object[] { action });
			Bundle mBundle = intent.getBundleExtra("broad_cast_receiver_bundle_result_data");
			if (mBundle != null) {
				abruTask.setmBundle(mBundle);
			}
			abruTask.setmIntent(intent);
			abruTask.setUniqueKey(uniqueKey);

			// 任务key由唯一标识和广播action组合而成
			String runnableKey = BroadcastExecutorManager.buildKey(uniqueKey, action.getAction());
			abruTask.setmRunnableKey(runnableKey);
			
			if (this.useNamedPool) { // 使用按key命名的线程池
				BroadcastExecutorManager.getInstance().getPool(runnableKey, poolSize).execute(abruTask);
			} else { // 不使用，则交给BroadcastExecutor执行
				BroadcastExecutor.getInstance().submit(abruTask);
			}
		} catch (Exception e) {
			// Any failure, such as a missing class or a failed cast, is printed and the intent
			// goes unprocessed.
			e.printStackTrace();
		}
	}

}
