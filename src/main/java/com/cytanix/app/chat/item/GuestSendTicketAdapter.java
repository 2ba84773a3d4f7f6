/*
 * Renders a ticket message row and lets the user claim the ticket by launching
 * UserScanResultActivity. createView inflates or reuses the row, keeping its GuestSendTicketHolder
 * as a tag keyed by the layout id. It then fetches the message for the position from the chat
 * controller's top bar and binds the time and ticket views. Ticket details come from decoding
 * byteArrayD into a PlayerRecord, and the claim button gets its tag and listener only when that
 * array is non-empty. onClick checks status and readState again before openTicket starts the
 * activity for a result.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.PlayerRecord;
import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.ChatRequestCode;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.ticket.scan.UserScanResultActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GuestSendTicketAdapter extends AppItemLayout implements OnClickListener {

	public GuestSendTicketAdapter(ChatContext chatController, SparseArray<BaseItemLayout> layoutRegistry, int selfLayoutId) {
		super(chatController, layoutRegistry, selfLayoutId);
	}
	
	private void openTicket(ChatCommonData message){
		// Does nothing when byteArrayD is null or empty. The request code is the ordinal of
		// ChatRequestCode.GUEST_TICKET, so whatever handles the activity result must compare
		// against that same ordinal.
		if((null != message.byteArrayD) && (0 < message.byteArrayD.length)){
			Intent intent = new Intent(chatController.getActivity(), UserScanResultActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("ticket_send", true);
			bundle.putByteArray("info", message.byteArrayD);
			bundle.putLong("code", message.itemKey);
			bundle.putLong("groupCode", chatController.getChatParam().msgId);
			bundle.putSerializable("content", message);
			intent.putExtras(bundle);
			chatController.getActivity().startActivityForResult(intent, ChatRequestCode.GUEST_TICKET.ordinal());
		}
	}
	
	private void bindTime(ChatCommonData message, GuestSendTicketHolder holder) {
		// The enabled flag alone decides whether the time label shows; both branches set
		// visibility, so recycled rows are reset.
		if (message.enabled) {
			holder.timeText.setVisibility(View.VISIBLE);
			holder.timeText.setText(message.chatDateText);
		}else {
			holder.timeText.setVisibility(View.GONE);
		}
	}
	
	private void bindTicket(ChatCommonData message, GuestSendTicketHolder holder) {
		
		// The default icon is set first, so rows without ticket bytes, or whose icon has not
		// loaded yet, do not show an earlier row's image.
		CytanixApp.getInfoLoader().setImageView(holder.fishIcon, R.drawable.ic_default);
		
		if((null != message.byteArrayD) && (0 < message.byteArrayD.length)){
			PlayerRecord playerRecord = new PlayerRecord();
			playerRecord.setData(message.byteArrayD);
			// The decoded record's time field is the code used to look up both the name and the
			// icon.
			CytanixApp.getInfoLoader().setName(holder.nameText, playerRecord.time, 1F);
			CytanixApp.getInfoLoader().setIcon(holder.fishIcon, playerRecord.time);
			holder.peopleText.setText(playerRecord.indexB + "人");
			// valueA is multiplied by 1000L, so the product is computed as a long in milliseconds
			// and does not overflow int.
			holder.leaveTimeText.setText("有效期\b:\b" + DateUtil.getStrDateYMdHm(playerRecord.valueA * 1000L));
			// A ticket counts as claimed when status or readState is 1; it then gets the other
			// background, and onClick applies the same test, so tapping it does nothing.
			if(1 == message.status || 1 == message.readState){
				holder.getButton.setBackgroundResource(R.drawable.btn_chat_file_download_nor);
			}else{
				holder.getButton.setBackgroundResource(R.drawable.btn_friend_detail_selector);
			}
			holder.getButton.setTag(message);
			holder.getButton.setOnClickListener(this);
		}
		
		// The money line shows only when groupKey is 1. extraValueB is divided by 100 as a long,
		// so the fraction is dropped: 1250 shows "12元".
		if (1L == message.groupKey) {
			holder.moneyLayout.setVisibility(View.VISIBLE);
			holder.moneyText.setText(message.extraValueB / 100L + "元");
		}else {
			holder.moneyLayout.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	public View createView(int position, View conSenter, ViewGroup parent, int viewType) {
		GuestSendTicketHolder holder = null;
		// A view is reused only if it carries a holder under this layout's tag key; any other
		// convert view is replaced by a fresh inflate.
		if(null == conSenter || null == conSenter.getTag(R.layout.listitem_guest_send_ticket)){
			holder = new GuestSendTicketHolder(this);
			conSenter = View.inflate(context, R.layout.listitem_guest_send_ticket, null);
			
			holder.timeText = (TextView) conSenter.findViewById(R.id.chat_time_tv);
			holder.fishIcon = (ImageView) conSenter.findViewById(R.id.chat_fish_iv);
			holder.nameText = (TextView) conSenter.findViewById(R.id.chat_name_tv);
			holder.leaveTimeText = (TextView) conSenter.findViewById(R.id.chat_leave_time_tv);
			holder.peopleText = (TextView) conSenter.findViewById(R.id.chat_people_tv);
			holder.getButton = (Button) conSenter.findViewById(R.id.chat_get_btn);
			holder.moneyText = (TextView) conSenter.findViewById(R.id.chat_money_tv);
			holder.moneyLayout = (LinearLayout) conSenter.findViewById(R.id.chat_money_llyt);
			conSenter.setTag(R.layout.listitem_guest_send_ticket, holder);
		}else {
			holder = (GuestSendTicketHolder) conSenter.getTag(R.layout.listitem_guest_send_ticket);
		}
		
		// The message is fetched by position on every call, so a reused holder is always rebound
		// to the current message.
		ChatCommonData message = chatController.getTopBar().getMessage(position);
		
		bindTime(message, holder);
		bindTicket(message, holder);
		
		return conSenter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_get_btn://领取
			ChatCommonData message = (ChatCommonData) v.getTag();
			if (null != message) {
				if(1 != message.status && 1 != message.readState){
					openTicket(message);
				}
			}
			break;

		default:
			break;
		}
	}

}
