/*
 * Lists the rounds of one pool, one row per result map. Each row shows text formatted by DateUtil
 * from key 48, up to three slots filled from the id array under key 777 with names and icons from
 * the app's info loader and weights from the int array under key 698, and a button that opens
 * PoolRecordHistoryActivity for that row's key 48 value.
 */
package com.cytanix.app.pool.record;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolRecordAdapter extends BaseAdapter {
	
	private ArrayList<CytanixMap> items;
	
	long poolCode;
	
	CytanixActivity activity;
	
	public PoolRecordAdapter(CytanixActivity activity, long poolCode, ArrayList<CytanixMap> items){
		this.items = items;
		this.activity = activity;
		this.poolCode = poolCode;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list itself never reaches getItem's empty-map
		// fallback.
		return items == null ? 0 : items.size();
	}
	@Override
	public Object getItem(int position) {
		return items == null ? new CytanixMap() : items.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoolRecordViewHolder viewHolder;
		// Row views are looked up once per inflated row and kept as its tag; recycled rows reuse
		// them, so every field below is set again for each position.
		if (null == convertView) {
			viewHolder = new PoolRecordViewHolder(this);
			
			convertView = View.inflate(activity, R.layout.listitem_pool_record_mypool, null);
			
			viewHolder.idTv = (TextView) convertView.findViewById(R.id.id_tv);
			viewHolder.moreTv = (TextView) convertView.findViewById(R.id.more_tv);
			viewHolder.name1Tv = (TextView) convertView.findViewById(R.id.name1_tv);
			viewHolder.name2Tv = (TextView) convertView.findViewById(R.id.name2_tv);
			viewHolder.name3Tv = (TextView) convertView.findViewById(R.id.name3_tv);
			viewHolder.fish1Tv = (TextView) convertView.findViewById(R.id.fish1_tv);
			viewHolder.fish2Tv = (TextView) convertView.findViewById(R.id.fish2_tv);
			viewHolder.fish3Tv = (TextView) convertView.findViewById(R.id.fish3_tv);
			viewHolder.head1Iv = (ImageView) convertView.findViewById(R.id.head1_iv);
			viewHolder.head2Iv = (ImageView) convertView.findViewById(R.id.head2_iv);
			viewHolder.head3Iv = (ImageView) convertView.findViewById(R.id.head3_iv);
			viewHolder.person1Layout = convertView.findViewById(R.id.person_rlyt1);
			viewHolder.person2Layout = convertView.findViewById(R.id.person_rlyt2);
			viewHolder.person3Layout = convertView.findViewById(R.id.person_rlyt3);
			
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (PoolRecordViewHolder) convertView.getTag();
		}
		CytanixMap map = (CytanixMap) getItem(position);
		long actionId = map.getLong(48);
		
		// Both arrays must be present, and weightArray needs at least as many entries as the slots
		// filled from eqArray.
		long[] eqArray = map.getLongArray(777);
		int[] weightArray = map.getIntArray(698);
		
		// All three slots get their visibility on every bind, so a recycled row keeps no slot from
		// its previous item; with two ids the third slot is hidden.
		viewHolder.person1Layout.setVisibility(eqArray.length > 0 ? View.VISIBLE : View.GONE);
		viewHolder.person2Layout.setVisibility(eqArray.length > 1 ? View.VISIBLE : View.GONE);
		viewHolder.person3Layout.setVisibility(eqArray.length > 2 ? View.VISIBLE : View.GONE);
		// Ids beyond the third fall to default and are not shown.
		for (int i = 0; i < eqArray.length; i++) {
			switch (i) {
			case 0:
				CytanixApp.getInfoLoader().setName(viewHolder.name1Tv, eqArray[0], 1f);
				CytanixApp.getInfoLoader().setIcon(viewHolder.head1Iv, eqArray[0], R.drawable.ic_default);
				viewHolder.fish1Tv.setText(weightArray[0]+"g");
				break;
			case 1:
				CytanixApp.getInfoLoader().setName(viewHolder.name2Tv, eqArray[1], 1f);
				CytanixApp.getInfoLoader().setIcon(viewHolder.head2Iv, eqArray[1], R.drawable.ic_default);
				viewHolder.fish2Tv.setText(weightArray[1]+"g");
				break;
			case 2:
				CytanixApp.getInfoLoader().setName(viewHolder.name3Tv, eqArray[2], 1f);
				CytanixApp.getInfoLoader().setIcon(viewHolder.head3Iv, eqArray[2], R.drawable.ic_default);
				viewHolder.fish3Tv.setText(weightArray[2]+"g");
				break;

			default:
				break;
			}
		}
		// actionId is multiplied by 1000 before formatting, so 1,000 becomes 1,000,000.
		viewHolder.idTv.setText(DateUtil.getStrDateYMdHm(actionId*1000));
		
		// A new listener on each bind, so a recycled row's button opens the history of its current
		// item.
		viewHolder.moreTv.setOnClickListener(new PoolRecordHistoryClick(this, actionId));
		
		return convertView;
	}
}
