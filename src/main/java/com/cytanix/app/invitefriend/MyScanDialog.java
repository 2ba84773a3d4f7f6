/*
 * Dialog showing the signed-in user's avatar, name and a styled QR code built from the
 * application's account code, plus a city line. The city comes from a location request for the
 * code passed to the constructor. CityCallback writes the result into cityText when the reply
 * arrives. Tapping the base layout dismisses the dialog through DismissClickListener.
 */
package com.cytanix.app.invitefriend;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;

public class MyScanDialog extends CytanixDialog {

	private CytanixActivity activity;
	
	/**
	 * The caller's code, used only for the city lookup. The avatar, name and QR use the
	 * application's account code.
	 */
	private long accountCode;
	
	public MyScanDialog(CytanixActivity activity, int theme, long accountCode) {
		super(activity, theme);
		this.activity = activity;
		this.accountCode = accountCode;
	}
	
	public MyScanDialog(CytanixActivity activity, long accountCode) {
		this(activity, R.style.BaseDialogStyle, accountCode);
	}
	
	private void loadCity(long accountCode) {
		// Zero, as when InviteFriendActivity opens the dialog before its info reply, sends no
		// request.
		if (accountCode != 0) {
			CytanixMap dataMap = new CytanixMap();
			dataMap.put(48, accountCode);
			CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_LOCAL, dataMap, new CityCallback(this));
		}
	}

	/**
	 * Not assigned here; CityCallback looks it up on first use and caches it.
	 */
	TextView cityText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_invite_myscan);
		
		// This local shadows the field, so the header and QR below use the application's code
		// while loadCity is given this.accountCode.
		long accountCode = activity.mApplication.getAccountCode();
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.dialog_myscan_head_iv), accountCode);
		CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.dialog_myscan_name_tv), accountCode, 0f);
		
		loadCity(this.accountCode);
		String issName = activity.mApplication.getEntityIssuer().appName;
		TextView textView = (TextView) findViewById(R.id.tv_about);
		textView.setText("扫描上面的二维码，我在" + issName + "等你！");
		
        //加载我的二维码
		Bitmap qrCodeImage = QrCodeGenerator.createStyledQrCode(activity, AccountQrContent.build(accountCode), 2);
		ImageView imageView = (ImageView) findViewById(R.id.dialog_myscan_scan_iv);
		BitmapDrawable imageDrawable = new BitmapDrawable(qrCodeImage);
		imageView.setBackgroundDrawable(imageDrawable);
		
		// A tap on the base layout dismisses the dialog.
		findViewById(R.id.dialog_myscan_base_llyt).setOnClickListener(new DismissClickListener(this));
	}

}
