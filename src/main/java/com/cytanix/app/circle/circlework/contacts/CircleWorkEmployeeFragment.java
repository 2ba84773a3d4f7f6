/*
 * Person tab of the contacts screen: it lists people for the entity code in its arguments, with a
 * letter drawer beside the list. The layout is wired first. tryLoad then creates the item list,
 * adapter and page list and sends the first request through submitRankEntry, whose
 * EmployeeListCallback fills the list.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkEmployeeFragment extends LazyFragment {

    private ListView listView;

    private long entityCode;

    ArrayList<DetailInfo> items;
    ContactListAdapter adapter;
    SortedList<DetailInfo> pagedList;
    PullToRefreshBase pullRefresh;

    private LetterDrawerLayoutUtil drawerUtil;

    /**
     * Only the page value varies between calls. The entity code is the fourth argument, and the
     * last code is sent as 0, where the volunteer screen sends the signed-in account's code.
     */
    void loadPage(int page) {
        WorkRequests requests = new WorkRequests();
        requests.submitRankEntry(page, 4, 0, entityCode, 0L, new EmployeeListCallback(this));

    }

    private void initViews(View v) {
        listView = (ListView) v.findViewById(R.id.listview);
        listView.setScrollingCacheEnabled(false);
        pullRefresh = (PullToRefreshBase) v.findViewById(R.id.pushview);
        pullRefresh.setOnRefreshListener(new EmployeeRefreshListener(this));
        DrawerLayout layout = (DrawerLayout) v.findViewById(R.id.drawer_layout);
        // Picks from the letter drawer go to NameResultListener, which holds this fragment.
        drawerUtil = new LetterDrawerLayoutUtil(activity, layout, new NameResultListener(this));
    }

    private void tryLoad() {
        entityCode = getArguments().getLong("key_entity_code");
        items = new ArrayList<DetailInfo>();
        adapter = new ContactListAdapter(activity, items, entityCode, listView);
        listView.setAdapter(adapter);
        pagedList = new SortedList<DetailInfo>();
        pagedList.setMatcher(new EmployeeIdMatcher(this));
        // The first load asks for page 3; no item-click listener is set, so tapping a row does
        // nothing in this fragment.
        loadPage(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circlework_employee, container, false);
        initViews(view);
        tryLoad();
        return view;
    }

}
