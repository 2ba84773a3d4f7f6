/*
 * Handles taps on a download row's action button according to the item's state. Running states
 * call onStarted and move to state 3. State 3 calls onFinished and moves to 11. State 4 tries an
 * install and may reset the record. States 0 and 5 fall through to a network check. On Wi-Fi that
 * check starts the download at once; otherwise it builds a confirmation dialog whose OK button is
 * handled by WifiConfirmListener.
 */
package com.cytanix.app.download;

import android.text.TextUtils;
import android.view.View;

import cn.cytanix.nemo.core.download.LoadInfo;
import cn.cytanix.nemo.core.download.db.DownloadDao;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.DownloadUtil;
import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

class DownloadClickListener implements View.OnClickListener {
	final DownloadAdapter adapter;
	final LoadInfo item;
	final ViewHolder holder;
	
	DownloadClickListener(DownloadAdapter adapter, LoadInfo item, ViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		// The tap is ignored when there is no item, URL or download manager, or when AndroidUtil
		// reports a rapid repeat click.
		if (null == item || TextUtils.isEmpty(item.getUrl()) || null == adapter.downloadManager || AndroidUtil.isFastClick()) {
			return;
		}
		switch (item.getState()) {
		case 0:
			// 检测磁盘空间剩余
			if (DownloadUtil.getSDFreeSize() < item.getFileSize()) {
				ToastUtil.toast("存储空间不够");
				return;
			}
			break;
		case 1:
		case 2:
		case 11:
			// 下载中则暂停下载
			adapter.downloadManager.onStarted(item.getUrl());
			item.setState(3);
			holder.actionButton.setText("继续");
			return;
		case 3:
			// 暂停则继续下载
			adapter.downloadManager.onFinished(item.getUrl(), item.getFilePath());
			holder.errorText.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.actionButton.setText("暂停");
			item.setState(11);
			return;
		case 4:
			// 文件（暂）存在本地则提示安装
			
			int result = DownloadUtil.installApk(item.getFilePath(), adapter.context);
			
			// Only a return of 201 from installApk resets the item to state 0 with zero bytes
			// done, both in memory and through DownloadDao, deletes its thread records and
			// refreshes the list.
			if (result == 201) {
				item.setState(0);
				item.setComplete(0);
				DownloadDao.updateState(item.getUrl(), 0);
				DownloadDao.updateComplete(item.getUrl(), 0L);
				DownloadDao.deleteThreadInfos(item.getUrl());
				// 发送文件删除通知
				try {
					adapter.downloadManager.onRemoved(item.getUrl());
				} catch (Exception e) {
					DebugUtil.printe("Exception","Exception:" + e);
				}
				adapter.notifyDataSetChanged();
			}
			
			return;
		case 5:
			break;
		default:
			return;
		}
		// 更新或重新下载，非wifi网络下先确认
		if (!NetUtil.isWifiOpen(adapter.context)) {
			ConfigurableDialog dialog = new ConfigurableDialog(adapter.context, 1);
			dialog.setHint("当前不在wifi网络下确定要更新？");
			dialog.setOkClickListener(new WifiConfirmListener(this, dialog));
		} else {
			adapter.downloadManager.onFinished(item.getUrl(), item.getFilePath());
			holder.errorText.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.actionButton.setText("暂停");
			item.setState(11);
		}
	}
}
