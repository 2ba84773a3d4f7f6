/*
 * Holds the settings that one RecorderButton reads throughout its recording flow. The constructor
 * sets Chinese prompt texts, a 500 ms too-short delay and the three button texts from string
 * resources. Image ids, the file prefix, the caps and the dialog style stay zero or null until
 * something assigns them.
 */
package com.cytanix.app.widgets.button;

import com.cytanix.heshan.jingwu.app.R;

public class RecorderConfig {
	final RecorderButton owner;

	/** 录音状态图片  */
	public int[] levelImages;
	
	/** 录音时间太短提示  */
	public String tooShortText;
	/** 取消语  */
	public String releaseToCancelText;
	
	/** 录音时间太短提示显示时长 */
	public int tooShortDelay;
	
	/** 录音文件路径前缀 */
	public String filePathPrefix;
	
	/** 文件路径 由前缀和当前时间组成 */
	public String filePath;
	
	/** 最大录音空间 */
	public int maxFileSize;
	
	/** 录音上限时间 如果此值 小于等于0 则不进行系统录音上限控制 */
	public int maxDuration;
	
	/** 对话框风格 */
	public int dialogStyle;
	
	/** 默认状态按钮文字 */
	public String pressToTalkText;
	
	/** 录音中按钮文字 */
	public String pressToEndText;
	
	/** 取消录音时按钮文字 */
	public String pressToCancelText;
	
	/** 默认状态背景 */
	public int normalBackground;
	
	/** 录音时的背景 */
	public int recordingBackground;
	
	public RecorderConfig(RecorderButton owner) {
		this.owner = owner;
		// Seven slots: 0 idle, 1 to 4 volume levels, 5 cancelled, and 6 too short or bad file; all
		// are zero until filled.
		levelImages = new int[]{0,0,0,0,0,0,0};
		tooShortText = "录音时间太短";
		releaseToCancelText = "松开手指\n取消发送";
		tooShortDelay = 500;
		
		pressToTalkText = owner.getResources().getString(R.string.chat_press_talk);
		pressToEndText = owner.getResources().getString(R.string.chat_press_end);
		pressToCancelText = owner.getResources().getString(R.string.chat_press_cancel);
		
		normalBackground = 0x14b9d6;
		recordingBackground = 0xf27835;
	}
}
