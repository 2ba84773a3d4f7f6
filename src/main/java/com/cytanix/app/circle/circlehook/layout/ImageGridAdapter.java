/*
 * Feeds TextBinder's multi-image grid, showing each ChatBaseData as a square thumbnail of the
 * binder's cellSize, loaded through the image loader with the binder's display options. Items are
 * copied in by setItems, and each cell view is inflated once and then recycled through an
 * ImageGridHolder kept in its tag.
 */
package com.cytanix.app.circle.circlehook.layout;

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

class ImageGridAdapter extends BaseAdapter {

    final TextBinder binder;
    private List<ChatBaseData> items = new ArrayList<>();
    private LayoutInflater inflater;
    private ImageGridHolder holder;

    public ImageGridAdapter(TextBinder textBinder, Context context) {
        binder = textBinder;
        inflater = LayoutInflater.from(context);
    }

    /** 在调用refresh方法时生效 **/
    public void setItems(List<? extends ChatBaseData> items) {
        // The list is copied, so later changes to the caller's list do not reach the grid; a null
        // argument fails in addAll.
        this.items.clear();
        this.items.addAll(items);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new ImageGridHolder(this);
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.cycle_original_nineimage_container_view);
            holder.imageView = (ImageView) convertView.findViewById(R.id.cycle_original_nineimage_pic_view);
            ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
            // The square size is applied only when a view is first inflated, so recycled views
            // keep the cellSize they were made with.
            lp.height = binder.cellSize;
            lp.width = binder.cellSize;
            holder.container.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (ImageGridHolder) convertView.getTag();
        }

        // The thumbnail URI is built from the item and its position, and the load runs on every
        // call, whether the view is new or recycled.
        ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(items.get(position), position), holder.imageView, binder.displayOptions, new SimpleImageLoadingListener());
        return convertView;
    }
}
