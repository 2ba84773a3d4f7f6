/*
 * Renders a chat row with a dragon-boat race result: the team's final rank, its total distance and
 * a cooperation award when it applies. createView inflates or reuses the row with a
 * DragonboatResultHolder, fetches the message by position, and binds the date and the result. The
 * message's byteArrayA is read as eight seat rows of a code and a value, and byteArrayB as sixteen
 * member rows of a code and a value. bindResult uses the seat table to choose the distance and the
 * award. onClick rebuilds both tables into lists for DragonboatActivity.
 */
package com.cytanix.app.chat.item;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.dragonboat.model.DragonboatInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 龙舟比赛结果条目
 */
public class DragonboatResultLayout extends AppItemLayout implements View.OnClickListener {
	
	public DragonboatResultLayout(ChatContext chatContext, SparseArray<BaseItemLayout> itemLayouts, int viewType) {
		super(chatContext, itemLayouts, viewType);
	}
	
	/** 显示时间*/
	private void bindTime(ChatCommonData data, DragonboatResultHolder holder) {
		if (data.enabled) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(data.chatDateText);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
	}
	
	/** 显示结果*/
	private void bindResult(ChatCommonData data, DragonboatResultHolder holder) {
		holder.checkImageView.setOnClickListener(this);
		holder.checkImageView.setTag(data);
		
		holder.locationView.setText("恭喜本队获得第" + data.extraIntF + "名");// 位置
		
		// Missing or empty bytes fall back to an all-zero 8x2 table, so the loops below can always
		// index eight rows.
		long[][] seats = null;
		if (data.byteArrayA != null && data.byteArrayA.length > 0) {
			seats = DataUtil.getLongArray(8, 2, data.byteArrayA);
		} else {
			seats = new long[8][2];
		}
		
		List<Integer> lineList = new ArrayList<Integer>();
		
		// sponsor becomes the 0-based index of the seat row whose code is nonzero and equals
		// extraLongC1. If several rows match it takes the last one, and it stays -1 when none
		// does. Meanwhile the second column of every row is collected in order into lineList.
		int sponsor = -1;
		for (int indexA = 0; indexA < 8; indexA++) {
			for (int indexB = 0; indexB < 2; indexB++) {
				if (indexB == 0) {
					if (seats[indexA][indexB] != 0 && seats[indexA][indexB] == data.extraLongC1) {
						sponsor = indexA;// 位置排序0-7
					}
				} else if (indexB == 1) {
					lineList.add((int) seats[indexA][indexB]);
				}
			}
		}
		
		// extraIntA is a 1-based seat, and since lineList always holds eight entries the check
		// keeps it within 1..8. The stored value is divided by 100 with integer division, e.g.
		// 12345 shows 123 m; out-of-range seats show 0 m.
		int location = data.extraIntA - 1;// 位置排序1-8
		if (lineList.size() >= 1 && location >= 0 && data.extraIntA <= lineList.size()) {
			long distance = lineList.get(location) / 100;
			holder.distanceView.setText("总行程:\b" + distance + "\bm");// 长度
		} else {
			holder.distanceView.setText("总行程:\b0\bm");// 长度
		}
		
		// Fresh wrap-content params are built on every bind and replace whatever a recycled view
		// had, so the two branches below differ only in their top margins.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		// The award shows when the 0-based seat equals the sponsor row, e.g. extraIntA 3 with a
		// matching code in row 2. In that case the rank and distance views take the second set of
		// top-margin dimensions.
		if (location == sponsor) {
			holder.awardView.setVisibility(View.VISIBLE);
			holder.awardView.setText("最佳协作奖");
			
			// getDimension returns pixels as a float; the cast truncates them to whole pixels.
			int top = (int) context.getResources().getDimension(R.dimen.chat_dragonboat_result_seat_margin_top2);
			params.setMargins(0, top, 0, 0);
			holder.locationView.setLayoutParams(params);
			
			int top2 = (int) context.getResources().getDimension(R.dimen.chat_dragonboat_result_distance_margin_top2);
			params2.setMargins(0, top2, 0, 0);
			holder.distanceView.setLayoutParams(params2);
		} else {
			holder.awardView.setVisibility(View.GONE);
			
			int top = (int) context.getResources().getDimension(R.dimen.chat_dragonboat_result_seat_margin_top1);
			params.setMargins(0, top, 0, 0);
			holder.locationView.setLayoutParams(params);
			
			int top2 = (int) context.getResources().getDimension(R.dimen.chat_dragonboat_result_distance_margin_top1);
			params2.setMargins(0, top2, 0, 0);
			holder.distanceView.setLayoutParams(params2);
		}
	}

	@Override
	public View createView(int position, View view, ViewGroup parent, int type) {
		final DragonboatResultHolder holder;
		// A view lacking a holder under this layout's key is new or belonged to another item type,
		// so it is inflated and its views are cached once.
		if (view == null || view.getTag(R.layout.listitem_chat_dragonboat_result) == null) {
			holder = new DragonboatResultHolder(this);
			view = View.inflate(context, R.layout.listitem_chat_dragonboat_result, null);
			
			holder.timeView = (TextView) view.findViewById(R.id.chat_time_tv);// 时间
			
			holder.locationView = (TextView) view.findViewById(R.id.chat_location_tv);// 位置
			holder.distanceView = (TextView) view.findViewById(R.id.chat_distance_tv);// 长度
			holder.awardView = (TextView) view.findViewById(R.id.chat_award_tv);// 奖项
			
			holder.checkImageView = (ImageView) view.findViewById(R.id.chat_check_iv);// 查看按钮
			
			view.setTag(R.layout.listitem_chat_dragonboat_result, holder);
		} else {
			holder = (DragonboatResultHolder) view.getTag(R.layout.listitem_chat_dragonboat_result);
		}
		// The message is looked up by position on each call, so nothing stale stays in the holder.
		ChatCommonData data = chatController.getTopBar().getMessage(position);
		bindTime(data, holder);
		bindResult(data, holder);
		return view;
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.chat_check_iv:
			
			// Only the check image gets this listener and tag, so the cast reads the message bound
			// in bindResult.
			ChatCommonData data = (ChatCommonData) view.getTag();
			
			long[][] seats = null; 
			if (data.byteArrayA != null && data.byteArrayA.length > 0) {
				seats = DataUtil.getLongArray(8, 2, data.byteArrayA);
			} else {
				seats = new long[8][2];
			}
			
			List<Long> seatCodes = new ArrayList<Long>();
			List<Integer> scoreList = new ArrayList<Integer>();
			// Each seat row splits into its code and its value narrowed to int, and the row order
			// is kept so that index i in both lists refers to the same seat.
			for (int indexA = 0; indexA < 8; indexA++) {
				for (int indexB = 0; indexB < 2; indexB++) {
					if (indexB == 0) {
						seatCodes.add(seats[indexA][indexB]);
					} else if (indexB == 1) {
						scoreList.add((int) seats[indexA][indexB]);
					}
				}
			}
			
			// The second table has sixteen rows and the same zero-filled fallback when the bytes
			// are absent.
			long[][] invests = null; 
			if (data.byteArrayB != null && data.byteArrayB.length > 0) {
				invests = DataUtil.getLongArray(16, 2, data.byteArrayB);
			} else {
				invests = new long[16][2];
			}
			
			List<Long> memberCodes = new ArrayList<Long>();
			List<Integer> investList = new ArrayList<Integer>();
			for (int index = 0; index < 16; index++) {
				for (int value = 0; value < 2; value++) {
					if (value == 0) {
						memberCodes.add(invests[index][value]);
					} else if (value == 1) {
						investList.add((int) invests[index][value]);
					}
				}
			}
			
			// Unlike the progress row, the result screen receives the full seat and member lists
			// alongside the group code and the four int fields.
			DragonboatInfo info = new DragonboatInfo(data.groupCode, data.extraIntG, data.extraIntF, data.extraIntA, data.extraIntB, seatCodes, scoreList, memberCodes, investList);
			DragonboatActivity.start(context, info, 0L);
			
			break;
		}
	}
}
