/*
 * Lists the members of a department so that a person can be picked, and opens nested instances for
 * sub-departments. Each level loads the members of the WorkRecord in its intent with the same
 * request the member list screen uses, and gives them to EmployeeAdapter. When a nested level
 * finishes with result code 101 and data, its parent finishes with the same code and data. This
 * way a pick reaches the first caller however deep it was made.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.circle.circlework.icon.WorkRecord;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkSelectEmployeeActivity extends CytanixActivity implements
        AdapterView.OnItemClickListener {

    private WorkRecord department;
    ArrayList<DetailInfo> items;
    EmployeeAdapter adapter;

    PullToRefreshBase pullRefresh;
    SortedList<DetailInfo> pagedList;

    private ListView listView;// 员工列表

    View emptyView;

    private void initViews() {
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("部门成员");
        // department must be set before initData, which reads its time, code and type.
        department = (WorkRecord) getIntent().getSerializableExtra("key_department");

        pullRefresh = (PullToRefreshBase) findViewById(R.id.pushview);
        pullRefresh.setOnRefreshListener(new SelectEmployeeRefreshListener(this));
        listView = (ListView) findViewById(R.id.listview);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);

        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

        emptyView = findViewById(R.id.nodata_lly);
    }

    /**
     * The context must be a CytanixActivity; request code 1 is sent, but onActivityResult checks
     * only the result code.
     */
    public static void start(Context context, WorkRecord entry) {
        Intent intent = new Intent(context, CircleWorkSelectEmployeeActivity.class);
        intent.putExtra("key_department", entry);
        ((CytanixActivity) context).startActivityForResult(intent, 1);
    }

    private void initData() {
        items = new ArrayList<DetailInfo>();
        // The activity is passed as both context and second argument, together with the value held
        // in department.time.
        adapter = new EmployeeAdapter(this, this, items, department.time, listView);
        listView.setAdapter(adapter);
        pagedList = new SortedList<DetailInfo>();
        loadData();
    }

    final void loadData() {
        WorkRequests requests = new WorkRequests();
        requests.submitPraise(4, department.time, (int) department.code, department.type, 1,
                new SelectEmployeeCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 101 passes a result up; a level closed with back returns no data, so
        // this level stays showing.
        if (resultCode == 101 && data != null) {
            setResult(101, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlework_department_employee);
        initViews();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DetailInfo entry = items.get(position);
        // Rows whose account code is 0 open a nested picker for that row; other rows do nothing in
        // this handler.
        if (entry.accountCode == 0L) {
            DetailInfo depart = new DetailInfo();
            depart.time = department.time;
            // As in the member list screen, type is taken from the row's code and time is carried
            // forward unchanged.
            depart.type = (int) entry.code;
            depart.name = entry.name;
            depart.code = entry.code;
            CircleWorkSelectEmployeeActivity.start(this, depart);
        }
    }
}
