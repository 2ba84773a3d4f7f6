/*
 * Shows a grid of fish entries for FishDictionaryActivity and forwards taps to its fishCanonPanel.
 * setItems has no effect until onCreateView has run, because onCreateView creates the
 * DictionaryAdapter and stores the inflater that adapter needs for its cells. memberMode is fixed
 * at construction and decides which panel call a plain click and a long click make.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class DictionaryFragment extends CytanixFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    
    final FishDictionaryActivity activity;
    
    LayoutInflater inflater;
    
    private boolean memberMode;
    
    private DictionaryAdapter adapter;
    
    public DictionaryFragment(FishDictionaryActivity activity, boolean memberMode) {
        super();
        this.activity = activity;
        this.memberMode = memberMode;
    }
    
    /**
     * Lists that arrive before the view exists are dropped, not queued for later.
     */
    final void setItems(ArrayList<CytanixMap> list) {
        if (null != adapter) { 
            adapter.setItems(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_chat_fishdictionary, container, false);
                
        GridView gvMain = (GridView) view.findViewById(R.id.gv_main);
        adapter = new DictionaryAdapter(this);
        gvMain.setAdapter(adapter);
        gvMain.setOnItemClickListener(this);
        gvMain.setOnItemLongClickListener(this);
        
        return view;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // a plain click only picks in member mode
        if (memberMode) {
            CytanixMap map = adapter.getMap(position);
            if (null != map) {
                activity.fishCanonPanel.removeFish(map);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CytanixMap map = adapter.getMap(position);
        if (null != map) {
            if (memberMode) {
                activity.fishCanonPanel.fetchFishDetail(map);
            } else {
                activity.fishCanonPanel.toggleFish(map);
            }
        }
        // Returning true consumes the long press, so the grid does not also deliver an item click
        // for it.
        return true;
    }
    
    
}
