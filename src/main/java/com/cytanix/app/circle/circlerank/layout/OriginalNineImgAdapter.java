/*
 * Backs the picture grid of a nine-image item. It keeps its own copy of the image items and
 * inflates one square cell per item, sized from the owning layout's mItemWidth. It loads each
 * thumbnail through the shared ImageLoader using the layout's mOptions. setItems only replaces the
 * data, so refresh must follow it before the grid redraws.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

class OriginalNineImgAdapter extends BaseAdapter {
    /**
     * This is a private list: setItems copies the caller's elements in, so later changes to the
     * caller's list do not show here.
     */
    private List<ChatBaseData> items = new ArrayList<ChatBaseData>();
    private LayoutInflater inflater;
    
    final OriginalNineImgLayout layout;

    public OriginalNineImgAdapter(OriginalNineImgLayout layout, Context context) {
        super();
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setItems(List<? extends ChatBaseData> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, boxed, rather than the ChatBaseData at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ImageItemHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are made square on first inflation; with mItemWidth 200, the container gets width
        // and height 200, and a recycled view keeps that size and its holder through the tag.
        holder = new ImageItemHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.cycle_original_nineimage_container_view);
            holder.picView = (ImageView) convertView.findViewById(R.id.cycle_original_nineimage_pic_view);
            ViewGroup.LayoutParams params = holder.container.getLayoutParams();
            params.height = layout.mItemWidth;
            params.width = layout.mItemWidth;
            holder.container.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ImageItemHolder) convertView.getTag();
        }

        // Runs for new and recycled cells alike, so a reused cell is given the thumbnail for its
        // new position.
        ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(items.get(position), position), holder.picView, layout.mOptions,
                new SimpleImageLoadingListener());
        return convertView;
    }

}
