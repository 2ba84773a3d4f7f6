/*
 * Shows a fixed grid of six function entries on a friend's detail page. Each entry is a map with a
 * title under key 256 and an icon under key 261. The list is built in onCreate and handed to a
 * ModuleGridAdapter, and the tap and long-press listeners both receive that same adapter.
 */
package com.cytanix.app.friend.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FriendDetailMoreActivity extends CytanixActivity {
	
	ArrayList<CytanixMap> items;
	
	private void initViews() {
		// The left bar button is handled in onClick, which closes the screen.
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.friend_function);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_detail_more);
		
		initViews();
		
		// The list is built only when the field is unset, so a list that already exists is reused
		// rather than appended to.
		if(null == items) {
			items = new ArrayList<CytanixMap>();
			// 261 存放图标的 drawable 资源 id
			CytanixMap map1 = new CytanixMap();
    		map1.put(256, "比榜");
    		map1.put(261, 2130838796L);
    		items.add(map1);
    		
    		CytanixMap map2 = new CytanixMap();
    		map2.put(256, "百鱼图");
    		map2.put(261, 2130838795L);
    		items.add(map2);
    		
    		CytanixMap map3 = new CytanixMap();
    		map3.put(256, "鱼符热度");
    		map3.put(261, 2130838804L);
    		items.add(map3);
    		
    		CytanixMap map4 = new CytanixMap();
    		map4.put(256, "鱼章");
    		map4.put(261, 2130838801L);
    		items.add(map4);
    		
    		CytanixMap map5 = new CytanixMap();
    		map5.put(256, "晒符");
    		map5.put(261, 2130838797L);
    		items.add(map5);
    		
    		CytanixMap map6 = new CytanixMap();
    		map6.put(256, "鱼崽");
    		map6.put(261, 2130838799L);
    		items.add(map6);
		}
		
		// Each onCreate gives the grid a new adapter, filled with the items list.
		GridView gridView = (GridView) findViewById(R.id.friend_detail_function_gv);
		ModuleGridAdapter mAdapter = new ModuleGridAdapter(this);
	    gridView.setAdapter(mAdapter);
	    mAdapter.setItems(items);
	    gridView.setOnItemLongClickListener(new HideItemLongClickListener(this, mAdapter));
	    gridView.setOnItemClickListener(new HideItemClickListener(this, mAdapter));
	}

}
