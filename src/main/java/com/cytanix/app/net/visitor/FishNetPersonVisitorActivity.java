/*
 * Shows the current user's visitor lists in a three-page pager of harvest, treasure and fishman
 * pages, picked by three tab rows or by swiping, with PersonVisitorPageListener receiving page
 * changes. initViews creates the FishNetApi, views and fragments, then loadData fetches the user's
 * nets and passes them to PersonVisitorInfoCallback. Result code 100 reloads and refreshes the
 * treasure page and 102 reloads and refreshes the harvest page. onDestroy tears down the adapter,
 * fragment list, bitmap cache and PushAddressCache.
 */
package com.cytanix.app.net.visitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.net.FishNetBaseActivity;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetFishInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.PushAddressCache;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 个人的
 */
public class FishNetPersonVisitorActivity extends FishNetBaseActivity {
    private APagingViewPager viewPager;
    /**
     * Order matters: 0 harvest, 1 treasure, 2 fishman, matching the casts in onActivityResult and
     * the tab indexes in onClick.
     */
    ArrayList<Fragment> fragments;
    private ViewpagerFragmentAdapter adapter;
    
    private FishNetApi request;
    
    private TextView harvestTv;
    TextView pushTv;
    TextView harvestGoldenTv,harvestSilverTv;
    private ImageView rightIcon;

    int currentIndex;
    
    TextView visitor1Tv,visitor2Tv,visitor3Tv;
    View visitor1View,visitor2View,visitor3View;
    
    private LongSparseArray<Bitmap> bitmapCache;
    
    private void initViews() {
        bitmapCache = new LongSparseArray<Bitmap>();
        // The request is created once here, so loadData fails with a NullPointerException if it
        // runs before initViews.
        request = new FishNetApi();
        
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_visitor);

        rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.iv_fishnet_setup);
        rightIcon.setOnClickListener(this);
        
        viewPager = (APagingViewPager) findViewById(R.id.aviewpager);
        viewPager.setPagingEnable(true);
        
        fragments = new ArrayList<Fragment>();
        fragments.add(new FishNetVisitorHarvestFragment());
        fragments.add(new FishNetVisitorTreasureFragment());
        fragments.add(new FishNetVisitorFishmanFragment());
        // The page count is fixed at 3 from the list size when the adapter is built.
        adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new PersonVisitorFragmentFactory(this));
        
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PersonVisitorPageListener(this));
        
        harvestTv = (TextView) findViewById(R.id.harvest_tv);
        // Only the plain harvest count is hidden; the golden and silver count views are kept as
        // fields on this screen.
        harvestTv.setVisibility(View.GONE);
        
        pushTv = (TextView) findViewById(R.id.push_tv);
        harvestGoldenTv = (TextView) findViewById(R.id.harvest_golden_tv);
        harvestSilverTv = (TextView) findViewById(R.id.harvest_silver_tv);
        
        visitor1Tv = (TextView)findViewById(R.id.visitor1_tv);
        visitor2Tv = (TextView)findViewById(R.id.visitor2_tv);
        visitor3Tv = (TextView)findViewById(R.id.visitor3_tv);
        
        visitor1View = findViewById(R.id.visitor1_v);
        visitor2View = findViewById(R.id.visitor2_v);
        visitor3View = findViewById(R.id.visitor3_v);
        
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        findViewById(R.id.visitor1_rly).setOnClickListener(this);
        findViewById(R.id.visitor2_rly).setOnClickListener(this);
        findViewById(R.id.visitor3_rly).setOnClickListener(this);
    }
    
    private void loadData() {
        request.fetchMyNets(new PersonVisitorInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an Intent nothing happens, including the call to the base class.
        if(data != null){
            if(resultCode == 100){
                FishNetPushInfo pushInfo = (FishNetPushInfo) data.getSerializableExtra("key_fishnet_push");
                // Result 100 reloads the header data and the treasure page at index 1.
                loadData();
                ((FishNetVisitorTreasureFragment) fragments.get(1)).refresh();
            }else if(resultCode == 102){
                NetFishInfo netFish = (NetFishInfo) data.getSerializableExtra("key_harvest");
                // Result 102 reloads the header data and the harvest page at index 0.
                loadData();
                ((FishNetVisitorHarvestFragment) fragments.get(0)).refresh();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.app_common_bar_left_iv){
            finish();
            
        }else if(id == R.id.visitor1_rly){
            // Each tab branch sets all three labels and underlines, so exactly one tab is
            // highlighted after any tap: 0xFFFF7E37 for the tapped one, 0xFF999999 for the others.
            visitor1Tv.setTextColor(0xFFFF7E37);
            visitor2Tv.setTextColor(0xFF999999);
            visitor3Tv.setTextColor(0xFF999999);

            visitor1View.setVisibility(View.VISIBLE);
            visitor2View.setVisibility(View.GONE);
            visitor3View.setVisibility(View.GONE);

            // Tabs map to pages in order: visitor1 to 0, visitor2 to 1, visitor3 to 2.
            viewPager.setCurrentItem(0);
            
        }else if(id == R.id.visitor2_rly){
            visitor1Tv.setTextColor(0xFF999999);
            visitor2Tv.setTextColor(0xFFFF7E37);
            visitor3Tv.setTextColor(0xFF999999);

            visitor1View.setVisibility(View.GONE);
            visitor2View.setVisibility(View.VISIBLE);
            visitor3View.setVisibility(View.GONE);
            
            viewPager.setCurrentItem(1);
            
        }else if(id == R.id.visitor3_rly){
            visitor1Tv.setTextColor(0xFF999999);
            visitor2Tv.setTextColor(0xFF999999);
            visitor3Tv.setTextColor(0xFFFF7E37);
            
            visitor1View.setVisibility(View.GONE);
            visitor2View.setVisibility(View.GONE);
            visitor3View.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(2);
        
        }else if(id == R.id.app_common_bar_right_iv){
            Intent intent = new Intent();
            // Opened with startActivity, so no result comes back to onActivityResult from it.
            intent.setClass(this, FishNetFishmanSetUpActivity.class);
            startActivity(intent);
        }
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishnet_visitor);
        
        // initViews must come first because it creates the request that loadData uses.
        initViews();
        loadData();
    }
    
    @Override
    protected void onDestroy() {
        if(adapter != null){
            adapter.destory();
        }
        if(fragments != null){
            fragments.clear();
            fragments = null;
        }
        if(bitmapCache != null){
            bitmapCache.clear();
        }
        // The PushAddressCache obtained through getInstance is destroyed along with this screen,
        // as in the entity screen.
        PushAddressCache.getInstance().destroy();
        super.onDestroy();
    }

}
