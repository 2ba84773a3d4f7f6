/*
 * Renders location messages for both sides. The label shows the address text, and MapImageLoader
 * draws a map image for the stored coordinates. A tap hands a LatLng and the address to the media
 * picker, and a long press returns the message sender's canRetry result. initHolder must run
 * before bindHolder, because bindMap uses the views that initViews looks up.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.amap.api.maps.model.LatLng;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.IconLabelHolder;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.media.map.MapImageLoader;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 位置聊天
 */
public class MapChatItem extends ChatMessageLayout {

	public MapChatItem(ChatContext chatController, SparseArray<BaseItemLayout> collection, int selfLayoutType, int otherLayoutType) {
		super(chatController, collection, selfLayoutType, otherLayoutType);
	}
	
	@Override
	public Object createHolder() {
		return newHolder();
	}
	
	@Override
	public void onItemClick(View v, ChatCommonData data) {
		String addr = data.faceText;
		// The fields are read crosswise: amountY becomes dialogX and amountX becomes dialogY.
		// Since LatLng takes latitude first, it receives amountX as latitude and amountY as
		// longitude.
		double dialogX = data.amountY;
		double dialogY = data.amountX;
		LatLng latlng = new LatLng(dialogY, dialogX);
		chatController.getMediaPicker().onLocationPicked(latlng, addr);
	}
	
	public IconLabelHolder newHolder() {
		return new IconLabelHolder();
	}
	
	public void bindMap(ChatCommonData data, IconLabelHolder holder, int position) {
		String addr = data.faceText;
		double dialogX = data.amountY;
		double dialogY = data.amountX;
		holder.labelView.setText(addr);
		
		// The loader is fetched with the application context on every bind, not kept in a field.
		MapImageLoader loader = MapImageLoader.getInstance(BaseApp.getApplication());
		// The same point is passed twice, each time as dialogX then dialogY, which is amountY then
		// amountX.
		loader.display(holder.iconView, dialogX, dialogY, dialogX, dialogY);
	}
	
	@Override
	public void bindHolder(ChatCommonData data, Object holder, int position) {
		bindMap(data, (IconLabelHolder) holder, position);
	}
	
	public void initViews(IconLabelHolder holder, int position, View convertView, ViewGroup parent) {
		holder.iconView = (ImageView) convertView.findViewById(R.id.chat_map_addr_iv);
		holder.labelView = (TextView) convertView.findViewById(R.id.chat_map_addr_tv);
	}
	
	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		initViews((IconLabelHolder) holder, position, convertView, parent);
	}

	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_map_left;
	}
	
	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_map_right;
	}

	@Override
	public boolean onMessageLongClick(View v, ChatCommonData data) {
		return this.chatController.getMessageSender().canRetry(data);
	}

}
