package com.cytanix.app.chat.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for an uploading image: avatar, image, progress bar, failure views and file info.
 */
public class ProgressImageHolder extends MessageBaseHolder {

	//头像
	public ImageView portraitIv;
	
	public TextView numberTv;
	//图片
	public ImageView imageIv;
	//进度条
	public ProgressBar imagePb;
	//失败tv
	public TextView failTv;
	//失败btn
	public ImageView failBtn;
	//文件属性
	public LinearLayout fileLayout;
	//文件名
	public TextView fileNameTv;
	//图标底座
	public FrameLayout floatLayout;
	
}
