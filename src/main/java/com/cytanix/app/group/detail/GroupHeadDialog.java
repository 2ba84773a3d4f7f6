/*
 * Shows a group's head image in a dialog. Construction lays out the view, shows it with a default
 * group icon and asks the engine loader for the icon of targetCode. GroupHeadLoadCallback then
 * swaps in the decoded bitmap when the reply arrives, and the back view dismisses the dialog.
 */
package com.cytanix.app.group.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GroupHeadDialog extends Dialog {

	private CytanixActivity activity;
	ImageView headView;
	Bitmap headBitmap;
	private long targetCode;
	
	public GroupHeadDialog(Context context, int theme, long targetCode) {
		super(context, theme);
		// The context must be an CytanixActivity or this cast throws.
		this.activity = (CytanixActivity) context;
		this.targetCode = targetCode;
		this.initView();
	}
	
	/**
	 * Delegates to the themed constructor, so initView and the load request have already run
	 * before the two assignments below set the same values again.
	 */
	public GroupHeadDialog(Context context, long targetCode) {
		this(context, R.style.BaseDialogStyle, targetCode);
		this.activity = (CytanixActivity) context;
		this.targetCode = targetCode;
	}
	
	private void initView() {
		this.setContentView(R.layout.dialog_setup_person_head);
		headView = (ImageView) findViewById(R.id.dialog_setup_person_head);
		headView.setImageResource(R.drawable.ic_letter_listitem_group);
		findViewById(R.id.dialog_setup_person_head_back).setOnClickListener(new GroupHeadDialogDismissListener(this));
		// show runs before loadHead, so the placeholder icon is visible while the request is
		// pending.
		show();
		loadHead();
	}

	private void loadHead() {
		headView.setImageResource(R.drawable.ic_letter_listitem_group);
		CytanixMap headParams = new CytanixMap();
		headParams.put(5, targetCode);
		headParams.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_ICONMEDIA, headParams,
				new GroupHeadLoadCallback(this));
	}
}
