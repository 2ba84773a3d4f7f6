/*
 * Feeds the consume-detail list. setItems copies the given records and sorts them by the
 * activity's sortMode, creating one comparator per mode on first use. getView fills a recycled row
 * from each record. When a record has no stored distance, getView computes one from the merchant
 * coordinates and the activity's current location, caching the coordinates in the activity and the
 * distance in the record. The adapter reads sortMode, locationCache, location and the layout
 * inflater from the activity it was built with.
 */
package com.cytanix.app.cupboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

class ConsumeAdapter extends BaseAdapter {

    private Comparator<CytanixMap> timeComparator;
    private Comparator<CytanixMap> countComparator;
    private Comparator<CytanixMap> distanceComparator;

    private final CupboardConsumeDetailActivity activity;
    private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();

    public ConsumeAdapter(CupboardConsumeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Straight-line metres from AMapUtils, truncated toward zero to a long, e.g. 1234.9 becomes
     * 1234.
     */
    @SuppressWarnings("deprecation")
    private long distanceBetween(LatLng latLng, LatLng latLng2) {
        float distance = AMapUtils.calculateLineDistance(latLng, latLng2);
        return (long) distance;
    }

    private void sortByTime() {
        // Each comparator is built once and then reused, and every sort notifies the list so the
        // rows are redrawn in the new order.
        if (timeComparator == null) timeComparator = new ConsumeTimeComparator(this);
        Collections.sort(items, timeComparator);
        this.notifyDataSetChanged();
    }

    private void sortByCount() {
        if (countComparator == null) countComparator = new CountComparator(this);
        Collections.sort(items, countComparator);
        this.notifyDataSetChanged();
    }

    private void sortByDistance() {
        if (distanceComparator == null) distanceComparator = new ConsumeDistanceComparator(this);
        Collections.sort(items, distanceComparator);
        this.notifyDataSetChanged();
    }

    public CytanixMap getItemAt(int position) {
        return items.get(position);
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            items = null;
        }
    }

    /**
     * Copies the records into the adapter's own list, then empties the caller's list, then sorts
     * by the current mode. A null argument only refreshes the view with the rows already held.
     */
    public void setItems(ArrayList<CytanixMap> items) {
        if (items == null) this.notifyDataSetChanged();
        else {
            this.items.clear();
            this.items.addAll(items);
            items.clear();
            applySortType();
        }
    }

    /**
     * Mode 0 sorts by time, 1 by count and 2 by distance; any other value falls back to time.
     */
    public void applySortType() {
        switch (activity.sortMode) {
        case 0:
            sortByTime();
            break;
        case 1:
            sortByCount();
            break;
        case 2:
            sortByDistance();
            break;
        default:
            sortByTime();
            break;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View holder pattern: views are looked up once per inflated row and stored in its tag, so
        // recycled rows skip findViewById.
        RankViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.listitem_cupboard_consume, parent, false);
            holder = new RankViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_iv);
            holder.titleView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.addresses_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.num_tv);
            holder.statusView = (TextView) convertView.findViewById(R.id.distance_tv);
            convertView.setTag(holder);
        } else {
            holder = (RankViewHolder) convertView.getTag();
        }
        CytanixMap item = getItemAt(position);
        // The same code drives the icon and name lookup and is the key for the activity's location
        // cache.
        long fishCode = item.getLong(50);
        CytanixApp.getInfoLoader().setIcon(holder.icon, fishCode, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(holder.titleView, fishCode, 0.0f);
        long times = item.getLong(669);
        holder.priceView.setText(times + "次");

        long lastDateTime = item.getLong(761);
        if (lastDateTime != 0) {
            // The stored time is in seconds and Date expects milliseconds, hence the factor of
            // 1000.
            holder.subtitleView.setText("最近消费：" + DateUtil.getYearMonthDayStr(new Date(lastDateTime * 1000)));
        } else {
            holder.subtitleView.setText("");
        }

        String address = item.getString(278);
        if (DataUtil.isNotEmpty(address)) {
            holder.countView.setText(address);
        } else {
            holder.countView.setText("商户未设置地址信息");
        }

        long distance = item.getLong(779);
        // A stored distance of 0 is read as not yet computed, so the distance is worked out below.
        if (distance != 0) {
            if (distance < 1000) {
                holder.statusView.setText(distance + "m");
            } else {
                // Kilometres use integer division, so 1850 m shows as 1km and 999 m stays in
                // metres.
                holder.statusView.setText(distance / 1000 + "km");
            }
        } else {
            LatLng latLng = activity.locationCache.get(fishCode);
            if (latLng == null) {
                // Coordinates are whole numbers in millionths of a degree, e.g. 22500000 becomes
                // 22.5. When both are 0 the record has no position and nothing is cached.
                double lat = item.getLong(178);
                double lng = item.getLong(177);
                DebugUtil.printe("经度", lng + "");
                DebugUtil.printe("纬度", lat + "");
                if (lat != 0 || lng != 0) {
                    latLng = new LatLng((lat / Math.pow(10, 6)), (lng / Math.pow(10, 6)));
                    activity.locationCache.put(fishCode, latLng);
                }
            }

            // Without either the merchant position or the current location, the row shows 0km and
            // nothing is stored.
            if (latLng != null && activity.location != null) {
                distance = distanceBetween(latLng, activity.location);
                if (distance < 1000) {
                    holder.statusView.setText(distance + "m");
                } else {
                    holder.statusView.setText(distance / 1000 + "km");
                }
                // Storing the result means later binds of this row take the stored-distance branch
                // instead of recomputing.
                item.put(779, distance);
            } else {
                holder.statusView.setText( "0km");
            }
        }

        return convertView;
    }
}
