/*
 * Turns the preview model's picture list into gallery pages. Count and items come straight from
 * the model, the item id is the position, and each page is a view_easy_image_loading layout whose
 * views are cached in a GalleryItemHolder stored as the view's tag.
 */
package com.cytanix.app.widgets.image.preview.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gestureImageView.GestureImageView;

import com.cytanix.app.widgets.image.preview.model.AbsPicturePreviewModel;
import com.cytanix.heshan.jingwu.app.R;

public class ImageGalleryAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private AbsPicturePreviewModel model;
	/**
	 * constructor
	 */
	public ImageGalleryAdapter(Context ctx, AbsPicturePreviewModel<?> model) {
		this.model = model;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		return model.getPicListSize();
	}

	@Override
	public Object getItem(int position) {
		return model.getPicInfoList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryItemHolder holder;
		View view;
		// A page is inflated and its holder built only when nothing is recycled; the rotate flag
		// and gallery mode are set on the image once, here.
		if (convertView == null){
			holder = new GalleryItemHolder();
			convertView = inflater.inflate(R.layout.view_easy_image_loading, parent, false);
			holder.image = (GestureImageView) convertView.findViewById(R.id.easy_image_loading_iv);
			holder.loadingLayout = (LinearLayout) convertView.findViewById(R.id.easy_image_loading_lly);
			holder.progressText = (TextView) convertView.findViewById(R.id.easy_image_loading_progress_tv);
			holder.sourceText = (TextView) convertView.findViewById(R.id.easy_image_show_source_tv);
			holder.image.setIsCanRomate(model.isCanRotate());
			holder.image.setIsGalleryView(true);
			view = convertView;
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (GalleryItemHolder) view.getTag();
		}
		// New and recycled pages alike go through the model, which loads the picture for this
		// position into the holder's views.
		model.selectDisplayImage(position, model.getPicInfoList().get(position), holder);
		return view;
	}

}
