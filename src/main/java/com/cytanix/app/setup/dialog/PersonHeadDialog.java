/*
 * Shows a person's head image in a dialog. showHead submits an icon-media request to the engine
 * loader and then shows the dialog. HeadLoadCallback later fills headView and stores the decoded
 * bitmap in the shared field, which recycleBitmap frees. The back control dismisses the dialog.
 */
package com.cytanix.app.setup.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class PersonHeadDialog extends CytanixDialog {
	
	ImageView headView;
	Bitmap bitmap;
	private CytanixActivity activity;
	
	public PersonHeadDialog(Context context) {
		this(context, R.style.BaseDialogStyle);
	}

	public PersonHeadDialog(Context context, int theme) {
		super(context, theme);
		// The context must be an CytanixActivity, otherwise the cast throws.
		this.activity = (CytanixActivity)context;
	}
	
	/**
	 * Submits a request of type 2 for INFO_ICONMEDIA, with the person code under key 5, and routes
	 * the result to HeadLoadCallback.
	 */
	private void loadHead(long personCode) {
		CytanixMap extras = new CytanixMap();
		extras.put(5, personCode);
		extras.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_ICONMEDIA, extras, new HeadLoadCallback(this));
	}
	
	public void recycleBitmap(){
		// Skips a null or already recycled bitmap, and clears the field so repeated calls do
		// nothing.
		if(null != bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
	} 

	
	public void showHead(long personCode){
		// The callback writes to headView, which is only assigned in onCreate; the first show()
		// triggers onCreate.
		loadHead(personCode);
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setup_person_head);
		headView = (ImageView) findViewById(R.id.dialog_setup_person_head);
		findViewById(R.id.dialog_setup_person_head_back).setOnClickListener(new BackClickListener(this));
	}

}
