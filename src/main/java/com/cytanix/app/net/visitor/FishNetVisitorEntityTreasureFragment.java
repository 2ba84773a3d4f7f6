/*
 * Lists treasure records for one entity as the first page of the entity visitor pager.
 * onCreateView reads the entity code from the arguments, binds the list views and runs initData,
 * which builds the adapter, lists and request once and then loads. refresh reloads into those same
 * objects.
 */
package com.cytanix.app.net.visitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.net.boat.NetHarvestInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.SortedItemList;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishNetVisitorEntityTreasureFragment extends CytanixFragment {
    ListView listView;
    RelativeLayout emptyLayout;
    private FishNetApi request;
    
    EntityTreasureAdapter adapter;
    SortedItemList<NetHarvestInfo> records;
    ArrayList<NetHarvestInfo> items;
    String label;
    
    long entityCode;
    
    /**
     * Kept for system recreation; such an instance depends on the saved arguments, because
     * onCreateView reads the code from them.
     */
    public FishNetVisitorEntityTreasureFragment() {
    }

    public FishNetVisitorEntityTreasureFragment(long entityCode){
        this.entityCode = entityCode;
        Bundle args = new Bundle();
        args.putLong("key_entitycode", entityCode);
        setArguments(args);
    }
    
    private void bindViews(View v) {
        listView = (ListView) v.findViewById(R.id.visitor_lv);
        listView.setScrollingCacheEnabled(false);
        
        emptyLayout = (RelativeLayout) v.findViewById(R.id.nodata_rly);
    }
    
    private void initData() {
        items = new ArrayList<NetHarvestInfo>();
        adapter = new EntityTreasureAdapter(this);
        listView.setAdapter(adapter);
        
        records = new SortedItemList<NetHarvestInfo>();
        records.setComparator(new VisitorItemComparator());
        records.setMatcher(new VisitorItemMatcher());
        request = new FishNetApi();
        
        loadData();
    }
    
    /**
     * Created with the fragment instance, before any view exists.
     */
    View.OnClickListener clickListener = new TreasureClickListener(this);
    
    private void loadData() {
        // Both lists are emptied before the query so a refresh does not mix new records with old
        // ones.
        records.clear();
        items.clear();
        request.queryPushList(3, 2, entityCode, records, new TreasureDataCallback(this));
    }
    
    /**
     * Called by the entity activity on result 101; it needs onCreateView to have run, since
     * records and request are created there.
     */
    public void refresh() {
        loadData();
    }
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entityCode = getArguments().getLong("key_entitycode");
        View rootView = inflater.inflate(R.layout.fragment_fishnet_visitor, null);
        bindViews(rootView);
        initData();
        return rootView;
    }


}
