/*
 * Shows a tide's tool counts as a four-column grid. createView inflates the grid and attaches a
 * new ToolsGridAdapter to it. bindView only hands the tools list to that adapter, which copies the
 * list and redraws.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;

import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model.TideCount;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ToolsGridItem extends DetailItem {
    
    /**
     * Tool counts in grid order. Changes show up only after the next bindView.
     */
    public ArrayList<TideCount> tools = new ArrayList<TideCount>();

    public ToolsGridItem(Context context, TideReplyCallback hook) {
        super(context, hook);
    }

    @Override
    public View createView(DetailHolder holder) {
        ToolsGridHolder mHolder = (ToolsGridHolder) holder;
        View view = inflater.inflate(R.layout.listitem_cycle_tide_detail_tide_tool_view, null);
        mHolder.grid = (MeasureGridView) view.findViewById(R.id.cycle_tide_item_tools_gv);
        mHolder.grid.setNumColumns(4);
        mHolder.adapter = new ToolsGridAdapter(this, context);
        mHolder.grid.setAdapter(mHolder.adapter);
        return view;
    }

    /**
     * Keeps the last holder created; bindView uses the holder passed to it.
     */
    private ToolsGridHolder holder;
    
    @Override
    public DetailHolder createHolder() {
        holder = new ToolsGridHolder(this);
        return holder;
    }

    @Override
    public void bindView(DetailHolder holder, int position) {
        ToolsGridHolder mHolder = (ToolsGridHolder) holder;
        // Uses the adapter made in createView, so createView must have run on this holder first.
        mHolder.adapter.setItems(tools);
    }
    
}
