/*
 * Shows the members of one department and lets the user drill into sub-departments, with one
 * activity instance per level. The department arrives as a serialized WorkRecord extra. Its name
 * becomes the title, and its time, code and type fields shape the list request, whose
 * DepartmentEmployeeCallback fills the items. initViews must run before initData, because initData
 * uses both the department and the list view that initViews sets.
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

public class CircleWorkDepartmentEmployeeActivity extends CytanixActivity implements
        AdapterView.OnItemClickListener {

    private WorkRecord department;
    ArrayList<DetailInfo> items;
    ContactListAdapter adapter;

    PullToRefreshBase pullRefresh;
    SortedList<DetailInfo> pagedList;

    private ListView listView;// 员工列表

    View emptyView;

    private void initViews() {
        // This is read first; if the extra is missing, department is null and both the title line
        // and the request line throw.
        department = (WorkRecord) getIntent().getSerializableExtra("key_department");

        pullRefresh = (PullToRefreshBase) findViewById(R.id.pushview);
        pullRefresh.setOnRefreshListener(new DepartmentPullListener(this));
        listView = (ListView) findViewById(R.id.listview);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);

        TextView textView = (TextView) findViewById(R.id.app_common_bar_title_tv);
        textView.setText(department.name);
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

        emptyView = findViewById(R.id.nodata_lly);
    }

    /**
     * Callers in this package pass a DetailInfo built from a list row, so a DetailInfo is accepted
     * wherever a WorkRecord is expected.
     */
    public static void start(Context context, WorkRecord entry) {
        Intent intent = new Intent(context, CircleWorkDepartmentEmployeeActivity.class);
        intent.putExtra("key_department", entry);
        context.startActivity(intent);
    }

    private void initData() {
        items = new ArrayList<DetailInfo>();
        // The department fragment stores the entity code in department.time, so the adapter here
        // gets the same entity code as the tab screen.
        adapter = new ContactListAdapter(this, items, department.time, listView);
        listView.setAdapter(adapter);
        pagedList = new SortedList<DetailInfo>();
        loadData();
    }

    final void loadData() {
        WorkRequests requests = new WorkRequests();
        // The cast keeps only the low 32 bits of code. The first argument is fixed at 4 and the
        // fifth at 1, so every call sends the same arguments for a given department.
        requests.submitPraise(4, department.time, (int) department.code, department.type, 1,
                new DepartmentEmployeeCallback(this));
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
        // Only rows whose account code is 0 open a nested level for that row; other rows do
        // nothing in this handler.
        if (entry.accountCode == 0L) {
            DetailInfo depart = new DetailInfo();
            depart.time = department.time;
            // The new level takes its type from the row's code, narrowed to int, and its time is
            // copied from the current level, so every level down the chain uses the same value.
            depart.type = (int) entry.code;
            depart.name = entry.name;
            depart.code = entry.code;
            CircleWorkDepartmentEmployeeActivity.start(this, depart);
        }
    }
}
