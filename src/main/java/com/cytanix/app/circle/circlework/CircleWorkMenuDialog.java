/*
 * Builds a full-width menu dialog whose entries take their captions from the app's issuer entity
 * and pass taps on to a CircleWorkMenuListener. The constructor inflates the layout, scales the
 * banner drawable to screen width, then fills and wires each entry. onClick maps the tapped view
 * id to one listener method and then dismisses the dialog, so every tap closes it, handled or not.
 */
package com.cytanix.app.circle.circlework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkMenuDialog extends CytanixDialog implements View.OnClickListener {
	
	private ImageView commonwealImage;
	/**
	 * Receives the menu choices and is called without a null check on every entry tap, so it must
	 * be non-null before the dialog is shown.
	 */
	private CircleWorkMenuListener listener;

	public CircleWorkMenuDialog(CytanixActivity activity, CircleWorkMenuListener listener) {
		super(activity, R.style.NetDialogStyle);
		this.listener = listener;
		setContentView(R.layout.popuwin_circlework_menu);
		
		Bitmap origin = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_circlework_benefit);
		int reqWidth = DeviceUtil.getScreenWidth();
		// The height keeps the image's aspect ratio at screen width, and multiplying before
		// dividing stops the ratio from being truncated; e.g. a 720x360 image on a 1080 px screen
		// gives 1080*360/720 = 540.
		int reqHeight = reqWidth * origin.getHeight() / origin.getWidth();
		Bitmap bitmap = BitmapUtil.scaleImage(origin, reqWidth, reqHeight, true);
		
		commonwealImage = (ImageView) findViewById(R.id.commonweal_iv);
		commonwealImage.setImageBitmap(bitmap);
		commonwealImage.setOnClickListener(this);
		
		EntityInfo issuer = CytanixApp.getInstance().getEntityIssuer();
		TextView textView = (TextView) findViewById(R.id.sign_tv);
		textView.setText(issuer.signTitle);
		textView.setOnClickListener(this);
		
		textView = (TextView) findViewById(R.id.summary_tv);
		textView.setText(issuer.summaryTitle);
		textView.setOnClickListener(this);
		
		textView = (TextView) findViewById(R.id.location_tv);
		textView.setText(issuer.locationTitle);
		textView.setOnClickListener(this);
		
		textView = (TextView) findViewById(R.id.addressbook_tv);
		textView.setText(issuer.addressBookTitle);
		textView.setOnClickListener(this);
		
		textView = (TextView) findViewById(R.id.manager_tv);
		textView.setText(issuer.managerTitle);
		textView.setOnClickListener(this);
		
		textView = (TextView) findViewById(R.id.search_tv);
		textView.setText(issuer.searchTitle);
		textView.setOnClickListener(this);
		
		// A taskFlag of 0 removes the task entry from the layout entirely; any other value leaves
		// it shown and makes it clickable.
		if (issuer.taskFlag == 0) {
			findViewById(R.id.task_tv).setVisibility(View.GONE);
		} else {
			findViewById(R.id.task_tv).setOnClickListener(this);
		}
		
		findViewById(R.id.close_iv).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonweal_iv :
			listener.onCommonwealClick();
			break;
		case R.id.sign_tv :
			listener.onSignClick();
			break;
		case R.id.addressbook_tv :
			listener.onAddressBookClick();
			break;
		case R.id.location_tv :
			listener.onLocationClick();
			break;
		case R.id.search_tv :
			listener.onSearchClick();
			break;
		case R.id.summary_tv :
			listener.onSummaryClick();
			break;
		case R.id.manager_tv :
			listener.onManagerClick();
			break;
		case R.id.task_tv :
			listener.onTaskClick();
			break;

		default:
			break;
		}
		// Runs after the switch for every id, including close_iv, which has no case and therefore
		// only dismisses the dialog.
		dismiss();
	}
}
