/*
 * One listener serves three dialog views and dispatches on the clicked view's id: the check box
 * toggles the option, cancel dismisses the dialog, and OK stops the trace service, dismisses the
 * dialog and then logs out. An unchecked logout sends a request whose key 660 is 0 when the
 * network is connected and 1 when it is not; LogoutCallback then resets the account and restarts
 * the app whatever the result. Ids that match none of the three are ignored.
 */
package com.cytanix.app.setup;

import android.view.View;

import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.daemon.DaemonLauncher;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 退出登录监听器
 *
 */
class LogoutClickListener implements View.OnClickListener {

    final LogoutDialog dialog;

    LogoutClickListener(LogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_loginout_check:
                dialog.toggleCheck();
                break;
            case R.id.dialog_loginout_cancel_btn: {
                dialog.dismiss();
            }
            break;
            case R.id.dialog_loginout_ok_btn: {
                // The trace service is stopped before either logout branch runs.
                dialog.stopTraceService();
                dialog.dismiss();
                // 退出账号
                // When checked, the daemon exits and clearType 1 is stored locally; no logout
                // request is sent and no restart happens here.
                if (dialog.checked) {
                    DaemonLauncher.exitDaemon(dialog.activity.mApplication);

                    SettingSPUtil.putInt("clearType", 1);
                } else {
                    CytanixMap map = new CytanixMap();
                    if (NetUtil.isNetConnected()) {
                        map.put(660, 0L);//退出
                    } else {
                        map.put(660, 1L);//断网退出
                    }

                    // The text is passed with the request, and the callback runs for failure as
                    // well as success.
                    CytanixApp.getEngineLoader().submit(3, "正在退出登录", InsGeneral.LOGOUT, map,
                            new LogoutCallback(this));

                }
                break;
            }
            default:
                break;
        }
    }
}
