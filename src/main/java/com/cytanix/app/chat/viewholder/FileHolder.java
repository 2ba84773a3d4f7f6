package com.cytanix.app.chat.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for file messages, covering size, progress, resend and failure states.
 */
public class FileHolder extends MessageBaseHolder {

	//文件大小
	public TextView messageSizeTv;
	//文件
	public ImageView messageIc;
	//重发按钮
	public Button messageResendBtn;
	//文件属性
	public TextView messageOriFileTv;
	//文件加载进度
	public ProgressBar messagePb;
	//加载失败文字
	public TextView messageFailedTv;
	//加载出错
	public TextView messageFailedBtn;
	//文件名
	public TextView messageFileTv;
}
