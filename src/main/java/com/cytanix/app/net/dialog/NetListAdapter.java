/*
 * Adapter over NetStartDialog.records that draws one row per net from FishNetHelper level data.
 * Rows are drawn selectable with the blue button and selectClickListener. Level-2 rows instead get
 * an orange button, the sunning listener and a visible time field, and the first such row starts
 * the dialog's single NetCountDown. Drawables are cached by resource id in the dialog's
 * thumbnailCache, which dismiss clears.
 */
package com.cytanix.app.net.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.heshan.jingwu.app.R;

class NetListAdapter extends BaseAdapter {

    final NetStartDialog dialog;

    NetListAdapter(NetStartDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Public because NetCountDown attaches it when a countdown ends and the row becomes selectable
     * again.
     */
    public View.OnClickListener selectClickListener = new SelectClickListener(this);
    private View.OnClickListener sunningClickListener = new SunningClickListener(this);

    /**
     * Cache hit or miss, the view ends up with the same Drawable instance for a given resId, and
     * setImage shares the same cache.
     */
    public void setBackground(View view, int resId) {
        Drawable thumbnailDraw = dialog.thumbnailCache.get(resId);
        if (thumbnailDraw != null) {
            view.setBackgroundDrawable(thumbnailDraw);
        } else {
            thumbnailDraw = dialog.activity.getResources().getDrawable(resId);
            view.setBackgroundDrawable(thumbnailDraw);
            dialog.thumbnailCache.put(resId, thumbnailDraw);
        }
    }

    /**
     * Same caching as setBackground, but it sets the image instead of the background.
     */
    public void setImage(ImageView imageView, int resId) {
        Drawable thumbnailDraw = dialog.thumbnailCache.get(resId);
        if (thumbnailDraw != null) {
            imageView.setImageDrawable(thumbnailDraw);
        } else {
            thumbnailDraw = dialog.activity.getResources().getDrawable(resId);
            imageView.setImageDrawable(thumbnailDraw);
            dialog.thumbnailCache.put(resId, thumbnailDraw);
        }
    }

    @Override
    public int getCount() {
        return dialog.records.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(dialog.activity, R.layout.listitem_fishnet_start, null);
            holder = new ListItemHolder(this);
            holder.headImage = (ImageView) convertView.findViewById(R.id.head_iv);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            holder.netText = (TextView) convertView.findViewById(R.id.net_tv);
            holder.scopeText = (TextView) convertView.findViewById(R.id.scope_tv);
            holder.selectText = (TextView) convertView.findViewById(R.id.select_tv);
            holder.weightText = (TextView) convertView.findViewById(R.id.weight_tv);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        // Every row state is reset first because a recycled convertView may still show a level-2
        // row's time, orange button and sunning listener.
        holder.timeText.setVisibility(View.GONE);
        holder.selectText.setVisibility(View.VISIBLE);
        NetOrderInfo info = dialog.records.get(position);
        // The click listeners get the record from this tag rather than from the position.
        holder.selectText.setTag(info);
        holder.netText.setText(FishNetHelper.getLevelName(info.price));
        holder.scopeText.setText(FishNetHelper.getLevelArea(info.price));
        // Shown as quantity over capacity, for example "3/10".
        holder.weightText.setText(info.quantity + "/" + FishNetHelper.getLevelCapacity(info.price));
        setImage(holder.headImage, FishNetHelper.getLevelIcon(info.price));
        setBackground(holder.headImage, R.drawable.bg_fishnet_grade);

        holder.selectText.setBackgroundResource(R.drawable.btn_fishnet_blue);
        holder.selectText.setText(R.string.string_select);
        holder.selectText.setOnClickListener(selectClickListener);
        if (info.level == 2) {// 倒计时中的网
            // Only one countdown runs per dialog: it is created on the first level-2 row that is
            // bound and stopped in NetStartDialog.dismiss.
            if (dialog.countDown == null) {
                dialog.countDown = new NetCountDown(dialog, dialog.listView);
                dialog.countDown.start();
            }
            holder.timeText.setVisibility(View.VISIBLE);
            holder.selectText.setBackgroundResource(R.drawable.btn_fishnet_orange);
            holder.selectText.setText(R.string.string_suning_net);
            holder.selectText.setOnClickListener(sunningClickListener);
        }
        return convertView;
    }

}
