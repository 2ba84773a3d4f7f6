/*
 * Opens the picture preview at the tapped grid cell's position and passes the whole image list;
 * unlike the single-image listener, it sends no creator code.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class CyclePreviewItemListener implements AdapterView.OnItemClickListener {

    final TextBinder binder;

    private ArrayList<ChatBaseData> items;

    /**
     * The raw list is assigned to the typed field unchecked; TextBinder passes the list it gave
     * the grid adapter, so positions line up with the cells.
     */
    public CyclePreviewItemListener(TextBinder binder, ArrayList items) {
        this.binder = binder;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle args = new Bundle();
        args.putSerializable("intent_cycle_image_path_list", items);
        PicturePreviewActivity.startPreview(binder.context, position, CyclePreviewModel.class, args);
    }

}
