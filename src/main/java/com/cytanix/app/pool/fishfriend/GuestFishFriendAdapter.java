/*
 * Row adapter for a visitor, not the owner, viewing the type 1 hooked list. Each row shows icon
 * and name. Rows with key 2570 equal to 1 and key 682 equal to 2 also show either an invite button
 * or a countdown for the 300 seconds after their key 671 time. getView starts a single
 * CountdownTask while such a row is inside its window, and that task with CountdownHandler
 * refreshes visible timers through the shared countdownTask field and listView. release drops the
 * controller and empties the items on destroy.
 */
package com.cytanix.app.pool.fishfriend;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GuestFishFriendAdapter extends BaseAdapter {

    CytanixActivity activity;
    /**
     * Window length in seconds. CountdownTask and CountdownHandler repeat the same 300 as a
     * literal, so all three must change together.
     */
    private final int inviteDuration = 5 * 60; // 邀请序时间长5分钟

    private ArrayList<CytanixMap> items;

    long poolCode; // 池号

    ListView listView; // 从界面传入的列表，用于刷新可见项

    PoolController controller;

    public GuestFishFriendAdapter(CytanixActivity activity, ListView listView, ArrayList<CytanixMap> items, long poolCode, int type, PoolController controller) {
        this.activity = activity;
        this.poolCode = poolCode;
        this.items = items;
        this.listView = listView;
        this.controller = controller;
    }

    /**
     * 释放资源
     */
    public void release() {
        controller = null;
        if (items != null) {
            // The clear empties the list in place, and that list may be the one adopted from a
            // page callback by addItems.
            items.clear();
        }
    }

    public void addItems(ArrayList<CytanixMap> datas) {
        if (datas == null || datas.size() == 0)
            return;
        if (items == null) {
            // A null backing list takes the passed list itself, and later pages are appended to
            // it.
            items = datas;
        } else {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? new CytanixMap() : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuestItemHolder h = null;
        if (convertView == null) {
            h = new GuestItemHolder(this);
            convertView = View.inflate(activity, R.layout.listitem_pool_fishfriend2, null);
            h.icon = (ImageView) convertView.findViewById(R.id.head_iv);
            h.name = (TextView) convertView.findViewById(R.id.name_tv);
            h.inviteBtn = (TextView) convertView.findViewById(R.id.btn_tv);
            h.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(h);
        } else {
            h = (GuestItemHolder) convertView.getTag();
        }

        CytanixMap dataMap = (CytanixMap) getItem(position);

        long icodeGuest = CodeUtil.resetSubNumber(dataMap.getLong(48));
        int isCompel = (int) dataMap.getLong(2570);
        int dueTime = (int) dataMap.getLong(671);
        int invite = (int) dataMap.getLong(682);
        // Uses the activity's estimated server time, so this adapter needs a
        // PoolFishFriendActivity because of the cast.
        int systime = ((PoolFishFriendActivity) activity).getServerTime();

        CytanixApp.getInfoLoader().setIcon(h.icon, icodeGuest, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(h.name, icodeGuest, 1.0F);

        if (isCompel == 1 && invite == 2) {
            // Moving server time back by the window tells whether it has passed. With dueTime
            // 1000, server time 1301 gives 1001 > 1000, so the button shows. Server time 1200
            // gives 900, so the timer shows.
            systime = systime - inviteDuration;
            if (systime > dueTime) {
                h.inviteBtn.setVisibility(View.VISIBLE);
                h.timeTv.setVisibility(View.GONE);
                // A new listener bound to this row's map is set on each bind, so a recycled view's
                // button acts on the current row.
                h.inviteBtn.setOnClickListener(new InviteClickListener(this, dataMap));
            } else {
                // Only one task runs at a time. The null check stops repeated getView calls from
                // posting duplicates, and the task or message 3 resets the field when counting
                // ends.
                if (countdownTask == null) {
                    countdownTask = new CountdownTask(this);
                    countdownHandler.post(countdownTask);
                }
                // The timer text is not set here. A newly posted task sends message 2 at once, and
                // a running one fills it within about a second.
                h.inviteBtn.setVisibility(View.GONE);
                h.timeTv.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows outside the invite == 2 and isCompel == 1 case hide both views; this also
            // covers a row marked by InviteCallback.
            h.inviteBtn.setVisibility(View.GONE);
            h.timeTv.setVisibility(View.GONE);
        }

        return convertView;
    }

    CountdownTask countdownTask;
    /**
     * Created with the adapter, so the Handler binds to the thread that builds it, which is where
     * initView runs. Task reposts and message 2 both go through it.
     */
    final Handler countdownHandler = new CountdownHandler(this);
}
