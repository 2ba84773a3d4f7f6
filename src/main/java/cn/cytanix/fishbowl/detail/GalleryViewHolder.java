/*
 * Caches the child views of one gallery card; listeners read amountEdit through it to get the
 * current input.
 */
package cn.cytanix.fishbowl.detail;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.fishbowl.widget.BowlGalleryEditText;

class GalleryViewHolder {
	final BowlGalleryAdapter adapter;

	GalleryViewHolder(BowlGalleryAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView fishImage;
	TextView nameText;
	TextView weightText;
	TextView fillButton;
	BowlGalleryEditText amountEdit;
	ImageView closeButton;
	TextView collectButton;
}
