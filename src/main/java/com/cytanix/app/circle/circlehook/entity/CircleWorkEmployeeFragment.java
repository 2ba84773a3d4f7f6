/*
 * Searchable multi-select list of members, built on ContactMultiFragmentBySearch like the
 * department list but with plainer rows. When the base class asks for results, members are fetched
 * through WorkRequests.submitRankEntry, and searches filter the loaded list. A confirmed selection
 * goes to the ChooseListener; in the address book, that listener turns each row's 48 value into
 * the returned code list.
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
import com.cytanix.app.friend.common.ContactMultiFragmentBySearch;
import com.cytanix.app.friend.common.ResultCallback;
import com.cytanix.app.friend.main.FriendListController;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CircleWorkEmployeeFragment extends ContactMultiFragmentBySearch {
    private FriendListController loader;
    private boolean checkable = false;
    private ChooseListener selectCallback;
    private long departmentCode;

    public CircleWorkEmployeeFragment(boolean checkable, long departmentCode, TextView textview, ChooseListener selectCallback) {
        this.checkable = checkable;
        this.selectCallback = selectCallback;
        this.departmentCode = departmentCode;
        setConfirmButton(textview);
        // The confirm text starts hidden; the address book shows it only while the employee tab is
        // selected.
        textview.setVisibility(View.GONE);
    }
    
    /**
     * Declared final, so subclasses cannot change how members load. The loader is built on first
     * use and keeps the callback from that first call.
     */
    final void loadItems(ResultCallback callback, ArrayList<CytanixMap> filters, int type) {
        if (loader == null) {
            loader = new FriendListController(new EmployeeListListener(this, callback));
        }
        loader.loadFriends(filters, type);
    }

    @Override
    protected int getItemLayout() {
        return 48;
    }
    
    @Override
    protected View createItemView(final int position, View convertView, ViewGroup parent, CytanixMap item, Boolean checked, long itemid) {
        EmployeeViewHolder holder;
        // A recycled row is reused only when its tag is this fragment's holder type; otherwise the
        // member row layout is inflated.
        if (convertView != null && (convertView.getTag() instanceof EmployeeViewHolder)) {
            holder = (EmployeeViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.listitem_friend_category_member, parent, false);
            holder = new EmployeeViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.friend_name_tv);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.friend_head_iv);
            holder.flagView = (ImageView) convertView.findViewById(R.id.friend_check_iv);
            convertView.setTag(holder);
        }
        
        // The label falls back from the first name field to the second, then to the item id.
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
        
        // The avatar is loaded by item id, with ic_default as the placeholder.
        CytanixApp.getInfoLoader().setIcon(holder.avatarView, itemid, R.drawable.ic_default);
        
        // A null state draws the neutral box, as distinct from the checked and unchecked images.
        if (checked != null) {
            if (checked) {
                holder.flagView.setImageResource(R.drawable.btn_chat_checkbox_pre);
            } else {
                holder.flagView.setImageResource(R.drawable.btn_chat_checkbox_unpress);
            }
        } else {
            holder.flagView.setImageResource(R.drawable.btn_chat_checkbox_nor);
        }
        
        return convertView;
    }
    
    @Override
    protected void initViews(View container) {
        ((TextView) container.findViewById(R.id.friend_common_select_tv)).setVisibility(View.GONE);
    }
    
    @Override
    protected void setResultCallback(ResultCallback ark) {
        // Nothing is requested until the list view exists.
        if (listView != null) {
            WorkRequests request = new WorkRequests();
            // Member request sent for departmentCode, which in the address book is the entity
            // code; EmployeeListCallback passes the reply on to ark.
            request.submitRankEntry(3, 4, 0, departmentCode, 0L, new EmployeeListCallback(this, ark));
        }
    }
    
    @Override
    protected void onSearchText(String label) {
        // A search before any load is ignored, because no loader exists yet.
        if (loader != null) {
            loader.filter(label);
        }
    }
    
    @Override
    protected void onSelectResult(ArrayList<CytanixMap> selects) {
        // An empty selection only shows a prompt.
        if (selects.size() < 1) {
            ToastUtil.toast("请选择联系人");
        } else {
            selectCallback.chooseMultiClicked(selects);
        }
    }
    
    @Override
    protected void onBigConfirmResult(ArrayList<CytanixMap> selects) {
    }
    
    @Override
    public void onDestroy() {
        // The loader is released and cleared so a later load starts fresh.
        if (loader != null) {
            loader.destroy();
            loader = null;
        }
        super.onDestroy();
    }
}
