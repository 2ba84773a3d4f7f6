/*
 * Handles the engine response for the setup link screen. On result code 0 it unpacks two
 * fixed-size byte buffers into lists of record maps on SetupLinkActivity. It hands each list to
 * its adapter and hides the matching label when that list ends up null or empty.
 */
package com.cytanix.app.setup;

import android.view.View;

import cn.cytanix.nemo.logic.request.RewardRecord;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 
 *@Desc 获取链接数据后的回调监听
 */
class LinkDataCallback extends EngineCallback {
	
	final SetupLinkActivity activity;

	LinkDataCallback(SetupLinkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap m) {
		if (resultCode == 0 && m != null) {
			// Key 815 holds the releases buffer, read as four consecutive 16-byte slices: slice i
			// starts at offset 16*i (0, 16, 32, 48). The buffer must hold at least 64 bytes, or
			// arraycopy throws.
			byte[] releasesBuf = m.getByteArray(815);
			if (releasesBuf != null) {
				activity.releases = new ArrayList<CytanixMap>();
				for (int i = 0; i < 4; i++) {
					RewardRecord r = new RewardRecord();
					byte[] date = new byte[16];
					System.arraycopy(releasesBuf, date.length * i, date, 0, date.length);
					r.setData(date);
					/*
					 * 固定读取四条16字节记录, 跳过代码为0的空记录
					 */
					if (r.getMap().getLong(48) != 0) {
						activity.releases.add(r.getMap());
					}
				}
			}
			// This runs even when the buffer was absent, so the adapter receives whatever list the
			// activity already holds; a null list shows as empty.
			activity.releasesAdapter.setItems(activity.releases);
			if (activity.releases == null || activity.releases.size() == 0) {
				activity.releasesTv.setVisibility(View.GONE);
			}

			// Key 50 holds the goodLinks buffer, sliced and filtered the same way.
			byte[] goodLinksBuf = m.getByteArray(50);
			if (goodLinksBuf != null) {
				activity.goodLinks = new ArrayList<CytanixMap>();
				for (int i = 0; i < 4; i++) {
					RewardRecord r2 = new RewardRecord();
					byte[] date2 = new byte[16];
					System.arraycopy(goodLinksBuf, date2.length * i, date2, 0, date2.length);
					r2.setData(date2);
					/*
					 * 固定读取四条16字节记录, 跳过代码为0的空记录
					 */
					if (r2.getMap().getLong(48) != 0)
						activity.goodLinks.add(r2.getMap());
				}
			}
			activity.goodAdapter.setItems(activity.goodLinks);
			if (activity.goodLinks == null || activity.goodLinks.size() == 0) {
				activity.goodTv.setVisibility(View.GONE);
			}
		}
	}
}
