/*
 * Screen that lists stock summaries. onCreate sets the layout, and initViews builds the title, a
 * hidden search bar, pull-down refresh and the list with its StockListAdapter. loadData then sends
 * the summary request, and StockMainCallback handles the reply. An entity screen opened from the
 * list and closed with RESULT_OK triggers a fresh load.
 */
package com.cytanix.app.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.stock.view.StockEntitySearch;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class StockMainActivity extends CytanixActivity {

    View searchLayout;
    PullToRefreshBase refreshLayout;
    ListView listView;

    // 数据部分
    ArrayList<CytanixMap> entityList;
    StockListAdapter adapter;

    private StockOperation request;

    /**
     * Each call makes a new StockOperation and requests summaries with arguments 0 and 10, passing
     * this activity to StockMainCallback.
     */
    final void loadData() {
        this.request = new StockOperation();
        this.request.loadStockSummary(0, 10, new StockMainCallback(this));
    }

    private void initViews() {
        ((TextView)findViewById(R.id.app_title_tv)).setText(getResources().getString(R.string.stock_main_title));
        findViewById(R.id.app_back_iv).setOnClickListener(this);
        findViewById(R.id.app_right_iv).setVisibility(View.GONE);

        searchLayout = findViewById(R.id.search_lly);
        searchLayout.setOnClickListener(this);
        // The click listener is attached, but the bar starts hidden, so toSearch runs only after
        // the bar is made visible.
        searchLayout.setVisibility(View.GONE);

        initRefresh();

        listView = (ListView)findViewById(R.id.message_lv);
        // The ListView shows show_nodata whenever the adapter reports no rows.
        listView.setEmptyView(findViewById(R.id.show_nodata));
        listView.setScrollingCacheEnabled(false);

        // Starts empty; toSearch hands this same list to the search screen.
        entityList = new ArrayList<CytanixMap>();
        adapter = new StockListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshLayout = (PullToRefreshBase)findViewById(R.id.refresh_letter);
        // Only pull-down refresh is enabled, and ListTopChecker decides when a pull counts.
        refreshLayout.setPullLoadEnabled(false);
        refreshLayout.setPullRefreshEnabled(true);
        refreshLayout.setOnRefreshListener(new StockRefreshListener(this));
        refreshLayout.setReadyForPullChecker(new ListTopChecker(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code that EntityItemClickListener passes to startActivityForResult,
        // so only an entity screen returning RESULT_OK reloads the list; adapter must still be set
        // here.
        if (requestCode == adapter.viewType && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch handles the search bar and back
        // button.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.search_lly:
            {
                toSearch();
                break;
            }
            case R.id.app_back_iv:
                finish();
                break;
        }
    }

    private void toSearch() {
        Intent intent = new Intent(StockMainActivity.this, StockEntitySearch.class);
        // The whole list goes to the search screen under the "list" extra.
        intent.putExtra("list", entityList);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_giftmessage);
        // initViews runs before loadData, so the adapter, list and refresh layout exist before the
        // request is sent.
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(adapter != null) {
            // Only the activity's reference is cleared; the ListView keeps its own adapter.
            adapter = null;
        }
    }

}
