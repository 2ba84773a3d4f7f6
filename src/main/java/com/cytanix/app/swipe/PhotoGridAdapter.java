/*
 * Backs the edit-photo grid with the photo list plus a trailing add-photo cell. Cells are square
 * and sized for three columns, and each shows either a thumbnail loaded by ImageLoader or the
 * placeholder. Each cell gets a PhotoClickListener that opens the delete popup or the album
 * picker. The add, remove and bulk-add methods change the list and then notify the activity's
 * photoAdapter so the grid redraws.
 */
package com.cytanix.app.swipe;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cytanix.nemo.util.DeviceUtil;

import com.cytanix.app.category.DeletePopupWindow;
import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

class PhotoGridAdapter extends BaseAdapter {

    final SwipeEditPhotoActivity activity;
    /**
     * getCount and getItem treat this list's size as the position of the placeholder cell.
     */
    ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
    /**
     * The popup is held so DeleteClickListener can dismiss it before asking for confirmation.
     */
    DeletePopupWindow photoPopup;
    private final int itemSize;

    public PhotoGridAdapter(SwipeEditPhotoActivity activity) {
        // Screen width minus four 16dp gaps is split three ways: if 16dp is 48px, a 1080px screen
        // gives (1080 − 192) / 3 = 296px per cell.
        itemSize = (int) ((DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(16.0f) * 4.0f) / 3.0f);
        this.activity = activity;
    }

    final void showDeleteMenu(View view, final long photoId) {
        photoPopup = new DeletePopupWindow(activity, new DeleteClickListener(this, photoId));
        photoPopup.setMessage("删除照片");

        photoPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void removePhoto(long photoId) {
        // Only the first photo with a matching key is removed. When none matches, the list is
        // unchanged but a redraw is still requested.
        PhotoItem targetPhoto = null;
        for (PhotoItem p : photos) {
            if (photoId == p.key) {
                targetPhoto = p;
                break;
            }
        }
        if (targetPhoto != null) {
            photos.remove(targetPhoto);
        }
        activity.photoAdapter.notifyDataSetChanged();
    }

    public void addPhoto(PhotoItem photo) {
        this.photos.add(photo);
        activity.photoAdapter.notifyDataSetChanged();
    }

    public void addPhotos(ArrayList<PhotoItem> photos) {
        this.photos.addAll(photos);
        activity.photoAdapter.notifyDataSetChanged();
    }

    // one extra cell for the "add photo" placeholder, up to nine cells
    @Override
    public int getCount() {
        // With 3 photos there are 4 cells and the placeholder sits at position 3. With 9 or more
        // there are 9 cells and no placeholder, because position never reaches photos.size().
        return photos.size() < 9 ? photos.size() + 1 : 9;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the placeholder cell, and getView passes that null on to
        // PhotoClickListener.
        if (position == photos.size() || photos.size() == 0) {
            return null;
        }
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View virtualView, ViewGroup parent) {
        PhotoViewHolder viewHolder = new PhotoViewHolder(this);
        if (virtualView == null) {
            virtualView = activity.getLayoutInflater().inflate(R.layout.griditem_swipe_edit_photo, parent, false);
            viewHolder.layout = (RelativeLayout) virtualView.findViewById(R.id.swipe_photo_edit_rly);
            viewHolder.placeholder = virtualView.findViewById(R.id.default_llyt);
            viewHolder.imageView = (ImageView) virtualView.findViewById(R.id.photo_iv);
            // The square size is set only when the cell view is first inflated; recycled views
            // keep it.
            ViewGroup.LayoutParams layoutParams = viewHolder.layout.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            
            viewHolder.layout.setLayoutParams(layoutParams);
            virtualView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoViewHolder) virtualView.getTag();
        }
        PhotoItem photo = (PhotoItem) getItem(position);
        // This uses the same test as getItem, so photo is non-null in the else branch where its
        // key is read.
        if (position == photos.size() || photos.size() == 0) {
            viewHolder.imageView.setVisibility(View.GONE);
            viewHolder.placeholder.setVisibility(View.VISIBLE);
        } else {
            // The loading drawable is set before the load starts, so a recycled cell does not keep
            // its previous thumbnail meanwhile.
            viewHolder.imageView.setImageResource(R.drawable.ic_swipe_image_loading);
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.placeholder.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(ThumbUris.photoWallUri(photo.key, 0), viewHolder.imageView, activity.displayOptions, new SimpleImageLoadingListener());
        }
        // A fresh listener is attached on every bind, so clicks on a recycled view act on this
        // position's photo.
        PhotoClickListener photoClickListener = new PhotoClickListener(this, photo);
        viewHolder.imageView.setOnClickListener(photoClickListener);
        viewHolder.placeholder.setOnClickListener(photoClickListener);
        return virtualView;
    }
}
