/*
 * Handles the reply to the badge-data request from HotSpotHeaderFragment. It parses the byte array
 * under key 651 into a ProfileRecord and adds one ImageView per day to the header's shellLayout.
 * Each image comes from getShellIconRes, and the current weekday gets the currentDay variant. A
 * null reply shows a toast with the error code.
 */
package com.cytanix.app.hotspot;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.logic.request.ProfileRecord;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Date;

/**
 * 鱼章数据获取后的回调类
 */
class WeekIconCallback extends EngineCallback {

	final HotSpotHeaderFragment headerFragment;

	WeekIconCallback(HotSpotHeaderFragment headerFragment) {
		this.headerFragment = headerFragment;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap eParam) {
		if (eParam != null) {
			// A reply without this array adds nothing and shows no message.
			byte[] digest = eParam.getByteArray(651);
			if (digest != null) {
				ProfileRecord record = new ProfileRecord();
				record.setData(digest);

				// 当前星期
				int currentIndex = DateUtil.getWeek(new Date());

				// 每天的鱼章, 当天的高亮显示
				for (int i = 1; i < record.digest.length; i++) {
					ImageView mImageView = new ImageView(headerFragment.activity);
					// The loop starts at index 1, so digest[0] gets no icon, and index i is
					// compared with DateUtil's week index for today; with today at 3, digest[3]
					// uses the current-day image and every other entry the other one.
					if (currentIndex == i) {
						mImageView.setImageResource(headerFragment.getShellIconRes(record.digest[i], true));
					} else {
						mImageView.setImageResource(headerFragment.getShellIconRes(record.digest[i], false));
					}
					LinearLayout.LayoutParams shellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					shellParams.leftMargin = headerFragment.shellMargin;
					shellParams.rightMargin = headerFragment.shellMargin;
					mImageView.setLayoutParams(shellParams);
					// Icons are only appended; nothing is removed first, so each reply adds to
					// what the layout already holds.
					headerFragment.shellLayout.addView(mImageView);
				}
			}
		} else {
			ToastUtil.toast("获取鱼章数据失败", errorCode);
		}
	}

}
