/*
 * List adapter for the pod tab. Each row shows one pod map's level, durability and owner, plus an
 * action button whose text and colour follow the pod's delete, repair and cast state. bindView
 * also writes back to the pod map: it clears a repair whose end time has been reached, and it
 * marks a pending repair by setting key 682 to 11. ActionClickListener, PodClickListener and
 * PodDetailClickListener handle taps and share this adapter's pods, activity, poolManager and
 * repairCount. The first row that needs a countdown creates a PoolPackTicker and posts it to
 * handler.
 */
package com.cytanix.app.pool.pack;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.pool.callback.PoolLevelConfig;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class MyPodAdapter extends BaseAdapter {
	
	/**
	 * This is the same list object that MyPodCallback passes in; DeleteCallback removes entries
	 * from it directly.
	 */
	ArrayList<CytanixMap> pods; 
	CytanixActivity activity;
	
	ListView listView;
	PoolMyPodFragment fragment;
	PoolController poolManager;
	
	int tickInterval = 300;
	
	/** 修复道具的数量	 */
	int repairCount = 0;
	
	public MyPodAdapter(CytanixActivity activity, PoolMyPodFragment fragment, ListView listView, ArrayList<CytanixMap> pods, int repairCount, PoolController poolManager) {
		this.poolManager = poolManager;
		this.pods = pods;
		this.activity = activity;
		
		this.listView = listView;
		this.fragment = fragment;
		this.repairCount = repairCount;
	}
	
	/**
	 * 绑定数据
	 * @param position
	 */
	private void bindView(PoolPackViewHolder holder, int position) {
		CytanixMap pod = pods.get(position);
		//鱼塘Level
		int level = (int) pod.getLong(692);
		pod.getLong(659);
		//删除
		int isDel = (int) pod.getLong(769);
		//耐久
		long life = 0;
		// A negative value at key 3075 is shown as 0 durability and forces the delete state,
		// matching the check in ActionClickListener.
		if (pod.getLong(3075) < 0) {
			life = 0;
			isDel = 1;
		} else {
			life = pod.getLong(3075);
		}
				
				
		//修复
		int isRepair = (int) pod.getLong(772);
		//修复完成时间
		int repairTime = (int) pod.getLong(670);
		
		// Example: with repair end 5000 and server time 5000, keys 772 and 682 are cleared; with
		// server time 4990 the repair stays and key 682 becomes 11.
		if(isRepair == 1){
			//服务器时间已到修复完成时间则视为修复完成；否则标记为修复中
			if(((PoolPackActivity)activity).getServerTime() >= repairTime){
				isRepair = 0;
				pod.put(772, 0L);
				pod.put(682, 0L);
			}else{
				//修复中
				pod.put(682, 11L);
			}
		}
				
				
		//鱼桶总耐久
		long rawWight = pod.getLong(4866);
		
		//施法状态
		int castStatus = (int) pod.getLong(682);
		//主人
		long masterCode = pod.getLong(691);
		
		
		// level indexes the PoolLevelConfig arrays, so it must be a valid index into levelNames
		// and levelIcons.
		holder.dateTv.setText(PoolLevelConfig.levelNames[level]);
		holder.nameTv.setText(Html.fromHtml("<font color=\"#999999\"> 耐久度 </font>" +  life + "g/" +rawWight + "g"));
		holder.iconIv.setImageResource(PoolLevelConfig.levelIcons[level]);
		// The avatar and nickname are looked up by the owner code read from key 691.
		CytanixApp.getInfoLoader().setIcon(holder.avatarIv, masterCode, R.drawable.ic_default);
		CytanixString nickName = CytanixApp.getInfoLoader().getName(masterCode);
		holder.subTv.setText(Html.fromHtml("在<font color=\"#16a8ef\">" + nickName + "</font>的鱼塘钓鱼"));
		
		// only set for ticking
		holder.countTv.setVisibility(View.GONE);
		
		holder.rowLayout.setOnClickListener(new PodClickListener(this, masterCode, pod));
		
		
		//装备设置
		if (isDel == 1) {
			// Delete takes priority over repair and cast state. Every branch sets the title and
			// row visibility, because a recycled row keeps the previous pod's settings.
			holder.titleTv.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
			holder.titleTv.setText("删除");
			holder.titleTv.setBackgroundResource(R.drawable.btn_pool_red_stoke);
			holder.titleTv.setTextColor(activity.getResources().getColor(R.color.common_text_red_color));
		} else if (isRepair == 1) {
			holder.titleTv.setVisibility(View.VISIBLE);
			holder.rowLayout.setVisibility(View.GONE);
			holder.titleTv.setText("修复");
			holder.countTv.setVisibility(View.VISIBLE);
			holder.titleTv.setBackgroundResource(R.drawable.btn_pool_green_stoke);
			holder.titleTv.setTextColor(activity.getResources().getColor(R.color.common_green_color));
			// After the first post the refresher field is non-null, so later binds do not post a
			// second ticker while it is set.
			if (refresher == null) { refresher = new PoolPackTicker(this); handler.post(refresher); }
		} else {
			// Cast status 0 hides the button but keeps its space with INVISIBLE; any non-zero
			// status also starts the ticker.
			if (castStatus == 0) {
				holder.titleTv.setVisibility(View.INVISIBLE);
				holder.rowLayout.setVisibility(View.GONE);
			} else {
				if (refresher == null) { refresher = new PoolPackTicker(this); handler.post(refresher); }
				holder.titleTv.setVisibility(View.VISIBLE);
				holder.rowLayout.setVisibility(View.VISIBLE);
			}
			
			// This code runs only when isRepair is 0, so the 11 written above never indexes these
			// arrays here. castStatus must be a valid index into castStateNames, castStateButtons
			// and castStateColors.
			holder.titleTv.setText( PoolLevelConfig.castStateNames[castStatus]);
			holder.titleTv.setBackgroundResource(PoolLevelConfig.castStateButtons[castStatus]);
			holder.titleTv.setTextColor(activity.getResources().getColor(PoolLevelConfig.castStateColors[castStatus]));
		}
		
		// The detail dialog gets durability as displayed, with negative values already clamped to
		// 0.
		holder.iconIv.setOnClickListener(new PodDetailClickListener(this, level, life, rawWight));
		
		// Each bind sets a new listener tied to this pod map, replacing the one left on the
		// recycled view.
		holder.titleTv.setOnClickListener(new ActionClickListener(this, pod));
	}


	/**
	 * Created lazily in bindView; it stays null while no row is repairing or casting.
	 */
	PoolPackTicker refresher;
	/**
	 * Handler built with this adapter; bindView posts the ticker to it.
	 */
	final Handler handler = new PoolPackHandler(this);
	//鱼桶
	@Override
	public int getCount() {
		return pods.size();
	}

	@Override
	public Object getItem(int position) {
		return pods == null ? new CytanixMap() : pods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PoolPackViewHolder holder;
		// Views are inflated and cached only for a fresh row; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			holder = new PoolPackViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_pool_pack_mypod, null);
			// The holder field names differ from their content: bindView puts the level name in
			// dateTv and the durability text in nameTv.
			holder.dateTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.iconIv = (ImageView) convertView.findViewById(R.id.pod_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.life_tv);
			holder.titleTv = (TextView) convertView.findViewById(R.id.btn_tv);
			holder.countTv = (TextView) convertView.findViewById(R.id.repair_tv);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.pool_where_pole);
			holder.weightTv = (TextView) convertView.findViewById(R.id.time_tv);

			holder.avatarIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.subTv = (TextView) convertView.findViewById(R.id.desc_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (PoolPackViewHolder) convertView.getTag();
		}

		bindView(holder, position);

		return convertView;
	}
	
}
