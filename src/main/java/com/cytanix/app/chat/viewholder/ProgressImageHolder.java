/*
 * Adds a thumbnail, a main image, a play image, a second progress bar, an info layout, a frame and
 * three text views to MessageBaseHolder's fields. progressBar2 is separate from the inherited
 * progressBar, so code that sets them must pick the right one.
 */
package com.cytanix.app.chat.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressImageHolder extends MessageBaseHolder {

	//头像
	public ImageView thumbView;
	
	public TextView durationView;
	//图片
	public ImageView imageView;
	//进度条
	public ProgressBar progressBar2;
	//失败tv
	public TextView captionView;
	//失败btn
	public ImageView playView;
	//文件属性
	public LinearLayout infoLayout;
	//文件名
	public TextView sizeView;
	//图标底座
	public FrameLayout frameView;
	
}
