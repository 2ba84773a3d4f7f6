/*
 * Handles the land information response by reading a paper's code, title and image bytes from
 * nested maps into a NetPaperInfo. When image bytes are present, it shows the paper section with
 * the decoded image and the title. The screen does not change if the code is neither 0 nor
 * 0x10065, if data or the outer map is null, or if there are no image bytes.
 */
package com.cytanix.app.net.push;

import android.graphics.BitmapFactory;
import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPaperInfo;

class VisitorLandInfoCallback extends EngineCallback {
    final FishNetPushEntityVisitorActivity activity;

    VisitorLandInfoCallback(FishNetPushEntityVisitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int what, CytanixMap data) {
        if (what == 0x10065 || what == 0) {
            if (data != null) {
                CytanixMap resp_mapMap = data.getCytanixMap(688);
                if (resp_mapMap != null) {
                    NetPaperInfo paper = new NetPaperInfo();
                    // The code comes from one nested map, and the title and image come from
                    // another; both sit under the same outer map.
                    CytanixMap paperMap = resp_mapMap.getCytanixMap(739);
                    CytanixMap paperInfo = resp_mapMap.getCytanixMap(651);

                    paper.paperCode = paperMap.getLong(59);
                    paper.title = paperInfo.getString(244 + 12);
                    paper.imageBytes = paperInfo.getByteArray(284);

                    if (paper != null && paper.imageBytes != null) {
                        activity.paperLayout.setVisibility(View.VISIBLE);
                        // The decoded bitmap is kept in the activity's bitmap field as well as
                        // being shown in the header view.
                        activity.bitmap = BitmapFactory.decodeByteArray(paper.imageBytes, 0, paper.imageBytes.length);
                        activity.paperHeadView.setImageBitmap(activity.bitmap);
                        activity.paperContentView.setText(paper.title);
                    }
                }
            }
        }
    }
}
