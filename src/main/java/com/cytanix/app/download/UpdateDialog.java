/*
 * Shows a new-version prompt built from a LoadInfo. The version, the size in megabytes and the
 * description go into the detail text. The button labels depend on whether the update is forced.
 * The dialog handles its own two buttons: OK opens UpdateManagerActivity, and cancel either ends
 * the process or records that the prompt was ignored.
 */
package com.cytanix.app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cytanix.nemo.core.download.LoadInfo;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;

public class UpdateDialog extends Dialog implements View.OnClickListener {

	private Button cancelButton;
	private Button okButton;
	private TextView hintText;
	private TextView detailText;
	
	private boolean forceUpdate = false;
	
	public UpdateDialog(Context context, LoadInfo loadInfo) {
		super(context, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_update);

		hintText = (TextView) findViewById(R.id.dialog_hint_tv);
		detailText = (TextView) findViewById(R.id.dialog_hint_two_tv);

		DecimalFormat df = new DecimalFormat("#.##");
		detailText.setText(String.format("版本号:v%1s\n版本大小:%2sM\n更新内容:\n%3s",UpdateChecker.formatVersionName(loadInfo.getVersion()),
				df.format((float) loadInfo.getFileSize() / ( 1024 * 1024 )) , loadInfo.getDesc()));

		cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
		okButton = (Button) findViewById(R.id.dialog_ok_btn);
		
		// The update is forced when the installed version is below the start version, for example
		// old 3 and start 5; equal values leave it optional.
		forceUpdate = loadInfo.getOldVersion() < loadInfo.getStartVersion();
		
		if (forceUpdate) {
			cancelButton.setText("退出软件");
			okButton.setText("升级版本");
			hintText.setText("强制升级");
		} else {
			cancelButton.setText("忽略");
			okButton.setText("升级版本");
			hintText.setText("发现新版本");
		}
		okButton.setTextColor(context.getResources().getColor(R.color.common_blue_color));

		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_cancel_btn:
			if (forceUpdate) {
				// On a forced update, cancel ends the app's own process, so the dismiss below only
				// matters on the optional path.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			} else {
				// 此处代表忽略更新
				SettingSPUtil.putBoolean("download_unshow", true);
			}
			dismiss();
			break;
		case R.id.dialog_ok_btn:
			// 点击更新
			Intent intent = new Intent(getContext(), UpdateManagerActivity.class);
			intent.putExtra("isStart", true);
			intent.putExtra("type", DownloadStatus.STATUS_NONE);
			getContext().startActivity(intent);
			dismiss();
			break;
		}
	}

}
