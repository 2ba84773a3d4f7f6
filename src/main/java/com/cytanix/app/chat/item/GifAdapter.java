/*
 * Shows animated sticker messages in the chat list. It maps the message text tag to the first
 * frame file of a GIF asset folder and hands the bytes to a GifImageView. When no tag matches, a
 * fixed drawable is shown instead. Tapping opens a GifDetailDialog, and long-pressing returns
 * whether the message can be collected.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.cytanix.nemo.util.FileUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.gift.dialog.GifDetailDialog;
import com.cytanix.app.chat.viewholder.GifHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends ChatMessageLayout{
	
	/**
	 * Holds the open preview so that a second tap replaces it rather than stacking dialogs.
	 */
	private GifDetailDialog previewDialog;

	public GifAdapter(
			ChatContext chatContext,
			SparseArray itemLayouts,
			int gravity,
			int chatArea) {
		super(chatContext, itemLayouts, gravity, chatArea);
	}
	
	/**
	 * Matches the whole text exactly and returns null for any other value, while a null content
	 * throws on equals. For example, "[拜拜]" gives "face/ani/face_dictionary/bygif2/00001.gif" on
	 * Android.
	 */
	private String getGifPath(String content) {
		StringBuffer sb = new StringBuffer();
		sb.append("face/ani/face_dictionary/");
		if (content.equals("[爱心]")) {
			sb.append("bygif1");
		}else if (content.equals("[拜拜]")) {
			sb.append("bygif2");
		}else if (content.equals("[吃面]")) {
			sb.append("bygif3");
		}else if (content.equals("[抽打]")) {
			sb.append("bygif4");
		}else if (content.equals("[搓一搓]")) {
			sb.append("bygif5");
		}else if (content.equals("[大笑]")) {
			sb.append("bygif6");
		}else if (content.equals("[发红包]")) {
			sb.append("bygif7");
		}else if (content.equals("[钢管舞]")) {
			sb.append("bygif8");
		}else if (content.equals("[寒冷]")) {
			sb.append("bygif9");
		}else if (content.equals("[看好你]")) {
			sb.append("bygif10");
		}else if (content.equals("[么么]")) {
			sb.append("bygif11");
		}else if (content.equals("[牛逼]")) {
			sb.append("bygif12");
		}else if (content.equals("[扭一扭]")) {
			sb.append("bygif13");
		}else if (content.equals("[潜水]")) {
			sb.append("bygif14");
		}else if (content.equals("[失落]")) {
			sb.append("bygif15");
		}else if (content.equals("[舒服]")) {
			sb.append("bygif16");
		}else if (content.equals("[我来啦]")) {
			sb.append("bygif17");
		}else if (content.equals("[无语]")) {
			sb.append("bygif18");
		}else if (content.equals("[抓狂]")) {
			sb.append("bygif19");
		}else if (content.equals("[嘴欠]")) {
			sb.append("bygif20");
		}else {
			return null;
		}
		sb.append(File.separator).append("00001.gif");
		return sb.toString();
	}

	@Override
	public Object createHolder() {
		return newGifHolder();
	}

	@Override
	public void onItemClick(View v, ChatCommonData info) {
		// The earlier preview is dismissed first, so at most one GifDetailDialog from this adapter
		// is shown.
		if (previewDialog != null) {
			previewDialog.dismiss();
			previewDialog = null;
		}
		previewDialog = new GifDetailDialog(context, info);
		previewDialog.show();
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_gif_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_gif_right;
	}
	
	public void bindGifHolder(ChatCommonData info, GifHolder holder, int position) {
		String gifPath = null;
		// An unmatched tag skips the asset read and shows gif_img1.
		if ((gifPath = getGifPath(info.content)) != null) {
			// The bytes are read from the app assets at the built path and passed to the
			// GifImageView.
			byte[] gifByte = FileUtil.File2byteByAssert(gifPath);
			holder.gifView.setImageBytes(gifByte);
		}else {
			holder.gifView.setImageResource(R.drawable.gif_img1);
		}
	}

	@Override
	public void bindHolder(ChatCommonData info, Object holder, int position) {
		bindGifHolder(info, (GifHolder) holder, position);
	}
	
	public void initGifHolder(GifHolder holder, int position, View convertView, ViewGroup parent) {
		holder.gifView = (GifImageView) convertView.findViewById(R.id.chat_gif_iv);
	}

	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		initGifHolder((GifHolder) holder, position, convertView, parent);
	}
	
	public GifHolder newGifHolder() {
		return new GifHolder();
	}

	@Override
	public boolean onMessageLongClick(View v, ChatCommonData info) {
		// The long-press result is whatever the message sender's canCollect returns for this
		// message.
		return chatController.getMessageSender().canCollect(info);
	}
}
