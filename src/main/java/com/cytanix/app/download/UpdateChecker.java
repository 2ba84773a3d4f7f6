/*
 * Runs a two-step update check. checkUpdate shows the loading window and sends the installed
 * version in a GETVERSION request. When the server reports a newer version, FetchCallback calls
 * fetchDownloadUrl. DownloadInfoCallback then builds a LoadInfo from the GETURL reply, and
 * saveDownloadTask stores it, notifies callback and may show an UpdateDialog. Version codes pack
 * a.b.c into one int, one byte per part.
 */
package com.cytanix.app.download;

import cn.cytanix.nemo.core.download.LoadInfo;
import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.SysUtils;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.ResultHandler;

import java.io.File;

/**
 * 版本更新检测类
 */
public class UpdateChecker {
	private ResultHandler callback;
	private int loadingType = 0;

	/**
	 * Example: "1.2.3" gives 3 + (2 << 8) + (1 << 16) = 66051. Fewer than three parts, or a
	 * non-numeric part, ends parsing with the sum reached so far, so "1.2" gives 0.
	 */
	public static int parseVersionCode(String vname) {
		int code = 0;
		try {
			String[] ss = vname.split("\\.");
			code = Integer.valueOf(ss[2]);
			code += (Integer.valueOf(ss[1]) << 8);
			code += (Integer.valueOf(ss[0]) << 16);
		} catch (Exception e) {}
		return code;
	}

	/**
	 * Inverse of parseVersionCode for parts below 256: 66051 becomes "1.2.3".
	 */
	public static String formatVersionName(int code) {
		int num = ((code >> 16) & 0xFF);
		String s = num + ".";
		num = ((code >> 8) & 0xFF);
		s += num + ".";
		num = (code & 0xFF);
		s += num;
		return s;
	}

	final void fetchDownloadUrl(int curVer, CytanixMap resMap, int start) {
		CytanixMap map = new CytanixMap();
		map.put(662, start);
		map.put(663, resMap.getLong(663));
		map.put(1280, 0l);
		if (CytanixApp.getInstance().isTestServer()) {
			map.put(815, 141321603972179l);
		} else {
			map.put(815, 141321603908275l);
		}
		map.put(795, curVer);
		CytanixApp.getEngineLoader().submit(0, InsGeneral.OPERATOR_GETURL, map, new DownloadInfoCallback(this, resMap, curVer));
	}

	void saveDownloadTask(LoadInfo loadInfo, String newUrl) {
		// Example: a URL ending in /files/app.apk gives the file name app.apk.
		String fileName = newUrl.substring(newUrl.lastIndexOf("/") + 1).toString().trim().replace("?", ""); // 解析url出下载地址
		String path = FilePath.getDownloadPath() + fileName; // 下载文件的路径
		LoadInfo oldInfo = DownloadDao.loadResource(newUrl);
		// A known URL with a different version has its thread records, row and file deleted,
		// restarts from state 0, and clears download_unshow so the dialog appears again. The same
		// version keeps the stored state and completed size so the download can resume.
		if (oldInfo != null) {
			if (loadInfo.getVersion() != oldInfo.getVersion()) {
				// 版本变化的时候将所有数据清除
				DownloadDao.deleteThreadInfos(newUrl);
				DownloadDao.deleteResourceByUrl(newUrl);
				File resFile = new File(path);
				if (resFile.exists()) {
					resFile.delete();
				}
				loadInfo.setState(0);
				SettingSPUtil.putBoolean("download_unshow", false);

			} else {
				loadInfo.setState(oldInfo.getState());
				loadInfo.setComplete(oldInfo.getComplete());
			}
		}
		loadInfo.setFilePath(path);
		loadInfo.setResType(1);

		DownloadDao.saveLoadInfo(loadInfo);

		if (callback != null) {
			CytanixMap result = new CytanixMap();
			result.put(651, true);
			callback.handle(result);
		}
		// The dialog is shown unless download_unshow is set, and it is shown regardless when the
		// old version is below the start version.
		if (!SettingSPUtil.getBoolean("download_unshow") || loadInfo.getOldVersion() < loadInfo.getStartVersion()) {
			BaseActivity currentActivity = CytanixApp.getInstance().getCurrentActivity();
			if (currentActivity == null) return;
			UpdateDialog updateDialog = new UpdateDialog(currentActivity, loadInfo);
			updateDialog.setCancelable(false);
			updateDialog.show();
			
		}
		LoadingWindow.getInstance().hideLoading();
	}

	/**
	 *检查是否需要更新
	 * @param checkType 更新类型
	 * @param loadingType 显示loading用的类型 
	 */
	public void checkUpdate(final int checkType, final int loadingType) {
		this.loadingType = loadingType;
		LoadingWindow.getInstance().showLoading(this.loadingType);
		String versionName = SysUtils.getVersionName(CytanixApp.getInstance());
		int parseVersionCode = parseVersionCode(versionName);

		CytanixMap map = new CytanixMap();
		map.put(662, 0l);
		map.put(663, parseVersionCode);
		map.put(651, checkType);
		if (CytanixApp.getInstance().isTestServer()) {
			map.put(815, 141321603972179l);
		} else {
			map.put(815, 141321603908275l);
		}
		CytanixApp.getEngineLoader().submit(this.loadingType, InsGeneral.OPERATOR_GETVERSION, map, new FetchCallback(this, parseVersionCode, checkType));

	}

	public void setCallback(ResultHandler callback) {
		this.callback = callback;
	}

}
