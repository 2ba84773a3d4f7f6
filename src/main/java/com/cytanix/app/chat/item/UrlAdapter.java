/*
 * Displays shared-link messages and opens them on tap, with titleText holding the link itself
 * throughout. Links that ChatMessageHelper recognises as paper URLs get their title and icon from
 * the info loader and open the mall. Other links show a thumbnail and title taken from the
 * message, and open CytanixWebActivity with ChatUrlWebModel.
 */
package com.cytanix.app.chat.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.viewholder.IconTwoTextHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.widgets.webview.CytanixWebActivity;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UrlAdapter extends ChatMessageLayout {
	
	public UrlAdapter(ChatContext chatController, SparseArray itemLayouts, int ident, int layoutStyle) {
		super(chatController, itemLayouts, ident, layoutStyle);
	}

	private void loadImage(ChatCommonData ncd, IconTwoTextHolder holder) {
		// Picks the thumbnail source in priority order: embedded payloadBytes decoded to a bitmap,
		// then text as an image URI for Universal Image Loader, then a fixed drawable URI.
		if (ncd.payloadBytes != null) {
			holder.iconView.setImageBitmap(BitmapUtil.getBitmap(ncd.payloadBytes));
		} else if (DataUtil.isNotEmpty(ncd.text)) {
			ImageLoader.getInstance().displayImage(ncd.text, holder.iconView);
		} else {
			ImageLoader.getInstance().displayImage("drawable://2130838452", holder.iconView);
		}
	}
	
	private void bindUrlTitle(ChatCommonData ncd, IconTwoTextHolder holder) {
		// extraStringA is the display title when present; otherwise the link in titleText is
		// shown.
		if (TextUtils.isEmpty(ncd.extraStringA)) {
			holder.nameView12.setText(ncd.titleText);
		} else {
			holder.nameView12.setText(ncd.extraStringA);
		}
	}
	
	@Override
	public Object createHolder() {
		return newHolder();
	}

	@Override
	public void onItemClick(View view, ChatCommonData ncd) {
		if (ChatMessageHelper.isPaperUrl(ncd.titleText)) {
			ChatMessageHelper.openMall(ncd.titleText);
		} else {
			// Bundles extraStringA, bannerUrl, the thumbnail bytes and text for ChatUrlWebModel,
			// with titleText passed as the page address.
			Bundle bundle = new Bundle();
			bundle.putString("urlTitle", ncd.extraStringA);
			bundle.putString("urlArticle", ncd.bannerUrl);
			bundle.putByteArray("urlThumb", ncd.payloadBytes);
			bundle.putString("urlPicPath", ncd.text);
			CytanixWebActivity.launchWithModel(context, ChatUrlWebModel.class, ncd.titleText, bundle);
		}
	}
	
	public void bindUrl(ChatCommonData ncd, IconTwoTextHolder holder, int position) {
		if (ChatMessageHelper.isPaperUrl(ncd.titleText)) {
			// Paper links clear the title view. parsePaperCodes must yield at least two codes, and
			// they are passed to setPaperTitle in reverse order, codes[1] before codes[0].
			holder.timeView10.setText("");
			long[] codes = ChatMessageHelper.parsePaperCodes(ncd.titleText);
			CytanixApp.getInfoLoader().setPaperTitle(holder.nameView12, holder.iconView, codes[1], codes[0]);
		} else {
			loadImage(ncd, holder);
			bindUrlTitle(ncd, holder);
		}
	}

	@Override
	public void bindHolder(ChatCommonData ncd, Object obj, int position) {
		bindUrl(ncd, (IconTwoTextHolder) obj, position);
	}

	public void findHolderViews(IconTwoTextHolder holder, int position, View contentView, ViewGroup parent) {
		holder.iconView = (ImageView) contentView.findViewById(R.id.chat_url_send_img_iv);
		holder.nameView12 = (TextView) contentView.findViewById(R.id.chat_url_send_url_tv);
		holder.timeView10 = (TextView) contentView.findViewById(R.id.chat_url_title_tv);
	}

	@Override
	public void initHolder(Object obj, int position, View contentView, ViewGroup parent) {
		findHolderViews((IconTwoTextHolder) obj, position, contentView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_url_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_url_right;
	}

	@Override
	public boolean onMessageLongClick(View view, ChatCommonData message) {
		// Copies the link into content before the canCollect check, so the collected message
		// carries the URL as its content. This changes the message object itself, not a copy.
		message.content = message.titleText;
		return chatController.getMessageSender().canCollect(message);
	}

	public IconTwoTextHolder newHolder() {
		return new IconTwoTextHolder();
	}

}
