/*
 * Renders route start and end messages and opens ChatTraceActivity when a row's icon is tapped.
 * The base layout calls initHolder to find the four views, then bindHolder for each message.
 * bindRoute stores the message as the icon's tag so that the shared onClick can read it back.
 * Start rows (msgType 43) show a green title and one of two fixed lines, chosen by the keyboard
 * helper's patrol mode. End rows (44) show a red title with the distance and the elapsed hours and
 * minutes.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.TextIconDoubleHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.trace.ChatTraceActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;

public class RouteAdapter extends ChatMessageLayout implements View.OnClickListener {


	public RouteAdapter(ChatContext chatController, SparseArray itemLayouts, int ident, int layoutStyle) {
		super(chatController, itemLayouts, ident, layoutStyle);
	}

	@Override
	public Object createHolder() {
		return newHolder();
	}

	public void bindRoute(ChatCommonData ncd, TextIconDoubleHolder holder, int position) {

		holder.iconView.setTag(ncd);
		holder.iconView.setOnClickListener(this);
		// The time view is made visible first because a recycled row may have hidden it for a
		// start message; only the start branch hides it again.
		holder.timeView9.setVisibility(View.VISIBLE);
		SpannableString ss = null;
		BaseApp.getApplication().getResources().getColor(R.color.common_text_color);
		if (ncd.msgType == 43) {
			String start = app.getResources().getString(R.string.chat_route_start);
			ss = new SpannableString(start);
			
			int color1 = BaseApp.getApplication().getResources().getColor(R.color.chat_trace_green);
			ss.setSpan(new ForegroundColorSpan(color1),0, start.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(ss);
			
			holder.iconView.setImageResource(R.drawable.ic_chat_route_check_green);
			// isPatrol() picks between two fixed start texts.
			if(chatController.getKeyboardHelper().isPatrol()){
				holder.nameView11.setText("我开始巡逻啦，快看我到哪了");
			}
			else{
				holder.nameView11.setText("我开始轨迹啦，快看我到哪了");
			}
			holder.timeView9.setVisibility(View.GONE);
			
		} else if (ncd.msgType == 44) {
			String end = app.getResources().getString(R.string.chat_route_end);
			ss = new SpannableString(end);
			int color2 = BaseApp.getApplication().getResources().getColor(R.color.common_text_red_color);
			ss.setSpan(new ForegroundColorSpan(color2),0, end.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(ss);
			holder.iconView.setImageResource(R.drawable.ic_chat_route_check_red);
			
			// The distance in extraLongC12 is shown divided by 1000 with at most two decimals, so
			// 1500 becomes "1.5". Zero skips the formatter and appends the double directly, which
			// gives "0.0".
			double length = ncd.extraLongC12;
			String route = "";
			DecimalFormat df = null;
			if (length == 0) {
				route += length;
			} else {
				df = new DecimalFormat("#.##");
				route += df.format(length/1000);
			}
			String km = ""+ route + "";
			SpannableString kmSs = new SpannableString(km);
			// Colors the distance figure with the same red as the end title.
			kmSs.setSpan(new ForegroundColorSpan(color2),"".length(), "".length() + route.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.nameView11.setText(kmSs);
			
			// extraLongC13 is split into whole hours and leftover minutes as if it were seconds:
			// 3725 gives hour "1" and min "2", and the last 5 seconds are dropped. Zero keeps both
			// at "0".
			long time = ncd.extraLongC13;
			String hour = "0";
			String min = "0";
			if (time != 0) {
				hour = (time/3600) + "";
				min = (time%3600)/60 + "";
			}
			String time2 = "" + hour + "" + min + "";
			SpannableString timeSs = new SpannableString(time2);
			// The hour and minute figures each get their own red span, placed one after the other.
			timeSs.setSpan(new ForegroundColorSpan(color2),"".length(), "".length() + hour.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			timeSs.setSpan(new ForegroundColorSpan(color2),"".length() + hour.length()+"".length(), "".length() + hour.length()+"".length() + min.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.timeView9.setText(timeSs);
			
		}
		
	}

	@Override
	public void bindHolder(ChatCommonData ncd, Object obj, int position) {
		bindRoute(ncd, (TextIconDoubleHolder) obj, position);
	}

	public void findHolderViews(TextIconDoubleHolder holder, int position, View contentView, ViewGroup parent) {
		holder.titleView = (TextView) contentView.findViewById(R.id.chat_route_title_tv);
		holder.iconView = (ImageView) contentView.findViewById(R.id.chat_route_check_iv);
		holder.nameView11 = (TextView) contentView.findViewById(R.id.chat_route_km_tv);
		holder.timeView9 = (TextView) contentView.findViewById(R.id.chat_route_time_tv);
	}

	@Override
	public void initHolder(Object obj, int position, View contentView, ViewGroup parent) {
		findHolderViews((TextIconDoubleHolder) obj, position, contentView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_route_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_route_right;
	}

	@Override
	public boolean onMessageLongClick(View view, ChatCommonData message) {
		return chatController.getMessageSender().canOpen(message);
	}

	public TextIconDoubleHolder newHolder() {
		return new TextIconDoubleHolder();
	}

	@Override
	public void onClick(View v) {
		
		// The tag is the message set in bindRoute; the icon view is the only view this adapter
		// registers as a listener target.
		ChatCommonData t = (ChatCommonData) v.getTag();
		
		switch(v.getId()){
			
		case R.id.chat_route_check_iv:
			// Start messages pass only extraLongD5, chatTime, accountCode and a flag that is true
			// when the route belongs to another account. Any other message also passes pollItems,
			// the extraLongC13 and extraLongC12 values shown as duration and distance, and
			// extraLongC3 cast to float, and always sets the flag to true.
			if(t.msgType == 43){
				Intent intent = new Intent(chatController.getActivity(),ChatTraceActivity.class);
				intent.putExtra("chat_msg_data", t.extraLongD5);
				intent.putExtra("chat_delay_time", t.chatTime);
				intent.putExtra("chat_dumb_data", t.accountCode);
				intent.putExtra("chat_toast_content", t.accountCode != BaseApp.getApplication().getAccountCode());
				chatController.getActivity().startActivity(intent);
				
			}else{
 
					Intent intent = new Intent(chatController.getActivity(),ChatTraceActivity.class);
					intent.putExtra("chat_map",t.pollItems);
					intent.putExtra("chat_msg_data", t.extraLongD5);
					intent.putExtra("chat_delay_time", t.chatTime);
					intent.putExtra("chat_dumb_data", t.accountCode);
					intent.putExtra("chat_toast_content", true);
					intent.putExtra("media_pic", t.extraLongC13);
					intent.putExtra("letter_target", t.extraLongC12);
					intent.putExtra("zoom", (float)t.extraLongC3);
					chatController.getActivity().startActivity(intent);
				
			}
			
			break;
		default:
			break;
		}
	}

}
