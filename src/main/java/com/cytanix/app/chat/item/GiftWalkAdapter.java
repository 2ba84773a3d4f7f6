/*
 * Renders a gift message row with an icon, two texts, a state hint, a progress bar and three
 * tappable controls: open, detail and send record. initHolder finds the views and registers this
 * adapter as listener on the three controls. bindHolder tags each control with the message and
 * fills the rest, and onClick reads the tag to act on that message. onItemClick is empty, so taps
 * elsewhere on the row trigger nothing here. The untyped overrides cast to FileHolder, whose
 * file-style field names here hold gift views.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatAwardHelper;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.FileHolder;
import com.cytanix.app.gift.GiftDetailActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 礼物消息，含打开、详情与送礼记录按钮
 *
 */
public class GiftWalkAdapter extends ChatMessageLayout implements OnClickListener {

	public GiftWalkAdapter(ChatContext chattingFrame, SparseArray layoutRegistry, int selfLayoutId, int otherLayoutId) {
		super(chattingFrame, layoutRegistry, selfLayoutId, otherLayoutId);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}
	
	@Override
	public void onItemClick(View v, ChatCommonData message) {
	}

	public void bindHolder(ChatCommonData message, FileHolder holder, int layoutId) {
		CytanixApp.getInfoLoader().setIcon(holder.fileIconView, message.goodsCode);
		holder.actionButton.setTag(message);
		holder.sizeView.setTag(message);
		holder.speedView.setTag(message);
		
		long accountCode = BaseApp.getApplication().getAccountCode();
		// Both branches set visibility, so a recycled row never keeps the wrong state; the open
		// button is hidden on the current account's own messages.
		if (message.accountCode == accountCode) {
			holder.actionButton.setVisibility(View.GONE);
		}else{
			holder.actionButton.setVisibility(View.VISIBLE);
		}
		holder.percentView.setText(message.extraStringE);
		holder.fileNameView.setText(message.extraStringD);
		// An empty faceText falls back to the resource hint, so the state view is never left with
		// a previous row's text.
		if (DataUtil.isEmpty(message.faceText)) {
			holder.stateView.setText(app.getResources().getString(R.string.gift_walk_tocycle_hint));
		}else {
			holder.stateView.setText(message.faceText);
		}
		// extraLongB1 is narrowed to int before it is passed to the progress bar.
		holder.progressView.setProgress((int)message.extraLongB1);
	}

	@Override
	public void bindHolder(ChatCommonData message, Object holder, int layoutId) {
		bindHolder(message, (FileHolder)holder, layoutId);
	}

	public void initHolder(FileHolder holder, int layoutId, View convertView, ViewGroup parent) {
		holder.actionButton = (Button) convertView.findViewById(R.id.chat_gift_btn);
		holder.fileNameView = (TextView) convertView.findViewById(R.id.chat_gift_fortune_tv);
		holder.percentView = (TextView) convertView.findViewById(R.id.chat_gift_progress_tv);
		holder.sizeView = (TextView) convertView.findViewById(R.id.chat_gift_detail_tv);
		holder.speedView = (TextView) convertView.findViewById(R.id.chat_gift_record_tv);
		holder.stateView = (TextView) convertView.findViewById(R.id.chat_gift_content_tv);
		holder.progressView = (ProgressBar) convertView.findViewById(R.id.chat_gift_pbar);
		holder.fileIconView = (ImageView) convertView.findViewById(R.id.chat_gift_iv);
		holder.actionButton.setOnClickListener(this);
		holder.sizeView.setOnClickListener(this);
		holder.speedView.setOnClickListener(this);
	}
	
	@Override
	public void initHolder(Object holder, int layoutId, View convertView, ViewGroup parent) {
		initHolder((FileHolder) holder, layoutId, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_gift_walk_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_gift_walk_right;
	}
	
    @Override
	public boolean onMessageLongClick(View v, ChatCommonData message) {
    	// Whether the long-click is handled depends on canRepeat for this message.
    	return chatController.getMessageSender().canRepeat(message);
	}

	public FileHolder newHolder() {
		return new FileHolder();
	}
	
	@Override
	public void onClick(View v) {
		// The tag is read before the switch because all three controls were tagged with the
		// message in bindHolder. The detail and record branches open the same pages as
		// GiftDetailClickListener and GiftRecordClickListener.
		ChatCommonData message = (ChatCommonData) v.getTag();
		switch (v.getId()) {
		case R.id.chat_gift_detail_tv: //详情
			MallUrls.openGift(chatController.getActivity(), "giftDetail", message.goodsCode);
			break;
		case R.id.chat_gift_record_tv: //送礼记录
	        ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
			CytanixMap data = new CytanixMap();
			data.put(48, message.goodsCode);
			data.put(5, message.accountCode);
	        datas.add(data);
	        GiftDetailActivity.start(chatController.getActivity(), datas, message.goodsCode);
			break;
		case R.id.chat_gift_btn: //打开
			// Opening passes the message and the current chat's msgId to a fresh ChatAwardHelper.
			new ChatAwardHelper().openGiftDialog(message, chatController.getChatParam().msgId);
			break;
		default:
			break;
		}
	}
}
