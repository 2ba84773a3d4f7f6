/*
 * Fragment that shows one entity's head icon and name above a ten-row list. onCreate reads the
 * serializable "item" argument into a map, or uses an empty map if that argument is absent.
 * onCreateView then inflates the layout and runs initView, which passes the long at key 368 of
 * that map to the shared info loader for both the icon and the name. The framework calls onCreate
 * before onCreateView, so item is already set when initView reads it.
 */
package com.cytanix.app.weel.salt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class WeelSaltFragment extends CytanixFragment {
    
    private View rootView;
    private ImageView headView;
    private TextView nameView;
    private ListView listView;
    private WeelSaltAdapter adapter;
    
    private CytanixMap item;

    private void initView() {
        headView = (ImageView) rootView.findViewById(R.id.weel_salt_entity_head_iv);
        nameView = (TextView) rootView.findViewById(R.id.weel_salt_entity_name_tv);
        // Key 368 of the argument map selects whose icon and name are loaded, and the default
        // drawable is passed along for the icon.
        CytanixApp.getInfoLoader().setIcon(headView, item.getLong(368), R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(nameView, item.getLong(368), 0.0f);
        
        listView = (ListView) rootView.findViewById(R.id.weel_salt_listview);
        listView.setScrollingCacheEnabled(false);

        // The adapter keeps this fragment so that it can reach the fragment's context to inflate
        // rows and start activities.
        adapter = new WeelSaltAdapter(this);
        listView.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View view) {
        view.getId();
        
        // Clicks are passed on to the base fragment.
        super.onClick(view);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, or the call throws. The argument is read twice:
        // once for the null check and once for the cast.
        item = null == getArguments().getSerializable("item") ? new CytanixMap() : (CytanixMap) getArguments().getSerializable("item");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_weel_salt, null);
        initView();
        return rootView;
    }

}
