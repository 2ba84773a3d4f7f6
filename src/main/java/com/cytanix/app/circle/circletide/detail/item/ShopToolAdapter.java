/*
 * Feeds a grid of shop items, showing each item's icon and a name*count label, both loaded by item
 * id. Cells are square, with the side taken from the owning ShopShareItem's itemWidth. Views are
 * reused through a ShopToolHolder stored as each cell's tag, so sizing and findViewById run only
 * when a new cell is inflated.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.model.ShopItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

class ShopToolAdapter extends BaseAdapter {

    private List<ShopItem> items = new ArrayList<ShopItem>();
    final ShopShareItem panel;

    public ShopToolAdapter(ShopShareItem panel, Context context) {
        super();
        this.panel = panel;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list are not
     * seen until setItems runs again. notifyDataSetChanged then redraws the grid.
     */
    public void setItems(ArrayList<ShopItem> items) {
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
        // Ids are just positions, so the same id can point to a different item after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopItem item = items.get(position);
        ShopToolHolder holder;
        if (null == convertView) {
            holder = new ShopToolHolder(this);
            convertView = panel.inflater.inflate(R.layout.griditem_cycle_tide_shop_tools_item_view, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.cycle_tide_shop_tools_container_view);
            ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
            layoutParams.height = panel.itemWidth;
            layoutParams.width = panel.itemWidth;
            holder.container.setLayoutParams(layoutParams);
            holder.icon = (ImageView) convertView.findViewById(R.id.cycle_tide_shop_tools_item_iv);
            layoutParams = holder.icon.getLayoutParams();
            // The icon side is two thirds of the cell side using integer division; for example, an
            // itemWidth of 100 gives 66.
            int imageW = panel.itemWidth * 2 / 3;
            layoutParams.height = imageW;
            layoutParams.width = imageW;
            holder.icon.setLayoutParams(layoutParams);
            holder.label = (TextView) convertView.findViewById(R.id.cycle_tide_shop_tools_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ShopToolHolder) convertView.getTag();
        }
        
        CytanixApp.getInfoLoader().setIcon(holder.icon, item.id);
        CytanixString name = CytanixApp.getInfoLoader().getName(item.id);
        // Joins the loaded name and the count with a star, so a count of 3 shows as the name
        // followed by *3.
        holder.label.setText(name + "*" + item.count);

        return convertView;
    }

}
