/*
 * Binds recommended-group letters to rows. getView inflates each row once and wires the row to
 * GroupQrClickListener and the button to GroupApplyClickListener. On every call it tags both views
 * with the current LetterMessage, so the shared listeners know which message was tapped. bindItem
 * fills the icon and name by targetCode, and bindActionState picks either the button or a status
 * text from message.state.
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

/**
 * 推荐群组适配器
 */
public class RecommendGroupAdapter extends BaseLetterAdapter {
	
	/** 群组详情点击监听 */
	private View.OnClickListener joinClickListener = new GroupQrClickListener(this);
	
	/** 申请加入群组点击监听 */
	private View.OnClickListener applyClickListener = new GroupApplyClickListener(this);
	
	/**
	 * The items list must not be null, because getCount calls size on it directly. The listeners
	 * read activity and loader through this adapter.
	 */
	public RecommendGroupAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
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
	private void bindItem(LetterViewHolder holder, LetterMessage message) {
		//头像
		CytanixApp.getInfoLoader().setIcon(holder.headView, message.targetCode, R.drawable.ic_default);
		//名称
		CytanixApp.getInfoLoader().setName(holder.nameView, message.targetCode, 1f);
		//状态
		bindActionState(holder, message);
	}

	/**
	 * 填充状态信息
	 */
	private void bindActionState(LetterViewHolder holder, LetterMessage message) {
		//未处理
		if (message.state == 0) 
		{
			// State 0 means the letter is unhandled, so only the join button shows.
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("加入");
		} 
		//已处理
		else 
		{ 
			// State 1 shows the joined text. Any other value, including negatives, shows the
			// applied text.
			if (message.state == 1) // 已加入
			{
				holder.acceptButton.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText("已加入");
			} 
			else // 已申请
			{
				holder.acceptButton.setVisibility(View.GONE);
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText("已申请");
			}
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
		// Row layout is shared with RecommendPhoneAdapter.
		LetterMessage message = items.get(position);
		LetterViewHolder holder = null;
		
		if (convertView == null) {
			holder = new LetterViewHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_recommandphone, parent, false);
			holder.itemView = convertView.findViewById(R.id.rrle);
			// Listeners are attached once at inflation and reused for every message shown in the
			// row.
			holder.itemView.setOnClickListener(joinClickListener);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.summaryView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			holder.acceptButton.setOnClickListener(applyClickListener);
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		
		//数据重置
		resetDetailHolder(holder);
		// Tags are set on every bind, not only at inflation. Otherwise a recycled row would hand
		// the listeners the message it showed before.
		holder.itemView.setTag(message);
		holder.acceptButton.setTag(message);
		
		//填充数据
		bindItem(holder, message);
		
		return convertView;
	}

}
