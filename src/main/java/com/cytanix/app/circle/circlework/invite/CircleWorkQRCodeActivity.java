/*
 * Shows a company's QR code with its icon and name, and offers a title-bar menu to save, send or
 * share it. initViews reads the company code and builds the QR content from that code and the
 * current account code. onCreate then derives the file paths from the same code, so it must run
 * after initViews. The menu popup is created once with a QrMenuItemClickListener. saveQrCode
 * renders a view to a PNG and announces the file to the media scanner.
 */
package com.cytanix.app.circle.circlework.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.constant.FilePath;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.detail.FriendMenuPopup;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkQRCodeActivity extends CytanixActivity {

	long entityCode;
	RelativeLayout qrCodeLayout;
	String tempPath, workQrPath;
	FriendMenuPopup menuPopup;
	
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("二维码");
		((TextView) findViewById(R.id.title_tv)).setText("扫一扫，申请加入");
		entityCode = this.getIntent().getLongExtra("key_entity_code", 0L);
		ImageView headIv = (ImageView) findViewById(R.id.head_iv);
		TextView nameTv = (TextView) findViewById(R.id.name_tv);
		ImageView qrCodeIv = (ImageView) findViewById(R.id.qrcode_iv);
		qrCodeLayout = (RelativeLayout) findViewById(R.id.qrcode_rly);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(headIv, entityCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkCompanyName(nameTv, entityCode, 1.0f);
		// The QR content combines the company code with the current account code from
		// mApplication.
		qrCodeIv.setImageBitmap(QrCodeGenerator.createStyledQrCode(this, AccountQrContent.build(entityCode, mApplication.getAccountCode()), 2));
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setImageResource(R.drawable.ic_titlebar_more);
		rightIv.setOnClickListener(this);
	}
	
	/**
	 * Writes the view's drawing cache to fileName as a PNG at quality 100. On failure it toasts
	 * and returns false. On success it broadcasts the file URI to the media scanner; if that
	 * broadcast throws, the error is only logged and true is still returned.
	 */
	public boolean saveQrCode(View v, String fileName) {
		boolean result = true;
		// The drawing cache has to be enabled and built before getDrawingCache can hand back a
		// bitmap.
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		if (!BitmapUtil.saveBmpToSd(v.getDrawingCache(), fileName, 100, Bitmap.CompressFormat.PNG)) result = false;
		if (!result) {
			toast("保存失败");
		} else {
			// 这里需要发出广播给系统，否则在相册里找不到图片
			try {
				Uri data = Uri.parse("file://" + fileName);
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
			} catch (Exception e) {
				DebugUtil.print("MainBaseActivity", "sendBroadcast  ACTION_MEDIA_SCANNER_SCAN_FILE fail !");
			}
		}
		return result;
	}
	
	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
			
		case R.id.app_common_bar_right_iv:
			// Built on the first tap and kept, so later taps only toggle it.
			if (menuPopup == null) {
				int[] icons = { R.drawable.ic_menu_pop_save_black, R.drawable.ic_menu_pop_send_black, R.drawable.ic_menu_pop_invite_black };
				menuPopup = new FriendMenuPopup(this.getLayoutInflater(), icons, new QrMenuItemClickListener(this));
			}
			// A tap while the popup is showing closes it. Otherwise the labels are set again each
			// time, the third one including the issuer's M field, and the popup is shown below the
			// button.
			if (menuPopup.getPopupWindow().isShowing()) {
				menuPopup.getPopupWindow().dismiss();
			} else {
				String[] menuItems = {"保存", "发送给好友", "分享到"+mApplication.getEntityIssuer().M};
				menuPopup.setMenuItems(menuItems);
				menuPopup.showBelow(v);
			}
			break;
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_qrcode);
		
		initViews();
		// Both paths use entityCode, which initViews sets. For example, code 42 gives the QR path
		// followed by -work42.png.
		tempPath = FilePath.getQRPath() + "-temp";
		workQrPath = FilePath.getQRPath() + "-work" + entityCode + ".png";// 文件名
	}

}
