/*
 * Searchable multi-select list of departments built on ContactMultiFragmentBySearch. When the base
 * class asks for results, the list is fetched through WorkRequests.submitPraise. Each row shows a
 * name, a member count and a link to sub-departments, and each check toggle adds the row id to, or
 * removes it from, the app-wide listener set. On confirm the selected rows go to the
 * ChooseListener; in the address book that listener reads the app-wide set rather than the rows
 * passed to it.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.circle.circlework.icon.WorkRecord;
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.MultiContactAdapter;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkDepartmentFragment extends ContactMultiFragmentBySearch {
    
    protected ArrayList<CytanixMap> items;
    protected FriendListController loader;
    protected boolean checkable;
    /**
     * Receives the confirmed selection. It is called without a null check, so callers must supply
     * one.
     */
    protected ChooseListener selectCallback;
    /**
     * Code sent with the top-level department request; the address book passes its entity code
     * here.
     */
    public long departmentCode;
    /**
     * Sorted list matched with AccountCodeMatcher; it is emptied in onDestroy.
     */
    protected SortedList<CytanixMap> adapter2;
    /**
     * Record whose children this list shows. The address book passes null, and
     * CircleWorkSubDepartmentFragment reads it to build its request.
     */
    protected WorkRecord department;
    
    public CircleWorkDepartmentFragment(boolean checkable, long departmentCode, TextView textview, WorkRecord department, ChooseListener selectCallback) {
        this.checkable = checkable;
        this.selectCallback = selectCallback;
        this.departmentCode = departmentCode;
        this.department = department;
        items = new ArrayList<CytanixMap>();
        adapter2 = new SortedList<CytanixMap>();
        adapter2.setMatcher(new AccountCodeMatcher(this));
        // Registers the given title bar text with the base class as this list's confirm control.
        setConfirmButton(textview);
    }
    
    @Override
    protected int getItemLayout() {
        return 48;
    }
    
    @Override
    protected View createItemView(final int position, View convertView, ViewGroup parent, CytanixMap item, Boolean checked, long itemid) {
        DepartmentViewHolder holder;
        // A recycled row is reused only if its tag is this fragment's holder type; otherwise a
        // fresh row is inflated and tagged.
        if (convertView != null && (convertView.getTag() instanceof DepartmentViewHolder)) {
            holder = (DepartmentViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.listitem_friend_category_member_select, parent, false);
            holder = new DepartmentViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
            holder.flagView = (ImageView) convertView.findViewById(R.id.friend_check_iv);
            holder.infoView = (TextView) convertView.findViewById(R.id.friend_count_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.text_netxlevel);
            holder.rankView = (TextView) convertView.findViewById(R.id.text_line);
            convertView.setTag(holder);
        }
        
        // The label falls back from the first name field to the second, and then to the numeric
        // item id, so a row never shows a blank label.
        String name = item.getString(269);
        if (DataUtil.isNotEmpty(name)) {
            holder.nameView.setText(name);
        } else {
            String realName = item.getString(256);
            if (DataUtil.isNotEmpty(realName)) {
                holder.nameView.setText(realName);
            } else {
                holder.nameView.setText("" + itemid);
            }
        }
        int total = (int) item.getLong(669);
        // Rows whose 48 value is above Integer.MAX_VALUE show only the avatar. All others show the
        // member count and a sub-department link instead. For example, 2147483648 takes the avatar
        // branch, while 100 takes the department branch.
        if (item.getLong(48) > Integer.MAX_VALUE) {
            holder.avatarView.setVisibility(View.VISIBLE);
            
            holder.infoView.setVisibility(View.GONE);
            holder.countView.setVisibility(View.GONE);
            holder.rankView.setVisibility(View.GONE);
            
        } else {
            holder.avatarView.setVisibility(View.GONE);
            
            holder.infoView.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.VISIBLE);
            holder.rankView.setVisibility(View.VISIBLE);
            
            // With total 12 this shows "(12人）". The count comes from a long value narrowed to int
            // above.
            holder.infoView.setText("(" + total + "人）");
            
            holder.countView.setText("下级");
            // The sub-department link carries the row's check state as its tag, or null when the
            // row has no state.
            if(checked!=null){
                holder.countView.setTag(adapter.getState(item.getLong(48)));
            } else {
                holder.countView.setTag(null);
            }
            // A new listener is built on each bind so it holds the current position; a recycled
            // row never keeps a stale one.
            holder.countView.setOnClickListener(new SubDepartmentClickListener(this, position));
        }
        // The icon is requested for every row, including rows whose avatar view was just hidden.
        CytanixApp.getInfoLoader().setIcon(holder.avatarView, itemid, R.drawable.ic_default);
        
        // There are three states: checked, unchecked, and null for a row that has no state.
        if (checked != null) {
            if (checked) {
                holder.flagView.setImageResource(R.drawable.btn_chat_checkbox_pre);
            } else {
                holder.flagView.setImageResource(R.drawable.btn_chat_checkbox_unpress);
            }
        } else {
            holder.flagView.setImageResource(R.drawable.btn_chat_checkbox_nor);
        }
        // Tapping the check box goes to PositionClickListener with the row position.
        holder.flagView.setOnClickListener(new PositionClickListener(this, position));
        return convertView;
    }
    
    @Override
    protected void initViews(View container) {
        ((TextView) container.findViewById(R.id.friend_common_select_tv)).setVisibility(View.GONE);
        // Hides the side panel inside the drawer layout; the employee list does not do this.
        container.findViewById(R.id.drawer_layout).findViewById(R.id.drawer_llyt).setVisibility(View.GONE);
    }
    
    @Override
    protected void toggleItem(MultiContactAdapter adapter, int position) {
        // The base toggle runs first so that getState reads the new state. A checked row is added
        // to the app-wide listener set and any other state removes it; DepartmentSelectCallback
        // later returns that set.
        super.toggleItem(adapter, position);
        long itemId = this.adapter.getItemId(position);
        Boolean checked = this.adapter.getState(itemId);
        if (checked != null && checked) {
            CytanixApp.getInstance().addListener(itemId);
        } else {
            CytanixApp.getInstance().removeListener(itemId);
        }
    }
    
    @Override
    protected void setResultCallback(ResultCallback ark) {
        // Nothing is requested until the list view exists.
        if (listView != null) {
            WorkRequests request = new WorkRequests();
            // Top-level request with type 3 for departmentCode; DepartmentListCallback passes the
            // reply on to ark.
            request.submitPraise(3, departmentCode, 0, 0, 1, new DepartmentListCallback(this , ark));
        }
    }

    protected void loadItems(ResultCallback callback, ArrayList<CytanixMap> filters, int type) {
        // The loader is created once and then reused. Its listener keeps the callback from the
        // first call, and later callbacks are ignored.
        if (loader == null) {
            loader = new FriendListController(new DepartmentListListener(this, callback));
        }
        loader.loadFriends(filters, type);
    }
    
    @Override
    protected void onSearchText(String label) {
        // A search typed before any load has no loader to filter, so it does nothing.
        if (loader != null) {
            loader.filter(label);
        }
    }
    
    @Override
    protected void onSelectResult(ArrayList<CytanixMap> selects) {
        // An empty confirmation only shows a prompt and does not call selectCallback.
        if (selects.size() < 1) {
            ToastUtil.toast("请选择部门");
        } else {
            selectCallback.chooseMultiClicked(selects);
        }
    }
    
    @Override
    protected void onBigConfirmResult(ArrayList<CytanixMap> selects) {
    }
    
    @Override
    public void onDestroy() {
        // The loader is destroyed and dropped, so any later load builds a new one.
        if (loader != null) {
            loader.destroy();
            loader = null;
        }
        if (adapter2 != null) {
            adapter2.clear();
        }
        if (items != null) {
            items.clear();
        }
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
}
