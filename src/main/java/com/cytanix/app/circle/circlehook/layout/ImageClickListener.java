/*
 * Opens the picture preview at index 0 for a HookNineImageLayout image, passing the image list and
 * the broadcast's creator code.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {

    final HookNineImageLayout layout;
    private ArrayList items;
    private RankBroadcast entry;

    ImageClickListener(HookNineImageLayout layout, ArrayList items, RankBroadcast entry) {
        this.layout = layout;
        this.items = items;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putSerializable("intent_cycle_image_path_list", items);
        args.putLong("intent_cycle_rank_send_person_code", entry.createCode);
        // Starting at 0 always shows the first item of the list, whichever view was tapped.
        PicturePreviewActivity.startPreview(layout.mContext, 0, CyclePreviewModel.class, args);
    }

}
