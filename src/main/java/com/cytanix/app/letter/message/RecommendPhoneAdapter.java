/*
 * Binds recommended-friend letters to rows. It uses the same row pattern as RecommendGroupAdapter:
 * inflate once, then tag the row and the button with the current LetterMessage for
 * FriendProfileClickListener and FriendVerifyClickListener. bindItem sets the source line from
 * displayType; for phone-contact letters this starts a request that PhoneMessageCallback answers
 * later. bindActionState chooses between the add button and the waiting text.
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
 * 推荐好友适配器
 */
public class RecommendPhoneAdapter extends BaseLetterAdapter {

	/** 占位符 */
	String emptyHint = "";
	
	/** 联系人头条点击监听 */
	private View.OnClickListener contactClickListener = new FriendProfileClickListener(this);
	
	/** 加好友确认点击监听 */
	private View.OnClickListener verifyClickListener = new FriendVerifyClickListener(this);
	
	/**
	 * items must not be null, because getCount calls size on it without a check.
	 */
	public RecommendPhoneAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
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
		// Only display types 32 and 33 set the summary here. Any other type leaves the summary
		// untouched.
		switch (message.displayType) {
		// 附近的人
		case 32:
			holder.summaryView.setText("来源：附近的人");
			break;
		// 手机通讯录
		case 33:
			// Type 33 has no summary until PhoneMessageCallback writes one. A request is sent each
			// time the row is bound.
			fetchPhoneSource(holder, message);
			break;
		}
		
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
			// State 0 shows the add button. State 1 shows the waiting-for-verification text. Any
			// other state changes neither view here.
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("添加");
		} 
		//已处理
		else if (message.state == 1) 
		{
			holder.titleView.setVisibility(View.VISIBLE);
			holder.acceptButton.setVisibility(View.GONE);
			holder.titleView.setText("等待验证");
		}
	}

	/**
	 * 获取手机来源
	 */
	private void fetchPhoneSource(LetterViewHolder holder, LetterMessage message) {
		// The long at key 4 of extraMap is both the request argument and the fallback text used in
		// PhoneMessageCallback.
		loader.sendSmsInvite(message.extraMap.getLong(4), new PhoneMessageCallback(this, message, holder));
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
			convertView = inflater.inflate(R.layout.listitem_letter_recommandphone, parent, false);
			holder.itemView = convertView.findViewById(R.id.rrle);
			// The row opens the friend profile, and the button starts verification.
			holder.itemView.setOnClickListener(contactClickListener);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.summaryView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			holder.acceptButton.setOnClickListener(verifyClickListener);
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		
		//数据重置
		resetDetailHolder(holder);
		// Tags are refreshed on every bind so that the listeners act on the message now shown, not
		// the one the recycled row held before.
		holder.itemView.setTag(message);
		holder.acceptButton.setTag(message);
		
		//填充数据
		bindItem(holder, message);

		return convertView;
	}
	
}
