/*
 * Full-screen, focusable popup showing a QR code built from an account code, a pair code and a
 * friend id. AccountQrContent turns the three values into a string, and QrCodeGenerator renders it
 * as a 500 by 500 black-on-white bitmap. The back view dismisses the popup.
 */
package com.cytanix.app.weel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.app.zxing.activity.QrCodeGenerator;
import com.cytanix.heshan.jingwu.app.R;
import com.google.zxing.WriterException;

public class SaltQrCodePopup extends PopupWindow {
	private ImageView qrImage;
	
	public SaltQrCodePopup(Context context,long accountCode,long pairCode,int friendId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.popwin_weel_saltqrcode, null);
		
		setContentView(contentView);
		qrImage = (ImageView) contentView.findViewById(R.id.qrcode_iv);
		qrImage.setOnClickListener(new SaltQrImageClickListener(this));
		
		String content = AccountQrContent.buildContent(accountCode, pairCode, friendId);

		// If encoding throws WriterException, the trace is printed and the image view gets no
		// bitmap; the popup is still built and can be shown.
		try {
			qrImage.setImageBitmap(QrCodeGenerator.encodeQrCode(content, 500, 500, Color.BLACK, Color.WHITE));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(false);
		
		contentView.findViewById(R.id.qrcode_back).setOnClickListener(new SaltQrBackClickListener(this));
	}
}
