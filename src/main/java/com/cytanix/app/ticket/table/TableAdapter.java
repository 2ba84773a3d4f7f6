/*
 * List adapter for table rows, each a CytanixMap shown as a label plus the string under key 256.
 * It owns its own row list: setTables replaces and sorts it by key 48, while addTable appends
 * without sorting. A deletion goes to the server through deleteTable before any row is dropped. In
 * delete mode each row shows a delete icon instead of the go icon, and the icon's tag holds the
 * row position.
 */
package com.cytanix.app.ticket.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TableAdapter extends BaseAdapter {

    /**
     * Set through setDeleteListener. DeleteCallback calls its onRefresh on a successful delete and
     * skips the call when it is null.
     */
    TicketTableListener listener;

    //是否展示为删除模式
    private boolean showDelete;
    private long entityCode;

    private LayoutInflater inflater;

    private CountListener countListener;

    private Comparator<CytanixMap> comparator;
    /**
     * One handler serves every row; it tells rows apart by the position tag each icon gets in
     * getView.
     */
    private View.OnClickListener deleteListener = new DeleteClickListener(this);

    ArrayList<CytanixMap> tables;

    @SuppressWarnings("unchecked")
    public TableAdapter(Context context, boolean showDelete, long entityCode) {
        super();
        this.showDelete = showDelete;
        this.entityCode = entityCode;
        inflater = LayoutInflater.from(context);
        tables = new ArrayList<CytanixMap>();
        comparator = new MapComparator(this);
    }

    /**
     * The row is removed only in DeleteCallback, after the server confirms; it keeps the row
     * itself, so rows removed or reloaded meanwhile don't shift it.
     */
    final void deleteTable(int position) {
        String tableName = tables.get(position).getString(256);
        CytanixMap param = new CytanixMap();
        param.put(256, tableName);
        param.put(50, entityCode);
        // This request puts 0 under key 739. Other callers of the same setup instruction pass 1
        // (add) and 4 (print).
        param.put(739, 0L);
        CytanixApp.getEngineLoader().submit(2, InsTicket.TICKET_TABLE_SETUP, param, new DeleteCallback(this, position));
    }


    public CytanixMap getMap(int position) {
        return tables.get(position);
    }


    public ArrayList<CytanixMap> getTables() {
        return tables;
    }

    public void addTable(CytanixMap map) {
        tables.add(map);
        notifyDataSetChanged();
    }


    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    public void setDeleteListener(TicketTableListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given rows and then clears the caller's list, so the caller's list is empty
     * afterwards. Passing null leaves the adapter empty.
     */
    public void setTables(ArrayList<CytanixMap> tables) {
        this.tables.clear();
        if (tables != null) {
            this.tables.addAll(tables);
            tables.clear();
        }
        // Sorting is skipped for zero or one row. countListener then gets the new size, which
        // TicketTableActivity uses to toggle its empty view.
        if (this.tables.size() > 1) {
            Collections.sort(this.tables, comparator);
        }
        if (countListener != null) {
            countListener.onCountChanged(this.tables.size());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tables.size();
    }

    @Override
    public Object getItem(int position) {
        return getMap(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_ticket_table_manage, parent, false);
            holder = new ViewHolder(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.table_tv);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.delete_iv);
            holder.deleteIcon.setOnClickListener(deleteListener);
            holder.goIcon = (ImageView) convertView.findViewById(R.id.go_iv);
            // Icon visibility is set only when a view is inflated and reused views keep it. This
            // holds because showDelete is fixed for the adapter's lifetime.
            if (showDelete) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.goIcon.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CytanixMap map = getMap(position);
        holder.nameText.setText("桌号：" + map.getString(256));
        // The tag is reset on every bind because recycled views move between positions.
        holder.deleteIcon.setTag(position);
        return convertView;
    }

}
