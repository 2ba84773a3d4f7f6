/*
 * Handles uncaught exceptions for the app. When the current process name matches a fixed name, it
 * first starts a fixed start-up activity as a new task. If the saved "clearType" setting is above
 * zero, it then kills the process at once. Otherwise it writes the thread, the throwable and each
 * stack frame to a file, then passes the crash on to the handler captured at construction, or logs
 * the text and kills the process.
 */
package cn.cytanix.nemo.logic.codec;

import android.content.ComponentName;
import android.content.Intent;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler; 
	
	public CrashHandler () {
		// The previous default is captured when this object is built, so it must be constructed
		// before it is installed as the default handler.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}
	
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		if ("com.cytanix.heshan.jingwu.app".equals(BaseApp.getApplication().mProcessName)) {
    		Intent intent = new Intent();
    		intent.setComponent(new ComponentName("com.cytanix.heshan.jingwu.app", "com.cytanix.app.login.AppstartActivity"));
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		BaseApp.getApplication().startActivity(intent);
    	}
		if (SettingSPUtil.getInt("clearType") > 0) {
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
		
		String s = "安卓崩溃：" + t + "，崩溃信息：" + e;
		if (e != null) {
			StackTraceElement[] elements = e.getStackTrace();
			if (elements != null && elements.length > 0) {
				for (StackTraceElement element : elements) {
					s += "\n" + element;
				}
			}
		}
		FileUtil.writeException(s);
		// Checking against this stops endless self-calls when this handler was already the default
		// at construction.
		if (defaultHandler != null && defaultHandler != this) {
			defaultHandler.uncaughtException(t, e);
		} else {
			DebugUtil.printe("CytanixCaughtException", s);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
}
