/*
 * Shows the food-game message list. getView inflates or recycles a row, clears the type-specific
 * views and tags the row and the accept button with the message. bindMessage then fills the row
 * from displayType and the values in message.data. The click listeners are built with this
 * adapter, and acceptMessage reports an acceptance through loader.
 */
package com.cytanix.app.letter.message;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.BaseLetterAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 好友消息列表适配器 */
public class FoodMessageAdapter extends BaseLetterAdapter {

	/**
	 * Both listeners are shared by every row and read the message from the clicked view's tag.
	 */
	private View.OnClickListener itemClick = new ItemClickListener(this);
	private View.OnClickListener actionClick = new ActionClickListener(this);
	
	public FoodMessageAdapter(CytanixActivity activity, Fragment fragment, ArrayList<LetterMessage> items, LetterDataLoader dataSource, LetterRequester loader, ViewGroup listView) {
		super(activity);
		this.items = items;
		this.dataSource = dataSource;
		this.loader = loader;
		this.listView = listView;
	}
	
	/**
	 * Returns the index of the item in items whose id equals message.id, comparing with ==. When
	 * no item matches, it returns 0, which is the same as a match on the first item.
	 */
	private int resetHolder(LetterMessage message) {
		for (int i = 0, length = items.size(); i < length; i++) {
			// Matching is by id alone, so two messages with the same id resolve to the first one.
			if (items.get(i).id == message.id) {
				return i;
			}
		}
		return 0;
	}
	
	/** 供点击监听取得消息在列表中的位置 */
	static int accessResetHolder(FoodMessageAdapter adapter, LetterMessage message) {
		return adapter.resetHolder(message);
	}
	
	private String getFishName(long code) {
		code = CodeUtil.getRealFishCode(code);
		return CytanixApp.getInfoLoader().getName(code).toString();
	}
	
	private void bindHeader(LetterViewHolder holder, long code) {
		CytanixApp.getInfoLoader().setIcon(holder.headImage, code, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, code, 1.0F);
	}
	
	/**
	 * Fills every field of the row from msgType; keys such as 698, 50 and 643 read values out of
	 * message.data. Types that set no typeText keep "游戏消息", and types that set no bodyText keep an
	 * empty body.
	 */
	private void bindMessage(LetterViewHolder holder, LetterMessage message) {
		// The cast keeps only the low 32 bits of key 698, and amount is used only by case 101.
		int amount = (int) message.data.getLong(698);
		// Key 50 supplies the header code for types 101 and 104; the other types use key 339 or
		// senderCode.
		long code = message.data.getLong(50);
		
		String typeText = "游戏消息";
		String bodyText = "";
		switch (message.displayType) {
		
		case 101:
			typeText = "扫鱼票消息";
			// Example: key 698 = 3 gives "今日消费获得3g" followed by the name of the fish code under
			// key 820.
			bodyText = "今日消费获得" + amount + "g" + getFishName(message.data.getLong(820)) + " 并获得一次偷菜游戏机会";
			// When key 643 is 0 the message is still open and the row offers the go-steal button;
			// any other value shows the disabled button.
			if (message.data.getLong(643) == 0L) {
				holder.acceptButton.setVisibility(View.VISIBLE);
				holder.refuseButton.setVisibility(View.GONE);
				holder.acceptButton.setText("去偷菜");
			} else {
				// Both buttons are set in each branch, so this row does not depend on what
				// resetDetailHolder left behind.
				holder.acceptButton.setVisibility(View.GONE);
				holder.refuseButton.setVisibility(View.VISIBLE);
			}
			bindHeader(holder, code);
			break;
			
		case 102:
			typeText = "奖励消息";
			// Unlike case 101, this divides key 698 by 1000 before showing it, so a value of 2500
			// is shown as 2g because integer division truncates.
			bodyText = "您今日获得" + (int)(message.data.getLong(698)/1000) + "g食客奖励";
			// The reward row's header uses key 339 instead of key 50.
			bindHeader(holder, message.data.getLong(339));
			break;
			
		case 104:
			bindHeader(holder, code);
			// Key 2570 equal to 1 picks the bail-success text; every other value, including 0,
			// picks the released text.
			bodyText = message.data.getLong(2570) == 1 ? "保释成功，为表示祝贺在您的鱼缸放了一条保释鱼！" : "虽没被保释成功但恭喜您刑满释放，下次可别再被抓啦！";
			break;
		
		case 105:
			// The greeter's name comes from key 256 of data, not from a name lookup.
			typeText = "来自 " + message.data.getString(256) + " 的搭讪";
			// An empty or null greeting in key 718 drops the "打招呼" line and leaves only the gift
			// text.
			bodyText = TextUtils.isEmpty(message.data.getString(718)) ? 
								"送了你一条" + getFishName(message.data.getLong(662))
							:	"打招呼：" + message.data.getString(718) + "\n并送了你一条" + getFishName(message.data.getLong(662));
			bindHeader(holder, message.senderCode);
			// Only type 105 uses titleView, and bindConfirm shows either it or the accept button.
			bindConfirm(holder, message);
			break;
			
		case 106:
			typeText = "搭讪成功";
			bindHeader(holder, message.senderCode);
			bodyText = "接受了您的打招呼，快开始对话吧！";
			break;
		
		default:
			typeText = "新增消息";
			// Unknown types still get a header from senderCode.
			bindHeader(holder, message.senderCode);
			// This text does not last, because the setText of bodyText after the switch replaces
			// it with an empty string.
			holder.bodyView.setText("msgType = " + message.displayType);
			break;
		}
		
		// The header, body and time are set on every bind, so a recycled row never keeps the text
		// of an earlier message.
		holder.contentView.setText(typeText);
		holder.bodyView.setText(bodyText);
		holder.timeView.setText(message.dateText);
	}
	
	
	private void bindConfirm(LetterViewHolder holder, LetterMessage message) {
		// Key 643 equal to 0 means the greeting is still open, so the accept button is shown; any
		// other value shows the accepted label.
		if (message.data.getLong(643) == 0) {
			// titleView is hidden again here even though resetDetailHolder already hid it, so
			// bindConfirm also works on a holder that was not reset.
			holder.titleView.setVisibility(View.GONE);
			holder.acceptButton.setVisibility(View.VISIBLE);
			holder.acceptButton.setText("接受");
		} else {
			holder.acceptButton.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText("已接受");
		}
	}
	
	/**
	 * Sends status 1 for the message. The NoopCallback ignores the result, so a failure here
	 * leaves no trace in the UI.
	 */
	final void acceptMessage(LetterMessage message) {
		loader.sendMessage(message.id, message.ownerCode, 1, new NoopCallback(this));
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
		// Ids are row positions, so they are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The message is read before the holder, so a bad position throws before any view work.
		LetterMessage message = items.get(position);
		LetterViewHolder holder = null;
		// Views are inflated and listeners attached only when a row is first created; recycled
		// rows reuse the holder stored in the view's tag.
		if (convertView == null) {
			holder = new LetterViewHolder();
			// Inflated with parent and false so that the row XML's layout params apply, unlike in
			// ClubMessageAdapter.
			convertView = inflater.inflate(R.layout.listitem_letter_friendmessage, parent, false);
			holder.clickArea = convertView.findViewById(R.id.rly);
			holder.clickArea.setOnClickListener(itemClick);
			
			holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.bodyView = (TextView) convertView.findViewById(R.id.content_tv);
			
			holder.acceptButton = (Button) convertView.findViewById(R.id.comfirm_btn);
			holder.acceptButton.setOnClickListener(actionClick);
			// The refuse button gets no listener, so only clickArea and acceptButton react to
			// taps.
			holder.refuseButton = (Button) convertView.findViewById(R.id.comfirm_unable_btn);
			holder.titleView = (TextView) convertView.findViewById(R.id.result_tv);
			holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			// rootView and contentView are looked up here, and contentView receives typeText on
			// each bind.
			holder.rootView = convertView.findViewById(R.id.titlebar_lly);
			holder.contentView = (TextView) convertView.findViewById(R.id.msgtype_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (LetterViewHolder) convertView.getTag();
		}
		// The holder is reset before binding because a recycled view may still show the visibility
		// state of a different msgType.
		resetDetailHolder(holder);
		
		// The listeners read the bound message from the view's tag, so the tag has to be replaced
		// on every bind.
		holder.clickArea.setTag(message);
		holder.acceptButton.setTag(message);
		// bindMessage runs after the reset and after the tags are set, so its visibility changes
		// are the final ones.
		bindMessage(holder, message);
		return convertView;
	}

	
}
