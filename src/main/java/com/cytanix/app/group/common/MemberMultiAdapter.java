/*
 * Lists group members with a per-member three-state selection mark for a multi-select screen. The
 * member list is owned here, but the selection state lives on the owning activity, keyed by the
 * long under key 48 of each member. A missing or null entry means unset, true means checked, and
 * false is a locked state that the toggle and clear methods leave alone. Each selection change
 * calls notifyDataSetChanged so getView redraws the check icons from that shared state.
 */
package com.cytanix.app.group.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class MemberMultiAdapter extends BaseAdapter {

    /**
     * The selection state is read and written through this activity, so it outlives any single
     * call to setMembers.
     */
    final MemberMultiBaseActivity activity;
    private ArrayList<CytanixMap> members = new ArrayList<CytanixMap>();

    public MemberMultiAdapter(MemberMultiBaseActivity activity) {
        this.activity = activity;
    }

    // Unset -> checked, checked -> unset; a false (locked) state stays as it is
    Boolean toggleChecked(long code) {
        // Returns the resulting state, so the caller can tell a locked member (false) from a real
        // change. For example, unset gives true, true gives null, and false stays false without a
        // redraw.
        Boolean select = activity.selectionState.get(code);
        if (select == null) {
            activity.selectionState.put(code, true);
            notifyDataSetChanged();
            select = true;
        } else if (select) {
            activity.selectionState.put(code, null);
            notifyDataSetChanged();
            select = null;
        } else {
            select = false;
        }
        return select;
    }

    final Boolean getCheckState(long code) {
        return activity.selectionState.get(code);
    }

    final ArrayList<CytanixMap> getSelectedMembers() {
        // Walks the selection keys rather than the members, so the result follows the key order of
        // the selection state, not the list order. A checked code with no matching member in the
        // current list is skipped. Entries reset to null stay as keys and are filtered out by the
        // null check.
        ArrayList<CytanixMap> select = new ArrayList<CytanixMap>();
        int keyCount = activity.selectionState.size();
        for (int i = 0; i < keyCount; i++) {
            long code = activity.selectionState.keyAt(i);
            Boolean state = activity.selectionState.valueAt(i);
            if (state != null && state) {
                for (CytanixMap member : members) {
                    if (member.getLong(48) == code) {
                        select.add(member);
                        break;
                    }
                }
            }
        }
        return select;
    }

    final void clearChecked(long code) {
        Boolean state = activity.selectionState.get(code);
        // Only a checked entry is cleared; unset and locked entries cause no change and no redraw.
        if (state != null && state) {
            activity.selectionState.put(code, null);
            notifyDataSetChanged();
        }
    }

    public CytanixMap getMember(int position) {
        return members.get(position);
    }

    public void clearAll() {
        members.clear();
        // Empties both the list and the selection state shared with the activity.
        activity.selectionState.clear();
    }

    public void setMembers(ArrayList<CytanixMap> sessions) {
        // A null argument keeps the current members and only refreshes. A non-null list replaces
        // the contents, and the elements are copied into this adapter's own list.
        if (sessions == null) {
            notifyDataSetChanged();
        } else {
            members.clear();
            members.addAll(sessions);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return getMember(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the member code, the same key used for the selection state.
        return members.get(position).getLong(48);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberItemHolder itemHolder = null;
        // A recycled row carries the holder created below as its tag. Only new rows are inflated
        // and looked up.
        if (convertView != null) {
            itemHolder = (MemberItemHolder) convertView.getTag();
        } else {
            convertView = activity.getLayoutInflater().inflate(R.layout.listitem_friend_category_member, parent, false);
            itemHolder = new MemberItemHolder(this);
            itemHolder.name = (TextView) convertView.findViewById(R.id.friend_name_tv);
            itemHolder.head = (ImageView) convertView.findViewById(R.id.friend_head_iv);
            itemHolder.check = (ImageView) convertView.findViewById(R.id.friend_check_iv);
            convertView.setTag(itemHolder);
        }

        CytanixMap item = members.get(position);
        long code = item.getLong(48);
        String name = item.getString(256);

        CytanixApp.getInfoLoader().setIcon(itemHolder.head, code, R.drawable.ic_default);
        itemHolder.name.setText(name);
        // Picks one of three icons: checked for true, locked for false, and normal when unset.
        Boolean check = activity.selectionState.get(getItemId(position));
        if (check != null) {
            if (check) {
                itemHolder.check.setImageResource(R.drawable.btn_chat_checkbox_pre);
            } else {
                itemHolder.check.setImageResource(R.drawable.btn_chat_checkbox_unpress);
            }
        } else {
            itemHolder.check.setImageResource(R.drawable.btn_chat_checkbox_nor);
        }

        return convertView;
    }
}
