package com.cytanix.app.net.push;

import android.view.View;

import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class PublishClickListener implements View.OnClickListener {
    final PushInfoCheckCallback callback;
	final ConfigurableDialog dialog;

	PublishClickListener(PushInfoCheckCallback callback, ConfigurableDialog dialog) {
	    this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        // Only when the activity's paperRole is 1 does the dialog close and the publish
        // page open; otherwise the dialog stays and a toast explains.
        if (callback.activity.paperRole == 1) {
		    dialog.dismiss();
			MallUrls.openPaperOfType(callback.activity, callback.activity.entityCode, 0L, 1);
		} else {
            callback.activity.toast("您还没有资讯管理员权限，请先到WEB商户后台设置");
		}
	}
}
