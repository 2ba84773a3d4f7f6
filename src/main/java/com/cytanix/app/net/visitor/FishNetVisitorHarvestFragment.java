/*
 * Lists the user's harvest visitors as the first page of the personal visitor pager and opens the
 * harvest screen for a tapped row. initData builds the adapter, lists and request once. loadData
 * clears both lists and calls fetchVisitors with type 1 through HarvestDataCallback, and refresh
 * repeats only the load. A row click copies the record's fields into a NetFishInfo.
 */
package com.cytanix.app.net.visitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytanix.app.net.FishNetBaseFragment;
import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.app.net.harvest.FishNetHarvestActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishNetVisitorHarvestFragment extends FishNetBaseFragment {
    ListView listView;
    RelativeLayout emptyLayout;
    private FishNetApi request;
    
    HarvestAdapter adapter;
    SortedItemList<NetHarvestInfo> records;
    ArrayList<NetHarvestInfo> items;
    String label;
    
    private void bindViews(View v) {
        emptyLayout = (RelativeLayout) v.findViewById(R.id.nodata_rly);
        listView = (ListView) v.findViewById(R.id.visitor_lv);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);
    }
    
    private void initData() {
        items = new ArrayList<NetHarvestInfo>();
        adapter = new HarvestAdapter(this);
        listView.setAdapter(adapter);
        
        records = new SortedItemList<NetHarvestInfo>();
        records.setComparator(new VisitorItemComparator());
        records.setMatcher(new VisitorItemMatcher());
        request = new FishNetApi();
    }
    
    /**
     * Clearing both lists first keeps a refresh from showing records of the previous load.
     */
    private void loadData() {
        records.clear();
        items.clear();
        request.fetchVisitors(1, records, new HarvestDataCallback(this));
    }
    
    /**
     * Called by the personal activity on result 102; it works only after onCreateView has created
     * the lists and request.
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
        // position indexes items directly, so items must hold the rows in the order the adapter
        // shows them.
        NetHarvestInfo netHarvest = items.get(position);
        NetFishInfo netFish = new NetFishInfo();
        // Fields are copied by position, not by name; for example the record's timestamp becomes
        // userCode and its seedCode becomes entityCode.
        netFish.userCode = netHarvest.timestamp;
        netFish.level = netHarvest.stage;
        netFish.landCode = netHarvest.landCode;
        netFish.fishCount = netHarvest.time;
        netFish.entityCode = netHarvest.seedCode;
        netFish.orderCode = netHarvest.ownerCode;
        netFish.fishWeight = netHarvest.entityCount;
        netFish.stock = netHarvest.quantity;
        netFish.status = netHarvest.period;
        netFish.grade = netHarvest.harvestLevel;
        // The cast narrows harvestCode to int, so values beyond the int range do not survive.
        netFish.type = (int) netHarvest.harvestCode;
        FishNetHarvestActivity.startHarvest(activity, netFish);
    }
    
}
