/*
 * Opens the picture preview at the first picture, passing the whole path list as a serializable
 * bundle extra under intent_cycle_image_path_list. The list is held by reference, so the preview
 * receives whatever it contains at click time.
 */
package com.cytanix.app.circle.circlerank.layout;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.CyclePreviewModel;

import java.util.ArrayList;

//点击查看大图
class OriginalNineImgClickListener implements View.OnClickListener {
    
    final OriginalNineImgLayout layout;
    final ArrayList pathList;

    OriginalNineImgClickListener(OriginalNineImgLayout layout, ArrayList pathList) {
        this.layout = layout;
        this.pathList = pathList;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_cycle_image_path_list", pathList);
        PicturePreviewActivity.start(layout.mContext, 0, CyclePreviewModel.class, bundle);
    }
    
}
