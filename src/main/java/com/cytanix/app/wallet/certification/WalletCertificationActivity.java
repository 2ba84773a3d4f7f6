/*
 * Collects identity details and three ID photos for a wallet certification request and sends them.
 * onCreate prefills the form from a passed BankCardInfo and, depending on its status, locks it.
 * onClick opens the type dialog, the date pickers, the example screens and the photo album; the
 * album results land in photoPaths through onActivityResult. Submitting checks the form, then
 * uploads slots 0, 1 and 2 in turn, each upload started by the callback of the one before, and
 * finally calls submit. The listener and callback classes read and write the package-visible
 * fields here directly.
 */
package com.cytanix.app.wallet.certification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.wallet.bankcard.BankCardInfo;
import com.cytanix.app.wallet.bankcard.DatePickerPopup;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class WalletCertificationActivity extends CytanixActivity {

	/**
	 * The record passed as "wallet_value". When it is null, the form starts empty and editable.
	 */
	BankCardInfo walletInfo;

	private EditText nameEdit, idNumEdit, communicationEdit;
	private ImageView idPic1View, idPic2View, idPic3View;
	ItemSelectorDialog idTypeDialog;
	TextView idTypeView, startView, endView;

	/**
	 * These are compile-time constants, so onActivityResult can use them as case labels. They map
	 * to photoPaths slots 0, 1 and 2 and to the image views idPic1View, idPic2View and idPic3View.
	 */
	private final int requestFront = 997;
	private final int requestBack = 998;
	private final int requestHand = 999;

	/**
	 * Sent as the certificate type: "00" for the first dialog item, "02" for the second; it is
	 * "00" until the user picks an item or an earlier application sets it.
	 */
	String certType = "00";

	/**
	 * Source path of each chosen photo, indexed by slot. An entry stays null until a picture is
	 * chosen, and validateAndSubmit refuses to go on while any entry is empty.
	 */
	private String[] photoPaths = new String[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_certification);

		// Null when the extra is absent; otherwise the extra is cast to BankCardInfo.
		walletInfo = (getIntent().getSerializableExtra("wallet_value") == null ? null : (BankCardInfo) getIntent()
				.getSerializableExtra("wallet_value"));

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_certification);

		((TextView) findViewById(R.id.app_common_bar_right_tv)).setText("提交");
		findViewById(R.id.app_common_bar_right_tv).setVisibility(View.VISIBLE);

		// The submit and back buttons both route to onClick, which this activity passes as the
		// listener.
		findViewById(R.id.app_common_bar_right_tv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.name_et);
		idNumEdit = (EditText) findViewById(R.id.id_num_et);
		communicationEdit = (EditText) findViewById(R.id.communication_et);

		idTypeView = (TextView) findViewById(R.id.id_type_tv);
		startView = (TextView) findViewById(R.id.start_tv);
		endView = (TextView) findViewById(R.id.end_tv);

		idTypeView.setOnClickListener(this);
		startView.setOnClickListener(this);
		endView.setOnClickListener(this);

		findViewById(R.id.eg1_iv).setOnClickListener(this);
		findViewById(R.id.eg2_iv).setOnClickListener(this);
		findViewById(R.id.eg3_iv).setOnClickListener(this);

		idPic1View = (ImageView) findViewById(R.id.id1_iv);
		idPic2View = (ImageView) findViewById(R.id.id2_iv);
		idPic3View = (ImageView) findViewById(R.id.id3_iv);

		idPic1View.setOnClickListener(this);
		idPic2View.setOnClickListener(this);
		idPic3View.setOnClickListener(this);

		Drawable drawable = getResources().getDrawable(R.drawable.ic_wallet_add_image);
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();

		// One params object is shared by the three image views. It sizes each to the placeholder
		// drawable's intrinsic size, with a 5 dp left margin converted to pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		params.leftMargin = (int) DeviceUtil.dip2px(5.0f);

		idPic1View.setLayoutParams(params);
		idPic2View.setLayoutParams(params);
		idPic3View.setLayoutParams(params);

		// Status 9 is handled like a missing record, so nothing is prefilled and nothing is
		// locked.
		if (null != walletInfo && walletInfo.detailStatus != 9l) {

			TextView infoView = (TextView) findViewById(R.id.info_tv);

			nameEdit.setText(walletInfo.detailBranch);
			// Any detailPhone other than "00" is shown with the second label and sent as "02".
			idTypeView.setText(walletInfo.detailPhone.equals("00") ? "身份证" : "护照");
			certType = walletInfo.detailPhone.equals("00") ? "00" : "02";
			idNumEdit.setText(walletInfo.detailCity);

			// The first 8 characters are the start date, and a 16-character value carries the end
			// date after them. For example, "2015010120250101" gives start "20150101" and end
			// "20250101", while any other length of 8 or more repeats the start date in the end
			// field.
			if (walletInfo.detailProvince.length() >= 8) {
				startView.setText(walletInfo.detailProvince.substring(0, 8));
				if (walletInfo.detailProvince.length() == 16) {
					endView.setText(walletInfo.detailProvince.substring(8, 16));
				} else {
					endView.setText(walletInfo.detailProvince.substring(0, 8));
				}

			} else {
				// A value shorter than 8 characters puts eight zeros in both date fields.
				startView.setText("00000000");
				endView.setText("00000000");
			}

			communicationEdit.setText(walletInfo.detailType);

			// Status 1 disables every field and hides the three photo rows and the submit button,
			// so nothing can be sent again.
			if (walletInfo.detailStatus == 1l) {

				nameEdit.setEnabled(false);
				idTypeView.setOnClickListener(null);
				idNumEdit.setEnabled(false);
				endView.setOnClickListener(null);
				startView.setOnClickListener(null);
				communicationEdit.setEnabled(false);

				findViewById(R.id.id_pic1_llyt).setVisibility(View.GONE);
				findViewById(R.id.id_pic2_llyt).setVisibility(View.GONE);
				findViewById(R.id.id_pic3_llyt).setVisibility(View.GONE);

				findViewById(R.id.app_common_bar_right_tv).setVisibility(View.GONE);

			} else if (walletInfo.detailStatus == 0l) {

				// Status 0 shows the in-review notice and locks the fields the same way. The photo
				// views stay visible but lose their click listeners.
				infoView.setVisibility(View.VISIBLE);
				infoView.setText(R.string.wallet_review_ing);

				nameEdit.setEnabled(false);
				idTypeView.setOnClickListener(null);
				idNumEdit.setEnabled(false);
				endView.setOnClickListener(null);
				startView.setOnClickListener(null);
				communicationEdit.setEnabled(false);

				idPic1View.setOnClickListener(null);
				idPic2View.setOnClickListener(null);
				idPic3View.setOnClickListener(null);

				findViewById(R.id.app_common_bar_right_tv).setVisibility(View.GONE);
			} else {
				// Any other status shows the failure notice with detailBankName inserted and
				// leaves the form editable for a new submission.
				infoView.setVisibility(View.VISIBLE);
				infoView.setText(getString(R.string.wallet_review_fail, walletInfo.detailBankName));
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, or one without data, leaves every slot as it was.
		if (resultCode == Activity.RESULT_OK && data != null) {

			ArrayList<AlbumLabels> choosePictures = (data
					.getSerializableExtra("photo_album_choose_result") == null ? null : (ArrayList<AlbumLabels>) data
					.getSerializableExtra("photo_album_choose_result"));

			String sourcePath = "", localFile = "";

			// Only the first chosen picture is used. The path falls back to rawPath, and the
			// preview falls back to that path when there is no thumbnail.
			if (null != choosePictures && choosePictures.size() > 0) {

				sourcePath = TextUtils.isEmpty(choosePictures.get(0).path) ? choosePictures.get(0).rawPath
						: choosePictures.get(0).path;

				localFile = choosePictures.get(0).thumbPath;
				if (TextUtils.isEmpty(localFile))
					localFile = sourcePath;
			}

			// An empty path, from no pictures or blank path fields, changes nothing. Otherwise
			// requestCode picks which slot stores the source path and which view shows the
			// preview.
			if (!TextUtils.isEmpty(sourcePath)) {
				switch (requestCode) {
				case requestFront:
					photoPaths[0] = sourcePath;
					idPic1View.setImageBitmap(BitmapUtil.getBitmap(localFile));
					break;
				case requestBack:
					photoPaths[1] = sourcePath;
					idPic2View.setImageBitmap(BitmapUtil.getBitmap(localFile));
					break;

				case requestHand:
					photoPaths[2] = sourcePath;
					idPic3View.setImageBitmap(BitmapUtil.getBitmap(localFile));
					break;
				default:
					break;
				}

			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.id_type_tv:
			// The dialog is built only on the first click; later clicks show it if it is hidden. A
			// new IdTypeSelectListener is set on every click.
			if (idTypeDialog == null) {
				String[] items = { "身份证", "护照" };
				idTypeDialog = new ItemSelectorDialog(this, items, null);
			} else if (!idTypeDialog.isShowing()) {
				idTypeDialog.show();
			}

			idTypeDialog.setOnItemClickListener(new IdTypeSelectListener(this));
			break;
		case R.id.start_tv:
			// A new picker is made on each click; its listener writes the chosen date into
			// startView.
			DatePickerPopup startSelector = new DatePickerPopup(this);

			startSelector.setListener(new StartDateListener(this));
			startSelector.show();
			break;
		case R.id.end_tv:
			// Same as the start date, but the listener writes into endView.
			DatePickerPopup endSelector = new DatePickerPopup(this);

			endSelector.setListener(new EndDateListener(this));
			endSelector.show();
			break;
		case R.id.eg1_iv:
			openIdExample("身份证正面");
			break;
		case R.id.id1_iv:
			// Opens the album for a single picture. The result returns to onActivityResult under
			// requestFront, and likewise for the other two slots.
			MediaNavigator.openPhotoAlbumOnce(this, requestFront, true);
			break;
		case R.id.eg2_iv:
			openIdExample("身份证反面");
			break;
		case R.id.id2_iv:
			MediaNavigator.openPhotoAlbumOnce(this, requestBack, true);
			break;

		case R.id.eg3_iv:
			openIdExample("手持身份证");
			break;
		case R.id.id3_iv:
			MediaNavigator.openPhotoAlbumOnce(this, requestHand, true);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_tv:
			// Checks the form and starts the uploads; it does nothing beyond a toast if a check
			// fails.
			validateAndSubmit();
			break;
		default:
			break;
		}

	}

	/**
	 * Runs only from SubmitAfterUploadCallback, after all three uploads have succeeded. It sends
	 * the trimmed fields with certType, and the dates go in the yyyyMMdd text written by the
	 * listeners or by the prefill.
	 */
	final void submit() {

		// 提交认证请求
		WalletEngine.submitAuthApply(0, nameEdit.getText().toString().trim(), certType, idNumEdit.getText().toString()
				.trim(), startView.getText().toString().trim(), endView.getText().toString().trim(),
				communicationEdit.getText().toString().trim(), new SubmitCallback(this));
	}

	/**
	 * Compresses photo numType to about 100 KB under a file name taken from the current time, then
	 * uploads the result. The file type sent names the slot, so the server can tell the photos apart.
	 */
	final void uploadPhoto(int numType, EngineCallback callback) {

		// Each compressed copy gets its own file name from the current time in milliseconds.
		String startPath = FilePath.getImagePath() + System.currentTimeMillis();
		BitmapUtil.compressBitmapBySizeKB(photoPaths[numType], startPath, 100);
		// The label array is indexed by numType, so numType must be 0, 1 or 2, the same slot as in
		// photoPaths. The bitmap is read back from the compressed file, turned into bytes, and the
		// reply goes to UploadPhotoCallback.
		WalletEngine.submitImageUpload(0, "1", new String[] { "身份证正面", "身份证反面", "手持身份证" }[numType], BitmapUtil.Bitmap2Bytes(BitmapUtil
				.getBitmap(startPath)), new UploadPhotoCallback(this, callback));
	}

	private void openIdExample(String type) {
		// Tells the example screen which picture to show through the "opeare_type" extra.
		Intent intent = new Intent(this, WalletIdEgDetailActivity.class);
		intent.putExtra("opeare_type", type);
		startActivity(intent);
	}

	private void validateAndSubmit() {

		boolean isEmpty = false;

		// Photos are checked first. The first empty slot shows a single toast and stops, so the
		// text fields are checked only once all three photos are chosen.
		for (int i = 0; i < 3; i++) {
			if (TextUtils.isEmpty(photoPaths[i])) {
				toast("请完善证件照");
				isEmpty = true;
				break;
			}
		}

		if (isEmpty)
			return;

		// Only the first empty field is reported, in this order. Values are trimmed, so a field
		// holding only spaces counts as empty.
		if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
			toast("名字不能为空");
		} else if (TextUtils.isEmpty(idNumEdit.getText().toString().trim())) {
			toast("证件号不能为空");
		} else if (TextUtils.isEmpty(startView.getText().toString().trim())) {
			toast("证件起始时间不能为空");
		} else if (TextUtils.isEmpty(endView.getText().toString().trim())) {
			toast("证件到期时间不能为空");
		} else if (TextUtils.isEmpty(communicationEdit.getText().toString().trim())) {
			toast("通讯地址不能为空");
		} else {

			// 提交请求到服务器，上传图片
			showLoading(1);
			// Starts the chain at slot 0. In this code, hideLoading is called only by
			// UploadPhotoCallback when an upload fails.
			uploadPhoto(0, new UploadFrontCallback(this));
		}
	}

}
