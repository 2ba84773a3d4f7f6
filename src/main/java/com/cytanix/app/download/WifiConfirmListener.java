/*
 * Runs the download start that the action button puts off on networks other than Wi-Fi. It closes
 * the dialog, calls onFinished with the item's URL and file path, and updates the row and the item
 * to state 11 as the direct path does.
 */
package com.cytanix.app.download;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class WifiConfirmListener implements View.OnClickListener {
	final DownloadClickListener listener;
	final ConfigurableDialog dialog;
	
	WifiConfirmListener(DownloadClickListener listener, ConfigurableDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		listener.adapter.downloadManager.onFinished(listener.item.getUrl(), listener.item.getFilePath());
		listener.holder.errorText.setVisibility(View.GONE);
		listener.holder.progressBar.setVisibility(View.VISIBLE);
		listener.holder.actionButton.setText("暂停");
		listener.item.setState(11);
	}
}
