/*
 * Pages through fish with one fragment per entry, opening on the fish that was tapped. It keeps a
 * per-account auto-harvest switch in the private "weelhavst" preferences. onCreate reads the
 * account, the "code" and "fish" extras and the preferences, builds the toolbar and pager, then
 * submits a type 1 query whose reply goes to WeelHavstPersonInfoCallback. setupPager builds the
 * fragment adapter from fishList and, in auto mode, schedules WeelHavstRefreshTask. The toolbar's
 * right icon flips the switch; turning it on also pushes data to the current fragment.
 */
package com.cytanix.app.weel.havst;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerStateFragmentAdapter;

import com.cytanix.app.weel.WeelBaseActivity;
import com.cytanix.app.weel.WeelRequest;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 收金鱼的单条页面，右上角切换手动收/自动收。
 */

public class WeelHavstPersonActivity extends WeelBaseActivity {

    long personCode;
    public long fishId;
    public ArrayList<CytanixMap> fishList;
    long savedCode;
    long savedFish;

    /**
     * Auto mode is on when the stored value equals the account code. A missing key gives 0, which
     * reads as off. For example, account 1234 uses the key "autohavst1234".
     */
    final long getAutoHavstCode() {
        return prefs.getLong("autohavst" + accountCode, 0);
    }

    private ViewPager viewPager;
    ViewpagerStateFragmentAdapter pagerAdapter;
    private long accountCode;

    public View includeView;

    private ImageView rightIcon;
    public SharedPreferences prefs;

    // 拉取金鱼列表
    private void loadFish(int type) {
        fishMap = new LongSparseArray<CytanixMap>();
        WeelRequest.submitWeelQuery(this, mApplication.getAccountCode(), 0, 0, 0, type, new WeelHavstPersonInfoCallback(this));
    }

    LongSparseArray<CytanixMap> fishMap;

    /**
     * Stores the account code to turn auto mode on, or 0 to turn it off. commit writes
     * synchronously before it returns.
     */
    private void saveAutoHavstCode(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("autohavst" + accountCode, value);
        editor.commit();
    }

    /**
     * Puts code and fishId into the intent as "code" and "fish". FLAG_ACTIVITY_NEW_TASK is needed
     * because WeelHavstActivity calls this with the application context.
     */
    public static void start(Context context, long code, long fishId, ArrayList<CytanixMap> fishList) {
        Intent intent = new Intent(context, WeelHavstPersonActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("fish", fishId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    ViewPager.OnPageChangeListener pageListener = new WeelHavstPageListener(this);

    private void initViews() {
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        rightIcon = (ImageView) findViewById(R.id.app_common_bar_right_iv);
        rightIcon.setVisibility(View.VISIBLE);
        TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
        titleTv.setText(getResources().getString(R.string.weel_havst));
        // The icon shows the saved mode: auto when the stored code matches this account, manual
        // otherwise.
        if (getAutoHavstCode() == accountCode) {
            rightIcon.setImageResource(R.drawable.btn_weel_harvest_auto);
        } else {
            rightIcon.setImageResource(R.drawable.btn_weel_harvest_hand);
        }
        rightIcon.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.weel_havst_person_vp);
        viewPager.setOnPageChangeListener(pageListener);
        includeView = findViewById(R.id.weel_havst_person_include);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weel_havst_person);
        // accountCode must be set before initViews, which compares it with the stored auto code.
        accountCode = mApplication.getAccountCode();
        personCode = getIntent().getLongExtra("code", 0);
        fishId = getIntent().getLongExtra("fish", 0);
        prefs = getSharedPreferences("weelhavst", Context.MODE_PRIVATE);
        initViews();
        loadFish(1);
    }

    @Override
    protected void onDestroy() {
        // The adapter is destroyed and fishList emptied in place before super.onDestroy runs.
        if (pagerAdapter != null) {
            pagerAdapter.destory();
        }
        if (fishList != null) {
            fishList.clear();
        }
        super.onDestroy();
    }

    final void setupPager() {
        // With no entries no adapter is created, and notifyFragment then returns without doing
        // anything.
        if ((fishList == null) || (fishList.size() == 0)) {
            return;
        }
        pagerAdapter = new ViewpagerStateFragmentAdapter(getSupportFragmentManager(), fishList.size(), new WeelHavstPagerCallback(this));
        viewPager.setAdapter(pagerAdapter);
        // 找出点进来的金鱼并定位
        for (int i = 0; i < fishList.size(); i++) {
            // The loop does not stop at a match. If several entries share the same key 48, the
            // last one becomes the current page, and in auto mode each match posts its own task.
            if (fishList.get(i).getLong(48) == personCode) {
                viewPager.setCurrentItem(i);
                // This check uses the application's current account code, not the accountCode
                // cached in onCreate.
                if (getAutoHavstCode() == mApplication.getAccountCode()) {    // 自动收
                    // new Handler() binds to the calling thread's looper, and the task runs 1000
                    // ms later.
                    new Handler().postDelayed(new WeelHavstRefreshTask(this), 1000L);
                }
            }
        }
    }

    final void notifyFragment() {
        if (pagerAdapter == null) {
            return;
        }
        // Only the page currently shown receives the bind callback.
        pagerAdapter.sendDataToFragment(viewPager.getCurrentItem(), new WeelHavstFragmentBindCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
            case R.id.app_common_bar_right_iv:
                // Turning auto mode off only saves 0; turning it on also notifies the current
                // fragment.
                if (getAutoHavstCode() == accountCode) {
                    rightIcon.setImageResource(R.drawable.btn_weel_harvest_hand);
                    saveAutoHavstCode(0L);
                } else {
                    rightIcon.setImageResource(R.drawable.btn_weel_harvest_auto);
                    saveAutoHavstCode(accountCode);
                    notifyFragment();
                }
                break;
            default:
                break;
        }
    }


}
