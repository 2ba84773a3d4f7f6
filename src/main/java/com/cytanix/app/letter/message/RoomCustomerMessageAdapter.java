/*
 * Binds greeting and merchant-gift letters into list rows. getView creates or recycles a row,
 * resets it and tags both the row and its accept button with the message. bindMessage then reads
 * the sender, fish code and amount from extraMap and fills the row by displayType. The two
 * listeners are built once per adapter and shared by all rows, so each click finds its message
 * through the view's tag. resetHolder sends a recommend request for a message through the loader.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 好友信息适配器
 */
public class RoomCustomerMessageAdapter extends BaseLetterAdapter {

	/** 内容点击监听 */
	private View.OnClickListener contentClickListener = new MessageClickListener(this);
	
	/** 接受礼物点击监听 */
	private View.OnClickListener acceptClickListener = new GiftThanksClickListener(this);
	
	/**
	 * The fragment argument is accepted but not stored.
	 */
	public RoomCustomerMessageAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
		// The listener fields have already been built with this adapter before the constructor
		// body assigns items, dataSource, loader and listView.
		super(activity);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
	}
	
	/**
	 * 邮件填充
	 * @param holder
	 * @param message
	 */
	private void bindMessage(LetterViewHolder holder, LetterMessage message) {
		//转发人code
		long fromCode = message.extraMap.getLong(50);
		//真实代码
		long realFishCode = CodeUtil.getRealFishCode(message.extraMap.getLong(662));
		//名称
		CytanixString realName = CytanixApp.getInfoLoader().getName(realFishCode);
		//数量
		int number = (int) message.extraMap.getLong(698);
		
		// Only type 121 shows the accept state; other types keep reset button visibility.
		switch (message.displayType) {
			//打招呼
			case 121:
				holder.contentView.setText("打招呼");
				
				// The fish name comes from extraMap key 662 after getRealFishCode, giving for
				// example 送你一条<name>.
				holder.summaryView.setText("送你一条" + realName);
				bindIconAndName(holder, fromCode);
				bindAcceptState(holder, message);
				break;
			case 122:
				holder.contentView.setText("商户回馈");
				
				// The amount comes from key 698 narrowed to int. For example, 500 reads
				// 赠送了一条500g的贵宾鱼到您的鱼缸.
				holder.summaryView.setText("赠送了一条" + number + "g的贵宾鱼到您的鱼缸");
				bindIconAndName(holder, fromCode);				
				break;
			// Unknown types show their numeric type so they are visible in the list.
			default:
				holder.contentView.setText("新增的消息类型");
				
				// The default case sets the name and icon directly, with no account lookup through
				// the info loader.
				holder.nameView.setText("未处理消息");
				holder.summaryView.setText(message.displayType + "");
				holder.headView.setImageResource(R.drawable.ic_default);
				break;
		}
		// The time is set after the switch, so every type shows it, unknown ones included.
		holder.timeView.setText(message.dateText);
	}
	
	/**
	 * Despite the name, this sends a recommend request with flag 1 and ignores the reply.
	 */
	void resetHolder(LetterMessage message) {
		// The reply goes to a SilentCallback built with this adapter. Nothing here refreshes the
		// list or the row afterwards.
		loader.sendRecommend(message.msgCode, message.from, 1, new SilentCallback(this));
	}

	/**
	 * 头像和名称填充
	 * @param holder
	 * @param fromCode
	 */
	private void bindIconAndName(LetterViewHolder holder, long fromCode) {
		//头像
		CytanixApp.getInfoLoader().setIcon(holder.headView, fromCode, R.drawable.ic_default);
		//名称
		CytanixApp.getInfoLoader().setName(holder.nameView, fromCode, 1f);
	}
	
	/**
	 * Extra key 643 at 0 means not yet accepted; any other value shows accepted.
	 */
	private void bindAcceptState(LetterViewHolder holder, LetterMessage message) {
		//未处理
		if (message.extraMap.getLong(643) == 0) 
		{
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("接受");
		} 
		//已处理
		else
		{ 
			holder.acceptButton.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText("已接受");
		}
	}
	
	
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LetterMessage message = items.get(position);
		LetterViewHolder holder = null;
		
		if (convertView == null) {
			holder = new LetterViewHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			holder.itemView = convertView.findViewById(R.id.rly);
			// Listeners are attached only when a row is first created. Recycled rows keep them,
			// and only the tags change on each bind.
			holder.itemView.setOnClickListener(contentClickListener);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.summaryView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			holder.acceptButton.setOnClickListener(acceptClickListener);
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			// rootView is looked up but never bound here.
			holder.rootView = convertView.findViewById(R.id.titlebar_lly);
			holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		
		//数据重置
		resetDetailHolder(holder);
		// Both tags are set on every bind, so clicks on a recycled row refer to the message it now
		// shows.
		holder.itemView.setTag(message);
		holder.acceptButton.setTag(message);
		
		//填充数据
		bindMessage(holder, message);
		
		return convertView;
	}
}
