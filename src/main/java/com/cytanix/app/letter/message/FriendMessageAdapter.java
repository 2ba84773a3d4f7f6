/*
 * List adapter for friend letters. getView reuses row views through a LetterViewHolder, stores
 * each row's LetterMessage in the item view's tag for the shared FriendItemClickListener, and then
 * bindMessage fills the row by displayType. Request rows (1) and reply rows (4) get per-row button
 * listeners that lead to requestAgree or to the friend verify screen. Gift failure rows (5 and 8)
 * pick a fixed text from a result code. The items list is the caller's own object, so getCount and
 * getView always read its current contents.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendMessageAdapter extends BaseLetterAdapter {

	/**
	 * The fragment argument is not kept; items, loader, requester and list view go into fields
	 * that this class does not declare, so they come from BaseLetterAdapter.
	 */
	public FriendMessageAdapter(CytanixActivity context, Fragment fragment,
			ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
		super(context);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
		
	}

	/**
	 * One listener serves every row; it tells rows apart by the LetterMessage tag that each
	 * getView call sets.
	 */
	private View.OnClickListener clickListener = new FriendItemClickListener(this);
	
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
		// Ids are positions, so an id names a different message once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LetterMessage item = items.get(position);
		LetterViewHolder viewHolder = null;
		// A new row is inflated and its child views are looked up once; a recycled row gets its
		// holder back from the view tag.
		if(convertView == null){
			viewHolder = new LetterViewHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			viewHolder.itemView = convertView.findViewById(R.id.rly);
			viewHolder.itemView.setOnClickListener(clickListener);
			viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			viewHolder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.result_tv);/* 申请结果 */
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.titleBar = convertView.findViewById(R.id.titlebar_lly);		    
			viewHolder.msgTypeView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (LetterViewHolder) convertView.getTag();
		}
		resetDetailHolder(viewHolder);
		// The tag is set on every bind, not only on inflate, because a recycled row now shows a
		// different message.
		viewHolder.itemView.setTag(item);
		bindMessage(viewHolder, item);
		return convertView;
	}

	private void bindUserInfo(LetterViewHolder holder, long code) {
		CytanixApp.getInfoLoader().setIcon(holder.headView, code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, code, 1.0F);
	}

	private void bindMessage(LetterViewHolder holder, LetterMessage item) {
		// Types 1, 2, 4 and 5 load icon and name from targetCode, and type 8 from extraMap; an
		// unknown type sets only the time.
		switch (item.displayType) {
		case 1:
		{
			//请求添加好友，需要同意的
			holder.msgTypeView.setText("好友请求");
			holder.contentView.setText(item.content);
			bindAgreeAction(holder, item);
			
			bindUserInfo(holder, item.targetCode);
			break;
		}
		case 2:
		{
			holder.msgTypeView.setText("好友请求反馈");
			holder.contentView.setText(item.content);
			bindAgreedStatus(holder, item);		
			bindUserInfo(holder, item.targetCode);
			break;
		}
		case 4:
		{
			holder.msgTypeView.setText("好友请求回复");
			holder.contentView.setText(item.content);
			
			bindAddAction(holder, item);
			bindUserInfo(holder, item.targetCode);
			break;
		}
		case 5:
		{
			holder.msgTypeView.setText("鱼章赠送");
			// stampResult 2, 3 and 4 each get a specific reason; any other value, 0 included,
			// shows the generic failure text.
			switch (item.stampResult) {
			case 2:
				holder.contentView.setText("同一个人只能盖同一天");
				break;
			case 3:
				holder.contentView.setText("鱼章类别等级不够");
				break;
			case 4:
				holder.contentView.setText("不能给游客盖章");
				break;
			default:
				holder.contentView.setText("您的鱼章赠送失败");
				break;
			}
			bindUserInfo(holder, item.targetCode);
			break;
		}
		case 8:
		{
			holder.msgTypeView.setText("鱼符赠送");
			// The long under extra key 786 is narrowed to int to choose the text; any value
			// outside 1 to 4 falls back to the generic 鱼符 text.
			switch ((int) item.extraMap.getLong(786)) {
			case 1:
				holder.contentView.setText("您的鱼缘符赠送失败");
				break;
			case 2:
				holder.contentView.setText("您的鱼邻符赠送失败");
				break;
			case 3:
				holder.contentView.setText("您的鱼伴符赠送失败");
				break;
			case 4:
				holder.contentView.setText("您的鱼亲符赠送失败");
				break;
			default:
				holder.contentView.setText("您的鱼符赠送失败");
				break;
			}
			// For charm gifts the shown user comes from extra key 51, not item.targetCode.
			bindUserInfo(holder, item.extraMap.getLong(51));
			break;
		}
		default:
			break;
		}
		// The time is set for every type, including the ones the switch skips.
		holder.timeView.setText(item.dateText);
	}
	
	/**
	 * 同意按钮的显示
	 * */
	private void bindAgreeAction(LetterViewHolder holder, LetterMessage item) {
		// State 0 shows the 同意 button and state 1 shows 已同意; any other state changes neither view
		// here.
		if (item.state == 0) {
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("同意");
			// A new listener is created on each bind so the button acts on the current item and
			// holder, not on the message a recycled row showed before.
			holder.acceptButton.setOnClickListener(new AgreeClickListener(this, item, holder));
		} else {
			if(item.state == 1) {
				holder.acceptButton.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText("已同意");
			}
		}
	}

	//已经同意了的字样
	private void bindAgreedStatus(LetterViewHolder holder, LetterMessage item) {
		// Type 2 rows always read 已同意, whatever the item's state is.
		holder.acceptButton.setVisibility(View.GONE);
		holder.titleView.setVisibility(View.VISIBLE);
		holder.titleView.setText("已同意");
	}
	
	//添加为好友的按钮显示
	private void bindAddAction(LetterViewHolder holder, LetterMessage item) {
		if (item.state == 0) {//1为已处理，0为未处理。
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("添加");
			holder.acceptButton.setOnClickListener(new AddFriendClickListener(this, item));
		} else {
			// For a handled row the 已添加 label appears only when addState is 1; otherwise neither
			// view is changed here.
			if (item.addState == 1) {
				holder.acceptButton.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText("已添加");
			}
		}
	}
	
	/**
	 * Sends targetCode, from and msgCode through the requester's revokeMessage; AgreeCallback
	 * updates the item and this holder when the result arrives.
	 */
	final void requestAgree(LetterViewHolder holder, LetterMessage item) {
		loader.revokeMessage(item.targetCode, item.from, item.msgCode, new AgreeCallback(this, item, holder));
	}
}
