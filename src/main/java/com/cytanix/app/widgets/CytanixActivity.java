/*
 * Shared base for the app's screens: thin wrappers around ToastUtil and the engine loader, plus
 * logout handling. loginout sends the logout request with an online flag and picks its callback by
 * restart. showReLoginDialog and showOverDueDiaglog override BaseActivity hooks, building
 * ConfigurableDialog instances whose buttons lead to logout or exit.
 */
package com.cytanix.app.widgets;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

/**
 * Base of the app's screens: toasts, engine requests with a loading mode, and the logout and exit
 * paths that the "logged in elsewhere" / "account expired" notices of BaseActivity lead to.
 */
public class CytanixActivity extends BaseActivity {

	public void toast(String text) {
		ToastUtil.toast(text);
	}

	/**
	 * code is the result code of the request that failed; the text is shown when it is not empty.
	 */
	public void toast(String text, int code) {
		ToastUtil.toast(text, code);
	}

	public void submit(int loadingMode, int protocolId, CytanixMap args, EngineCallback callback) {
		BaseApp.getEngineLoader().submit(loadingMode, protocolId, args, callback);
	}

	public EntityInfo getEntityIssuer() {
		return mApplication.getEntityIssuer();
	}

	/**
	 * Sends the logout request. restart: back to the start screen (LogoutCallback); otherwise the
	 * screen closes and the app ends (DelayedLogoutCallback).
	 */
	public void loginout(boolean restart) {
		CytanixMap args = new CytanixMap();
		// Key 660 is 0 when online and 1 when offline.
		if (NetUtil.isNetConnected()) {
			args.put(660, 0L);
		} else {
			args.put(660, 1L);
		}
		EngineCallback callback = restart ? new LogoutCallback(this) : new DelayedLogoutCallback(this);
		// This overload also carries the text shown while the logout request runs.
		BaseApp.getEngineLoader().submit(SHOW_WAIT_CANCLE_LOADING, "正在退出登录", InsGeneral.LOGOUT, args, callback);
	}

	public void exitApp() {
		// finish is called first; killProcess then ends the whole process, so nothing after it
		// runs.
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void showReLoginDialog(long time, String info) {
		// Builds the dialog and sets its texts and listeners only; this method calls no show
		// method itself.
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint(info);
		dialog.setOkText("重新登录");
		dialog.setCancelText("退出");
		dialog.setOkClickListener(new LogoutClickListener(this, dialog));
		dialog.setCancelClickListener(new ExitClickListener(this, dialog));
	}

	@Override
	protected void showOverDueDiaglog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 0);
		// Only the OK listener is set; the OK text is left at the dialog's default.
		dialog.setHint("此帐号已过期，请重新登录");
		dialog.setOkClickListener(new LoginOutClickListener(this, dialog));
	}
}
