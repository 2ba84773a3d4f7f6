/*
 * Two-tab address book for one entity, with a department list and an employee list. Only the tab
 * buttons switch between them, because swiping is turned off. Each fragment reports a confirmed
 * selection through its ChooseListener (DepartmentSelectCallback or EmployeeSelectCallback), which
 * sets the result code, the codelist and entity extras, and finishes this activity. Results that
 * come back from a screen started here take the onActivityResult path instead and are always
 * re-sent as 105.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.APagingViewPager;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkAddressBookActivity extends CytanixActivity {
    private TextView allTab, categoryTab;
    private APagingViewPager viewPager;
    private ViewpagerFragmentAdapter pagerAdapter;
    /**
     * Holds the department fragment at index 0 and the employee fragment at index 1.
     * AddressBookPagerFactory reads them by position, and the setCurrentItem calls in onClick rely
     * on this order.
     */
    ArrayList<Fragment> fragments;
    /**
     * The entity tapped in the picker, read from key_entity_code (0 if absent). It is echoed back
     * as the entity extra with every result and is passed to both fragments as their code.
     */
    long entityCode;
    /**
     * Buffer for codes relayed from a child screen's result. It is cleared before each fill so
     * that only the latest selection is sent.
     */
    private ArrayList<Long> selectedCodes = new ArrayList<Long>();
    /**
     * Title bar confirm texts given to the department and employee fragments. onClick shows only
     * the one belonging to the visible tab.
     */
    TextView deptRightText;
    TextView employeeRightText;
    
    /**
     * Must run after setContentView, because every view is looked up in that layout.
     */
    private void initViews() {
        entityCode = getIntent().getLongExtra("key_entity_code", 0);
        viewPager = (APagingViewPager) findViewById(R.id.aviewpager);
        // With swiping off, the page changes only through onClick, which keeps the tab styling and
        // the visible confirm text in step with the page.
        viewPager.setPagingEnable(false);
        fragments = new ArrayList<Fragment>();
        deptRightText = (TextView) findViewById(R.id.friend_titlebar_right_tv);
        employeeRightText = (TextView) findViewById(R.id.friend_titlebar_right_tv2);
        
        Bundle bundle = new Bundle();
        bundle.putLong("key_entity_code", entityCode);
        // Both fragments get checkable false and the same entityCode, so their list requests go
        // out for this entity. The department fragment gets no WorkRecord.
        CircleWorkDepartmentFragment departmentFragment = new CircleWorkDepartmentFragment(false, entityCode, deptRightText, null, new DepartmentSelectCallback(this));
        CircleWorkEmployeeFragment employeeFragment = new CircleWorkEmployeeFragment(false, entityCode, employeeRightText, new EmployeeSelectCallback(this));
        fragments.add(departmentFragment);
        fragments.add(employeeFragment);
        // The adapter is told the page count up front, and the factory returns the matching
        // fragment for each position.
        pagerAdapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragments.size(), new AddressBookPagerFactory(this));
        viewPager.setAdapter(pagerAdapter);
        
        allTab = (TextView) findViewById(R.id.friend_all_tv);
        categoryTab = (TextView) findViewById(R.id.friend_category_tv);
        allTab.setText("部门");
        categoryTab.setText("个人");
        
        allTab.setOnClickListener(this);
        categoryTab.setOnClickListener(this);
        findViewById(R.id.friend_titlebar_left_iv).setOnClickListener(this);
    }
    
    @Override
    protected void onActivityResult(int arg0, int resultCode, Intent data) {
        if (data != null) {
            // Either selection code is accepted from the child, but the reply sent upward is
            // always 105, with this activity's entityCode added.
            if (resultCode == 106 || resultCode == 105) {
                selectedCodes.clear();
                @SuppressWarnings("unchecked")
                ArrayList<Long> codes = (ArrayList<Long>) data.getSerializableExtra("codelist");
                selectedCodes.addAll(codes);
                
                Intent intent = new Intent();
                intent.putExtra("codelist", selectedCodes);
                intent.putExtra("entity", entityCode);
                setResult(105, intent);
                finish();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_titlebar_left_iv:
                finish();
                break;
            // Department tab: it gets the highlighted style, only the department confirm text is
            // shown, and the pager goes to page 0.
            case R.id.friend_all_tv: {
                allTab.setTextColor(getResources().getColor(R.color.friend_main_titlebar_text));
                allTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_friend_main_top_white));
                categoryTab.setTextColor(getResources().getColor(R.color.white));
                categoryTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_friend_main_top_black_right));
                deptRightText.setVisibility(View.VISIBLE);
                employeeRightText.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
            }
                break;
            // Employee tab: the styles are swapped, only the employee confirm text is shown, and
            // the pager goes to page 1.
            case R.id.friend_category_tv: {
                allTab.setTextColor(getResources().getColor(R.color.white));
                allTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_friend_main_top_black_right));
                categoryTab.setTextColor(getResources().getColor(R.color.friend_main_titlebar_text));
                categoryTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_friend_main_top_white));
                deptRightText.setVisibility(View.GONE);
                employeeRightText.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(1);
            }
                break;
            default:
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
        // The adapter is torn down before the fragment list it draws from is cleared.
        if (pagerAdapter != null) {
            pagerAdapter.destory();
        }
        if (fragments != null) {
            fragments.clear();
        }
        super.onDestroy();
    }
}
