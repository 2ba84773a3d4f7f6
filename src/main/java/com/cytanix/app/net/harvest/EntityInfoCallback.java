/*
 * Fills the entity paper page from an engine reply. On status 0 or 65637 it takes the first entry
 * of the list under key 688. It reads the paper code from that entry's nested account map and the
 * title and image bytes from its nested paper map. It then shows the image and title and hides
 * enableView.
 */
package com.cytanix.app.net.harvest;

import android.graphics.Bitmap;
import android.view.View;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPaperInfo;

import java.util.ArrayList;

class EntityInfoCallback extends EngineCallback {
	
	final FishNetHarvestEntityPaperFragment fragment;
	
	EntityInfoCallback(FishNetHarvestEntityPaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		// Both 0 and 65637 count as success; any other status leaves every view unchanged.
		if (statusCode == 65637 || statusCode == 0) {
			if (dataMap != null) {
				ArrayList<CytanixMap> list = dataMap.getList_CytanixMap(688);
				// An empty list leaves the page untouched, including enableView.
				if (0 < list.size()) {
					CytanixMap map = list.get(0);
                    NetPaperInfo info = new NetPaperInfo();
                    CytanixMap account = map.getCytanixMap(739);
                    CytanixMap paper = map.getCytanixMap(651);
                    info.paperCode = account.getLong(59);
                    info.title = paper.getString(256);
                    info.imageBytes = paper.getByteArray(284);
                    // Without image bytes the paper view keeps whatever image it already had.
                    if (info.imageBytes != null) {
                    	Bitmap b = BitmapUtil.getBitmap(info.imageBytes);
                    	fragment.paperView.setImageBitmap(b);
                    }
                    // A null title is shown as an empty string.
                    fragment.paperText.setText(info.title == null ? "" : info.title);
                    fragment.enableView.setVisibility(View.GONE);
				}
			}
		}
	}

}
