/*
 * Lists fish in a one-page ViewPager whose grid shows fishList. Each resume and each tap of the
 * refresh button replaces fishMap with an empty map and submits a query: type 3 on resume, type 2
 * on refresh. FishListCallback handles the reply and refills fishMap, fishList, the header and the
 * grid. Tapping a grid item opens WeelHavstPersonActivity for that entry's key 48 value, together
 * with the fishId read from the launch intent. The pager adapter is torn down before
 * super.onDestroy.
 */
package com.cytanix.app.weel.havst;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerViewAdapter;

import com.cytanix.app.weel.WeelRequest;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 收金鱼，ViewPager 中以 GridView 显示金鱼列表。
 */

public class WeelHavstActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

    private ViewPager viewPager;
    public LinearLayout noDataLayout;
    private GridView gridView;
    WeelHavstAdapter listAdapter;
    WeelHavstAdapter gridAdapter;
    TextView totalText;
    TextView fishCountText;

    ArrayList<View> pageViews;
    private ViewpagerViewAdapter pagerAdapter;
    LongSparseArray<CytanixMap> fishMap;
    ArrayList<CytanixMap> fishList;

    private long fishId;

    public final String typeKey = "Type";
    public final int typeNone = 0;
    public final int typeOne = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weel_havst);
        // If the intent has no "fish" extra, fishId defaults to 0.
        fishId = getIntent().getLongExtra("fish", 0);
        initViews();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.weel_havst_vp);
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        rightIv.setImageResource(R.drawable.ic_common_refresh);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setOnClickListener(this);
        pageViews = new ArrayList<View>();
        View one = LayoutInflater.from(mApplication).inflate(R.layout.inflater_weel_havst, null);
        View two = LayoutInflater.from(mApplication).inflate(R.layout.inflater_weel_havst, null);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_llyt);
        TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
        titleTv.setText(getResources().getString(R.string.weel_havst));
        // Only this second inflated view is added to pageViews, so the pager below is built with a
        // count of one.
        pageViews.add(two);
        gridView = (GridView) two.findViewById(R.id.weel_havst_inflater_gv);
        gridView.setOnItemClickListener(this);
        gridAdapter = new WeelHavstAdapter(this);
        gridView.setAdapter(gridAdapter);
        fishCountText = (TextView) two.findViewById(R.id.weel_havst_inflater_title_tv);
        // The page count is fixed here from pageViews.size(), and HavstPageCallback indexes
        // pageViews directly.
        pagerAdapter = new ViewpagerViewAdapter(pageViews.size(), new HavstPageCallback(this));
        viewPager.setAdapter(pagerAdapter);
        // Drives the two indicator dots from page selection.
        viewPager.setOnPageChangeListener(new PointIndicatorListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Resets the header to a zero weight until the query reply arrives.
        fishCountText.setText(getString(2131297549) + "：0g");
        loadFish(3);
    }

    private void loadFish(int type) {
        // A new map is made for each request; FishListCallback passes it to fillSparseArray and
        // then reads its size for the count.
        fishMap = new LongSparseArray<CytanixMap>();
        WeelRequest.submitWeelQuery(this, mApplication.getAccountCode(), 0, 0, 0, type, fishCallback);
    }

    /**
     * Writes each query reply back into this activity's fields, header and grid.
     */
    EngineCallback fishCallback = new FishListCallback(this);

    EngineCallback allCallback = new FishAllCallback(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
            case R.id.app_common_bar_right_iv:
                // The refresh button queries with type 2, while a resume uses type 3.
                loadFish(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (pagerAdapter != null) {
            pagerAdapter.ondestory();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fishList != null || fishList.size() >= position) {
            // Key 48 of the tapped entry becomes personCode, which WeelHavstPersonActivity matches
            // against its list to pick the opening page.
            long personCode = fishList.get(position).getLong(48);
            WeelHavstPersonActivity.start(mApplication, personCode, fishId, fishList);
        }
    }
}
