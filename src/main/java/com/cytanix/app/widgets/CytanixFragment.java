/*
 * Base fragment that stores the host activity and its application on attach, in many public alias
 * fields, so subclasses can read whichever name they use. Every request-style method forwards to
 * the engine loader. All the aliases point to the same two objects and stay null until onAttach
 * runs.
 */
package com.cytanix.app.widgets;

import android.app.Activity;
import android.content.Context;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.BaseFragment;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Base of the app's fragments: the host screen and the application under the names the subclasses
 * read them by, and engine requests with a loading mode.
 */
public class CytanixFragment extends BaseFragment {

	// The host screen (set on attach).
	public CytanixActivity mActivity;
	public CytanixActivity activity;
	public CytanixActivity context;
	public CytanixActivity hostActivity;
	public CytanixActivity cytanixActivity;
	public CytanixActivity baseActivity;
	public Context mContext;

	// The application, whose account and issuer the subclasses read.
	public BaseApp app;
	public BaseApp application;
	public BaseApp account;
	public BaseApp accountInfo;
	public BaseApp session;
	public BaseApp user;
	public BaseApp mEntityConfig;

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		// The cast throws ClassCastException unless the host is a CytanixActivity, so these
		// fragments must live in such screens.
		mActivity = activity = context = hostActivity = cytanixActivity = baseActivity = (CytanixActivity) a;
		mContext = a;
		// Likewise the application must be a BaseApp, or the cast throws.
		app = application = account = accountInfo = session = user = mEntityConfig = (BaseApp) a.getApplication();
	}

	public void submit(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		// Every request method below forwards here with the same four arguments, so a change to
		// submit changes them all.
		BaseApp.getEngineLoader().submit(loadingMode, protocolId, args, callback);
	}

	public void submitRequest(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		submit(loadingMode, protocolId, args, callback);
	}

	public void submitEngine(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		submit(loadingMode, protocolId, args, callback);
	}

	public void request(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		submit(loadingMode, protocolId, args, callback);
	}

	public void requestData(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		submit(loadingMode, protocolId, args, callback);
	}

	public void sendRequest(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		submit(loadingMode, protocolId, args, callback);
	}
}
