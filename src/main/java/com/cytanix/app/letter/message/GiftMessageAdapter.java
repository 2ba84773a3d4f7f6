/*
 * Lists gift-reminder and logistics-notice letters. getView reuses row views through a
 * LetterViewHolder, tags each row with its LetterMessage and fills in the text and icons. One
 * shared GiftMessageClickListener reads that tag when a row is tapped. The adapter works directly
 * on the items list it is given, so callers change that list and then call notifyDataSetChanged.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterTextFormatter;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 鱼崽提醒及物流通知消息列表适配器 */
public class GiftMessageAdapter extends BaseLetterAdapter {
	
	/**
	 * One listener instance serves every row; it finds the message through the row's tag, not
	 * through a position.
	 */
	private View.OnClickListener itemClickListener;

	/**
	 * Keeps a reference to the caller's list rather than a copy, so later edits to that list
	 * appear after notifyDataSetChanged.
	 */
	public GiftMessageAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, 
			LetterDataLoader dataSource, LetterRequester loader,  
			ViewGroup itemView){
		super(activity);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = itemView;
		itemClickListener = new GiftMessageClickListener(this);
	}
	
	/**
	 * Display type 67 is labelled as a logistics notice and every other type as a gift reminder.
	 * The icon and the name are both loaded by giftCode.
	 */
	private void bindGiftMessage(LetterViewHolder holder, LetterMessage message) {
		holder.messageView.setText(LetterTextFormatter.getNestText(message));
		holder.timeView.setText(message.dateText);
		if (message.displayType == 67) {
			holder.contentView.setText("物流通知");
		} else {
			holder.contentView.setText("鱼崽提醒");
		}
		CytanixApp.getInfoLoader().setIcon(holder.headView, message.giftCode, R.drawable.ic_letter_listitem_gift);
		CytanixApp.getInfoLoader().setName(holder.nameView, message.giftCode, 1.0f);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row slot, not the message.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LetterViewHolder holder;
		LetterMessage message = items.get(position);
		// A new row inflates the layout against parent without attaching it, looks up each child
		// view once and stores the holder as the view's tag. A recycled row gets its holder back
		// from that tag.
		if (convertView == null) {
			holder = new LetterViewHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			holder.rowView = convertView.findViewById(R.id.rly);
			holder.rowView.setOnClickListener(itemClickListener);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.messageView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		resetDetailHolder(holder);
		// The row tag is set on every bind, not only when the row is inflated, so a recycled row
		// reports the message it now shows when tapped.
		holder.rowView.setTag(message);
		bindGiftMessage(holder, message);
		return convertView;
	}

}
