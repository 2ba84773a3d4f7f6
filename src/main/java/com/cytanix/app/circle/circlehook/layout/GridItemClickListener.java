/*
 * Opens the picture preview at the tapped cell of a HookNineImageLayout image grid, passing the
 * image list and a code as the sender code.
 */
package com.cytanix.app.circle.circlehook.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final HookNineImageLayout layout;
    private long msgCode;

    private ArrayList<ChatBaseData> items;

    public GridItemClickListener(HookNineImageLayout layout, ArrayList items, long roomId) {
        this.layout = layout;
        // The constructor's roomId argument is what gets stored as msgCode and later sent under
        // the sender-code key.
        this.msgCode = roomId;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle args = new Bundle();
        args.putSerializable("intent_cycle_image_path_list", items);
        args.putLong("intent_cycle_rank_send_person_code", msgCode);
        PicturePreviewActivity.startPreview(layout.mContext, position, CyclePreviewModel.class, args);
    }

}
