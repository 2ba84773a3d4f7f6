/*
 * Binds group-related letter messages to list rows. getView reuses rows through a LetterViewHolder
 * stored as the view's tag, tags the row and its button with the current message, then fills the
 * views by display type 21 to 26. Types 21 and 22 get an accept button whose ConfirmClickListener
 * calls back into acceptGroupRequest or acceptInvite. Those methods send through the loader with a
 * callback that later updates the same holder and message. Taps on a row go to one shared
 * InviteClickListener, which reads the message from the tag.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

public class LetterMessageAdapter extends BaseLetterAdapter {

	/**
	 * The list is kept by reference, so getCount and getView see whatever the caller later adds to
	 * it. mFragment is not stored.
	 */
	public LetterMessageAdapter(CytanixActivity activity, Fragment mFragment, ArrayList<LetterMessage> items, 
			LetterDataLoader dataSource, LetterRequester loader, ViewGroup rlistView) {
		super(activity);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = rlistView;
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
		// The id is the position, so an item's id changes whenever items before it are inserted or
		// removed.
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LetterMessage item = items.get(position);
		LetterViewHolder holder;
		// A row is inflated only when there is no view to reuse. The shared row listener is
		// attached once here because it takes the message from the tag at click time.
		if (convertView == null) {
			holder = new LetterViewHolder();
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			holder.itemLayout = convertView.findViewById(R.id.rly);
			holder.itemLayout.setOnClickListener(itemClickListener);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.title_tv);
			holder.detailText = (TextView) convertView.findViewById(R.id.content_tv);
			holder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.rootView = convertView.findViewById(R.id.titlebar_lly);
			holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		resetDetailHolder(holder);
		// Tags are set on every bind because a reused row still carries its previous message.
		// InviteClickListener reads itemLayout's tag.
		holder.itemLayout.setTag(item);
		holder.acceptButton.setTag(item);
		bindMessageView(holder, item);
		return convertView;
	}

	private void bindMessageView(LetterViewHolder holder, LetterMessage item) {
		// A type outside 21 to 26 sets none of the name, icon or detail views here, so only the
		// time is filled in after the switch.
		switch (item.displayType) {
		case 21://有人想要加入你的群
			// If groupName is empty, the group's name is looked up by groupCode. The applicant's
			// icon and name come from targetCode.
			holder.contentView.setText("申请加入  " + (TextUtils.isEmpty(item.groupName) ? CytanixApp.getInfoLoader().getName(item.groupCode) : item.groupName));
			CytanixApp.getInfoLoader().setIcon(holder.headImage, item.targetCode, R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(holder.nameText, item.targetCode, 1.0f);
			holder.detailText.setText(item.remind);
			bindConfirmButton(holder, item);
			break;
		case 22://有人邀请你加入某个群
			holder.contentView.setText("邀请人: " + CytanixApp.getInfoLoader().getName(item.inviterCode));
			if (TextUtils.isEmpty(item.groupName)) {
				CytanixApp.getInfoLoader().setName(holder.nameText, item.targetCode, 1.0f);
			} else {
				holder.nameText.setText(item.groupName);
			}
			// For type 22, targetCode is the group, so its icon falls back to the group drawable,
			// not the default one.
			CytanixApp.getInfoLoader().setIcon(holder.headImage, item.targetCode, R.drawable.ic_letter_listitem_group);
			holder.detailText.setText("邀请您加入该群");
			bindConfirmButton(holder, item);
			break;
		case 23://有人解散了某个群
			holder.contentView.setText("解散群");
			if (TextUtils.isEmpty(item.groupName)) {
				CytanixApp.getInfoLoader().setName(holder.nameText, item.targetCode, 1.0f);
			} else {
				holder.nameText.setText(item.groupName);
			}
			CytanixApp.getInfoLoader().setIcon(holder.headImage, item.targetCode, R.drawable.ic_letter_listitem_group);
			// The stored long is narrowed to int, and the reward text appears only when it is
			// positive. For example, 30 gives the text with 30g, and 0 gives the plain dissolved
			// text.
			int reward = (int) item.extraMap.getLong(698);
			if (reward > 0) {
				holder.detailText.setText("该群已解散,您获得 " + reward + "g 散伙鱼");
			} else {
				holder.detailText.setText("该群已解散");
			}
			break;
		case 24://你主动退出了群
			holder.contentView.setText("主动退出群");
			holder.nameText.setText(item.groupName);
			CytanixApp.getInfoLoader().setIcon(holder.headImage, item.operatorCode, R.drawable.ic_letter_listitem_group);
			holder.detailText.setText("您已退出该群");
			
			break;
		case 25://你被移出了群
			holder.contentView.setText("退出群");
			// Type 25 takes the group code from extraMap under key 2048, not from the message's
			// own code fields.
			long groupCode = item.extraMap.getLong(2048);
			if (TextUtils.isEmpty(item.groupName)) {
				CytanixApp.getInfoLoader().setName(holder.nameText, groupCode, 1.0f);
			} else {
				holder.nameText.setText(item.groupName);
			}
			CytanixApp.getInfoLoader().setIcon(holder.headImage, groupCode, R.drawable.ic_letter_listitem_group);
			holder.detailText.setText("您被移出了该聊天室");
			
			break;
		case 26: //加入群失败
			
			holder.contentView.setText("加入群失败");
			long failCode = item.extraMap.getLong(2048);
			// With a nonzero code, the row shows that group. With zero, it falls back to the
			// current account's name and icon and shows the string stored under key 718.
			if (failCode != 0) {
				CytanixApp.getInfoLoader().setName(holder.nameText, failCode, 1.0f);
				CytanixApp.getInfoLoader().setIcon(holder.headImage, failCode, R.drawable.ic_default);
				holder.detailText.setText("您申请加入的" + CytanixApp.getInfoLoader().getGroupName(failCode, 1) + "不存在");
			} else {
				CytanixApp.getInfoLoader().setName(holder.nameText, CytanixApp.getInstance().getAccountCode(), 1.0f);
				CytanixApp.getInfoLoader().setIcon(holder.headImage, CytanixApp.getInstance().getAccountCode(), R.drawable.ic_default);
				holder.detailText.setText(item.extraMap.getString(718));
			}
			
			break;
		default:
			break;
		}
		// The time is set after the switch, so every type, including unknown ones, shows it.
		holder.timeText.setText(item.dateText);
	}
	
	private void bindConfirmButton(LetterViewHolder holder, LetterMessage item) {
		// Flag 0 shows the button with a new listener bound to this row's current message and
		// holder, replacing any listener from the row's previous use. Flag 1 shows the accepted
		// text instead. Other flag values change neither view.
		if (item.flag == 0) {
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("同意");
			holder.acceptButton.setOnClickListener(new ConfirmClickListener(this, item, holder));
		} else if (item.flag == 1) {
			holder.acceptButton.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText("已同意");
		}
	}

	/**
	 * One listener serves all rows, because each click reads its message from the view tag.
	 */
	private View.OnClickListener itemClickListener = new InviteClickListener(this);
	
	/**
	 * Sends the acceptance for a join request. AgreeJoinCallback updates the given holder and
	 * message when the reply arrives.
	 */
	final void acceptGroupRequest(LetterViewHolder holder, LetterMessage item) {
		loader.sendGroupMessage(item.targetCode, item.groupCode, item.groupName, item.comeFrom, new AgreeJoinCallback(this, item, holder));
	}
	
	/**
	 * Sends the invitation acceptance with inviterCode, the group code held in targetCode, and
	 * empty text. InviteJoinCallback handles the reply.
	 */
	final void acceptInvite(LetterViewHolder holder, LetterMessage item) {
		loader.sendTextLetter(item.inviterCode, item.targetCode, "", item.comeFrom, new InviteJoinCallback(this, item, holder));
	}
	
}
