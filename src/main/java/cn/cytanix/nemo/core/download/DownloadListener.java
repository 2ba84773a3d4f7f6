/*
 * Callback interface for download start, finish and removal events, keyed by URL.
 */
package cn.cytanix.nemo.core.download;

public interface DownloadListener {
	public void onStarted(String url);

	public void onFinished(String path, String url);

	public void onRemoved(String url);
}
