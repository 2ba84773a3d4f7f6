/*
 * Lists the user's treasure visitors as the second page of the personal visitor pager.
 * onCreateView binds the list and empty view, and initData builds the adapter, item list, sorted
 * record list and request once. loadData clears both lists and calls fetchVisitors with type 2,
 * reporting through TreasureLoadCallback; refresh repeats just the load.
 */
package com.cytanix.app.net.visitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Acts as its own row listener, set in bindViews; onItemClick is empty, so taps do nothing.
 */
public class FishNetVisitorTreasureFragment extends CytanixFragment implements AdapterView.OnItemClickListener {
    ListView listView;
    RelativeLayout emptyLayout;
    private FishNetApi request;
    
    TreasureAdapter adapter;
    SortedItemList<NetHarvestInfo> records;
    ArrayList<NetHarvestInfo> items;
    String label;
    
    private void bindViews(View v) {
        listView = (ListView) v.findViewById(R.id.visitor_lv);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);
        
        emptyLayout = (RelativeLayout) v.findViewById(R.id.nodata_rly);
    }
    
    private void initData() {
        items = new ArrayList<NetHarvestInfo>();
        adapter = new TreasureAdapter(this);
        listView.setAdapter(adapter);
        
        records = new SortedItemList<NetHarvestInfo>();
        records.setComparator(new VisitorItemComparator());
        records.setMatcher(new VisitorItemMatcher());
        request = new FishNetApi();
    }
    
    private void loadData() {
        // Clearing first keeps a reload from merging with old records.
        records.clear();
        items.clear();
        request.fetchVisitors(2, records, new TreasureLoadCallback(this));
    }
    
    /**
     * Called by the personal activity on result 100; it needs onCreateView to have run, because
     * records, items and request are created there.
     */
    public void refresh() {
        loadData();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fishnet_visitor, null);
        bindViews(rootView);
        initData();
        loadData();
        return rootView;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
