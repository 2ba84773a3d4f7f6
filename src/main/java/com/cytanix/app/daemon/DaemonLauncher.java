/*
 * Static entry points for the step counting daemon. One shared StepCounter is created on start and
 * dropped on exit, while the account and upload calls go to DaemonSPUtil and the application.
 */
package com.cytanix.app.daemon;

import android.content.Context;

import cn.cytanix.nemo.util.sharepreference.DaemonSPUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.daemon.step.StepCounter;

/**
 * Starts and stops the step counting daemon, keeps the account it counts for, and hands step
 * uploads to the application.
 */
public class DaemonLauncher {

	private static StepCounter stepCounter;

	public static synchronized void startDaemon(Context context) {
		if (stepCounter == null) {
			// The application context is kept rather than the caller's, so the counter does not
			// hold on to an activity.
			stepCounter = new StepCounter(context.getApplicationContext());
		}
		// start() runs on every call, also when the counter already exists.
		stepCounter.start();
	}

	public static synchronized void exitDaemon(Context context) {
		if (stepCounter != null) {
			stepCounter.stop();
			// The field is cleared so that the next startDaemon builds a new counter.
			stepCounter = null;
		}
	}

	public static void setAccount(Context context, long accountCode) {
		DaemonSPUtil.setAccount(accountCode);
	}

	public static long getAccount(Context context) {
		return DaemonSPUtil.getAccount();
	}

	/**
	 * force is true for a new day or an explicit refresh.
	 */
	public static void uploadSteps(Context context, boolean force) {
		((CytanixApp) context.getApplicationContext()).submitStepCount(force);
	}
}
