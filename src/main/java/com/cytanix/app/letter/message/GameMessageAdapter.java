/*
 * List adapter for game letters. It reuses the friend message row layout through LetterViewHolder
 * and tags each row with its LetterMessage for GamePoolItemClickListener. bindMessage fills the
 * content text by displayType from numbers kept in extraMap. Rows whose source is 3 then get a
 * fixed tower name, icon, type label and time; rows from other sources get none of these from this
 * adapter.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GameMessageAdapter extends BaseLetterAdapter {

	public GameMessageAdapter(CytanixActivity context, Fragment fragment, ArrayList<LetterMessage> items,
			LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
		super(context);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
	}

	private View.OnClickListener clickListener = new GamePoolItemClickListener(this);
	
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
		LetterMessage item = items.get(position);
		LetterViewHolder viewHolder = null;
		if(convertView == null){
			viewHolder = new LetterViewHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			viewHolder.itemView = convertView.findViewById(R.id.rly);
			viewHolder.itemView.setOnClickListener(clickListener);
			viewHolder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);		    
			viewHolder.msgTypeView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (LetterViewHolder) convertView.getTag();
		}
		resetDetailHolder(viewHolder);
		// The tag is set on every bind so the shared listener sees the message that a recycled row
		// now shows.
		viewHolder.itemView.setTag(item);
		bindMessage(viewHolder, item);
		return convertView;
	}

	private void bindMessage(LetterViewHolder holder, LetterMessage item) {
		// Only types 11, 13 and 14 set content text here; any other type leaves it untouched.
		switch (item.displayType) {
		case 11:
		{
			bindTowerMessage(holder, item);
			break;
		}
		case 13:
		{
			// Extra key 697 is the floor in the drop text; for example, 5 gives
			// 您在5层未在规定时间内出牌，被下降了1层.
			int floor = (int) item.extraMap.getLong(697);
			holder.contentView.setText("您在" + floor + "层未在规定时间内出牌，被下降了1层");
			break;
		}
		case 14:
		{
			bindRopeMessage(holder, item);
			break;
		}
		default:
			break;
		}
		// This check runs after the switch, so every source 3 row gets the header fields whatever
		// its displayType.
		if (item.source == 3) {
			holder.nameView.setText("龙虎塔");
			holder.timeView.setText(item.dateText);
			holder.headView.setImageResource(R.drawable.ic_game_tower_listitem);
			holder.msgTypeView.setText("龙虎塔消息");
		}

	}
	
	private void bindTowerMessage(LetterViewHolder holder, LetterMessage item) {
		// Nothing is written unless extraMap exists and the source is 3.
		if (item.extraMap != null && item.source == 3) {
			// Key 707 is the floor change and key 698 the bonus, both narrowed to int. A change of
			// 2 gives 您在龙虎塔上升了2层, a negative change gives the fixed one-floor drop text and 0
			// gives the no-rise text; a bonus of 3 appends ,意外获得3克鱼.
			int floorRaise = (int) item.extraMap.getLong(707);
			int bonus = (int) item.extraMap.getLong(698);
			String raise = floorRaise > 0 ? "您在龙虎塔上升了" + floorRaise + "层"
					: floorRaise < 0 ? "您在规定时间内未出牌下降1层"
					: "牌局结束，您未上升";
			String gain = "";
			if (bonus > 0) {
				gain = ",意外获得" + bonus + "克鱼";
			}
			holder.contentView.setText(raise + gain);
		}
	}
	private void bindRopeMessage(LetterViewHolder holder, LetterMessage item) {
		int floor = 0;
		int same = (int) item.extraMap.getLong(696);
		int different = (int) item.extraMap.getLong(697);
		// The target floor is the sum of keys 696 and 697; for example, 2 and 3 give 5.
		floor = same + different;
		long code = item.extraMap.getLong(48);
		// The friend comes from key 48, and the CytanixString is joined by string concatenation,
		// so its toString decides the shown name.
		CytanixString name = CytanixApp.getInfoLoader().getName(code);
		holder.contentView.setText("您的好友" + name + "您的好友使用绳子拉你至" + floor + "层");
	}

}
