/*
 * Hosts a two-tab screen that pages between a department list and a person list for one entity.
 * initViews reads the entity code and type from the launching intent. It builds both fragments up
 * front with a shared argument bundle and hands them to the pager through PagerFragmentFactory,
 * which reads the fragments field by position. Swiping is turned off, so the two tab labels are
 * the only way to change page, and each tab click also swaps the text colour and background of
 * both labels. An entity type of 3 adds a settings icon that opens the volunteer setting screen
 * for the same entity code.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkContactsActivity extends CytanixActivity {

    /**
     * Falls back to 0 when the intent has no "key_entity_code" extra; the value is passed on to
     * both fragments and to the settings screen.
     */
    private long entityCode;
    private int entityType;

    private APagingViewPager pager;
    /**
     * Package-visible because PagerFragmentFactory reads it; index 0 is the department fragment
     * and index 1 the employee fragment, matching the setCurrentItem calls in onClick.
     */
    ArrayList<Fragment> fragments;
    private ViewpagerFragmentAdapter pagerAdapter;
    private TextView departmentTab;
    private TextView personTab;

    private void initViews() {
        Intent intent = getIntent();
        entityCode = intent.getLongExtra("key_entity_code", 0L);
        entityType = intent.getIntExtra("entityType", 0);
        // Only type 3 gets the right-hand settings icon; for any other type that view keeps its
        // layout visibility and gets no click listener.
        if (entityType == 3) {
            ImageView settingView = (ImageView) findViewById(R.id.friend_titlebar_right_iv);
            settingView.setVisibility(View.VISIBLE);
            settingView.setImageResource(R.drawable.ic_titlebar_setting);
            settingView.setOnClickListener(this);
        }

        pager = (APagingViewPager) findViewById(R.id.aviewpager);
        pager.setPagingEnable(false);
        fragments = new ArrayList<Fragment>();
        // One Bundle instance is given to both fragments, so both read the same entity code from
        // it.
        Bundle bundle = new Bundle();
        bundle.putLong("key_entity_code", entityCode);
        CircleWorkDepartmentFragment departmentFragment = new CircleWorkDepartmentFragment();
        departmentFragment.setArguments(bundle);
        CircleWorkEmployeeFragment employeeFragment = new CircleWorkEmployeeFragment();
        employeeFragment.setArguments(bundle);
        fragments.add(departmentFragment);
        fragments.add(employeeFragment);
        // The page count comes from the list size, so the adapter must be created only after both
        // fragments are added.
        pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new PagerFragmentFactory(this));
        pager.setAdapter(pagerAdapter);

        departmentTab = (TextView) findViewById(R.id.friend_all_tv);
        personTab = (TextView) findViewById(R.id.friend_category_tv);

        departmentTab.setText("部门");
        personTab.setText("个人");

        departmentTab.setOnClickListener(this);
        personTab.setOnClickListener(this);
        findViewById(R.id.friend_titlebar_left_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_titlebar_left_iv:
                finish();
                break;

            case R.id.friend_all_tv:
                departmentTab.setTextColor(getResources().getColor(R.color.friend_main_titlebar_text));
                departmentTab.setBackgroundResource(R.drawable.bg_friend_main_top_white);
                personTab.setTextColor(getResources().getColor(R.color.white));
                personTab.setBackgroundResource(R.drawable.bg_friend_main_top_black_right);
                pager.setCurrentItem(0);
                break;

            case R.id.friend_category_tv:
                departmentTab.setTextColor(getResources().getColor(R.color.white));
                departmentTab.setBackgroundResource(R.drawable.bg_friend_main_top_black_right);
                personTab.setTextColor(getResources().getColor(R.color.friend_main_titlebar_text));
                personTab.setBackgroundResource(R.drawable.bg_friend_main_top_white);
                pager.setCurrentItem(1);
                break;

            case R.id.friend_titlebar_right_iv:
                Intent intent = new Intent(this, CircleWorkVolunteerSettingActivity.class);
                intent.putExtra("key_entity_code", entityCode);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlework_contacts);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before the list that its factory reads from is cleared; the null
        // checks cover an activity that is destroyed before initViews ran.
        if (pagerAdapter != null)
            pagerAdapter.destory();
        if (fragments != null)
            fragments.clear();
        super.onDestroy();
    }
}
