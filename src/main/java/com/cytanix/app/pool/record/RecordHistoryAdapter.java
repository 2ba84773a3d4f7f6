/*
 * Fills a ListView with one row per record map, reusing row views through a RecordHistoryHolder
 * kept in each view's tag. For each row it looks up a name and avatar through the app's info
 * loader and formats a time stamp. It then picks a description string, first from the status value
 * and then from the result value. A null record list is treated as an empty list.
 */
package com.cytanix.app.pool.record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RecordHistoryAdapter extends BaseAdapter {

	/**
	 * May be null; getCount then returns 0 and the list shows no rows.
	 */
	private ArrayList<CytanixMap> records;

	private CytanixActivity activity;

	public RecordHistoryAdapter(CytanixActivity activity, ArrayList<CytanixMap> records) {
		this.activity = activity;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list getCount is 0, so this empty-map fallback only matters to callers that
		// skip getCount.
		return records == null ? new CytanixMap() : records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHistoryHolder holder = null;
		// A new row is inflated once and its four child views are cached in a holder set as the
		// tag; a recycled row gets the same views back from the tag without calling findViewById
		// again.
		if (convertView == null) {
			holder = new RecordHistoryHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_pool_record_history, null);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.descTv = (TextView) convertView.findViewById(R.id.desc_tv);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			convertView.setTag(holder);
		} else {
			holder = (RecordHistoryHolder) convertView.getTag();
		}

		CytanixMap data = (CytanixMap) getItem(position);

		// The same converted id drives both the name lookup and the icon lookup, so the two always
		// describe the same person.
		long instance = CodeUtil.resetSubNumber(data.getLong(48));
		CytanixApp.getInfoLoader().setName(holder.nameTv, instance, 1.0f);
		CytanixApp.getInfoLoader().setIcon(holder.headIv, instance, R.drawable.ic_default);

		// 状态
		int status = (int) data.getLong(682);
		int weight = (int) data.getLong(4866);
		int result = (int) data.getLong(2570);
		long swallowed = data.getLong(21);
		// 时间
		long time = data.getLong(671);
		// The stored time is in seconds, so it is multiplied by 1000 for the millisecond-based
		// DateUtil calls. A same-day time uses the Hm formatter and any other day uses MDHm.
		holder.timeTv.setText(DateUtil.isCurrentDay(time * 1000L) ? DateUtil.getStrDateHm(time * 1000L) : DateUtil.getStrDateMDHm(time * 1000L));

		// Statuses 6, 7 and 8 are tested before result, so they win whatever result holds. For
		// example, status 7 with weight 20 gives "加金鱼20g".
		if (status == 6) {
			holder.descTv.setText("投放了个人名片");
		} else if (status == 7) {
			holder.descTv.setText("加金鱼" + weight + "g");
		} else if (status == 8) {
			holder.descTv.setText("加银鱼" + weight + "g");
		} else if (result == 1) {
			switch (status) {
			case 1:
				// The swallowed value is the id whose name is shown as the one who took the fish.
				CytanixString name = CytanixApp.getInfoLoader().getName(swallowed);
				holder.descTv.setText("钓到" + weight + "g鱼被" + name + "捞走了");
				break;
			case 2:
				holder.descTv.setText("上钩了" + weight + "g鱼");
				break;
			case 3:
				holder.descTv.setText("钓到了" + weight + "g鱼逃走了");
				break;
			case 4:
				holder.descTv.setText("钓到了" + weight + "g鱼");
				break;
			case 5:
				holder.descTv.setText("钓到了" + weight + "g鱼放生了");
				break;
			}
		} else if (result == 2 || result == 3) {
			holder.descTv.setText("钓到了" + weight + "g银鱼");
		} else if (result == 4) {
			CytanixString name = CytanixApp.getInfoLoader().getName(swallowed);
			holder.descTv.setText("钓到" + name + "的个人名片");
		} else if(result == 6){
			holder.descTv.setText("钓到了" + weight + "g炸弹鱼");
		}else{
		     // Any unhandled combination shows the raw result and status numbers.
		     holder.descTv.setText("未解析类型result:"+result+"status:"+status);	
		}
	

		return convertView;
	}

}
