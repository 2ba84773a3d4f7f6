/*
 * Closes the QR dialog, writes the activity's QR bitmap to a fixed VisitorID.jpg under the
 * external storage directory, and on success asks the media scanner to index the file.
 */
package com.cytanix.app.setup.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import java.io.File;

class SaveVisitorQrListener implements OnClickListener {
	
	final SetupPersonActivity activity;
	
	SaveVisitorQrListener(SetupPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.qrDialog.dismiss();
		
		String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Cytanix"
				+ File.separator + "Visitor" + File.separator + "QrCodeImg";
		// The file name is fixed, so each save overwrites the previous image.
		String file = filePath + File.separator + "VisitorID.jpg";
		boolean saved = BitmapUtil.saveBmpToSd(this.activity.qrBitmap, file, 100);
		if (saved) {
			try {
				// The scan broadcast gets the saved file's URI.
				Uri uri = Uri.fromFile(new File(file));
				this.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			} catch (Exception e) {
				// A failed broadcast is only logged, and the saved file stays in place.
				DebugUtil.printe("SetupPersonActivity", "showTouristDialog:" + e);
			}
		}
	}
	
}
