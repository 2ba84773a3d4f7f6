package com.cytanix.app.circle.circlework.sign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Lists the map activity's POI results with each item's title and snippet, and shows a check mark
 * on the selected row. Items are read from activity.poiItems on every call, so after that list
 * changes the adapter must be told to redraw. setSelected stores the index and triggers the redraw
 * itself.
 */
class MapPoiAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first item shows checked until setSelected is called; an index outside
     * the list checks no row.
     */
    private int selectedIndex;

    final CircleWorkSignMapActivity activity;

    MapPoiAdapter(CircleWorkSignMapActivity activity) {
        this.activity = activity;
    }

    public void setSelected(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before results arrive.
        return activity.poiItems == null ? 0 : activity.poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and every id is 0, so the position is the only usable key.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.listitem_gmap, null);
            viewHolder = new PoiViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_addr);
            viewHolder.checkView = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PoiViewHolder) convertView.getTag();
        }

        PoiItem item = activity.poiItems.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.addressView.setText(item.getSnippet());

        // INVISIBLE rather than GONE keeps the check's space, so row layouts match whether or not
        // they are selected.
        if (this.selectedIndex == position) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
