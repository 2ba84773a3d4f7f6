/*
 * Worker that fetches one block with a ranged GET from start plus downloaded up to end and writes
 * the bytes at the matching offset of the task's temp file. It loops until the block is done or
 * the task is paused or finished, reconnecting after any failure or short read. Each write updates
 * the block's count and the task's shared progress.
 */
package cn.cytanix.nemo.core.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载线程
 */
public class DownloadThread extends Thread {
	private DownloadTask task;
	private DownloadBlock block;
	private long start, end, blockSize;
	private long downloaded;
	private long lastRetryTime;
	private boolean needsRetry;

	public DownloadThread(DownloadTask task, DownloadBlock blockInfo, File file) {
		this.task = task;
		block = blockInfo;
		downloaded = blockInfo.getDownloadedBytes();
		start = blockInfo.getStartOffset();
		end = blockInfo.getEndOffset();
		blockSize = end - start + 1;
	}

	@Override
	public void run() {
		while (task.getState() != 3 && task.getState() != 4 && block.getState() != 4) {
			if (task.getState() == 3 || block.getState() == 4) {// 暂停删除
				break;
			} else {
				// After a failure the loop spins without sleeping until two seconds have passed
				// since the last attempt.
				if (needsRetry) {
					long now = System.currentTimeMillis();
					if (now - lastRetryTime < 2000) {
						continue;
					}
					lastRetryTime = now;
				}
				HttpURLConnection connection = null;
				RandomAccessFile randomAccessFile = null;
				InputStream inputStream = null;

				try {
					URL url = new URL(task.getUrl());
					connection = (HttpURLConnection) url.openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(5000);
					connection.setRequestProperty("Connection", "Keep-Alive");
					connection.setRequestMethod("GET");
					connection.setRequestProperty("Charset", "UTF-8");
					// Resumes inside the block: start 333 with 100 bytes done requests
					// bytes=433-665.
					connection.setRequestProperty("Range", "bytes=" + (start + downloaded) + "-" + end);
					connection.connect();

					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
						needsRetry = false;
						randomAccessFile = new RandomAccessFile(task.getTempPath(), "rwd");
						randomAccessFile.seek(start + downloaded);

						inputStream = connection.getInputStream();
						byte[] buffer = new byte[1024 << 2];
						int length = -1;
						// A 200 reply means the server ignored the range and sent the whole file,
						// so the bytes before the resume point are read and discarded first.
						if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
							long toSkip = start + downloaded;
							while (toSkip > 0) {
								int skipped = inputStream.read(buffer, 0, (int) Math.min(buffer.length, toSkip));
								if (skipped < 0) {
									throw new IOException("Unexpected end of stream");
								}
								toSkip -= skipped;
							}
						}
						// Each read is capped at the bytes left in the block, so a whole-file
						// response never writes past end.
						while (downloaded < blockSize && (length = inputStream.read(buffer, 0, (int) Math.min(buffer.length, blockSize - downloaded))) > 0) {
							if (task.getState() == 3) {
								break;
							}
							randomAccessFile.write(buffer, 0, length);
							downloaded += length;
							block.setDownloadedBytes(downloaded);
							task.addProgress(length);
						}
						// A complete block marks itself done, and the loop condition then ends the
						// thread.
						if (downloaded >= blockSize) {
							block.setState(4);
							continue;
						} else {
							// A short read while the task is still active schedules a retry from
							// the new offset.
							if (block.getState() != 4 && task.getState() != 4 && task.getState() != 3) {
								needsRetry = true;
							} else {
								break;
							}
						}
					} else {
						needsRetry = true;
						connection.disconnect();
					}
				} catch (Exception e) {
					needsRetry = true;
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
					try {
						if (inputStream != null) {
							inputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if (randomAccessFile != null) {
							randomAccessFile.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
