/*
 * Shows visitor lists for one entity in a two-page pager, with a treasure page and a fishman page.
 * onCreate runs initViews to build the views and fragments, then loadData asks FishNetApi to
 * update the push entity and passes the reply to EntityInfoCallback. The visitor2 and visitor3 tab
 * rows recolor their labels, swap the underline views and move the pager, while
 * EntityVisitorPageListener receives page changes. Result code 101 with data reloads everything,
 * and onDestroy releases the adapter, fragment list, bitmap cache and PushAddressCache.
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
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.cache.PushAddressCache;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishNetEntityVisitorActivity extends FishNetBaseActivity {

    private APagingViewPager viewPager;
    /**
     * Package-private because EntityFragmentCallback reads it to supply pages; index 0 must stay
     * the treasure fragment, since onActivityResult casts that slot.
     */
    ArrayList<Fragment> fragments;
    private ViewpagerFragmentAdapter adapter;
    
    private FishNetApi request;
    
    private TextView harvestTv;
    TextView pushTv;
    private ImageView rightIcon;

    TextView visitor2Tv,visitor3Tv;
    View visitor2View,visitor3View;
    
    private LongSparseArray<Bitmap> bitmapCache;
    
    private long entityCode;
    
    private void initViews() {
        bitmapCache = new LongSparseArray<Bitmap>();
        
        Intent intent = getIntent();
        // Defaults to 0 when the caller gives no entity code; the same value goes to both
        // fragments and to the update request.
        entityCode = intent.getLongExtra("key_entitycode", 0);
        
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.string_visitor);

        rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.iv_fishnet_setup);
        rightIcon.setOnClickListener(this);
        
        viewPager = (APagingViewPager) findViewById(R.id.aviewpager);
        viewPager.setPagingEnable(true);
        
        fragments = new ArrayList<Fragment>();
        fragments.add(new FishNetVisitorEntityTreasureFragment(entityCode));
        fragments.add(new FishNetVisitorEntityFishmanFragment(entityCode));
        // The page count is fixed here from the list size (2), so the list must not grow or shrink
        // while the adapter lives.
        adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new EntityFragmentCallback(this));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new EntityVisitorPageListener(this));
        
        harvestTv = (TextView) findViewById(R.id.harvest_tv);
        // This screen has no harvest page, so the harvest count and its labels in the shared
        // layout are hidden.
        harvestTv.setVisibility(View.GONE);
        findViewById(R.id.harvest_tv_text).setVisibility(View.GONE);
        
        findViewById(R.id.harvest_tv_golden_text).setVisibility(View.GONE);
        findViewById(R.id.harvest_silver_tv_text).setVisibility(View.GONE);
        
        pushTv = (TextView) findViewById(R.id.push_tv);
        
        visitor2Tv = (TextView)findViewById(R.id.visitor2_tv);
        visitor3Tv = (TextView)findViewById(R.id.visitor3_tv);
        
        visitor2View = findViewById(R.id.visitor2_v);
        visitor2View.setVisibility(View.VISIBLE);
        visitor3View = findViewById(R.id.visitor3_v);
        
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        // The first tab row is hidden; only two pages exist, reached through visitor2 (page 0) and
        // visitor3 (page 1).
        findViewById(R.id.visitor1_rly).setVisibility(View.GONE);
        findViewById(R.id.visitor2_rly).setOnClickListener(this);
        findViewById(R.id.visitor3_rly).setOnClickListener(this);

    }
    
    private void loadData() {
        request = new FishNetApi();
        request.updatePushEntity(1, entityCode, new EntityInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null){
            if(resultCode == 101){
                FishNetPushInfo pushInfo = (FishNetPushInfo) data.getSerializableExtra("key_fishnet_push");
                // Both the header data and the treasure list are reloaded; fragments.get(0) must
                // be the treasure fragment or the cast throws.
                loadData();
                ((FishNetVisitorEntityTreasureFragment) fragments.get(0)).refresh();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.app_common_bar_left_iv){
            finish();
            
        }else if(id == R.id.visitor2_rly){
            // The tapped tab's label gets 0xFFFF7E37 and the other gets 0xFF999999; the visitor3
            // branch mirrors this.
            visitor2Tv.setTextColor(0xFFFF7E37);
            visitor3Tv.setTextColor(0xFF999999);
            visitor2View.setVisibility(View.VISIBLE);
            visitor3View.setVisibility(View.GONE);
            viewPager.setCurrentItem(0);
            
        }else if(id == R.id.visitor3_rly){
            visitor2Tv.setTextColor(0xFF999999);
            visitor3Tv.setTextColor(0xFFFF7E37);
            visitor2View.setVisibility(View.GONE);
            visitor3View.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);

        }else if(id == R.id.app_common_bar_right_iv){
            Intent intent = new Intent();
            // Started without a request code, so this screen's onActivityResult is not reached
            // when the setup screen closes.
            intent.setClass(this, FishNetFishmanSetUpActivity.class);
            startActivity(intent);
        }
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishnet_visitor);
        
        // initViews must run before loadData, since it reads entityCode from the Intent that the
        // request sends.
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
        PushAddressCache.getInstance().destroy();
        super.onDestroy();
    }

    
}
