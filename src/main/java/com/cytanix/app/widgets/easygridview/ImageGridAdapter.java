/*
 * Grid adapter that binds each item's "data" entry into an image cell, loading file paths through
 * the shared ImageLoader or setting Bitmaps directly. Rows use the view-holder pattern: the layout
 * is inflated and sized from itemWidth and itemHeight only when no recycled row is offered. Each
 * bind then sets the image, new click and long-click listeners for its position, and the remove
 * icon's visibility from isEditMode. items, context, itemWidth and itemHeight are inherited from
 * EasyGridAdapter.
 */
package com.cytanix.app.widgets.easygridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Adapter that shows one image per item, read from the item's "data" entry as a file path or a
 * Bitmap depending on fromFile.
 */
public class ImageGridAdapter extends EasyGridAdapter {
	private boolean fromFile ;	//true:来自文件 false：来自bitmap
	/**
	 * Images loaded from files are kept in the loader's memory cache in full ARGB_8888 colour.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	
	public ImageGridAdapter(Context context) {
		// Defaults to file paths, so each item's "data" value must be a String here.
		this(context, true);
	}
	
	public ImageGridAdapter(Context context, boolean fromFile) {
		super(context);
		
		this.fromFile = fromFile;
	}
	
	@Override
	protected View createCustomView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Only a new row inflates the layout and sizes the image; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
        	holder = new ItemHolder(this);
            convertView = View.inflate(context, R.layout.easygridview_item_image, null);
            // data_iv must sit directly inside a FrameLayout, because its layout params are cast
            // to FrameLayout.LayoutParams below.
            holder.image = (ImageView) convertView.findViewById(R.id.data_iv);
            
            // Size is fixed once at inflation, so a later change to itemWidth or itemHeight only
            // reaches newly inflated rows.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            params.width = this.itemWidth;
            params.height = this.itemHeight;
            holder.image.setLayoutParams(params);
            
            holder.removeButton = (ImageView) convertView.findViewById(R.id.remove_iv);
            
            convertView.setTag(holder);
        } else {
        	holder = (ItemHolder) convertView.getTag();
        }
        
        // fromFile is fixed at construction, so every item of one adapter must hold the same kind
        // of data.
        if(fromFile){
        	String path = (String) items.get(position).get("data");
        	// The path becomes a file URI for the loader, which fills the image asynchronously and
        	// may serve it from its memory cache.
        	ImageLoader.getInstance().displayImage("file:///" + path, holder.image, imageOptions);
        }else {
        	// With fromFile false, "data" must hold a Bitmap or this cast throws.
        	Bitmap bitmap = (Bitmap) items.get(position).get("data");
        	holder.image.setImageBitmap(bitmap);
		}
        
        
        // Listeners are replaced on every bind because a recycled row now shows a different
        // position.
        holder.image.setOnClickListener(new ItemClickListener(this, position));
        holder.image.setOnLongClickListener(new ItemLongClickListener(this, position));
        
        // The remove icon is INVISIBLE rather than GONE, so the row keeps its layout when edit
        // mode is off.
        if (this.isEditMode()) {
        	holder.removeButton.setVisibility(View.VISIBLE);
		} else {
			holder.removeButton.setVisibility(View.INVISIBLE);
		}
        
        return convertView;
	}
	
}
