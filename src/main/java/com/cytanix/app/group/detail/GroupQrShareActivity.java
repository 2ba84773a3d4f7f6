/*
 * Screen for sharing a group QR code image with a message. onCreate needs the image-path extra and
 * a bitmap decoded from it. A missing intent, an empty path or a failed decode each toasts a data
 * error and finishes before any layout is set. The image is then shown, a text watcher is attached
 * to the message field, and the image is wrapped as a single AlbumLabels entry. The confirm icon
 * builds a send dialog whose OK listener receives the activity and the dialog.
 */
package com.cytanix.app.group.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.MD5Util;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.util.ArrayList;

/**
 * @功能 分享群二维码页面
 */
public class GroupQrShareActivity extends CytanixActivity {
	
	private ImageView shareIv;
	
	private String qrCodePath;
	private Bitmap qrBitmap;
	
	EditText inputEdit;

	ArrayList<AlbumLabels> photoList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			toast("数据错误");
			this.finish();
			return;
		}
		
		qrCodePath = intent.getStringExtra("groupQrCode");
		if (DataUtil.isEmpty(qrCodePath)) {
			toast("数据错误");
			this.finish();
			return;
		}
		
		qrBitmap = BitmapUtil.getBitmap(qrCodePath);
		if (qrBitmap == null) {
			toast("数据错误");
			this.finish();
			return;
		}
		
		// The layout is set only after all three checks pass, so no view is looked up on the
		// early-return paths.
		setContentView(R.layout.activity_group_qr_share_cycle);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getString(R.string.group_share));
		((ImageView) findViewById(R.id.app_common_bar_right_iv)).setImageResource(R.drawable.ic_chat_white_confirm);
		findViewById(R.id.app_common_bar_right_iv).setVisibility(View.VISIBLE);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_iv).setOnClickListener(this);
		

		shareIv = (ImageView) findViewById(R.id.group_share_iv);
		shareIv.setImageBitmap(qrBitmap);

		inputEdit = (EditText) findViewById(R.id.group_input_et);
		inputEdit.addTextChangedListener(new GroupQrShareTextWatcher(this));
		
		//设置分享照片
		photoList = new ArrayList<AlbumLabels>();
		addShareImage();
	}

	private void addShareImage() {
		// photoList must exist before this runs, as onCreate ensures. The one entry holds a
		// thumbnail path, a screen-size path and the MD5 of the same QR file.
		AlbumLabels lable = new AlbumLabels();
		lable.thumbPath = BitmapUtil.getAlbumThumbnailBitmap(0L, qrCodePath);
		lable.screenPath = BitmapUtil.getAlbumScreenBitmap(qrCodePath);
		lable.md5 = MD5Util.getFileMD5(new File(qrCodePath));
		photoList.add(lable);
	}

	private void showSendDialog() {
		ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
		dialog.setHint("发布\"信息\"将消费您5g鱼");
		dialog.setOkClickListener(new GroupQrShareClickListener(this, dialog));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			GroupQrShareActivity.this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			showSendDialog();
			break;
		default:
			break;
		}
	}
}
