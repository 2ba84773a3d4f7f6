/*
 * Opens the picture preview at the tapped grid position. It hands over the image item list and the
 * stored person code as bundle extras, using the layout's context to start the activity.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

class OriginalNineImgItemClickListener implements AdapterView.OnItemClickListener {
    private long personCode;
    private ArrayList<ChatBaseData> items;
    
    final OriginalNineImgLayout layout;
    
    public OriginalNineImgItemClickListener(OriginalNineImgLayout layout, ArrayList items, long personCode) {
        this.layout = layout;
        this.personCode = personCode;
        this.items = items;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugUtil.printe("ImageOnItemClickListener", "onItemClick ");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_cycle_image_path_list", items);
        bundle.putLong("intent_cycle_rank_send_person_code", personCode);
        // The grid position becomes the preview's starting index, so tapping the third cell opens
        // at index 2; OriginalNineImgClickListener starts at 0 instead.
        PicturePreviewActivity.start(layout.mContext, position, CyclePreviewModel.class, bundle);
    }

}
