/*
 * Process-wide singleton that shows download progress for chat images and fetches missing files
 * into a temp directory. showImage first checks the in-memory loaded map, then the file on disk.
 * Only if both fail does it register the TextView and queue an ImageDownloadTask on a one-thread
 * executor. ImageDownloadCallback later writes the bytes, marks the name loaded, hides the
 * registered views and broadcasts a chat update. The maps, the pending list and the cancelled flag
 * are package-private so that callback can change them.
 */
package com.cytanix.app.chat.media;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.widgets.CytanixActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ImageCacheManager {
	/**
	 * Resolved once when the class loads. Cache files are named by appending the item name
	 * directly, with no separator added here.
	 */
	public static final String cachePath = FilePath.getTempPath();
	
	private static Context context;

	private ExecutorService executor;
	private ArrayList<Future<?>> futures;
	ArrayList<String> pendingKeys;
	
	boolean cancelled = false;
	
	HashMap<String, ArrayList<TextView>> viewsByKey;
	HashMap<String, Boolean> loadedKeys;
	
	private static ImageCacheManager instance;
	
	/**
	 * Only the first call uses the activity argument; later calls return the existing instance and
	 * ignore it.
	 */
	public static ImageCacheManager getInstance(CytanixActivity activity) {
		if(instance == null) {
			ImageCacheManager.context = activity.getApplicationContext();
			instance = new ImageCacheManager(BaseApp.getApplication());
		}
		return instance;
	}
	
	private ImageCacheManager(BaseApp mApp) {
		pendingKeys = new ArrayList<String>();
		
		// One worker thread, so queued downloads run one at a time in submission order.
		executor = Executors.newFixedThreadPool(1);
		futures = new ArrayList<Future<?>>();
		
		viewsByKey = new HashMap<String, ArrayList<TextView>>();
		loadedKeys = new HashMap<String, Boolean>();
	}
	
	public static final String getCachePath(ChatCommonData msgData) {
		return cachePath + msgData.itemName;
	}
	
	/**
	 * For example, ("a.jpg", 100) gives "a.jpg_100".
	 */
	String makeKey(String orCode, long msgCode) {
		return orCode + "_" + msgCode;
	}
	
	String toKey(String orCode) {
		return String.valueOf(orCode);
	}
	
	/**
	 * The view shows itemCode as a percentage, so 40 shows "40%". It is hidden once the image is
	 * known to be loaded. The tag holds the item key as a string.
	 */
	public void showImage(TextView tv, ChatCommonData msgData) {
		if (msgData.itemName != null) {
			tv.setTag(msgData.itemKey + "");
			tv.setText(msgData.itemCode + "%");
			tv.setVisibility(View.VISIBLE);
			Boolean loaded = loadedKeys.get(msgData.itemName);
			if (loaded != null && loaded) {
				tv.setVisibility(View.GONE);
			}  else {
				// A file already on disk is recorded in loadedKeys, so later calls skip the file
				// check.
				boolean fileExists = fileExists(getCachePath(msgData));
				if (fileExists) {
					loadedKeys.put(msgData.itemName, true);
					tv.setVisibility(View.GONE);
					// A file that exists while the message code is not yet 100 triggers the same
					// chat-update broadcast the download callback sends, carrying the item key and
					// send time.
					if (msgData.itemCode != 100) {
						CytanixMap data = new CytanixMap();
						data.put(662, 0l);
						data.put(707, 100l);
						data.put(-30444, msgData.itemKey);
						data.put(682, msgData.sendTime);
						Intent intent = new Intent();
						intent.putExtra("media_pic", data);
						BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
					}
				} else {
					waitForLoad(tv, msgData);
				}
			}
		}
	}
	
	public boolean fileExists(String path) {
		File file = new File(path);
		return file.exists();
	}
	
	public void waitForLoad(TextView tv, ChatCommonData msgData) {
		new Handler();
		// Each name keeps a list of views, so several rows showing the same image are all hidden
		// when it arrives. The same view is added only once.
		ArrayList<TextView> views = viewsByKey.get(msgData.itemName);
		if(views == null) {
			views = new ArrayList<TextView>();
		}
		if (!views.contains(tv)) {
			views.add(tv);
			viewsByKey.put(toKey(msgData.itemName), views);
		}
		download(msgData);
	}
	
	/**
	 * Same as showImage but without a view. It downloads only when the name is neither marked
	 * loaded nor present on disk.
	 */
	public void loadIfMissing(ChatCommonData msgData) {
		if (msgData.itemName != null) {
			Boolean fileExists = loadedKeys.get(msgData.itemName);
			if (fileExists == null || fileExists == false) {
				fileExists = fileExists(getCachePath(msgData));
				if (!fileExists) {
					download(msgData);
				}
			}
		}
	}
	
	public void download(ChatCommonData msgData) {
		// Only item codes 0 and 100 start a download; other codes are ignored. Nothing is queued
		// after the executor shuts down or cancelled is set.
		if(msgData != null && (msgData.itemCode == 100 || msgData.itemCode == 0)) {
			if(!pendingKeys.contains(makeKey(msgData.itemName, msgData.itemCode))) {
				pendingKeys.add(toKey(new String(msgData.itemName)));
			}
			if(!executor.isShutdown() && !cancelled) {
				Future<?> future = executor.submit(new ImageDownloadTask(this,msgData));
				futures.add(future);
			}
		}
	}
}
