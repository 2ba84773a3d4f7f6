/*
 * Java binding to the native "anyfishengine" library, which the static block loads on first use of
 * the class, so every native method below depends on it. The native methods set up, configure and
 * shut down the engine and pass commands and data to it. engineCallBack is an empty hook, and
 * onNativeCrashed writes the crash signal through FileUtil.
 */
package com.cytanix.anyfishapp;

import cn.cytanix.nemo.util.FileUtil;

public class CytanixJni {
	static {
		System.loadLibrary("anyfishengine");
	}
	
	public native void engineInit(int nSimulateAccounts);
	
	public native void engineShut();
	
	public native void engineSetRootDir(String sRootPath);
	
	public native void engineLog(String sContent);
	
	public native void engineSetCenterAddr(String sHost, int nPort);
	
	public native void engineSetLocalAddr(String sHost, int nPort, int nTcpType, int nConcurrent);
	
	public native void engineSetNetType(int nNetType);
	
	public native String engineGetPath(int nPathType);
	
	/**
	 * onCmdResult is passed to native code as a plain Object, so the Java compiler does not check
	 * its type; the request bytes go in as bData with nLen.
	 */
	public native void engineCmd(Object onCmdResult, int nCmd, long nKey, long nLongVal, int nIntVal, byte[] bData, int nLen);
	
	public native byte[] enginePiping(byte[] bData, int nKey, int nIndex, int nTime);
	
	public native void engineEnterForeground();
	
	public native void engineEnterBackground();
	
	/**
	 * The default does nothing, so engine events are dropped unless a subclass overrides this
	 * method.
	 */
	public void engineCallBack(final int type, final int cmd, final long reqid, final int value, byte[] datas, int len) {
		// 引擎回调入口，默认不做处理
	}
	
	public static void onNativeCrashed(int signal) {
		// The signal number is appended straight after "signal" with no separator.
		FileUtil.writeException("引擎崩溃：Fatal signal" + signal);
	}
	
}
