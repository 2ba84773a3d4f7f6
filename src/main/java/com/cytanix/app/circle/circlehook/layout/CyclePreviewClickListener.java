/*
 * Opens the picture preview at index 0, passing the image list and the entry's creator code in the
 * Bundle.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class CyclePreviewClickListener implements View.OnClickListener {

    final TextBinder binder;
    private ArrayList items;
    private RankEntry entry;

    CyclePreviewClickListener(TextBinder binder, ArrayList items, RankEntry entry) {
        this.binder = binder;
        this.items = items;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putSerializable("intent_cycle_image_path_list", items);
        args.putLong("intent_cycle_rank_send_person_code", entry.createCode);
        // Index 0 is the only image, since TextBinder attaches this listener only when exactly one
        // image exists.
        PicturePreviewActivity.startPreview(binder.context, 0, CyclePreviewModel.class, args);
    }

}
