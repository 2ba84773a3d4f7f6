/*
 * Reuses the category dialog layout as a one-option sound mode picker. The company entry is hidden
 * and the friend entry becomes the option. Its text is chosen by type (0 or 2), and any other type
 * keeps the layout's text. The option's listener gets the same type and the caller's two image
 * views, so it can switch the mode and update both images.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import pl.droidsonroids.gif.GifImageView;

public class SoundModeDialog extends Dialog {
	
	/**
	 * Holds the layout's friend entry, which here serves as the single mode option.
	 */
	private TextView friendText;

	Context context;

	public SoundModeDialog(Context context, int type, GifImageView gifImageView, ImageView imageView) {
		super(context, R.style.BaseDialogStyle);
		this.context = context;
		initViews(type, gifImageView, imageView);
	}

	private void initViews(int type, GifImageView gifImageView, ImageView imageView) {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);		
		setContentView(R.layout.dialog_category_select);
		findViewById(R.id.category_select).setOnClickListener(new SoundDismissClickListener(this));
		findViewById(R.id.dialog_company).setVisibility(View.GONE);
		
		friendText = (TextView) findViewById(R.id.dialog_friend);
		
		switch (type) {
		
		case 0:
			friendText.setText("听筒模式");
			break;
		case 2:
			friendText.setText("扬声器模式");
			break;

		}
	
		friendText.setOnClickListener(new SoundModeClickListener(this, type, gifImageView, imageView));		

	}

}
