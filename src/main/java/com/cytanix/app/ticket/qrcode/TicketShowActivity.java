/*
 * Shows a QR code in one of two modes, chosen by the intent's type extra: a ticket built from a
 * byte array, or a table code built from entity code, code, token and name. onCreate reads the
 * extras, then initTitleBar and showContent set up the views. The save icon, or the send button in
 * table mode, opens a dialog built once, whose OK listener saves the QR view in a SaveQrThread.
 * The refresh button re-requests table data, and its callback overwrites the shared entityCode,
 * code and token. In table mode, leaving the screen hands the latest token back as the result.
 */
package com.cytanix.app.ticket.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.RoomSettingsRequest;
import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.ticket.select.TicketSelectModel;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketShowActivity extends CytanixActivity {

	int type;	// 0：门票，1：牌桌
	
	/**
	 * Used in table mode only. All four come from the intent, and RefreshQrCallback later rewrites
	 * all of them except name.
	 */
	String name;
	long entityCode;
	long code;
	int token;
	
	ImageView qrcodeIv;
	/**
	 * Root of the QR layout, found on first use by captureQrBitmap or SaveQrThread and then
	 * reused.
	 */
	View qrcodeView;
	/**
	 * Created once in showSaveDialog; both dialog listeners dismiss it through this field.
	 */
	ConfigurableDialog dialog;

	
	/**
	 * Takes seconds, not milliseconds: 60 becomes 60000 ms before formatting. An empty formatted
	 * string yields "".
	 */
	private String formatDate(long mills) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    	String endTime = sdf.format(new Date(mills * 1000));
    	if (DataUtil.isEmpty(endTime)) {
    		return "";
    	} else {
    		return endTime;
    	}
    }
	
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.ticket_show_title);
		if (type != 1) { // 0：门票，1：牌桌
			// Table mode gets no save icon here; showContent relabels its bottom button to save
			// instead.
			ImageView right = (ImageView) findViewById(R.id.app_common_bar_right_iv);
			right.setImageResource(R.drawable.ic_save);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(this);
		}
	}
	
	private void showContent(byte[] info) {
		Button button = (Button) findViewById(R.id.send_btn);
		button.setOnClickListener(this);
		// Ticket mode parses the bytes as room settings to get the entity and the expiry, then
		// encodes the raw bytes into the QR. A zero entity or a zero expiry leaves those views
		// untouched.
		if (type == 0) {
			RoomSettingsRequest request = new RoomSettingsRequest();
			request.setData(info);
			CytanixMap params = request.getMap();
			long entityCode = params.getLong(368);
			if (entityCode != 0) {
				TextView tv1 = (TextView) findViewById(R.id.name_tv);
				ImageView iv1 = (ImageView) findViewById(R.id.icon_iv);
				CytanixApp.getInfoLoader().setName(tv1, entityCode, 0.0F);
				CytanixApp.getInfoLoader().setIcon(iv1, entityCode, R.drawable.ic_default);
			}
			long endTime = params.getLong(699);
			if (endTime != 0) {
				TextView tv2 = (TextView) findViewById(R.id.date_tv);
				tv2.setText("有效期：" + formatDate(endTime));
			}
			qrcodeIv = (ImageView) findViewById(R.id.qrcode_iv);
			
			String content = AccountQrContent.buildTicketContent(info);
			qrcodeIv.setImageBitmap(QrCodeGenerator.createStyledQrCode(this, content, 2));
		} else {
			// Table mode uses the fields set in onCreate; an entity code of 0 skips the header.
			if (entityCode != 0) {
				TextView tv1 = (TextView) findViewById(R.id.name_tv);
				ImageView iv1 = (ImageView) findViewById(R.id.icon_iv);
				CytanixApp.getInfoLoader().setName(tv1, entityCode, 0.0F);
				CytanixApp.getInfoLoader().setIcon(iv1, entityCode, R.drawable.ic_default);
			}
			((TextView) findViewById(R.id.date_tv)).setText("桌号：" + name);
			qrcodeIv = (ImageView) findViewById(R.id.qrcode_iv);
			
			String content = AccountQrContent.buildTableContent(entityCode, code, token, name);
			qrcodeIv.setImageBitmap(QrCodeGenerator.createStyledQrCode(this, content, 2));
			
			button.setText("保存");
			((TextView) findViewById(R.id.prompt_tv)).setText("扫一扫二维码，马上进入专享群");
			
			Button refreshBtn = (Button) findViewById(R.id.refresh_btn);
			refreshBtn.setVisibility(View.VISIBLE);
			refreshBtn.setOnClickListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			// In table mode the current token is returned, so the caller sees any refresh;
			// onKeyDown does the same for the back key.
			if (type == 1) {
				Intent data = new Intent();
				data.putExtra("token", token);
				setResult(RESULT_OK, data);
			}
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			showSaveDialog();
            break;
		case R.id.send_btn:
			if (type == 1) {
				showSaveDialog();
			} else {
				// The rendered QR layout, not the raw ticket data, is passed to friend selection
				// as bitmap bytes.
				Bundle bundler = new Bundle();
				bundler.putByteArray("info", captureQrBitmap());
				SelectFriendActivity.startSelectFriendActivity(
						this, TicketSelectModel.class, bundler);
			}
			break;
		case R.id.refresh_btn:
			refreshQrCode();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			finish();
			return;
		}
		byte[] info = null;
		// A missing type defaults to 0, ticket mode, which then requires the content extra.
		type = intent.getIntExtra("type", 0);
		if (type == 0) {
			info = intent.getByteArrayExtra("content");
			if (info == null) {
				toast("获取二维码数据失败");
				finish();
				return;
			}
		} else {
			// Table extras are not checked; absent ones stay 0 or null.
			entityCode = intent.getLongExtra("entityCode", 0);
			code = intent.getLongExtra("code", 0);
			token = intent.getIntExtra("token", 0);
			name = intent.getStringExtra("name");
		}
		
		// The layout must be set before initTitleBar and showContent, since both look up its
		// views.
		setContentView(R.layout.activity_ticket_show);
		initTitleBar();
		showContent(info);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && type == 1) {
			Intent data = new Intent();
			data.putExtra("token", token);
			setResult(RESULT_OK, data);
			finish();
			// The result is already set and the activity finished, so the superclass handler is
			// skipped.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void showSaveDialog() {
		// Built once and reused. show is skipped while the dialog is already visible, so repeated
		// taps don't show it again.
		if (dialog == null) {
			dialog = new ConfigurableDialog(this, 1);
			dialog.setHint(this.getResources().getString(R.string.setup_personal_card_save_tip));
			dialog.setOkText(this.getResources().getString(R.string.confirm));
			dialog.setCancelText(this.getResources().getString(R.string.cancel));
			dialog.setOkClickListener(new SaveDialogListener(this));
			dialog.setCancelClickListener(new DialogCancelListener(this));
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
	
	private byte[] captureQrBitmap() {
		if (qrcodeView == null) {
			qrcodeView = this.findViewById(R.id.qrcode_rlyt);
		}
		// The drawing cache exists only for this capture: it is built, converted, then destroyed
		// and disabled so the view does not keep the bitmap.
		qrcodeView.setDrawingCacheEnabled(true);
		qrcodeView.buildDrawingCache();
		byte[] bytes = BitmapUtil.Bitmap2Bytes(qrcodeView.getDrawingCache());
		qrcodeView.destroyDrawingCache();
		qrcodeView.setDrawingCacheEnabled(false);
		return bytes;
	}

	private void refreshQrCode() {
		// Sends name and entity code with the fixed values 4 and 0. RefreshQrCallback then updates
		// the fields and redraws the QR.
		CytanixMap in = new CytanixMap();
		in.put(256, name);
		in.put(50, entityCode);
		in.put(739, 4L); // 牌桌刷新
		in.put(660, 0L);
		submit(2, InsTicket.TICKET_TABLE_SETUP, in, new RefreshQrCallback(this));
	}
	
}
