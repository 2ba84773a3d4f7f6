/*
 * Shows file messages in the chat list as a row with the file name and a readable size.
 * createHolder makes an empty TwoTextHolder, initHolder fills it with the two TextViews from the
 * inflated row, and bindHolder writes the message data into them. The size comes from
 * info.awardCost, which is read as a byte count and scaled to B, KB, MB or GB. Tapping the row
 * opens ChatFileDownActivity with the message. Long-pressing returns whether the message sender
 * allows a recall.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatFileDownActivity;
import com.cytanix.app.chat.viewholder.TwoTextHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class ChatFileAdapter extends ChatMessageLayout {

	/**
	 * Passes all arguments straight to ChatMessageLayout; this class adds no state of its own.
	 */
	public ChatFileAdapter(ChatContext chatContext,
			SparseArray itemLayouts, int gravity, int chatArea) {
		super(chatContext, itemLayouts, gravity, chatArea);
	}

	@Override
	public Object createHolder() {
		// Each call returns a new, empty holder, whose views are set later by initHolder.
		return newFileHolder();
	}
	 
	@Override
	public void onItemClick(View v, ChatCommonData info) {
		// The whole message goes in the "info" extra, so ChatCommonData has to be Serializable or
		// Parcelable for putExtra to accept it.
		Intent i = new Intent(context, ChatFileDownActivity.class);
		i.putExtra("info", info);
		context.startActivity(i);
	}
	
	/**
	 * A null info leaves both TextViews unchanged, so a reused row keeps its previous text.
	 */
	public void bindFileHolder(ChatCommonData info, TwoTextHolder holder, int position) {
		if (info != null) {
			// A missing or empty faceText shows the fixed placeholder label instead of a file
			// name.
			if (DataUtil.isNotEmpty(info.faceText)) {
				holder.leftView.setText(info.faceText);
			}else {
				holder.leftView.setText("未知文件");
			}
			// A size of exactly zero shows "0KB" rather than "0B". A negative size passes the
			// first check below and shows as bytes, for example "-5B".
			if (info.awardCost != 0) {
				if (info.awardCost < 1024) {//如果在1k以下，显示B
					holder.rightView.setText(info.awardCost + "B");
				}else if (info.awardCost < 1048576) {//如果在1M以下，显示kb
					// Two digits are the tenths and hundredths of a KB in the remainder, truncated:
					// 1536 B gives remainder 512, c=5, d=0, so "1.50KB".
					long kb = info.awardCost / 1024;
					long b = info.awardCost % 1024;
					long c = b * 10 / 1024;//第一位小数
					long d = b * 100 / 1024 % 10;//第二位小数
					// The decimal part is dropped only when both truncated digits are zero. 2048 B
					// gives "2KB", and 1029 B (remainder 5, c=0, d=0) also gives "1KB".
					if (c != 0 || d != 0) {
						holder.rightView.setText(kb + "." + c + d + "KB");
					}else {
						holder.rightView.setText(kb + "KB");
					}
				}else if (info.awardCost < 1073741824) {//如果在1024M以下，显示mb
					// Whole megabytes. The remainder below supplies the two truncated decimals.
					long mb = info.awardCost / 1048576;
					long b = info.awardCost % 1048576;
					// Same digit scheme per MB: 1572864 B gives remainder 524288,
					// c=5, d=0, so "1.50MB".
					long c = b * 10 / 1048576;
					long d = b * 100 / 1048576 % 10;
					if (c != 0 || d != 0) {
						holder.rightView.setText(mb + "." + c + d + "MB");
					}else {
						holder.rightView.setText(mb + "MB");
					}
				}else if (info.awardCost < 1099511627776L) {//如果在1024G以下，显示GB
					// Sizes of 1099511627776 B or more match no branch, so rightView keeps
					// whatever text it had before.
					long gb = info.awardCost / 1073741824;
					long b = info.awardCost % 1073741824;
					// Here the digits are the tenths and hundredths of a GB in the remainder.
					long c = b * 10 / 1073741824;
					long d = b * 100 / 1073741824 % 10;
					if (c != 0 || d != 0) {
						holder.rightView.setText(gb + "." + c + d + "GB");
					}else {
						holder.rightView.setText(gb + "GB");
					}
				}
			}else {
				holder.rightView.setText("0KB");
			}
		}
	}

	@Override
	public void bindHolder(ChatCommonData info, Object holder, int position) {
		// The holder must be the TwoTextHolder built by createHolder; any other type throws
		// ClassCastException here.
		bindFileHolder(info, (TwoTextHolder) holder, position);
	}
	
	public void initFileHolder(TwoTextHolder holder, int position, View convertView, ViewGroup parent) {
		// Both ids must exist in the row layouts from getSelfLayoutId and getOtherLayoutId, or the
		// fields are null and binding throws.
		holder.leftView = (TextView) convertView.findViewById(R.id.chat_file_name_tv);
		holder.rightView = (TextView) convertView.findViewById(R.id.chat_file_size_tv);
	}

	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		initFileHolder((TwoTextHolder) holder, position, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_file_assistant_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_file_assistant_right;
	}

	@Override
	public boolean onMessageLongClick(View v, ChatCommonData info) {
		// The long-press result is whatever the message sender's canRecall returns for this
		// message.
		return chatController.getMessageSender().canRecall(info);
	}
	
	public TwoTextHolder newFileHolder() {
		return new TwoTextHolder();
	}

}
