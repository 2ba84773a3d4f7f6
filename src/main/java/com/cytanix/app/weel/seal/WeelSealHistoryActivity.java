/*
 * Lists past seal records. onCreate sets the layout, creates the empty records list and then runs
 * initView, which binds the back icon, the titles and the adapter and calls loadHistory. That
 * order matters because loadHistory clears records. The request's WeelSealHistoryCallback later
 * replaces records and notifies the adapter, which reads the field on each call.
 */
package com.cytanix.app.weel.seal;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.weel.WeelRequest;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WeelSealHistoryActivity extends CytanixActivity {
    
    /**
     * Shared with the adapter, which reads it, and with the callback, which replaces the reference
     * after a successful load.
     */
    ArrayList<CytanixMap> records;
    
    WeelSealHistoryAdapter adapter;
    
    private TextView changeTv;
    
    private ListView listView;
    
    private void initView() {
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        TextView mTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
        mTitleTv.setText(R.string.weel_title_seal_history);
        
        changeTv = (TextView) findViewById(R.id.weelseal_change_tv);
        changeTv.setText(R.string.string_weelseal_title_fish);

        listView = (ListView) findViewById(R.id.weelseal_lv);
        listView.setScrollingCacheEnabled(false);
        adapter = new WeelSealHistoryAdapter(this);
        listView.setAdapter(adapter);
        
        loadHistory();
    }
    
    private void loadHistory() {
        // records must already exist, or this call throws.
        records.clear();
        WeelRequest.submitWeelSync(this, new WeelSealHistoryCallback(this));
    }
    
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.app_common_bar_left_iv:
            finish();
            break;
        }
        // The base activity also receives every click, including the back icon after finish() has
        // been called.
        super.onClick(v);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weel_seal);
        
        records = new ArrayList<CytanixMap>();
        
        initView();
    }

    
}
