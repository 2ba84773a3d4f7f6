/*
 * Lists the user's fishman visitors as the third page of the personal visitor pager. onCreateView
 * inflates the shared visitor layout and binds the list and empty view. loadData then builds a new
 * adapter, item list and sorted record list before calling fetchVisitors with type 3, which
 * reports through FishmanDataCallback.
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
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishNetVisitorFishmanFragment extends FishNetBaseFragment {
    ListView listView;
    RelativeLayout emptyLayout;
    private FishNetApi request;
    
    FishmanAdapter adapter;
    SortedItemList<NetHarvestInfo> records;
    ArrayList<NetHarvestInfo> items;
    
    /**
     * Everything is rebuilt on each call, and there is no refresh, so the list loads once per
     * created view.
     */
    private void loadData() {
        items = new ArrayList<NetHarvestInfo>();
        adapter = new FishmanAdapter(this);
        listView.setAdapter(adapter);
        
        records = new SortedItemList<NetHarvestInfo>();
        records.setComparator(new VisitorItemComparator());
        records.setMatcher(new VisitorItemMatcher());
        request = new FishNetApi();
        
        request.fetchVisitors(3, records, new FishmanDataCallback(this));
    }

    private void bindViews(View v) {
        listView = (ListView) v.findViewById(R.id.visitor_lv);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);
        
        emptyLayout = (RelativeLayout) v.findViewById(R.id.nodata_rly);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container does not supply layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_fishnet_visitor, null);
        bindViews(rootView);
        loadData();
        return rootView;
    }
    
    /**
     * Row taps do nothing on this page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
