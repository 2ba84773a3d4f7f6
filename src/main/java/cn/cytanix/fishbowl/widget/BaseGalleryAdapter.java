/*
 * Base adapter for FancyCoverFlow galleries that routes the framework's getView call to an
 * abstract getGalleryItemView, which subclasses implement.
 */
package cn.cytanix.fishbowl.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of a FancyCoverFlow: each item view comes from getGalleryItemView.
 */
public abstract class BaseGalleryAdapter extends BaseAdapter {

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is passed on unchanged, so any view recycling is up to the subclass.
		return getGalleryItemView(position, convertView, parent);
	}

	public abstract View getGalleryItemView(int position, View convertView, ViewGroup parent);
}
