package com.cytanix.app.circle.circlehook.widgets;

/**
 * Callbacks from RecordButton; all are optional except that setListener needs a non-null instance.
 */
public interface RecordListener {

	/**
	 * 状态变化回调
	 * @param state 按钮当前状态
	 * @param elapsedSeconds 某些情况下elapsedSeconds表示录制时间，某些情况下表示播放时间
	 */
	void onStateChanged(int state, int elapsedSeconds);

	/**
	 * onConfigSet回调中可以进行一些配置，比如录制输出路径，录音过短提示等都可以这里定制
	 */
	void onConfigSet(RecordOptions options);

	/**
	 * duration is in milliseconds, capped to maxDuration after an automatic duration stop.
	 */
	void onRecordFinished(String outputPath, long duration);

	/**
	 * 录音文件异常情况出现时(1、录音时间太短，2、录音文件异常)会回调这个接口
	 */
	void onRecordFailed();

}
