/*
 * Holds one downloadable resource record: its URL, total and downloaded byte counts, local file
 * path, resource index, type, version numbers, start values and a state code. DownloadDao copies
 * these fields to and from rows of the Resource table. loadAllResources fills most fields.
 * loadResource fills only the URL, the two versions, the size and the completed count.
 */
package cn.cytanix.nemo.core.download;

public class LoadInfo {
	private String desc;
	private int version;
	private int oldVersion;
	private int resIndex;
	private String packageName;
	private int startVersion;
	private int startData;
	private int reservedInt1=0;
	private int reservedInt2=0;
	private boolean reservedFlag=false;
	/**
	 * Starts at 0, the same value the Resource table's iState column defaults to. saveLoadInfo
	 * never writes iState, so a newly inserted row gets 0 there.
	 */
	private int state=0;
	private String filePath;
	/**
	 * Starts at -1. DownloadDao's listing and counting queries match only rows with iResType > 0,
	 * so a record saved without setResType is left out of loadAllResources and countResources.
	 */
	private int resType=-1;
	public LoadInfo(){

	}
	public int getStartVersion() {
		return startVersion;
	}



	public void setStartData(int startData) {
		this.startData = startData;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public int getStartData() {
		return startData;
	}



	public void setStartVersion(int startVersion) {
		this.startVersion = startVersion;
	}



	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPackageName() {
		return packageName;
	}
	public void setResType(int plugintype) {
		this.resType = plugintype;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public int getResIndex() {
		return resIndex;
	}

	public void setResIndex(int resIndex) {
		this.resIndex = resIndex;
	}

	public void setUrl(String url) {
		this.url = url;
	}


	public int getResType() {
		return resType;
	}

	public void setState(int state) {
		this.state = state;
	}
	public int getState() {
		return state;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public String getDesc() {
		return desc;
	}
	public void setOldVersion(int oldVersion) {
		this.oldVersion = oldVersion;
	}
	public int getVersion() {
		return version;
	}

	/*下载完成的大小*/
	private int complete;
	/*文件大小*/
	public int fileSize;
	/*下载的地址*/
	private String url;
	/**
	 * Sets only size, progress and URL. Every other field keeps its declared default: resType -1,
	 * state 0, strings null, numbers 0.
	 */
	public LoadInfo(int fileSize, int complete,String urlstring) {
		this.fileSize = fileSize;
		this.complete = complete;
		this.url = urlstring;
	}
	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
	public int getOldVersion() {
		return oldVersion;
	}
	public void setComplete(int complete) {
		this.complete = complete;
	}
	public String getFilePath() {
		return filePath;
	}
	public int getFileSize() {
		return fileSize;
	}
	public int getComplete() {
		return complete;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Prints only fileSize, complete and the URL, with the URL labelled urlstring.
	 */
	@Override
	public String toString() {
		return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete
				+ ", urlstring=" + url + "]";
	}


}
