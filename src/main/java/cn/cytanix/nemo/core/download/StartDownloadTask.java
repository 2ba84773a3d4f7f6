/*
 * Runs on the manager's pool to create or reuse the task for a URL, start it, and add it to the
 * manager's map on success. A cached task that never learned its size is paused and replaced.
 * Failures and exceptions report status 105.
 */
package cn.cytanix.nemo.core.download;

//开始任务
class StartDownloadTask implements Runnable {

	final String url;
	final int threadCount;
	final DownloadManager manager;
	final String filePath;

	StartDownloadTask(DownloadManager manager, String url, String filepath, int threadCount) {
		this.manager = manager;
		this.url = url;
		this.filePath = filepath;
		this.threadCount = threadCount;
	}

	@Override
	public void run() {
		try {
			DownloadTask task = manager.tasks.get(url);
			if (task == null || task.getFileSize() <= 0) {
				if (task != null) {
					task.pause();
				}
				task = new DownloadTask(manager.service, url, filePath, threadCount, manager.handler);
			}
			if (task.start()) {
				manager.tasks.put(url, task);
				manager.service.onTaskStatus(url, 11);
			} else {
				manager.service.onTaskStatus(url, 105);
			}
		} catch (Exception e) {
			manager.service.onTaskStatus(url, 105);
		}
	}
}
