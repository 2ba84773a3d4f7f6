package com.cytanix.app.widgets.button;

/**
 * Host callbacks; applyConfig runs once inside setRecordListener, before any touch.
 */
public interface RecordListener {
	/**
	 * 描述：正常手指弹起，完成了录音
	 * @param filePath 录音文件地址
	 * @param duration 录音时间
	 */
	void onRecordFinished(String filePath, long duration);
	
	/**
	 * 描述：设置控件
	 * @param config 录音配置
	 */
	void applyConfig(RecorderConfig config);
}
