/*
 * Lets the user pick a department, drilling into sub-departments through nested instances that are
 * each started for a result. Each instance loads the departments under the WorkRecord in its
 * intent, and tapping a row returns that row as the "key_department" result. When a nested
 * instance returns data, the parent passes the same result code and data to its own caller and
 * closes. In this way a pick travels back up through every level.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.app.Activity;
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

public class CircleWorkSelectDepartmentActivity extends CytanixActivity implements
        AdapterView.OnItemClickListener {

    WorkRecord department;
    ArrayList<DetailInfo> items;
    DepartmentSelectAdapter adapter;

    PullToRefreshBase pullRefresh;
    SortedList<DetailInfo> pagedList;

    private TextView positionText;
    private ListView listView;

    View emptyView;

    private void initViews() {
        // This must be read before the list is set up; initData and DepartmentItemClickListener
        // both read its time field.
        department = (WorkRecord) getIntent().getSerializableExtra("key_department");
        positionText = (TextView) findViewById(R.id.dispose_apply_position_tv);
        pullRefresh = (PullToRefreshBase) findViewById(R.id.pushview);
        pullRefresh.setOnRefreshListener(new DepartmentRefreshListener(this));
        listView = (ListView) findViewById(R.id.listview);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);

        TextView textView = (TextView) findViewById(R.id.app_common_bar_title_tv);
        textView.setText("部门选择");
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

        emptyView = findViewById(R.id.nodata_lly);
    }

    /**
     * The context must be a CytanixActivity or the cast throws ClassCastException; request code 3
     * is the one onActivityResult waits for.
     */
    public static void start(Context context, WorkRecord entry) {
        Intent intent = new Intent(context, CircleWorkSelectDepartmentActivity.class);
        intent.putExtra("key_department", entry);
        ((CytanixActivity) context).startActivityForResult(intent, 3);
    }

    private void initData() {
        items = new ArrayList<DetailInfo>();
        // The activity is passed twice: once as context and once as the owner whose department
        // DepartmentItemClickListener reads.
        adapter = new DepartmentSelectAdapter(this, this, items);
        listView.setAdapter(adapter);
        pagedList = new SortedList<DetailInfo>();
        loadData();
    }

    final void loadData() {
        WorkRequests requests = new WorkRequests();
        // This sends a fixed 3 first and 0 fifth, where the member screens send 4 and 1; code is
        // narrowed to int.
        requests.submitPraise(3, department.time, (int) department.code, department.type, 0,
                new DepartmentListCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A nested level closed with back sets no result data, so this level stays open and the
        // user can keep browsing.
        if (requestCode == 3 && data != null) {
            setResult(resultCode, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the member activity's layout, which provides the list, pull view, title bar
        // and empty view used here.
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
        // Tapping a row selects that row itself; drilling deeper is left to the
        // DepartmentItemClickListener that the adapter uses.
        DetailInfo entry = items.get(position);
        Intent intent = new Intent();
        intent.putExtra("key_department", entry);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
