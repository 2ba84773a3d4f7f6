/*
 * Feeds a tool grid for a ToolsGridItem, one cell per TideCount, showing the icon for its type
 * plus its count and grab count. Cells are inflated from the owner's inflater. They are reused
 * through a ToolCountHolder kept as each cell's tag.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.model.TideCount;
import com.cytanix.app.circle.circletide.model.ToolIconResolver;
import com.cytanix.app.circle.circletide.view.ToolAddTextView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

class ToolsGridAdapter extends BaseAdapter {

    private List<TideCount> items = new ArrayList<TideCount>();
    final ToolsGridItem owner;
    private ToolCountHolder holder;
    
    public ToolsGridAdapter(ToolsGridItem owner, Context context) {
        super();
        this.owner = owner;
    }

    /**
     * Copies the entries into the adapter's own list and asks the grid to redraw.
     */
    public void setItems(ArrayList<TideCount> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TideCount info = items.get(position);
        // The field is assigned on every call. For a reused cell it is then replaced by the holder
        // from the tag, which carries the views already found.
        holder = new ToolCountHolder(this);
        if (null == convertView) {
            convertView = owner.inflater.inflate(R.layout.griditem_cycle_tide_tools_view, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.griditem_cycle_tide_tool_iv);
            holder.countView = (ToolAddTextView) convertView.findViewById(R.id.griditem_cycle_tide_tool_count_tv);
            convertView.setTag(holder);
        } else {
            holder = (ToolCountHolder) convertView.getTag();
        }
        // The type maps to a drawable through ToolIconResolver; count and grabCount are handed to
        // the count view together.
        int iconId = ToolIconResolver.getIconRes(info.type);
        holder.icon.setImageResource(iconId);
        holder.countView.setCount(info.count, info.grabCount, false);
        return convertView;
    }

}
