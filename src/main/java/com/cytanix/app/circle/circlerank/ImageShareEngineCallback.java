/*
 * Handles the engine's reply to a share request. On success it builds a public link that carries
 * the response bytes as a hex token and shares it to WeChat as a web page. On failure it shows a
 * toast with the result id.
 */
package com.cytanix.app.circle.circlerank;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.cytanix.nemo.util.ArrayUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.constant.UIConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.heshan.jingwu.app.R;

class ImageShareEngineCallback extends EngineCallback {

	final ImageShareActivity activity;

	ImageShareEngineCallback(ImageShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultId, CytanixMap response) {
		if (resultId == 0 && response != null) {
			String str = ArrayUtil.bytesToHexString(response.toByteArray());
			activity.extraText = UIConstant.getPublickUrl() + "?token=" + str;
			Bitmap image = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_default_track);
			// The thumbnail is the default track icon, compressed at quality 30.
			byte[] thumb = DataUtil.bmp2ByteArray(image, 30);
			// The last argument is true only for share type 3.
			FriendHelper.shareWebpageToWeChat(activity.extraText, "分享我的任务轨迹", activity.shareText, thumb, activity.shareType == 3);
		} else {
			ToastUtil.toast("分享失败" + resultId);
		}

		// The loading window is hidden and the activity closed on both success and failure.
		LoadingWindow.getInstance().hideLoading();
		activity.finish();
	}
}
