/*
 * Adapter for the collected list. Each row can be swiped sideways to reveal a delete area. Rows
 * are inflated once and reuse a ViewHolder kept in the view tag. handle() keeps at most one row
 * swiped open by scrolling the previously open row back.
 */
package com.cytanix.app.pool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView.OnScrollOpen;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PoolCollectAdapter extends BaseAdapter implements OnScrollOpen {
    
    /**
     * The adapter owns this list. setItems copies into it rather than replacing it, and
     * DeleteCollectCallback removes entries from it directly.
     */
    ArrayList<CytanixMap> items;
    AdapterView.OnItemClickListener itemClickListener;
    /**
     * This is the last row reported through handle(). A newly opened row closes it.
     */
    private HorizontalSlideScrollView openedView;
    PoolController poolService;
    
    private CytanixActivity activity;
    private int screenWidth;
    
    /**
     * The screen width is read once here, and every new row's content area is sized to it.
     */
    public PoolCollectAdapter(CytanixActivity context, AdapterView.OnItemClickListener listen, PoolController poolService) {
        this.activity = context;
        this.items = new ArrayList<CytanixMap>();
        this.screenWidth = DeviceUtil.getScreenWidth();
        this.itemClickListener = listen;
        this.poolService = poolService;
    }
    
    /**
     * Drops the controller and the open-row reference and empties the list. After this, getCount
     * returns 0.
     */
    public void release() {
        this.poolService = null;
        this.openedView = null;
        if (items != null) {
            items.clear();
        }
    }

    /**
     * The caller's list is copied, so later changes to it do not reach the adapter. A null list
     * leaves the adapter empty, and the view is told to refresh in either case.
     */
    public void setItems(ArrayList<CytanixMap> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? new CytanixMap() : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions rather than record ids. ItemClickListener passes the position for
        // both.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the tag. Layout, width and the scroll listener are
        // only set up when a row is inflated.
        if (null == convertView) {
            holder = new ViewHolder(this);
            convertView = View.inflate(activity, R.layout.listitem_pool_collect, null);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.head_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.slideView = (HorizontalSlideScrollView) convertView.findViewById(R.id.collection_hsv);
            holder.contentView = convertView.findViewById(R.id.content_rlyt);
            holder.deleteView = convertView.findViewById(R.id.delete_rly);
            
            ViewGroup.LayoutParams layoutParams = holder.contentView.getLayoutParams();
            // The content area takes the full screen width, so it fills the visible row and the
            // delete area is reached by scrolling the slide view.
            layoutParams.width = this.screenWidth;
            holder.contentView.setLayoutParams(layoutParams);
            
            // Registers this adapter as the slide view's handler, with 72dp converted to pixels.
            // The adapter's handle() receives these calls.
            holder.slideView.setOnScrollStopListner((int) DeviceUtil.dip2px(72), this);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        CytanixMap item = this.items.get(position);
        // Key 48 supplies the id that drives the icon, the name and the delete request.
        final long id = item.getLong(48);
        CytanixApp.getInfoLoader().setIcon(holder.headIcon, id, R.drawable.ic_default);
        CytanixApp.getInfoLoader().setName(holder.nameView, id, 0.0F);
        
        // New listeners are attached on every bind. A recycled row would otherwise keep listeners
        // bound to its previous position and entry.
        holder.contentView.setOnClickListener(new ItemClickListener(this, position));
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, id, item));
        
        return convertView;
    }

    @Override
    public void handle(HorizontalSlideScrollView slide) {
        // When the same row reports again, nothing changes. A different row closes the previous
        // one first, and only if it is scrolled away from 0. For example, if row A is open and row
        // B is swiped, A scrolls back to 0 and B becomes the open row.
        if (openedView != null) {
            if (openedView == slide) {
                return;
            }
            if (openedView.getScrollX() != 0) {
                openedView.smoothScrollTo(0, 0);
            }
        }
        openedView = slide;
    }
}
