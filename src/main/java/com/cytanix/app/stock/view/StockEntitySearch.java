/*
 * Search screen over a list of entities passed in the launching intent under "list". onCreate
 * stores each entity's loaded name under key 256. initViews then wires the text field to
 * SearchTextWatcher, which reads and fills the package-visible fields allItems, filteredItems,
 * adapter, listView and clearIcon. Clicks on cancel or on the none_v view close the screen. The
 * clear icon empties the text, which makes the watcher hide the list and the icon.
 */
package com.cytanix.app.stock.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.stock.StockListAdapter;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class StockEntitySearch extends CytanixActivity {

	StockListAdapter adapter;
	ListView listView;
	ImageView clearIcon;
	private EditText searchEdit;
	ArrayList<CytanixMap> allItems;
	ArrayList<CytanixMap> filteredItems;
	
	private void initViews() {
		listView = (ListView) this.findViewById(R.id.lv);
		listView.setScrollingCacheEnabled(false);
		clearIcon = (ImageView) this.findViewById(R.id.search_clear_iv);
		searchEdit = (EditText) this.findViewById(R.id.search_et);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearIcon.setOnClickListener(this);
		this.findViewById(R.id.cancel_tv).setOnClickListener(this);
		this.findViewById(R.id.none_v).setOnClickListener(this);
		
		adapter = new StockListAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_tv:
		case R.id.none_v:
			this.finish();
			break;

		case R.id.search_clear_iv:
			searchEdit.setText("");
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The soft keyboard is requested visible as soon as the window appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		setContentView(R.layout.activity_letter_search);
		@SuppressWarnings("unchecked")
		ArrayList<CytanixMap> list = (ArrayList<CytanixMap>) getIntent().getSerializableExtra("list");
		// allItems is the list deserialized from the intent; when the intent carries no list it
		// stays null and no names are stored.
		allItems = list;
		filteredItems = new ArrayList<CytanixMap>();
		
		if (allItems != null) {
			for (int i = 0; i < allItems.size(); i++) {
				CytanixMap item = allItems.get(i);
				CytanixString name = CytanixApp.getInfoLoader().getName(item.getLong(48));
				// Items whose loaded name is empty keep whatever value key 256 already held.
				if (!name.isEmpty()) {
					item.put(256, name + "");
				}
			}
		}
		// Views are set up only after the names are stored, so the first search already sees the
		// loaded names under key 256.
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both lists are emptied when the screen is destroyed; the null checks cover a launch
		// without a list.
		if (allItems != null) {
			allItems.clear();
		}
		if (filteredItems != null) {
			filteredItems.clear();
		}
		
	}
}
