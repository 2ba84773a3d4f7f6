/*
 * Shows a list whose content comes from a second request. onDataLoaded turns the byte array under
 * key 647 into Long ids and sends them through requestData, whose callback also receives the
 * version array from key 696. onCreateView scales the header and footer heights from a
 * 1920-pixel-high reference to the screen height and attaches the adapter, which is cleared on
 * destroy. Tapping a row toggles the host PictureActivity's top bar.
 */
package com.cytanix.app.friend.picture.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureActivity;
import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class EncyclopediaFragment extends PictureBaseFragment implements AdapterView.OnItemClickListener {

	float scale;
	
	private ListView listView;
	
	EncyclopediaAdapter adapter;
	
	ShelfRenderer model;
	
	private void requestData(ArrayList<Long> clids, int[] versions){
		// The request map carries the Long 1 under key 739 and the id list under key 647. The
		// callback holds this fragment and the versions.
		CytanixMap map = new CytanixMap();
		map.put(739, 1L);
		map.putList_Long(647, clids);
		sendRequest(2, 131116, map, new EncyclopediaDataCallback(this, versions));
	}
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		byte[] jks = dataMap.getByteArray(647);
		int[] versions = dataMap.getIntArray(696);
		ArrayList<Long> clids = new ArrayList<Long>();
		// Each byte widens to a long with its sign kept, so the byte -1 becomes -1L, not 255.
		for(int i = 0; i < jks.length; i ++){
			clids.add((long)jks[i]);
		}
		requestData(clids, versions);
	}
	
	public boolean isListAtTop() {
		View topChildView = listView.getChildAt(0);
		// Returns true only when position 0 is visible and its view's top edge is exactly at the
		// list's top. With no child views it returns false.
		if(null != topChildView && listView.getFirstVisiblePosition() == 0 && topChildView.getTop() == 0){
			return true;
		}
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_encyclopedia, container, false);
		int screenHeight = DeviceUtil.getScreenHeight();
		model = new ShelfRenderer();
		// Worked example: a 1440-pixel-high screen gives scale 0.75, so the header is 237 pixels
		// and the footer 83 pixels (83.25 truncated).
		scale = screenHeight / 1920f;
		listView = (ListView) view.findViewById(R.id.encyclopedia_lv);
		listView.setScrollingCacheEnabled(false);
		View headView = inflater.inflate(R.layout.listitem_picture_encyclopedia_headview, null);
		// -1 is MATCH_PARENT, so header and footer span the list width and only their heights
		// scale.
		headView.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (scale * 316)));
		listView.addHeaderView(headView);
		View footView = inflater.inflate(R.layout.listitem_picture_encyclopedia_footview, null);
		footView.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (scale * 111)));
		listView.addFooterView(footView);
		// Header and footer are added before setAdapter, which older ListView versions require.
		adapter = new EncyclopediaAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(null != adapter) {
			adapter.clearItems();
			adapter = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks are ignored unless the fragment's activity is a PictureActivity.
		if(activity instanceof PictureActivity == false) return;
		((PictureActivity) activity).toggleTopBar();
	}
	
}
