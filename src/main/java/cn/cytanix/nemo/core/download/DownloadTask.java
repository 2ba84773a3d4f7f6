/*
 * Downloads one URL into a preallocated .temp file using up to five DownloadThread workers, each
 * owning one DownloadBlock byte range. start() probes the server with HEAD, then either reuses the
 * block rows stored for the URL or splits the file afresh, and launches a thread for each
 * unfinished block. Workers call addProgress after every write; it reports through the handler
 * about every one percent and saves block and total counts. The state field is shared with the
 * workers: pause() sets 3 and completion sets 4, and either one ends their loops.
 */
package cn.cytanix.nemo.core.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cytanix.nemo.core.download.db.DownloadDao;
import cn.cytanix.nemo.util.DownloadUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadTask {
	private int state = 0; // 下载器状态
	private long fileSize; // 文件大小
	private int downloadedBytes; // 已下载字节数
	private int lastReportedBytes; // 上次发送的已下载字节数
	private long reportStep; // 发送步长
	private String url; // 下载路径
	private String tempPath; // 临时下载文件路径包括文件名
	private String filePath; // 下载目标文件路径
	private int threadCount; // 需要开启的线程数
	private ArrayList<DownloadBlock> blocks = new ArrayList<DownloadBlock>();
	private Context context;
	private File file;
	private DownloadThread[] threads;
	private Handler handler;

	// 构造函数完成初始化操作，参数包括：上下文件对象，下载路径，下载文件存储路径，下载线程数量
	public DownloadTask(Context context, String url, String filePath, int threadCount, Handler handler) {
		this.url = url;
		this.tempPath = filePath + ".temp";
		this.filePath = filePath;
		// A request of 0 becomes 1 and anything above 5 becomes 5, so asking for 8 threads gives
		// 5.
		if (threadCount == 0) {
			this.threadCount = 1;
		} else {
			if (threadCount > 5) {
				this.threadCount = 5;
			} else {
				this.threadCount = threadCount;
			}
		}
		this.threads = new DownloadThread[this.threadCount];
		this.handler = handler;
		this.context = context;
	}

	private void sendStatus(Message msg) {
		// 把数据放入底层消息对象BUNDLE中
		Bundle data = new Bundle();
		data.putString("download_get_url", url);
		data.putString("download_get_filepath", filePath);
		data.putLong("download_get_complete", lastReportedBytes);
		data.putLong("download_get_filesize", fileSize);
		data.putInt("download_get_state", state);
		msg.setData(data);
		// 使用Handler对象来发送和接收消息
		handler.sendMessage(msg);
	}

	/**
	 * Reloads the stored blocks and falls back to prepareNew when there are none. Otherwise it
	 * fetches the size and the server's MD5 header again and requires free space for the remaining
	 * bytes. It then decides whether the old layout can be kept.
	 */
	private boolean prepareResume() {
		blocks = DownloadDao.queryThreadInfos(url);
		downloadedBytes = 0;
		lastReportedBytes = 0;
		if (blocks.size() == 0) {
			return prepareNew();
		} else {
			HttpURLConnection connection = null;
			try {
				URL sUrl = new URL(url);
				connection = (HttpURLConnection) sUrl.openConnection();
				connection.setConnectTimeout(5000);
				connection.setRequestMethod("HEAD");
				connection.connect();
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
					fileSize = connection.getContentLength();
					if (fileSize <= 0) {
						return false;
					}
					reportStep = fileSize / 100;
					// 未设置md5
					String currentMd5 = connection.getHeaderField("MD5");
					if (TextUtils.isEmpty(currentMd5)) {
						return false;
					}
					String fileMd5 = DownloadDao.queryMd5(url);
					boolean md5Equal = false;
					for (DownloadBlock block : blocks) {
						// The stored layout counts as matching only if some block ends at the last
						// byte, e.g. end 999 for a 1000-byte file, so a size change forces a fresh
						// split.
						if (block.getEndOffset() + 1 == fileSize) {
							md5Equal = true;
						}
						downloadedBytes += block.getDownloadedBytes();
					}
					if (DownloadUtil.getSDFreeSize() < fileSize - downloadedBytes) {
						return false;
					}

					// A changed server hash also discards the stored blocks, and the new hash is
					// saved for the check done on completion.
					if (!currentMd5.equalsIgnoreCase(fileMd5)) {
						md5Equal = false;
						DownloadDao.updateMd5(url, currentMd5);
					}
					file = new File(tempPath);
					// When the layout is discarded, the temp file is recreated at full length,
					// re-split, and the new blocks are saved with updateThreadInfos rather than
					// the insert that prepareNew uses.
					if (blocks != null && (blocks.size() != threadCount || !md5Equal)) {// 线程数量不对或MD5不对
						downloadedBytes = 0;
						lastReportedBytes = 0;
						if (file.exists()) {
							DownloadUtil.deleteFileByReName(file);
						}
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						RandomAccessFile raf = new RandomAccessFile(tempPath, "rwd");
						raf.setLength(fileSize);
						raf.close();
						blocks.clear();
						long shiftValue = fileSize / threadCount;
						for (int i = 0; i < threadCount - 1; i++) {
							DownloadBlock block = new DownloadBlock(i, i * shiftValue, (i + 1) * shiftValue - 1, 0, url);
							blocks.add(block);
						}
						DownloadBlock block = new DownloadBlock(threadCount - 1, (threadCount - 1) * shiftValue, fileSize - 1, 0, url);
						blocks.add(block);
						DownloadDao.updateThreadInfos(blocks);
					} else {// 可原谅的错误，继续下载
						// If the layout is valid but the temp file is gone, the file is recreated
						// and every block's progress is zeroed both in memory and in storage.
						if (!file.exists()) {
							downloadedBytes = 0;
							lastReportedBytes = 0;
							if (!file.getParentFile().exists()) {
								file.getParentFile().mkdirs();
							}
							RandomAccessFile randOut = new RandomAccessFile(tempPath, "rwd");
							randOut.setLength(fileSize);
							randOut.close();
							for (DownloadBlock block : blocks) {
								block.setDownloadedBytes(0);
							}
							DownloadDao.resetCompleteSize(url);
						}
					}
					return true;
				} else {
					return false;
				}
			} catch (Exception ex) {
				return false;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}

	/**
	 * Requires a HEAD reply of 200 or 206, a positive Content-Length, enough free space and an MD5
	 * header; any failure, including an exception, returns false.
	 */
	private boolean prepareNew() {
		HttpURLConnection connection = null;
		try {
			URL sUrl = new URL(url);
			connection = (HttpURLConnection) sUrl.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("HEAD");
			connection.connect();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
				fileSize = connection.getContentLength();
				if (fileSize <= 0) {
					return false;
				}
				reportStep = fileSize / 100;
				if (DownloadUtil.getSDFreeSize() < fileSize) {
					return false;
				}
				String currentMd5 = connection.getHeaderField("MD5");
				if (TextUtils.isEmpty(currentMd5)) {
					return false;
				}
				DownloadDao.updateMd5(url, currentMd5);

				file = new File(tempPath);
				if (file.exists()) {
					DownloadUtil.deleteFileByReName(file);
				}
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				// 记录每个线程从哪里开始，结束在哪里。
				long shiftValue = fileSize / threadCount;
				// Splitting 1000 bytes over 3 threads gives a shift of 333 and ranges 0-332,
				// 333-665 and 666-999, with the last block absorbing the remainder.
				for (int i = 0; i < threadCount - 1; i++) {
					DownloadBlock block = new DownloadBlock(i, i * shiftValue, (i + 1) * shiftValue - 1, 0, url);
					blocks.add(block);
				}
				DownloadBlock block = new DownloadBlock(threadCount - 1, (threadCount - 1) * shiftValue, fileSize - 1, 0, url);
				blocks.add(block);
				DownloadDao.insertThreadInfos(blocks);
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	protected long getFileSize() {
		return fileSize;
	}

	/**
	 * 每个线程每次写入之后都要更新总的完成量。
	 */
	public synchronized void addProgress(int complete) {
		// Synchronized because every worker calls it. With a 1000-byte file reportStep is 10, so a
		// report fires once 11 unreported bytes have built up.
		downloadedBytes += complete;
		if (downloadedBytes < fileSize) {
			if (downloadedBytes - lastReportedBytes > reportStep) {
				lastReportedBytes = downloadedBytes;
				Message msg = new Message();
				msg.what = 11;
				sendStatus(msg);
				DownloadDao.updateThreadInfos(blocks);
				DownloadDao.updateComplete(url, (long) downloadedBytes);
			}
		} else {// 下载完毕
			// Reaching the size sets state 4, which ends the workers' loops and makes the handler
			// finish the file.
			lastReportedBytes = downloadedBytes;
			state = 4;
			Message msg = new Message();
			msg.what = 11;
			sendStatus(msg);
			DownloadDao.updateThreadInfos(blocks);
			DownloadDao.updateComplete(url, (long) downloadedBytes);
		}
	}

	public synchronized boolean start() {
		// State 1 is rejected. Any other state becomes 3 during preparation, which also stops any
		// workers left from an earlier start.
		if (state == 1) {
			return false;
		} else {
			state = 3;
		}
		if (prepareResume()) {
			state = 11;
			for (DownloadBlock block : blocks) {
				// Blocks whose progress has reached end minus start are skipped, and threads are
				// stored by block index, so every index must stay below threadCount.
				if (block.getDownloadedBytes() < (block.getEndOffset() - block.getStartOffset())) {
					DownloadThread thread = new DownloadThread(this, block, file);
					thread.start();
					threads[block.getBlockIndex()] = thread;
				}
			}
			DownloadDao.updateState(url, state);
			DebugUtil.printe("mfilesize", "" + fileSize);
			return true;
		} else {
			return false;
		}
	}

	public void pause() {
		// Only changes the shared state; running workers see it before their next write or
		// reconnect.
		state = 3;
		DownloadDao.updateState(url, 3);
		DownloadDao.updateComplete(url, (long) downloadedBytes);
	}

	public int getState() {
		return state;
	}

	public String getUrl() {
		return url;
	}

	public String getTempPath() {
		return tempPath;
	}
}
