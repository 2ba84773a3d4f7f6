/*
 * Supplies the chat message layout with a row for route messages. createHolder makes an empty
 * TitleImageHolder, initHolder fills its image and three text views from the inflated row, and
 * bindHolder writes fixed content into them. The two layout-id getters give the left row layout
 * for the own account and the right one for others. The bound values do not depend on the message
 * or the position.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.TitleImageHolder;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

public class RoutesAdapter extends ChatMessageLayout {

	public RoutesAdapter(ChatContext chatContext, SparseArray layoutMap, int initPos, int count) {
		super(chatContext, layoutMap, initPos, count);
	}

	@Override
	public Object createHolder() {
		return createHolder3();
	}

	@Override
	public void bindHolder(ChatCommonData message, Object holder, int position) {
		// The cast relies on the holder coming from this class's createHolder; any other holder
		// type throws ClassCastException.
		bindRoutes(message, (TitleImageHolder) holder, position);
	}
	
	//消息内容数据填充
	public void bindRoutes(ChatCommonData message, TitleImageHolder holder, int position) {
		holder.titleView.setText("");//标题
		holder.nameView9.setText("");//战绩
		// The description is a fixed literal, so every route row shows the same text.
		holder.timeView7.setText("年轻就是牛,身体就是好。爱运动,爱健康,运动达人小飞人。快来挑战,我们在会展等你哦");//简介
		// The image is a fixed drawable, the same for every row.
		holder.imageView.setImageResource(R.drawable.btn_routes_match);
	}
	
	
	@Override
	public void onItemClick(View view, ChatCommonData message) {
		
	}
	
	@Override
	public void initHolder(Object holder, int position, View convertView, ViewGroup parent) {
		this.initRoutesHolder((TitleImageHolder) holder, position, convertView, parent);
	}
	
	/**
	 * Every id looked up here must exist in both the left and the right layout, or findViewById
	 * returns null and bindRoutes throws.
	 */
	public void initRoutesHolder(TitleImageHolder holder, int viewType, View convertView, ViewGroup parent) {
		holder.imageView = (ImageView) convertView.findViewById(R.id.chat_routes_iv);//图标
		holder.titleView = (TextView) convertView.findViewById(R.id.chat_routes_title_tv);//标题
		holder.nameView9 = (TextView) convertView.findViewById(R.id.chat_routes_name_tv);//战绩
		holder.timeView7 = (TextView) convertView.findViewById(R.id.chat_routes_content_tv);//简介
	}
	
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_routes_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_routes_right;
	}

	public TitleImageHolder createHolder3() {
		return new TitleImageHolder();
	}
}
