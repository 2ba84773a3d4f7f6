/*
 * Holds the views of one gallery page and switches its loading overlay: the progress layout and
 * text, a percentage readout, and an optional button for the source image. The adapter fills the
 * fields once per inflated page, and every method checks the views it uses for null before
 * touching them.
 */
package com.cytanix.app.widgets.image.preview.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gestureImageView.GestureImageView;

import com.cytanix.app.chat.message.ChatBaseData;

public class GalleryItemHolder{
	
	public GestureImageView image;
	public LinearLayout loadingLayout;
	public TextView progressText;
	public TextView sourceText;
	
	private void setLoadingVisible(boolean visible) {
		if(progressText != null && loadingLayout != null){
			if(visible){
				loadingLayout.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
			}else{
				loadingLayout.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
			}
		}
	}
	
	public void showProgress(ChatBaseData bData) {
		if(progressText != null && loadingLayout != null){
			loadingLayout.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			// Shows bData.itemCode followed by a percent sign, so a value of 45 reads 45%.
			progressText.setText(bData.itemCode + "%");
		}
	}
	
	public void showSourceButton(Boolean istrue, View.OnClickListener clickListener){
		if(sourceText != null){
			if(istrue){
				sourceText.setVisibility(View.VISIBLE);
				// The listener is attached only when showing; hiding leaves any earlier listener
				// in place.
				sourceText.setOnClickListener(clickListener);
			}else {
				sourceText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The flag is inverted: false shows the overlay, true hides it and clears the progress text.
	 */
	public void toggleLoading(boolean isHidden) {
		if(progressText != null && loadingLayout != null){
			if(!isHidden){
				loadingLayout.setVisibility(View.VISIBLE);
				progressText.setVisibility(View.VISIBLE);
			}else{
				loadingLayout.setVisibility(View.GONE);
				progressText.setVisibility(View.GONE);
				progressText.setText("");
			}
		}
	}

	public void showText(boolean istrue, int resId) {
		setLoadingVisible(istrue);
		if(progressText != null){
			// The text is set from the resource even when the overlay was just hidden.
			progressText.setText(resId);
		}
	}
}
