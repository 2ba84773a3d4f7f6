/*
 * Engine callback for one image request. On return code 1 it writes the bytes under key 651 to the
 * cache directory, named after the item, and marks the name loaded. Unless the manager is
 * cancelled, it also drops the pending keys for both codes, hides every TextView registered for
 * that name and broadcasts a chat update.
 */
package com.cytanix.app.chat.media;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

class ImageDownloadCallback extends EngineCallback {
	final ImageDownloadTask task;
	
	ImageDownloadCallback(ImageDownloadTask task) {
		super();
		this.task = task;
	}

	@Override
	public void callbackProcess(int rtnCode, CytanixMap map) {
		// Any other return code leaves the manager's state unchanged, so registered views keep
		// their progress text.
		if (rtnCode == 1) {
			byte[] image = map.getByteArray(651);
			DebugUtil.printe("VideoCache", "size:" + image.length);
			String target = ImageCacheManager.cachePath + task.owner.toKey(task.msg.itemName);
			// The write is skipped when the item name would resolve outside the cache directory,
			// for example a name containing "../".
			if (!isInside(ImageCacheManager.cachePath, target)) {
				return;
			}
			File file = new File(ImageCacheManager.cachePath);
			if (!file.exists()) {
				// mkdir creates only the last directory level, so the parent must already exist.
				file.mkdir();
			}
			FileUtil.writeBytes(target, image);
			// The name is marked loaded even when cancelled, so a later showImage hides its view
			// at once.
			task.owner.loadedKeys.put(task.msg.itemName, true);
			if (!task.owner.cancelled) {
				task.owner.pendingKeys.remove(task.owner.makeKey(task.msg.itemName, 0l));
				task.owner.pendingKeys.remove(task.owner.makeKey(task.msg.itemName, 100l));
				CytanixMap data = new CytanixMap();
				data.put(662, 0l);
				data.put(707, 100l);
				data.put(-30444, task.msg.itemKey);
				data.put(682, task.msg.sendTime);
				ArrayList<TextView> views = task.owner.viewsByKey.get(task.owner.toKey(task.msg.itemName));
				if (views != null) {
					for (TextView view : views) {
						view.setVisibility(View.GONE);
					}
				}
				Intent intent = new Intent();
				intent.putExtra("media_pic", data);
				BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
			}
			
		}

	}

	/**
	 * Both paths are made canonical, which resolves ".." and links. The separator is appended
	 * before the prefix test so that "/cache2/x" does not count as inside "/cache". An IOException
	 * returns false, so nothing is written.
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
