/*
 * Holds the engine and the account session: a main id, up to three extra ids, the current id, and
 * session and local flags. Construction first decides whether stored data must be wiped. If so, it
 * clears caches, databases and files under the root path, records the reason and kills the
 * process; otherwise it sends startup command 271. `open` starts the engine and replaces all ids,
 * while `switchTo` and `addId` only move within or extend those ids. The engine is built once and
 * kept, while the thread pool is rebuilt after `reset` shuts it down.
 */
package cn.cytanix.nemo.logic.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.cytanix.nemo.logic.transmit.Transmiter;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransmitSession {
	private Transmiter engine;
	private ExecutorService executor;

	private long currentId;
	private long mainId;
	
	private long firstId;
	private long secondId;
	private long thirdId;

	private boolean hasLocalFlag;
	private boolean hasSession;

	public TransmitSession() {
		int type = 0;

		// A nonzero stored `clearType` is used as the wipe type. When it is zero, the type becomes
		// 2 if the package's last update time differs from the stored `packageTime`, or 3 if the
		// package lookup fails. For example, after an app update the times differ, so the type is
		// 2 and the new time is saved before the wipe.
		int oldType = SettingSPUtil.getInt("clearType");
		if (oldType == 0) {
			BaseApp app = BaseApp.getApplication();
			PackageManager pm = app.getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
				long oldLastUpdate = SettingSPUtil.getLong("packageTime");
				if (oldLastUpdate != info.lastUpdateTime) {
					type = 2;
					SettingSPUtil.putLong("packageTime", info.lastUpdateTime);
				}
			} catch (PackageManager.NameNotFoundException e) {
				type = 3;
			}
		} else {
			type = oldType;
		}
		
		if (type > 0) {
			// `clearType` is reset before wiping so that the next start does not repeat the wipe
			// unless it is set again.
			SettingSPUtil.putInt("clearType", 0);
			
			FileUtil.cleanInternalCache();
			FileUtil.cleanExternalCache();
			FileUtil.cleanSharePrefence();
			FileUtil.cleanDatabases();
			
			clearCacheFiles(type);
			
			// Written after the shared preferences are cleaned, so the wipe reason survives for
			// the next start to read.
			SettingSPUtil.putInt("clearTypeToast", type);
			
			// The process ends here, so no code runs on the wiped state and the constructor never
			// returns on this path.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} else {
			Transmiter engine = getEngine();
			engine.engineCmd(new EntityInfoCallback(this), 271, 0, 0, 0, null, 0);
		}
	}

	/**
	 * Each top-level entry under the root path goes through `deleteCacheFile`; a missing root or a
	 * null listing deletes nothing.
	 */
	private void clearCacheFiles(int clearType) {
		File rootDir = new File(FilePath.ROOT_PATH);
		if (rootDir.exists()) {
			File[] cacheFiles = rootDir.listFiles();
			if (cacheFiles != null) {
				for (File file : cacheFiles) {
					deleteCacheFile(file, clearType);
				}
			}
		}
	}
	/** 递归删除文件, 保留save和album; type为2或3时也保留anyfish2.0 */
	private void deleteCacheFile(File file, int type) {
		if (file == null || !file.exists()) {
			return;
		}
		
		String name = file.getName();
		// Protected names are matched at any depth, and their whole subtree is kept.
		if ("save".equals(name) || "album".equals(name)) {
			return;
		}
		
		if ("cytanix2.0".equals(name)) {
			if (type == 2 || type == 3) {
				return;
			}
		}
		
		// Children are deleted first because `File.delete` fails on a non-empty directory; a
		// failed delete is ignored.
		if (file.isDirectory()) {
			File[] cacheFiles = file.listFiles();
			if (cacheFiles != null) {
				for (File cacheFile : cacheFiles) {
					deleteCacheFile(cacheFile, type);
				}
			}
		}
		file.delete();
	}
	
	/**
	 * The engine is started on every call. Ids are replaced only when `mainId` is nonzero; with
	 * zero, the previous ids stay, only the flags change, and the method returns false.
	 */
	final boolean open(long mainId, ArrayList<Long> idList, long sessionFlag, long localFlag, long currentId) {
		this.hasLocalFlag = localFlag != 0;
		startEngine();
		
		boolean reset = false;
		if (mainId != 0) {
			reset();
			
			// A `currentId` of 0 means the main account becomes current.
			this.currentId = currentId == 0 ? mainId : currentId;
			this.mainId = mainId;
			
			// Only the first three entries of `idList` are used; any further entries are ignored.
			if (idList != null) {
				int size = idList.size();
				if (size > 0) {
					firstId = idList.get(0);
				}
				if (size > 1) {
					secondId = idList.get(1);
				}
				if (size > 2) {
					thirdId = idList.get(2);
				}
			}
			
			BaseApp.getInfoLoader().takeAllName();
			
			BaseApp.getApplication().initThirdService();
			
			reset = true;
		}
		// After reset, which clears it.
		this.hasSession = sessionFlag != 0;
		return reset;
	}
	
	private void startEngine() {
		Transmiter engine = getEngine();
		engine.engineCmd(engine, 2150, 0, 0, 0, null, 0);
	}
	
	public boolean isLocal() {
		return hasLocalFlag;
	}
	
	/**
	 * Returns true only for a nonzero id that differs from the current one and equals one of the
	 * four stored ids. For example, with main 10 and first 20, `switchTo(20)` from current 10
	 * returns true, and repeating it returns false.
	 */
	public boolean switchTo(long accountId) {
		boolean reset = false;
		if (accountId != 0) {
			if (accountId != currentId) {
				if (accountId == mainId || accountId == firstId || accountId == secondId || accountId == thirdId) {
					currentId = accountId;
					reset = true;
				}
			}
		}
		return reset;
	}

	public boolean open(long mainId, ArrayList<Long> idList, long sessionFlag, long localFlag) {
		return open(mainId, idList, sessionFlag, localFlag, 0);
	}

	/**清空所有账户id并关闭线程池*/
	public void reset() {
		if (mainId != 0) {
			mainId = 0;
		}
		if (firstId != 0) {
			firstId = 0;
		}
		if (secondId != 0) {
			secondId = 0;
		}
		if (thirdId != 0) {
			thirdId = 0;
		}
		currentId = 0;
		
		// Running pool tasks are interrupted; `getExecutor` creates a fresh pool on next use.
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
		
		hasSession = false;
		
		BaseApp.getApplication().getEntityIssuer().clear();
	}
	
	public void addId(long id) {
		// The id fills the first empty slot; zero, duplicates, and ids arriving when all three
		// slots are full are dropped without notice.
		if (id != 0 && id != mainId && id != firstId && id != secondId && id != thirdId) {
			if (firstId == 0) {
				firstId = id;
			} else if (secondId == 0) {
				secondId = id;
			} else if (thirdId == 0) {
				thirdId = id;
			}
		}
	}
	
	public Transmiter getEngine() {
		if (engine == null) {
			engine = new Transmiter();
			engine.engineSetRootDir(FilePath.ROOT_PATH);
			engine.engineInit(0);
		}
		return engine;
	}
	
	public ExecutorService getExecutor() {
		if (executor == null || executor.isShutdown()) {
			// A fixed pool of 24 threads, created on first use or after a shutdown.
			executor = Executors.newFixedThreadPool(24);
		}
		return executor;
	}

	public long getCurrentId() {
		return currentId;
	}
	
	public long getMainId() {
		return mainId;
	}
	
	public ArrayList<Long> getIds() {
		// The list excludes `mainId` and empty slots, and keeps the order first, second, third.
		ArrayList<Long> idList = new ArrayList<Long>();
		if (firstId != 0) {
			idList.add(firstId);
		}
		if (secondId != 0) {
			idList.add(secondId);
		}
		if (thirdId != 0) {
			idList.add(thirdId);
		}
		return idList;
	}
	
	public boolean isSessionOpen() {
		return hasSession;
	}
	
}
