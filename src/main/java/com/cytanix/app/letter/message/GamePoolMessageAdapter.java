/*
 * Binds game-pool letters into list rows. getView creates or recycles a row, resets its holder,
 * tags the row with its message and hands both to bindMessage, which branches on displayType.
 * Types 51, 52, 57 and 59 are handled inline. Any other type goes to bindBattleMessage, which
 * resolves pod names and the opponent and then lets setBattleResultText build the sentence. Names
 * and icons are filled through the app-wide info loader, keyed by account code, and one shared
 * click listener reads each row's message back from its tag.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 鱼塘、鱼网及十三水游戏消息列表适配器 */
public class GamePoolMessageAdapter extends BaseLetterAdapter {
	
	/**
	 * One listener serves every row. It is built in the constructor with this adapter so that, on
	 * click, it can reach the adapter's activity to start the next screen.
	 */
	private View.OnClickListener itemClickListener;
	
	/**
	 * The fragment argument is not kept. items is held by reference, so callers that change the
	 * list must call notifyDataSetChanged before getCount and getView reflect it.
	 */
	public GamePoolMessageAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, 
			LetterDataLoader dataSource, LetterRequester loader,  
			ViewGroup listView){
		super(activity);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
		itemClickListener = new GamePoolMessageClickListener(this);
	}
	
	/**
	 * Maps the card kind in field 692 to a label; any value outside 0–4 gives "物品".
	 */
	private String getCardName(LetterMessage message) {
		String str_sign = "";
		// The long is cast to int before the switch. For example, 2^32 + 2 truncates to 2 and
		// reads as 群名片.
		switch ((int) message.data.getLong(692)) {
		case 0 : str_sign = "个人资料"; break;
		case 1 : str_sign = "个人资讯"; break;
		case 2 : str_sign = "群名片"; break;
		case 3 : str_sign = "商家名片"; break;
		case 4 : str_sign = "商家资讯"; break;
		default : str_sign = "物品"; 
		}
		return str_sign;
	}
	
	/**
	 * The first pod type/name pair belongs to the viewer's side and the second to the opponent. A
	 * pod only shows up in the text when its type is > 0, so each case falls back to a shorter
	 * sentence.
	 */
	private void setBattleResultText(int resultPodType, int myPodType, String resultBattlePodName, String myBattlePodName, LetterViewHolder holder, CytanixString thisName, LetterMessage message) {
		// Display types other than 53–56 set no text here, so messageView keeps whatever it held
		// before this call.
		switch (message.displayType) {
		case 53:	// 对方输了
			// With both types above 0 and field 706 = 7, the text reads 您的<first
			// pod>战胜了<opponent>的<second pod>，获得7号座位.
			if (resultPodType > 0 && myPodType > 0) {
				holder.messageView.setText("您的" + resultBattlePodName + "战胜了" + thisName + "的" + myBattlePodName + "，获得" + message.data.getLong(706) + "号座位");
			} else if (resultPodType > 0) {
				holder.messageView.setText("您的" + resultBattlePodName + "战胜了" + thisName + "，获得" + message.data.getLong(706) + "号座位");
			} else {
				holder.messageView.setText("您战胜了" + thisName + "，获得" + message.data.getLong(706) + "号座位");
			}
			break;
		case 54:	// 对方赢了
			if (resultPodType > 0 && myPodType > 0) {
				holder.messageView.setText("您的" + resultBattlePodName + "被" + thisName + "的" + myBattlePodName + "打败，占座失败");
			} else if (myPodType > 0) {
				holder.messageView.setText("您被" + thisName + "的" + myBattlePodName + "打败，占座失败");
			} else {
				holder.messageView.setText("您被" + thisName + "打败，占座失败");
			}
			break;
		case 55:	// 平手
			// A draw names pods only when both sides have one. A one-sided pod falls back to the
			// plain sentence.
			if (resultPodType > 0 && myPodType > 0) {
				holder.messageView.setText("您的" + resultBattlePodName + "与" + thisName + "的" + myBattlePodName + "打成平手");
			} else {
				holder.messageView.setText("您与" + thisName + "打成平手");
			}
			break;
		case 56:	// 失败并且失去原有座位
			if (resultPodType > 0 && myPodType > 0) {
				holder.messageView.setText("您占据座位的" + resultBattlePodName + "被" + thisName + "的" + myBattlePodName + "打败");
			} else if (myPodType > 0) {
				holder.messageView.setText("您占据的座位被" + thisName + "的" + myBattlePodName + "打败");
			} else {
				holder.messageView.setText("您占据的座位被" + thisName + "挤走了");
			}
			break;
		default :
			break;
		}
	}
	
	/**
	 * Icon and name come from one account code, so each case in bindMessage only has to choose
	 * which code to show.
	 */
	private void bindIconAndName(LetterViewHolder holder, long code){
		CytanixApp.getInfoLoader().setIcon(holder.headView, code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, code, 1.0f);
	}
	
	/**
	 * The content label is set to "鱼塘消息" first so a recycled row never keeps an old label; the
	 * fish-net and thirteen-water cases overwrite it.
	 */
	private void bindMessage(LetterViewHolder holder, LetterMessage message){
		// 时间
		holder.timeView.setText(message.dateText);
		holder.contentView.setText("鱼塘消息");
		int gold = 0;
		switch (message.displayType) {
		case 51 : 		// 鱼网
			holder.contentView.setText("鱼网消息");
			gold = (int) message.data.getLong(710);
			// The name comes from the account in field 338, while the row's icon and title use
			// message.iconCode.
			CytanixString thisName = CytanixApp.getInfoLoader().getName(message.data.getLong(338));
			if (gold > 0) {
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(gold + "g");
				// The gold count is shown as e.g. "25g" in red, and is hidden when it is 0 or less
				// so a recycled row shows no stale value.
				holder.titleView.setTextColor(activity.getResources().getColor(R.color.category_cycle_red));
			} else {
				holder.titleView.setVisibility(View.GONE);
			}
			// Field 48 is nonzero only when an item was caught, and then the card label appears
			// before the name.
			if (message.data.getLong(48) != 0) {
				holder.messageView.setText("捞得您的：" + getCardName(message) + "\n" + thisName);
			} else {
				holder.messageView.setText(thisName.toString());
			}
			bindIconAndName(holder, message.iconCode);
			break;
		case 52 :	// 占座成功
			int occupiedType = (int) message.data.getLong(1301);
			String occupiedBattlePodName = "";
			if (occupiedType > 0) {
				occupiedBattlePodName = PoolDisplayUtils.getRankName(occupiedType);
			}
			// The variable is reused for the whole sentence, e.g. "您使用X占座成功", or just "占座成功" when
			// there is no pod type.
			occupiedBattlePodName = occupiedType > 0 ? "您使用" + occupiedBattlePodName + "占座成功" : "占座成功";
			holder.messageView.setText(occupiedBattlePodName);
			// Unlike the fish-net case, the icon and name here come from field 2052, the same
			// value the click listener passes as the pool code.
			bindIconAndName(holder, message.data.getLong(2052));
			break;
		case 57 :
			holder.messageView.setText("鱼儿已经上钩了，快去收鱼吧");
			bindIconAndName(holder, message.data.getLong(2052));
			break;
		case 59 :	// 十三水游戏结果
			// The result is read from chatData.styleConfig. balance names the other side in the
			// category label, and stamps and levels are parallel arrays read at the same index.
			SyncRecord record = message.chatData.styleConfig;
			CytanixString name = CytanixApp.getInfoLoader().getName(record.balance);
			// The icon comes from the first stamp, which assumes stamps is non-empty. The viewer's
			// own stamp index picks the matching entry in levels.
			long heroCode = record.stamps[0];
			long hurtValue = 0;
			// The loop stops at the first matching stamp, so if the account code appears twice,
			// the earlier level is used.
			for (int i = 0; i < record.stamps.length; i++) {
				if (BaseApp.getApplication().getAccountCode() == record.stamps[i]) {
					hurtValue = record.levels[i];
					break;
				}
			}
			// A negative value reads as a loss and a positive one as a gain, both shown as
			// absolute litres. If the account is not in stamps, hurtValue stays 0 and the row
			// shows "平局".
			String resultText = hurtValue < 0 ? "您减少了" + Math.abs(hurtValue) + "L泉水" : hurtValue == 0 ? "平局" : "您增加了" + Math.abs(hurtValue) + "L泉水";
			// For example, a level of -30 shows 您减少了30L泉水, and 30 shows 您增加了30L泉水.
			holder.messageView.setText(resultText);
			// This overwrites the 鱼塘消息 default set at the start of bindMessage.
			holder.contentView.setText("十三水游戏 " + name);
			bindIconAndName(holder, heroCode);
			break;
		default :
			// Every unlisted type is treated as a battle. For types outside 53–56,
			// setBattleResultText then leaves the message text unset.
			bindBattleMessage(holder, message);
			bindIconAndName(holder, message.data.getLong(2052));
			break;
		}
	}

	/**
	 * Handles battle types 53–56. The pod pairs are swapped depending on whether the viewer is
	 * code 3077 or 3076, so the first argument is always the viewer's own side.
	 */
	private void bindBattleMessage(LetterViewHolder holder, LetterMessage message) {
		// A pod code of 0 or less leaves its name empty. setBattleResultText tests the codes again
		// before using any name, so an empty name is never printed.
		int resultBattlePodCode = (int) message.data.getLong(3078);
		int myBattlePodCode = (int) message.data.getLong(3079);
		String myBattlePodName = "";
		String resultBattlePodName = "";
		if (resultBattlePodCode > 0) {
			resultBattlePodName = PoolDisplayUtils.getRankName(resultBattlePodCode);
		}
		if (myBattlePodCode > 0) {
			myBattlePodName = PoolDisplayUtils.getRankName(myBattlePodCode);
		}
		// Sub-numbers are reset before comparing, so the check against the account code uses only
		// the base code.
		long otherCode = CodeUtil.resetSubNumber(message.data.getLong(3076));
		long myCode = CodeUtil.resetSubNumber(message.data.getLong(3077));
		// When field 3077 is the viewer, field 3076 supplies the opponent's name. Otherwise field
		// 3077 is taken as the opponent.
		if (myCode == activity.mApplication.getAccountCode()) {
			CytanixString thisName = CytanixApp.getInfoLoader().getName(otherCode);
			// For type 56, a bomb pod always gets the bomb text in place of the usual battle
			// sentence.
			if (message.displayType == 56 && myBattlePodName.equals("炸弹")) {
				holder.messageView.setText("您的炸弹爆炸，座位空出");
			} else {
				setBattleResultText(myBattlePodCode, resultBattlePodCode, myBattlePodName, resultBattlePodName, holder, thisName, message);
			}
		} else {
			CytanixString thisName = CytanixApp.getInfoLoader().getName(myCode);	// 对手的名字
			// The bomb check always reads the pod from field 3079, whichever side the viewer is
			// on.
			if (message.displayType == 56 && myBattlePodName.equals("炸弹")) {
				holder.messageView.setText("您遇到了" + thisName + "的炸弹，座位空出");
			} else {
				setBattleResultText(resultBattlePodCode, myBattlePodCode, resultBattlePodName, myBattlePodName, holder, thisName, message);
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
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LetterViewHolder holder;
		LetterMessage message = items.get(position);
		// New rows are created here with the click listener and holder set up; recycled rows only
		// get reset and rebound below.
		if (convertView == null) {
			holder = new LetterViewHolder();
			// attachToRoot is false because the list view adds the returned row itself.
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			holder.rowView = convertView.findViewById(R.id.rly);
			holder.rowView.setOnClickListener(itemClickListener);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.messageView = (TextView) convertView.findViewById(R.id.content_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		// The holder is reset before binding so recycled rows don't keep visibility or text from a
		// different message.
		resetDetailHolder(holder);
		// The click listener reads the message from this tag.
		holder.rowView.setTag(message);
		bindMessage(holder, message);
		return convertView;
	}

}
