/*
 * Renders a chat row reporting the end of a thirteen-card poker round. The row has a header with
 * the first listed player's name in blue and the round number, up to four player blocks each
 * showing a name, thirteen card faces and a score, and detail, end and continue buttons.
 * initHolder finds every view once per inflated row and makes this adapter the buttons' click
 * listener. bindHolder tags the buttons with the current message, builds the header, sets button
 * state from readState for listed players and fills the player blocks. onClick reads the message
 * back from the tapped button and opens Game13DetailActivity, shows a confirm dialog whose OK
 * listener ends the game, or sends a continue request through PokerRequester whose callback
 * handles the result.
 */
package com.cytanix.app.chat.item;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.AndroidUtil;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.viewholder.GridHolder;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.layout.ChatMessageLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.chat.poker.PokerDialog;
import com.cytanix.app.chat.poker.PokerRequester;
import com.cytanix.app.chat.poker.result.Game13DetailActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 十三张结果消息(带每位玩家的牌面)
 */
public class Poker13CardsAdapter extends ChatMessageLayout<GridHolder> implements View.OnClickListener { 

	/**
	 * Card faces are loaded through this for every one of 13 slots per player, so memory caching
	 * avoids reloading the same asset image on each rebind.
	 */
	protected DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading) 
			.cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) 
			.build();
	
	/**
	 * Set once in the constructor from a string resource.
	 */
	float detailTextSize;

	/**
	 * The four arguments go unchanged to ChatMessageLayout.
	 */
	public Poker13CardsAdapter(ChatContext context, SparseArray<BaseItemLayout> array, int createTip, int beginTip) {
		super(context, array, createTip, beginTip);
		// The text size comes from a string resource, so it must parse as a float or construction
		// throws NumberFormatException.
		detailTextSize = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_poker_detail_size));
	}

	// {{ 界面设置方法
	@Override
	public int getSelfLayoutId() {
		return R.layout.listitem_chat_13poker_result3_left;
	}

	@Override
	public int getOtherLayoutId() {
		return R.layout.listitem_chat_13poker_result3_right;
	}

	@Override
	public GridHolder createHolder() {
		return new GridHolder();
	}

	@Override
	public void initHolder(GridHolder holder, int pos, View convertView, ViewGroup parent) {
		// The holder fields are reused under different names: dateView is the detail button,
		// nameView4 the end button and summaryView the continue button. onClick dispatches on
		// their view ids.
		holder.headerView = (TextView) convertView.findViewById(R.id.chat_content_tv);
		holder.dateView = (TextView) convertView.findViewById(R.id.chat_award_jion_tv);
		holder.nameView4 = (TextView) convertView.findViewById(R.id.chat_end_tv);
		holder.summaryView = (TextView) convertView.findViewById(R.id.chat_continue_tv);
		// The holder fixes the length of cellViews, and that length drives the loop below, so
		// cellTexts, cellSubTexts and cellImages must be at least as long, with 13 slots in each
		// cellImages row.
		holder.cellViews[0] = convertView.findViewById(R.id.include01);
		holder.cellViews[1] = convertView.findViewById(R.id.include02);
		holder.cellViews[2] = convertView.findViewById(R.id.include03);
		holder.cellViews[3] = convertView.findViewById(R.id.include04);
		// Each of the four included player blocks must contain tv_name, tv_sore and iv00 to iv12.
		// A missing id leaves a null that bindPlayers later dereferences.
		for (int i = 0, len = holder.cellViews.length; i < len; i++) {
			holder.cellTexts[i] = (TextView) holder.cellViews[i].findViewById(R.id.tv_name);
			holder.cellSubTexts[i] = (TextView) holder.cellViews[i].findViewById(R.id.tv_sore);
			holder.cellImages[i][0] = (ImageView) holder.cellViews[i].findViewById(R.id.iv00);
			holder.cellImages[i][1] = (ImageView) holder.cellViews[i].findViewById(R.id.iv01);
			holder.cellImages[i][2] = (ImageView) holder.cellViews[i].findViewById(R.id.iv02);
			holder.cellImages[i][3] = (ImageView) holder.cellViews[i].findViewById(R.id.iv03);
			holder.cellImages[i][4] = (ImageView) holder.cellViews[i].findViewById(R.id.iv04);
			holder.cellImages[i][5] = (ImageView) holder.cellViews[i].findViewById(R.id.iv05);
			holder.cellImages[i][6] = (ImageView) holder.cellViews[i].findViewById(R.id.iv06);
			holder.cellImages[i][7] = (ImageView) holder.cellViews[i].findViewById(R.id.iv07);
			holder.cellImages[i][8] = (ImageView) holder.cellViews[i].findViewById(R.id.iv08);
			holder.cellImages[i][9] = (ImageView) holder.cellViews[i].findViewById(R.id.iv09);
			holder.cellImages[i][10] = (ImageView) holder.cellViews[i].findViewById(R.id.iv10);
			holder.cellImages[i][11] = (ImageView) holder.cellViews[i].findViewById(R.id.iv11);
			holder.cellImages[i][12] = (ImageView) holder.cellViews[i].findViewById(R.id.iv12);
		}
		// llyt_end is the button row that bindHolder and setContinueState show or hide.
		holder.container = (LinearLayout) convertView.findViewById(R.id.llyt_end);

		// Listeners are attached once per inflated row rather than on each bind, since the
		// listener is always this adapter and only the tags change between messages.
		holder.dateView.setOnClickListener(this);
		holder.nameView4.setOnClickListener(this);
		holder.summaryView.setOnClickListener(this);
	}

	@Override
	public void bindHolder(ChatCommonData data, GridHolder holder, int pos) {
		
		// Each button carries the message as its tag, because the single onClick handler reads the
		// data back from the clicked view.
		holder.dateView.setTag(data);
		holder.nameView4.setTag(data);
		holder.summaryView.setTag(data);
		
		// The chat's msgId serves as the group code for name lookups here, for the type check in
		// bindPlayers and for the detail and continue actions.
		long groupCode = chatController.getChatParam().msgId;
		// The leading empty string turns a null name into the text "null" instead of throwing.
		// playerCodes[0] must exist, or this throws.
		String nameStr = "" + CytanixApp.getInfoLoader().getMemberName(groupCode, data.styleConfig.stamps[0]);
		// For total 3 the tip reads 第3局结束, so the header becomes the name followed by that text.
		String tip = "第" + data.styleConfig.total + "局结束";
		SpannableString ss = new SpannableString(nameStr + tip);
		// The colour is read from the common blue resource on every bind.
		int nameColor = context.getResources().getColor(R.color.common_blue_color);
		ForegroundColorSpan fcsBlue = new ForegroundColorSpan(nameColor);
		// Only the name prefix is coloured. For example, a 3-character name followed by the tip
		// gets the span over characters 0 to 3.
		ss.setSpan(fcsBlue, "".length(), "".length() + nameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.headerView.setText(ss);
		
		// isSelfInList decides from the message data whether the current user is among the
		// players.
		boolean isSelfInList = ChatMessageHelper.isSelfInList(data);
		// The end and continue buttons are shown only to players listed in the message. The else
		// branch resets visibility, because a recycled row may have been shown before.
		if (isSelfInList) {
			holder.container.setVisibility(View.VISIBLE);
			// This runs after the container is made visible, because readState 2 hides it again.
			setContinueState(data, holder, groupCode);
		} else {
			holder.container.setVisibility(View.GONE);
		}
		// Player blocks are filled for every viewer, listed or not.
		bindPlayers(data, holder, groupCode);
		
	}
	// }}
	
	@Override
	public boolean onMessageLongClick(View v, ChatCommonData data) {
		return chatController.getMessageSender().canMark(data);
	}
	
	/** 
	 * 根据继续状态设置结束和继续按钮
	 */
	private void setContinueState(ChatCommonData data, GridHolder holder, long groupCode) {
		// readState 1 allows viewing only and disables ending. In every other case except 2, the
		// player may end the game or continue.
		if (data.readState == 1) {
			holder.summaryView.setText("查看");
			// No state re-enables the view button, and no state resets the text other than through
			// these three branches.
			holder.nameView4.setEnabled(false);
		} else if (data.readState == 2) {
			holder.container.setVisibility(View.GONE);
			holder.summaryView.setText("查看");
			holder.nameView4.setEnabled(false);
		} else {
			// Enabling explicitly matters because a recycled row may still carry the disabled
			// state from readState 1 or 2.
			holder.nameView4.setEnabled(true);
			holder.summaryView.setText("继续");
		}
	}
	
	/**
	 * Block i is filled from stamps[i], matrix[i] and scores[i]. stamps and scores are each
	 * null-checked and looped on their own lengths, while matrix is read only for indexes within
	 * stamps.
	 */
	private void bindPlayers(ChatCommonData data, GridHolder holder, long groupCode) {
		long[] mArr = data.styleConfig.stamps;
		if (mArr!=null) {
			// At most four players fit, matching the four cell blocks. A longer playerCodes array
			// would index past the holder arrays.
			for (int i = 0, len = mArr.length; i < len; i++) {
				// 绑定名字，类型5时显示群成员名
				if (CodeUtil.getType(groupCode) == 5) {
					// A chat code of type 5 gets the member name within that group; any other type
					// gets the account's plain name, both written straight into the TextView by
					// the info loader.
					CytanixApp.getInfoLoader().setMemberName(holder.cellTexts[i], groupCode, mArr[i], 0);
				} else {
					CytanixApp.getInfoLoader().setName(holder.cellTexts[i], mArr[i], 0);
				}
				// 绑定图片
				int[] colorArr = new int[13];
				// Fresh arrays per player hold the decoded suit and point before any image is
				// requested.
				int[] pointArr = new int[13];
				// Each player is assumed to hold exactly 13 cards, and cardCodes[i] must have at
				// least 13 entries.
				for (int j = 0; j < 13; j++) {
					// Each card code packs the suit in the low 2 bits and the point in the next 4
					// bits. For example, code 0x2D gives suit 1 and point 11.
					colorArr[j] = data.styleConfig.matrix[i][j]&0x03;
					pointArr[j] = (data.styleConfig.matrix[i][j]>>2)&0x0f;
				}
				for (int j = 0; j < 13; j++) {
					// The asset path for each card comes from PokerDialog.getPageImagePath with
					// the decoded suit and point, and Universal Image Loader displays it with
					// displayOptions.
					String uri = "assets://" + PokerDialog.getPageImagePath(colorArr[j], pointArr[j]);
					ImageLoader.getInstance().displayImage(uri, holder.cellImages[i][j], displayOptions);
				}
			}
		}
		// 绑定积分情况
		int[] lArr = data.styleConfig.scores;
		// Scores are independent of playerCodes. If the array is longer than four, indexing
		// cellSubTexts throws.
		if (lArr != null) {
			for (int i = 0, len = lArr.length; i < len; i++) {
				String step = "";
				// Zero gets no sign, so it displays as "0L", while 3 displays as "+3L".
				if (lArr[i]>0) {
					step = "+"+lArr[i] + "L";
				} else {
					step = lArr[i] + "L";
				}
				holder.cellSubTexts[i].setText(step);
			}
		}
	}

	@Override
	public void onClick(final View v) { // 包括详情、结束和继续
		// Fast repeated taps are ignored, so one tap cannot start two requests or open two
		// dialogs.
		if (AndroidUtil.isFastClick()) {
			return;
		}
		// The tag was set by the most recent bindHolder of this row, so it is the message
		// currently shown, not the one bound when the listener was attached.
		final ChatCommonData data = (ChatCommonData) v.getTag();
		switch (v.getId()) {
		case R.id.chat_award_jion_tv:
			// The detail screen receives the group code and the whole styleConfig under the keys
			// it reads.
			Intent intent = new Intent(chatController.getActivity(), Game13DetailActivity.class);
			intent.putExtra("group", chatController.getChatParam().msgId);
			intent.putExtra("chat_msg_data", data.styleConfig);
			// The detail screen is started from the chat's host activity, not from the tapped
			// view's context.
			chatController.getActivity().startActivity(intent);
			break;
		case R.id.chat_end_tv:
			// The dialog shows itself when built. Ending happens solely through the OK listener.
			ConfigurableDialog dialog = new ConfigurableDialog(chatController.getActivity(), 1);
			dialog.setHint("是否结束该游戏");
			// The listener receives this adapter, the message, the tapped view and the dialog it
			// belongs to.
			dialog.setOkClickListener(new EndDialogClickListener(this, data, v, dialog));
			break;
		case R.id.chat_continue_tv: // 同意继续
			// The continue request uses the first player code and the game code, and the callback
			// updates the message state from the result code.
			new PokerRequester().loadRound(data.styleConfig.stamps[0], data.styleConfig.sequence, new ContinueResultCallback(this, data, v), chatController.getChatParam().msgId);
			break;
		default:
			break;
		}
	}

}
