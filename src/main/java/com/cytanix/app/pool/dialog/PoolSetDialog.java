/*
 * Dialog for choosing a fishing pool and, optionally, a piece of equipment. The pool list always
 * uses PodSelectAdapter. The horizontal equipment list and its adapter are created only when
 * isDisplayEquipments is true, with item clicks routed through PoolSetDialogItemClickListener. On
 * confirm, the selected pool map gets the chosen equipment id under key 128 when equipment is
 * shown and is passed to the ResultHandler; the dialog then dismisses.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalListView;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 钓鱼设定(钓鱼池、装备选择)
 */
public class PoolSetDialog extends Dialog implements View.OnClickListener{
	
	/** 钓鱼池选择数据适配器*/
	private PodSelectAdapter podAdapter;
	/** 钓鱼池选择数据列表*/
	private ListView podListView;
	
	/** 钓鱼装备选择数据适配器*/
	PodEqAdapter eqAdapter;
	/** 钓鱼装备选择数据列表*/
	private HorizontalListView eqListView;
	
	/** 需要确认钓鱼设定信息的监听器*/
	ResultHandler listener;
	
	public PoolSetDialog(CytanixActivity context, boolean isDisplayEquipments, int eqId, ArrayList<CytanixMap> pools, ArrayList<CytanixMap> equipments) {
		super(context, R.style.NetDialogStyle);
		
		setContentView(R.layout.dialog_pool_setpod);
		podListView = (ListView) findViewById(R.id.pod_lv);
		podListView.setScrollingCacheEnabled(false);

		findViewById(R.id.close_iv).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
		findViewById(R.id.sure_btn).setOnClickListener(this);
		
		// 装备列表是否需要显示
		if (isDisplayEquipments) {
			findViewById(R.id.eq_llyt).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.eq_llyt).setVisibility(View.GONE);
		}
		
		podAdapter = new PodSelectAdapter(context, pools);
		podListView.setAdapter(podAdapter);
		
		// Without equipment, eqListView and eqAdapter stay null, and onClick then adds no
		// equipment id.
		if (isDisplayEquipments) {
			eqListView = (HorizontalListView) findViewById(R.id.eq_lv);
			eqListView.setOnItemClickListener(new PoolSetDialogItemClickListener(this));
			eqAdapter = new PodEqAdapter(this, equipments);
			eqListView.setAdapter(eqAdapter);
		}
	}
	
	/** 
	 * 设置需要确认钓鱼设定信息的监听器
	 * @param listener 需要确认钓鱼设定信息的监听器
	 */
	public void setListener(ResultHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.sure_btn:
			if (listener != null && podAdapter != null) {
				CytanixMap info = podAdapter.getSelected();
				// With no pool selected, break leaves the dialog open so the user can still choose
				// one.
				if (info == null) {
					break;
				}
				if (eqAdapter != null) {
					info.put(128, eqAdapter.getSelectedId());
				}
				// This case has no break, so after the listener runs it falls through to dismiss;
				// with no listener the dialog simply closes.
				listener.handle(info);
			}
		case R.id.cancel_btn:
		case R.id.close_iv:
			this.dismiss();
			break;
		}
	}

}
