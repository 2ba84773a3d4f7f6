/*
 * Holds one byte range of a multi-threaded download: its index, inclusive start and end offsets
 * into the file, bytes written so far, source URL and a state that DownloadThread sets to 4 once
 * the range is fully written.
 */
package cn.cytanix.nemo.core.download;

public class DownloadBlock {
	private int blockIndex;// 第几块
	private long startOffset;// 起始位置
	private long endOffset;// 结束位置
	private long downloadedBytes;// 已经下载了多少
	private String url; // 下载路径;
	private int state;

	public DownloadBlock(int blockIndex, long startOffset, long endOffset, long downloadedBytes, String url) {
		this.blockIndex = blockIndex;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.downloadedBytes = downloadedBytes;
		this.url = url;
	}

	public int getBlockIndex() {
		return blockIndex;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Replaces the count rather than adding to it, so callers pass the block's running total.
	 */
	public void setDownloadedBytes(long differ) {
		downloadedBytes = differ;
	}

	public long getStartOffset() {
		return startOffset;
	}

	public long getEndOffset() {
		return endOffset;
	}

	public long getDownloadedBytes() {
		return downloadedBytes;
	}

	public String getUrl() {
		return url;
	}

	public int getState() {
		return state;
	}
}
