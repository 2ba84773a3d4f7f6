/*
 * Renders a chat row showing a dragon-boat race's progress: the team's current rank, a
 * remaining-time text and an optional paper link. createView either reuses or inflates the row,
 * keeping its views in a DragonboatProgressHolder. It then fetches the message for the position
 * from the chat top bar and runs bindTime followed by bindProgress. bindProgress stores the
 * message as the tag on both clickable layouts. onClick reads that tag back to either open the
 * paper or start DragonboatActivity with the race fields.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.dragonboat.model.DragonboatInfo;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 龙舟比赛进度条目
 */
public class DragonboatProgressLayout extends AppItemLayout implements View.OnClickListener {
	
	public DragonboatProgressLayout(ChatContext chatContext, SparseArray<BaseItemLayout> itemLayouts, int viewType) {
		super(chatContext, itemLayouts, viewType);
	}
	
	/** 显示时间*/
	private void bindTime(ChatCommonData data, DragonboatProgressHolder holder) {
		// enabled decides whether the row shows its date header; the view is hidden explicitly
		// because a recycled row may still show it from a previous item.
		if (data.enabled) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(data.chatDateText);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
	}
	
	/** 显示内容*/
	private void bindProgress(ChatCommonData data, DragonboatProgressHolder holder) {
		// Listener and tag are reset on every bind so that a recycled row's click acts on the
		// current message, not the one it was first bound to.
		holder.checkLayout.setOnClickListener(this);
		holder.checkLayout.setTag(data);
		
		holder.locationView.setText("您的龙舟目前排名第" + data.extraIntF);// 位置
		
		// extraLongC13 is split into zero-padded hours, minutes and seconds; zero or negative
		// values leave 00:00:00. Example: 3725 gives hours 3725/3600 = 1, minutes (3725%3600)/60 =
		// 2 and seconds 5, so 01:02:05. Hours of 100 or more are printed with all their digits.
		String hour = "00", minute = "00", second = "00";
		if (data.extraLongC13 > 0) {
			// Under a minute only the seconds are set, e.g. 7 becomes 07 and 42 stays 42.
			if (data.extraLongC13 < 60) {
				if (data.extraLongC13 < 10) {
					second = "0" + data.extraLongC13;
				} else {
					second = data.extraLongC13 + "";
				}
			} else if (data.extraLongC13 >= 60 && data.extraLongC13 < 3600) {
				// Example: 754 gives 12 minutes and 34 seconds, shown as 00:12:34.
				int min= (int) (data.extraLongC13 / 60);
				if (min < 10) {
					minute = "0" + min;
				} else {
					minute = min + "";
				}
				
				int sec = (int) (data.extraLongC13 % 60);
				if (sec < 10) {
					second = "0" + sec;
				} else {
					second = sec + "";
				}
			} else {
				int hh = (int) (data.extraLongC13 / 3600);
				if (hh < 10) {
					hour = "0" + hh;
				} else {
					hour = hh + "";
				}
				
				int min= (int) ((data.extraLongC13 % 3600) / 60);
				if (min < 10) {
					minute = "0" + min;
				} else {
					minute = min + "";
				}
				
				int sec = (int) ((data.extraLongC13 % 3600) % 60);
				if (sec < 10) {
					second = "0" + sec;
				} else {
					second = sec + "";
				}
			}
		}
		holder.leaveTimeView.setText("剩余时间:\b" + hour + "\b:\b" + minute + "\b:\b" + second);// 剩余时间
		holder.leaveTimeView.setVisibility(View.GONE);
		
		// A nonzero extraLongC2 identifies the paper to show, and the info loader fills the title
		// text and image from the group code and that value; zero hides both the layout and its
		// divider line.
		if (data.extraLongC2 != 0) {
			holder.paperLayout.setVisibility(View.VISIBLE);
			holder.paperLineView.setVisibility(View.VISIBLE);
			
			CytanixApp.getInfoLoader().setPaperTitle(holder.paperTextView, holder.paperImageView, data.groupCode, data.extraLongC2);
		} else {
			holder.paperLayout.setVisibility(View.GONE);
			holder.paperLineView.setVisibility(View.GONE);
		}
		// Set even when the layout is hidden, so its tag always matches the current message.
		holder.paperLayout.setOnClickListener(this);
		holder.paperLayout.setTag(data);// 试卷标签
	}

	@Override
	public View createView(int position, View view, ViewGroup parent, int type) {
		final DragonboatProgressHolder holder;
		// A view with no holder under this layout's key is new or came from another item type, so
		// it is inflated; keying the tag by layout resource keeps it apart from other tags on the
		// view.
		if (view == null || view.getTag(R.layout.listitem_chat_dragonboat_progress) == null) {
			holder = new DragonboatProgressHolder(this);
			view = View.inflate(context, R.layout.listitem_chat_dragonboat_progress, null);
			
			holder.timeView = (TextView) view.findViewById(R.id.chat_time_tv);// 时间
			
			holder.checkLayout = (LinearLayout) view.findViewById(R.id.chat_check_llyt);
			holder.locationView = (TextView) view.findViewById(R.id.chat_location_tv);// 位置
			holder.leaveTimeView = (TextView) view.findViewById(R.id.chat_leave_time_tv);// 剩余时间
			
			holder.paperLayout = (LinearLayout) view.findViewById(R.id.chat_paper_llyt);
			holder.paperImageView = (ImageView) view.findViewById(R.id.chat_paper_iv);
			holder.paperTextView = (TextView) view.findViewById(R.id.chat_paper_tv);
			holder.paperLineView = view.findViewById(R.id.chat_paper_line);
			
			view.setTag(R.layout.listitem_chat_dragonboat_progress, holder);
		} else {
			holder = (DragonboatProgressHolder) view.getTag(R.layout.listitem_chat_dragonboat_progress);
		}
		// The message is looked up by position on every call, so the holder itself never keeps any
		// data.
		ChatCommonData data = chatController.getTopBar().getMessage(position);
		bindTime(data, holder);
		bindProgress(data, holder);
		return view;
	}

	@Override
	public void onClick(View view) {
		// Both clickable layouts carry the bound ChatCommonData as their plain tag, set in
		// bindProgress.
		ChatCommonData data = (ChatCommonData) view.getTag();
		
		switch (view.getId()) {
		case R.id.chat_paper_llyt:
			MallUrls.openPaper(context, data.groupCode, data.extraLongC2);
			break;
		case R.id.chat_check_llyt:
			// Opens the race screen with the group code plus extraIntG, extraIntF, extraIntA and
			// extraIntB; unlike the result row, no seat or member lists are passed.
			DragonboatInfo info = new DragonboatInfo(data.groupCode, data.extraIntG, data.extraIntF, data.extraIntA, data.extraIntB);
			DragonboatActivity.start(context, info, 0L);
			break;
		}
	}
}
