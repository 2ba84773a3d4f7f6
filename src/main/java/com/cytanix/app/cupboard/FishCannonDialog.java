/*
 * Dialog listing cannon items that the user can fire at a target together with a short message.
 * The constructor inflates the layout, creates a FishInfoCache whose list callback fills the
 * container, and requests the item dictionary. buildGrid supplies a three-column grid whose clicks
 * go to ItemClickListener. Picking an item leads to showChatDialog, whose confirm listener ends in
 * sendCannon. sendCannon sends the ticket with the target fields set by setTarget; until setTarget
 * is called, toCode and entityCode stay 0.
 */
package com.cytanix.app.cupboard;

import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class FishCannonDialog extends CytanixDialog implements
		View.OnClickListener {
	FishInfoCache infoCache;
	DictionaryAdapter adapter;
	
	long cannonCode;
	private long toCode;
	private long entityCode;
	private String entityName;
	
	CytanixActivity activity;
	ChatActionDialog actionDialog;
	
	public FishCannonDialog(CytanixActivity activity) {
		super(activity, R.style.BaseDialogStyle); 
		this.activity = activity;
		Window window = getWindow();
		// 软键盘始终隐藏，弹出时调整布局大小
		window.setSoftInputMode(19);
		setContentView(R.layout.dialog_fish_canon);
		LinearLayout container = (LinearLayout) findViewById(R.id.llyt_cannon);
		infoCache = new FishInfoCache(new CupboardListCallback(this, container));
		
		loadCannons();
		findViewById(R.id.iv_close).setOnClickListener(this);
		findViewById(R.id.llyt_all).setOnClickListener(this);
	}
	
	private void loadCannons() {
		CytanixMap itemMap = new CytanixMap();
		CytanixApp.getEngineLoader().submit(3, InsWeel.WEEL_FISH_ACCOST, itemMap, new FishDictCallback(this));
	}
	
	/**
	 * 打开炮弹聊天框
	 *  
	 * @param cannonCode
	 * @param iconCode
	 * @param name
	 */
	final void showChatDialog(long cannonCode, long iconCode, String name) {
		// The chosen item is kept for the confirm step. The action dialog is built once with a
		// default weight input of "10". On later calls, while it is hidden, its title, icon and
		// texts are reset to the same defaults and it is shown again.
		this.cannonCode = cannonCode;
		if (actionDialog == null) {
			actionDialog = new ChatActionDialog(activity, 10);
			actionDialog.setInputText("10");
			actionDialog.setMessageHint("说句话打声招呼吧~");
			actionDialog.setHintTwoText("克");
			actionDialog.addInputWatcher(new WeightTextWatcher(this));
			actionDialog.setOkListener(new ConfirmClickListener(this));
			actionDialog.setTitleText(name);
			ImageView imageView = actionDialog.getIconIv();
			if (imageView != null) {
				CytanixApp.getInfoLoader().setIcon(imageView, iconCode);
			}
		}else {
			if(!actionDialog.isShowing()) {
				actionDialog.setTitleText(name);
				ImageView imageView = actionDialog.getIconIv();
				if (imageView != null) {
					CytanixApp.getInfoLoader().setIcon(imageView, iconCode);
				}
				actionDialog.setMessageText("");
				actionDialog.setInputText("10");
				actionDialog.show();
			}
		}
	}

	/**
	 * Each call creates a new adapter and replaces the field, so release clears only the last one.
	 */
	final View buildGrid() {
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		grid.setSelector(android.R.color.transparent);
		adapter = new DictionaryAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new ItemClickListener(this));
		return grid;
	}

	/**
	 * Clears the grid adapter and destroys the info cache; both fields are nulled, so a second
	 * call does nothing.
	 */
	public void release() {
		if (adapter != null) {
			adapter.clear();
			adapter = null;
		}
		if (infoCache != null) {
			infoCache.destroy();
			infoCache = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llyt_all:
		case R.id.iv_close:
			dismiss();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 发送弹幕
	 * @param number
	 * @param count
	 */
	protected void sendCannon(long number, int count) {
		// Reads from actionDialog, so showChatDialog must have run first. toCode is sent under
		// both 290 and 291, and count under both 669 and 710.
		final String msg = actionDialog.getMessageText();
		CytanixMap itemMap = new CytanixMap();
		itemMap.put(739, 1L);
		itemMap.put(50, entityCode);
		itemMap.put(291, toCode);
		itemMap.put(290, toCode);
		itemMap.put(718, msg); // 弹幕信息
		itemMap.put(256, entityName);
		itemMap.put(706, number);
		itemMap.put(669, count);
		itemMap.put(710, count);
		
		DebugUtil.printe("Entity", "" + entityCode);
		DebugUtil.printe("To", "" + toCode);
		DebugUtil.printe("Text", ""+msg); 
		DebugUtil.printe("Number", ""+number);
		DebugUtil.printe("Count", ""+count);
		DebugUtil.printe("Name", "" + entityName);
		
		CytanixApp.getEngineLoader().submit(2, InsTicket.TICKET_ACCOST, itemMap, new ResultCallback(this));
	}

	public void setTarget(long toCode, long entityCode, String entityName) {
		this.toCode = toCode;
		this.entityCode = entityCode;
		this.entityName = entityName;
	}
}
