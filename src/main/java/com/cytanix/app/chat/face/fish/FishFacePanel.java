/*
 * Shows a grid of three fish types and sends the chosen fish to a room. A grid click sets fishType
 * and opens the input dialog, whose watchers and confirm listener read this panel's fields.
 * Confirming either sends an award fish directly or prices a broadcast or rich fish, checks it
 * against maxCount and sends it after payment is confirmed. maxCount is filled by PriceCallback or
 * SendPriceCallback from a group info query. count, maxCount, fishType and gridAdapter are
 * package-private state shared with those helper classes.
 */
package com.cytanix.app.chat.face.fish;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.ChatActionDialog;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/** 发送鱼的界面 */

public class FishFacePanel {

	/**
	 * Type codes written under key 706 in outgoing requests and compared with fishType by the
	 * helper classes.
	 */
	public static int TYPE_RICH = 173;//土豪鱼
	public static int TYPE_BROADCAST = 174;//广播鱼
	public static int TYPE_AWARD = 175;//颁奖鱼
	
	/**
	 * Count parsed from the dialog by SendConfirmListener; 0 when the field is empty.
	 */
	long count;
	/**
	 * Upper limit on count. It stays 0 until a group info reply reports a positive value, and
	 * while it is 0 the confirm path queries again before payment.
	 */
	long maxCount;
	private LinearLayout container;
	/**
	 * Set by FishTypeClickListener before the dialog opens; every send and validation step
	 * branches on it.
	 */
	int fishType;
	private long roomId;
	/**
	 * Null until the first refresh builds the grid; FishTypeClickListener checks it before reading
	 * items.
	 */
	FishDictAdapter gridAdapter;
	private ArrayList<CytanixMap> fishItems;
	CytanixActivity activity;
	
	/**
	 * Expects an CytanixActivity as context, or the cast fails. The count query runs here before
	 * setRoomId can be called, so it sends the field's default room id of 0.
	 */
	public FishFacePanel(Context context, LinearLayout layout) {
		activity = (CytanixActivity) context;
		this.container = layout;
		initFishTypes();//初始化鱼的类型数据
		queryFishCount();//查询可发送鱼条数的上限值
	}
	
	/** 发送颁奖鱼 */
	final void sendFishMessage(String desc, long fishCount) {
		// Award fish carry type and count at the top level and again in the nested content map,
		// which also holds the description.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(739, 1L);
		cytanixMap.put(290, roomId);
		cytanixMap.put(706, TYPE_AWARD);
		cytanixMap.put(669, fishCount);
		long nowTime = System.currentTimeMillis() * 1000;
		CytanixMap cytanixMap2 = new CytanixMap();
		cytanixMap2.put(706, TYPE_AWARD);
		cytanixMap2.put(669, fishCount);
		cytanixMap2.put(658, desc);
		cytanixMap.put(772, cytanixMap2);
		
		// Failures are handed to SendFailCallback along with this panel.
		CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_SEND_AWARDFISH, cytanixMap, new SendFailCallback(FishFacePanel.this));
	}
	
	/** 发送广播鱼或土豪鱼 */
	final void sendFishOrder(String descr, long amount, long fishCount) {
		// Only the broadcast and rich types set the type and a per-fish value of 10 or 20, the
		// same figures SendConfirmListener uses for pricing; any other fishType is sent without
		// them.
		CytanixMap signDataMap = new CytanixMap();
		CytanixMap mContentData = new CytanixMap();
		if (fishType == TYPE_BROADCAST) {
			signDataMap.put(706, TYPE_BROADCAST);
			signDataMap.put(710, 10L);
			
			mContentData.put(706, TYPE_BROADCAST);
		} else if (fishType == TYPE_RICH) {
			signDataMap.put(706, TYPE_RICH);
			signDataMap.put(710, 20L);
			
			mContentData.put(706, TYPE_RICH);
		}
		mContentData.put(658, descr);
		
		signDataMap.put(290, roomId);
		// amount is the total price the caller has already computed, not the fish count.
		signDataMap.put(669, amount);
		signDataMap.put(660, 1L);
		
		signDataMap.put(772, mContentData);

		long nowTime = System.currentTimeMillis() * 1000;//毫秒转为微秒
    	// Result codes are reported through SendResultCallback.
    	CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_SEND_BROADCASTFISH, signDataMap, new SendResultCallback(FishFacePanel.this));
	}
	
	/** 发送土豪鱼和广播鱼前，查询上限值进行判断后，再进行确认支付 */
	final void checkBalanceThenSend(String descr, long amount, long fishCount, ChatActionDialog dialog) {
		// Same group info query as queryFishCount, but its callback also checks fishCount and
		// opens the payment dialog.
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(2048, roomId);
    	cytanixMap.put(739, 1L);
    	cytanixMap.put(-30432, 2L);
    	CytanixApp.getEngineLoader().submit(3, InsGroup.GROUP_INFO, cytanixMap, new SendPriceCallback(FishFacePanel.this, fishCount, dialog,amount, descr));
	}
	
	
	/**
	 * 数据模拟
	 */
	private void initFishTypes() {
		// Each item holds a display name under 256 and a drawable id, as a long, under 658;
		// FishTypeClickListener matches these exact names to pick a type.
		fishItems = new ArrayList<CytanixMap>();
    	CytanixMap map = new CytanixMap();
    	map.put(256, "土豪鱼");
    	map.put(658, (long) R.drawable.ic_chat_rich_fish);
    	fishItems.add(map);
    	CytanixMap map2 = new CytanixMap();
    	map2.put(256, "广播鱼");
    	map2.put(658, (long) R.drawable.ic_chat_broadcast_fish);
    	fishItems.add(map2);
    	CytanixMap map3 = new CytanixMap();
    	map3.put(256, "颁奖鱼");
    	map3.put(658, (long) R.drawable.ic_chat_award_fish);
    	fishItems.add(map3);
	}
	
	/**
	 * 创建鱼类型的网格
	 * @return gridView
	 */
	private View createGrid() {
		GridView grid = new GridView(activity);
		// Five columns for three items gives one partly filled row.
		grid.setNumColumns(5);
		grid.setSelector(android.R.color.transparent);
		gridAdapter = new FishDictAdapter(this);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new FishTypeClickListener(this));
		return grid;
	}
	
	/** 显示输入对话框 */
	final void showInputDialog() {
    	// Shared hints are set first; the award branch then overrides the second hint and the
    	// count hint.
    	ChatActionDialog inentoryDialog = new ChatActionDialog(activity, 1);
    	inentoryDialog.setHintTwoText("有福同享,送鱼啦");
		inentoryDialog.setInputHint("说点什么吧...");
		inentoryDialog.setInputTwoHint("输入条数");
		if (fishType == TYPE_BROADCAST) {
			inentoryDialog.setIconResource(R.drawable.ic_chat_broadcast_fish);
			inentoryDialog.setTitleText("广播鱼");
			inentoryDialog.setHintThreeText("10g/条");
		} else if (fishType == TYPE_RICH) {
			inentoryDialog.setIconResource(R.drawable.ic_chat_rich_fish);
			inentoryDialog.setTitleText("土豪鱼");
			inentoryDialog.setHintThreeText("20g/条");
		} else if (fishType == TYPE_AWARD) {
			inentoryDialog.setIconResource(R.drawable.ic_chat_award_fish);
			inentoryDialog.setTitleText("颁奖鱼");
			inentoryDialog.setHintTwoText("活动结束,可向报名者颁奖");
			inentoryDialog.setHintThreeText("人");
			inentoryDialog.setInputTwoHint("参加人数\b(\b默认10人\b)\b");
		}
		// MaxLengthWatcher caps the description field and CountInputWatcher the count field;
		// confirming goes to SendConfirmListener.
		inentoryDialog.addInputWatcher(new MaxLengthWatcher(FishFacePanel.this, inentoryDialog));
		inentoryDialog.addInputTwoWatcher(new CountInputWatcher(FishFacePanel.this));
    	inentoryDialog.setOkListener(new SendConfirmListener(FishFacePanel.this, inentoryDialog));
	}
	
	/** 查询能发的鱼条数上限值 */
	private void queryFishCount() {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(2048, roomId);
    	cytanixMap.put(739, 1L);
    	cytanixMap.put(-30432, 2L);
    	CytanixApp.getEngineLoader().submit(0, InsGroup.GROUP_INFO, cytanixMap, new PriceCallback(FishFacePanel.this));
	}
	
	/**
	 * The grid is built and added only once; later calls just pass the item list to the existing
	 * adapter again.
	 */
	public void refresh() {
		if (gridAdapter == null) {
			container.removeAllViews();
			View view = createGrid();
			container.addView(view);
		}
		gridAdapter.setItems(fishItems);
	}
	
	/**
	 * Later sends and price checks use this value.
	 */
	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

}
