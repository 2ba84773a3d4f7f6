/*
 * Adds a file row's views to MessageBaseHolder's fields: an icon, an action button, a progress bar
 * and five text views. The class only holds references and has no behavior.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FileHolder extends MessageBaseHolder {

	//文件大小
	public TextView sizeView;
	//文件
	public ImageView fileIconView;
	//重发按钮
	public Button actionButton;
	//文件属性
	public TextView fileNameView;
	//文件加载进度
	public ProgressBar progressView;
	//加载失败文字
	public TextView stateView;
	//加载出错
	public TextView speedView;
	//文件名
	public TextView percentView;
}
