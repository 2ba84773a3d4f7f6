/*
 * Lists seal records as rows grouped by the string under key 131: a row shows that string as a
 * header only when it begins a new group. The constructor picks one notice text shared by every
 * row from the type argument. getView reuses inflated rows through a SealShowViewHolder kept in
 * each row's tag, so every per-row field must be set on each bind.
 */
package com.cytanix.app.weel.seal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 封条记录的适配器；
 */
public class SealShowAdapter extends BaseAdapter{
	
	Context context;
	ArrayList<CytanixMap> maps;
	String notice;
	
	public SealShowAdapter(Context context, ArrayList<CytanixMap> maps, int type) {
		this.context = context;
		this.maps = maps;
		// 名字的显示内容不同；
		if (type == 0) {
			notice = context.getResources().getString(R.string.weelseal_item_cover_other_notice);
		}else {
			notice = context.getResources().getString(R.string.weelseal_item_cover_me_notice);
		}
	}

		@Override
		public int getCount() {
			int count = 0;
			if (null != maps) {
				count = maps.size();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// A null or empty list yields a fresh empty map instead of indexing into the list.
			if (null != maps && maps.size() != 0) {
				return maps.get(position);
			} else {
				return new CytanixMap();
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SealShowViewHolder holder = null;
			if (convertView == null) {
				holder = new SealShowViewHolder(this);
				convertView = View.inflate(context, R.layout.listitem_weel_seal_show, null);
				holder.nameTv = (TextView) convertView.findViewById(R.id.weelseal_item_name_tv);
				holder.coverTv = (TextView) convertView.findViewById(R.id.weelseal_item_cover_tv);
				holder.noticeTv = (TextView) convertView.findViewById(R.id.weelseal_item_tv_notice);
				holder.diverView = convertView.findViewById(R.id.weelseal_item_diver);
				holder.itemIv = (ImageView) convertView.findViewById(R.id.weelseal_item_iv);
				holder.sealIv = (ImageView) convertView.findViewById(R.id.weelseal_item_seal_iv);
				convertView.setTag(holder);
			} else {
				holder = (SealShowViewHolder) convertView.getTag();
			}
			CytanixMap am = (CytanixMap) getItem(position);
			// 封条记录
			holder.coverTv.setText(notice);
			if (position == 0) {
				holder.noticeTv.setVisibility(View.VISIBLE);
				holder.noticeTv.setText(am.getString(131));
			} else {
				String preTime = maps.get(position - 1).getString(131);
				String time = am.getString(131);
				if (!time.equalsIgnoreCase(preTime)) {
					holder.noticeTv.setVisibility(View.VISIBLE);
					holder.noticeTv.setText(time);
				} else {
					holder.noticeTv.setVisibility(View.GONE);
				}
			}
			// The divider hides when the long under key 643 equals 1. Both branches set it because
			// a recycled row may still carry the other state.
			if (am.getLong(643) == 1) {
				holder.diverView.setVisibility(View.GONE);
			} else {
				holder.diverView.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
}
