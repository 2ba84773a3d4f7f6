/*
 * Handles the reply to the harvest request made by PersonResultDialog. For a reply with code 0, it
 * takes the first map in the list under key 688 and reads the title and image bytes from its
 * nested maps into a NetPaperInfo. It then shows the decoded image and the title in the dialog's
 * paper row and makes that row visible and clickable. A non-zero code, a null map, an empty list
 * or a null first entry leaves the row untouched.
 */
package com.cytanix.app.pool.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.heshan.jingwu.app.R;

class PaperCallback extends EngineCallback {
	
	final PersonResultDialog dialog;
	
	PaperCallback(PersonResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void callbackProcess(int code, CytanixMap cytanixMap) {
		if (code != 0 || cytanixMap == null) {
			return ;
		}

		if (cytanixMap.getList_CytanixMap(688).isEmpty()) {
			return ;
		}
		CytanixMap innermap = cytanixMap.getList_CytanixMap(688).get(0);
		if (innermap == null) {
			return ;
		}
		
		NetPaperInfo paperInfo = new NetPaperInfo();

		CytanixMap child = innermap.getCytanixMap(739);
		CytanixMap base = innermap.getCytanixMap(651);
		
		paperInfo.paperCode = child.getLong(59);
		
		paperInfo.title = base.getString(256);
		paperInfo.imageBytes = base.getByteArray(284);
		Bitmap image = BitmapUtil.getBitmap(paperInfo.imageBytes);

		((ImageView) dialog.findViewById(R.id.paper_iv)).setImageBitmap(image);
		((TextView) dialog.findViewById(R.id.paper_tv)).setText(paperInfo.title);
		
		dialog.findViewById(R.id.paper_llyt).setVisibility(View.VISIBLE);
		// The dialog itself becomes the click listener, so a tap on the row reaches
		// PersonResultDialog.onClick, which opens the paper.
		dialog.findViewById(R.id.paper_llyt).setOnClickListener(dialog);
	}

}
