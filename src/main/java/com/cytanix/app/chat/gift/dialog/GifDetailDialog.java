/*
 * Plays the animated face that matches a chat message's text in a full-window dialog. The
 * constructor turns dm.content into an asset path with getGifPath and loads that file's bytes into
 * a GifImageView. When the text matches no known face, it shows the bundled gif_img1 drawable
 * instead. In the action bar, the back icon dismisses the dialog through GifDetailDismissListener
 * and the right-hand icon is hidden.
 */
package com.cytanix.app.chat.gift.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class GifDetailDialog extends CytanixDialog {

	public GifDetailDialog(Context context, ChatCommonData dm) {
		super(context, R.style.ChatDialog);
		setContentView(R.layout.dialog_chat_gif_detail);
		
		Window win = getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.FILL_PARENT;
		win.setAttributes(lp);
		
		GifImageView iv = (GifImageView) findViewById(R.id.chat_gif_iv);
		// A null path means the content matched none of the known face labels.
		String url = getGifPath(dm.content);
		if (url != null) {
			iv.setImageBytes(FileUtil.File2byteByAssert(url));
		} else {
			iv.setImageResource(R.drawable.gif_img1);
		}
		
		ImageView back = (ImageView) findViewById(R.id.chat_actionbar_back_iv);
		TextView title = (TextView) findViewById(R.id.chat_actionbar_title_tv);
		title.setText("查看消息");
		View right = findViewById(R.id.chat_actionbar_right_iv);
		// INVISIBLE, unlike GONE, keeps the icon's space in the layout.
		right.setVisibility(View.INVISIBLE);
		
		back.setOnClickListener(new GifDetailDismissListener(this));
	}
	
	/**
	 * Compares the whole text exactly against each bracketed label and appends the matching
	 * numbered folder under face/ani/face_dictionary/. For example, "[拜拜]" yields
	 * face/ani/face_dictionary/bygif2/00001.gif. Unknown text returns null before any file name is
	 * added. faceText must be non-null, because equals is called on it.
	 */
	private String getGifPath(String faceText) {
		StringBuffer path = new StringBuffer();
		path.append("face/ani/face_dictionary/");
		
		if (faceText.equals("[爱心]")) {
			path.append("bygif1");
		} else if (faceText.equals("[拜拜]")) {
			path.append("bygif2");
		} else if (faceText.equals("[吃面]")) {
			path.append("bygif3");
		} else if (faceText.equals("[抽打]")) {
			path.append("bygif4");
		} else if (faceText.equals("[\u6413\u4e00\u6413]")) {
			path.append("bygif5");
		} else if (faceText.equals("[大笑]")) {
			path.append("bygif6");
		} else if (faceText.equals("[发红包]")) {
			path.append("bygif7");
		} else if (faceText.equals("[钢管舞]")) {
			path.append("bygif8");
		} else if (faceText.equals("[寒冷]")) {
			path.append("bygif9");
		} else if (faceText.equals("[看好你]")) {
			path.append("bygif10");
		} else if (faceText.equals("[么么]")) {
			path.append("bygif11");
		} else if (faceText.equals("[牛逼]")) {
			path.append("bygif12");
		} else if (faceText.equals("[扭一扭]")) {
			path.append("bygif13");
		} else if (faceText.equals("[潜水]")) {
			path.append("bygif14");
		} else if (faceText.equals("[失落]")) {
			path.append("bygif15");
		} else if (faceText.equals("[舒服]")) {
			path.append("bygif16");
		} else if (faceText.equals("[我来啦]")) {
			path.append("bygif17");
		} else if (faceText.equals("[无语]")) {
			path.append("bygif18");
		} else if (faceText.equals("[抓狂]")) {
			path.append("bygif19");
		} else if (faceText.equals("[嘴欠]")) {
			path.append("bygif20");
		} else {
			return null;
		}
		
		// Every match points at the same first file name inside its folder; on Android,
		// File.separator is "/".
		path.append(File.separator).append("00001.gif");
		return path.toString();
	}

}
