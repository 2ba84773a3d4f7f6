/*
 * Engine callback for one video request. On return code 1 it writes the bytes under key 651 into
 * the video cache directory, named after the item. Unless the manager is cancelled, it then
 * removes both pending keys and broadcasts a picture command carrying the item key and send time.
 */
package com.cytanix.app.chat.media;

import android.content.Intent;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.File;
import java.io.IOException;

class VideoDownloadCallback extends EngineCallback {
	final VideoDownloadTask task;

	VideoDownloadCallback(VideoDownloadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap map) {
		// Any other return code is ignored, and nothing is written or broadcast.
		if (rtnCode == 1) {
			byte[] image = map.getByteArray(651);
			DebugUtil.printe("VideoCache", "size:" + image.length);
			String target = VideoCacheManager.cachePath + File.separator + task.owner.toKey(new String(task.msg.itemName));
			// A name that would resolve outside the cache directory is not written.
			if (!isInside(VideoCacheManager.cachePath, target)) {
				return;
			}
			FileUtil.writeBytes(target, image);
			// After shutdown the file is still written, but no keys are removed and nothing is
			// broadcast.
			if (!task.owner.cancelled) {
				DebugUtil.printe("VideoCache", "video获取结束 chatParam.msgCode:" + task.msg.itemKey);
				task.owner.pendingKeys.remove(task.owner.makeKey(task.msg.itemName, 0l));
				task.owner.pendingKeys.remove(task.owner.makeKey(task.msg.itemName, 100l));
				CytanixMap data = new CytanixMap();
				data.put(662, 2l);
				data.put(707, 100l);
				data.put(-30444, task.msg.itemKey);
				data.put(682, task.msg.sendTime);
				Intent intent = new Intent();
				intent.putExtra("media_pic", data);
				// Sent on the picture command action with 2 in the field where the image callback
				// puts 0.
				BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionPicCommand, intent);
			}

		}

	}

	/**
	 * Both paths are compared in canonical form, and the base gets a trailing separator so that a
	 * sibling directory sharing its prefix does not count as inside. An IOException returns false.
	 */
	private static boolean isInside(String base, String path) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
