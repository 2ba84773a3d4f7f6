/*
 * Renders a pool start message as a chat bubble on top of ChatMessageLayout. It supplies the two
 * layout ids and a MultiTextImageHolder, attaches this layout's views to the holder in initHolder,
 * and fills them in bindHolder. The seat image opens the pool through a PoolStartClickListener
 * built for each bound item.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.viewholder.MultiTextImageHolder;
import com.cytanix.heshan.jingwu.app.R;

public class PoolStartAdapter extends ChatMessageLayout<MultiTextImageHolder> implements View.OnClickListener {

	public PoolStartAdapter(ChatContext context, SparseArray adapters, int outgoingLayoutResId, int incomingLayoutResId) {
		super(context, adapters, outgoingLayoutResId, incomingLayoutResId);
	}
	
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_pool_start_left;
	}
	
	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_pool_start_right;
	}
	
	@Override
	public MultiTextImageHolder createHolder() {
		return new MultiTextImageHolder();
	}
	
	@Override
	public void initHolder(MultiTextImageHolder holder, int position, View convertView, ViewGroup parent) {	
		// The shared holder's field names do not match these views: titleView gets
		// chat_pool_fishnum_tv, nameView8 chat_pool_time_tv, timeView6 chat_pool_seat_tv,
		// priceView chat_pool_name_tv, countView chat_pool_car_tv.
		holder.titleView = (TextView) convertView.findViewById(R.id.chat_pool_fishnum_tv);
		holder.nameView8 = (TextView) convertView.findViewById(R.id.chat_pool_time_tv);
		holder.timeView6 = (TextView) convertView.findViewById(R.id.chat_pool_seat_tv);
		holder.imageView = (ImageView) convertView.findViewById(R.id.chat_pool_seat_iv);
		holder.priceView = (TextView) convertView.findViewById(R.id.chat_pool_name_tv);
		holder.countView = (TextView) convertView.findViewById(R.id.chat_pool_car_tv);	
		holder.statusView2 = (TextView) convertView.findViewById(R.id.chat_pool_desc_tv);
	}
	
	@Override
	public void bindHolder(ChatCommonData item, MultiTextImageHolder holder, int position) {

        // An empty extraStringG falls back to the default add-fish line.
        if (!DataUtil.isEmpty(item.extraStringG)) {
            holder.statusView2.setText(item.extraStringG);
        } else {
            holder.statusView2.setText("加鱼啦，我为鱼塘加鱼...");
        }
		// The name and car views are hidden on every bind, so this row type never shows them.
		holder.countView.setVisibility(View.GONE);
		holder.priceView.setVisibility(View.GONE);
		// Java evaluates + left to right, so when both fields are numeric they are summed before
		// "g" is appended: 3 and 200 give "203g".
		holder.titleView.setText(item.extraLongB7 + item.extraLongA1 + "g");
		// the value is in seconds
		holder.nameView8.setText(DateUtil.getStrDateMDHm(item.extraLongA2 * 1000L));
		// Appending "" builds text, because TextView.setText has no long overload and its int
		// overload expects a resource id.
		holder.timeView6.setText(item.extraLongA3 + "");
		if (item.isPinned) {
			holder.imageView.setImageResource(R.drawable.btn_chat_pool_down_selector);
		} else {
			holder.imageView.setImageResource(R.drawable.btn_chat_pool_seat_selector);
		}
		// A new listener per bind carries this bubble's item, so a recycled image opens the right
		// pool.
		holder.imageView.setOnClickListener(new PoolStartClickListener(this, item));
	}
	
	@Override
	public boolean onMessageLongClick(View v, ChatCommonData item) {
		// The long click is consumed only when the message sender reports that the item can be
		// hidden.
		return chatController.getMessageSender().canHide(item);
	}

	@Override
	public void onClick(View v) {
	}

}
