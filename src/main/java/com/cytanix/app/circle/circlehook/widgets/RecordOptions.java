/*
 * A mutable settings holder, one per RecordButton, created in its init. The button reads
 * outputDir, outputPath, maxDuration, maxFileSize and normalBackground, and the listener may
 * change them in onConfigSet.
 */
package com.cytanix.app.circle.circlehook.widgets;

public class RecordOptions {


	/** 音频输出编码 **/
	public int encoderType;

	/** 录音最大时间，单位:millisecond **/
	public int maxDuration;

	/** 录音最大文件大小，单位:byte **/
	public int maxFileSize;
	/** 录音时间过短的阀值，单位:millisecond **/
	public int threshold;
	/** 录音时间过短时的提示 **/
	public String tooShortMessage;

	/**
	 * Passed by the button to setBackgroundResource, so it is used as a drawable resource id.
	 */
	public int normalBackground;

	public int pressedBackground;

	/** 手指在录音过程中松开时候的提示文字 **/
	public String releaseHint;

	/** 录音文件保存的目录 **/
	public String outputDir;

	/** 录音文件输出路径 **/
	public String outputPath;
	
	final RecordButton button;
	
	/**
	 * maxDuration and maxFileSize keep the int default 0, which the button treats as no limit to
	 * apply.
	 */
	public RecordOptions(RecordButton button) {
		this.button = button;
		
		this.tooShortMessage = "录音时间太短";
		this.releaseHint = "松开手指\n取消发送";
		this.threshold = 500;
		this.normalBackground = 0x14B9D6;
		this.pressedBackground = 0xF27835;
	}
}
