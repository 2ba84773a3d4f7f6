/*
 * Department tab of the contacts screen: it lists departments for the entity code in its arguments
 * and opens a member list for the tapped one. onCreateView wires the list and the pull-to-refresh
 * view. tryLoad then builds a fresh item list, adapter and sorted page list, and sends the first
 * request, whose DepartmentFragmentCallback fills the items.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkDepartmentFragment extends LazyFragment implements AdapterView.OnItemClickListener {

    private ListView listView;

    private long entityCode;

    ArrayList<DetailInfo> items;
    ContactListAdapter adapter;
    SortedList<DetailInfo> pagedList;
    PullToRefreshBase pullRefresh;

    /**
     * The page value goes straight into the first request argument; code and type are sent as 0
     * here, where the member activity sends a department's own code and type.
     */
    void loadPage(int page) {
        WorkRequests requests = new WorkRequests();
        requests.submitPraise(page, entityCode, 0, 0, 1, new DepartmentFragmentCallback(this));
    }

    private void initViews(View v) {
        listView = (ListView) v.findViewById(R.id.listview);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(this);
        pullRefresh = (PullToRefreshBase) v.findViewById(R.id.pushview);
        pullRefresh.setOnRefreshListener(new DepartmentFragmentPullListener(this));
    }

    private void tryLoad() {
        // Arguments must be set before the view is created; CircleWorkContactsActivity does this,
        // and a fragment without arguments would throw here.
        entityCode = getArguments().getLong("key_entity_code");

        items = new ArrayList<DetailInfo>();
        adapter = new ContactListAdapter(activity, items, entityCode, listView);
        listView.setAdapter(adapter);
        pagedList = new SortedList<DetailInfo>();
        // Unlike the member activities, the fragment gives its page list a matcher, which holds a
        // reference to this fragment.
        pagedList.setMatcher(new DepartmentFragmentIdComparer(this));
        // The first load asks for page 4.
        loadPage(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circlework_department, container, false);
        initViews(view);
        tryLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        if (pagedList != null)
            pagedList.clear();
        if (items != null)
            items.clear();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DetailInfo entry = items.get(position);
        DetailInfo depart = new DetailInfo();
        // The entity code goes into the time field, which is where
        // CircleWorkDepartmentEmployeeActivity reads it back for its adapter and its requests.
        depart.time = entityCode;
        depart.type = (int) entry.code;
        depart.name = entry.name;
        depart.code = entry.code;
        CircleWorkDepartmentEmployeeActivity.start(activity, depart);
    }

}
