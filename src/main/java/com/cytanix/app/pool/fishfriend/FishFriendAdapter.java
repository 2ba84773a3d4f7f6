/*
 * Row adapter for the pool owner's hooked list and for types 2 to 4. Rows are CytanixMap entries
 * appended page by page through addItems. Each row shows the guest's icon and name, loaded by
 * code, plus one extra text chosen by type: an equipment name for types 3 and 4, a level name for
 * type 2, and nothing otherwise.
 */
package com.cytanix.app.pool.fishfriend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.PoolEquipConfig;
import com.cytanix.app.pool.callback.PoolLevelConfig;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FishFriendAdapter extends BaseAdapter {

    private CytanixActivity activity;
    private boolean isOwner; // 是否为池主
    private int type; // 类型
    private long poolCode; // 池号

    private ArrayList<CytanixMap> items;

    public FishFriendAdapter(CytanixActivity activity, ArrayList<CytanixMap> items, long poolCode, int type) {
        this.activity = activity;
        this.poolCode = poolCode;
        this.type = type;
        this.isOwner = activity.mApplication.getAccountCode() == poolCode;
        this.items = items;
    }

    /**
     * A null backing list adopts the passed list itself rather than copying it. Empty or null
     * input returns without a redraw.
     */
    public void addItems(ArrayList<CytanixMap> datas) {
        if (datas == null || datas.size() == 0)
            return;
        if (items == null) {
            items = datas;
        } else {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before the first page arrives, items is null, so the list shows zero rows.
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
        FishFriendItemHolder h = null;
        // Views are inflated and looked up only for a fresh row. A recycled row brings its
        // FishFriendItemHolder in the tag.
        if (convertView == null) {
            h = new FishFriendItemHolder(this);
            convertView = View.inflate(activity, R.layout.listitem_pool_fishfriend, null);
            h.icon = (ImageView) convertView.findViewById(R.id.head_iv);
            h.name = (TextView) convertView.findViewById(R.id.name_tv);
            h.equipTv = (TextView) convertView.findViewById(R.id.eq_tv);
            convertView.setTag(h);
        } else {
            h = (FishFriendItemHolder) convertView.getTag();
        }

        CytanixMap dataMap = (CytanixMap) getItem(position);

        long icodeGuest = CodeUtil.resetSubNumber(dataMap.getLong(48));
        CytanixApp.getInfoLoader().setIcon(h.icon, icodeGuest, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(h.name, icodeGuest, 1.0F);

        // The text is reset first because a recycled row may still carry the previous row's
        // visibility and text.
        h.equipTv.setVisibility(View.GONE);
        h.equipTv.setText("");
        if (type == 3 || type == 4) {
            h.equipTv.setVisibility(View.VISIBLE);

            // Both types 3 and 4 read the equipment value from key 1301.
            int equip = (int) dataMap.getLong(1301);
            String eqName = "";
            // Values 1 to 12 index PoolEquipConfig.equipNames. 0 gives an empty label, and
            // anything else, negative or above 12, gives the fixed fallback label.
            if (equip > 0 && equip < 13) {
                eqName = PoolEquipConfig.equipNames[equip];
            } else if (equip == 0) {
                eqName = "";
            } else {
                eqName = "神秘道具";
            }

            h.equipTv.setText(eqName);

        } else if (type == 2) {
            h.equipTv.setVisibility(View.VISIBLE);

            // Type 2 reads key 692 and uses it as the index into PoolLevelConfig.levelNames.
            int level = (int) dataMap.getLong(692);
            String levelName = PoolLevelConfig.levelNames[level];

            h.equipTv.setText(levelName);

        }

        return convertView;
    }
}
