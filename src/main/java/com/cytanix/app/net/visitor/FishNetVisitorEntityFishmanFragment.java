/*
 * Lists fishman records for one entity as the second page of the entity visitor pager.
 * onCreateView reads the entity code back from the arguments and binds the list and empty-state
 * views. loadData then builds a fresh adapter, an items list and a SortedItemList with
 * VisitorItemComparator and VisitorItemMatcher, and passes the records to queryPushList with
 * EntityFishmanCallback. There is no refresh, so data loads once per created view.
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

public class FishNetVisitorEntityFishmanFragment extends FishNetBaseFragment {
    ListView listView;
    RelativeLayout emptyLayout;
    private FishNetApi request;
    
    EntityFishmanAdapter adapter;
    SortedItemList<NetHarvestInfo> records;
    ArrayList<NetHarvestInfo> items;
    long entityCode;
    
    /**
     * The entity code is also kept in the arguments, so a fragment the system recreates through the
     * no-argument constructor reads it back in onCreateView.
     */
    public FishNetVisitorEntityFishmanFragment() {
    }

    /**
     * Stores the code both in the field and in the arguments under key_entitycode, the key
     * onCreateView reads.
     */
    public FishNetVisitorEntityFishmanFragment(long entityCode){
        this.entityCode = entityCode;
        Bundle args = new Bundle();
        args.putLong("key_entitycode", entityCode);
        setArguments(args);
    }
    
    private void loadData() {
        items = new ArrayList<NetHarvestInfo>();
        adapter = new EntityFishmanAdapter(this);
        listView.setAdapter(adapter);
        
        records = new SortedItemList<NetHarvestInfo>();
        records.setComparator(new VisitorItemComparator());
        records.setMatcher(new VisitorItemMatcher());
        request = new FishNetApi();
        
        // Arguments 3 and 4 are passed as given; the entity treasure page calls the same method
        // with 3 and 2.
        request.queryPushList(3, 4, entityCode, records, new EntityFishmanCallback(this));
    }

    private void bindViews(View v) {
        listView = (ListView) v.findViewById(R.id.visitor_lv);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);
        
        emptyLayout = (RelativeLayout) v.findViewById(R.id.nodata_rly);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs arguments to be set; the value read here replaces whatever the field held.
        entityCode = getArguments().getLong("key_entitycode");
        // Inflated without a parent, so the container passed in does not supply layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_fishnet_visitor, null);
        bindViews(rootView);
        loadData();
        return rootView;
    }
    
    /**
     * Taps are ignored, though bindViews still registers this fragment as the listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
