/*
 * Lists the user's delivery addresses and reloads them from the engine in every onResume, so
 * returning from GiftAddressEditActivity shows the saved change. AddressListCallback fills
 * addressList and refreshes the adapter, and the remove and delete requests reload through their
 * own callbacks. Both new-address buttons open the editor with an empty map.
 */
package com.cytanix.app.gift.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GiftAddressListActivity extends GiftBaseActivity {

	public GiftAddressListActivity() {
		tag = "GiftAddressListActivity";
	}
	
	private final String tag;
	
	TextView addButton;
	ListView listView;
	GiftAddressListAdapter adapter;
	TextView newAddressButton;
	
	ArrayList<CytanixMap> addressList;
	
	private String temp = "";
	private String userAdress = "";
	int giftType;
	
    private void initViews() {
    	TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
    	title.setText("管理收货地址");
    	findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
    	addButton = (TextView) findViewById(R.id.gift_common_list_add_tv);
    	
    	findViewById(R.id.gift_common_list_none_llyt).setVisibility(View.GONE);
    	
    	listView = (ListView) findViewById(R.id.gift_common_list_listview);
		listView.setScrollingCacheEnabled(false);
		listView.setDivider(getResources().getDrawable(R.color.common_background_color));
		// The divider uses the background colour and is 20 px high, which spaces the rows apart.
		listView.setDividerHeight(20);
		adapter = new GiftAddressListAdapter(this);
    	newAddressButton = (TextView) findViewById(R.id.gift_common_list_tv);
    	newAddressButton.setText("新建地址");
    	newAddressButton.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
    }
    
	/**
	 * submitOrderStatus with argument 2 is the request whose callback rebuilds addressList.
	 */
	final void loadAddresses(){
		submitOrderStatus(2, new AddressListCallback(this));
	}
	
	final void removeAddress(long id){
		submitGiftComplete(id, new AddressRemoveCallback(this));
	}
	
	void deleteAddress(long id) {
		submitGiftReject(id, new AddressRefreshCallback(this));
	}
	
	/**
	 * Status 1 shows the selected icon and orange text. Any other status shows the unselected icon
	 * and leaves the text colour as it is.
	 */
	void setSingleSelected(View v, long status) {
		TextView contentView = (TextView) v;
		Drawable selectDrawable; 
		if(status == 1){
			selectDrawable = getResources().getDrawable(R.drawable.ic_gift_single_selected);
			contentView.setTextColor(0xFFFF9800);
		}else{
			selectDrawable = getResources().getDrawable(R.drawable.ic_gift_single_unselected);
		}
		// setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
		// minimum width and height.
		selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
		contentView.setCompoundDrawables(selectDrawable, null, null, null);
	}
	
	/**
	 * Created with the instance, before onCreate, so initViews can attach it.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AddressItemClickListener(this);
	
	void openEditor(CytanixMap gift) {
		Intent intent = new Intent(GiftAddressListActivity.this, GiftAddressEditActivity.class);  
		Bundle bundle = new Bundle();
		bundle.putSerializable("gift_map", gift);
		intent.putExtras(bundle);  
		startActivity(intent);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gift_common_list_add_tv:
			openEditor(new CytanixMap());			
			break;
		case R.id.gift_common_list_tv:
			openEditor(new CytanixMap());
			break;
		case R.id.app_common_bar_left_iv:
			// RESULT_CANCELED tells a caller that is waiting for an address that none was chosen.
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_common_list);
		Intent intent = getIntent();
		// Defaults to 0, in which case tapping an item does not return an address.
		giftType = intent.getIntExtra("gift_type", 0);
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadAddresses();
	}

}
