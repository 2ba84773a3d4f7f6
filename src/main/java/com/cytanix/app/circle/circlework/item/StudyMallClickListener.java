/*
 * Launches the mall activity with a PaperModel on the web post URL for the RangeInfo in the
 * clicked view's tag, passing its codes in a Bundle.
 */
package com.cytanix.app.circle.circlework.item;

import android.os.Bundle;
import android.view.View;

import cn.cytanix.nemo.util.constant.UIConstant;

import com.cytanix.app.circle.circlework.icon.RangeInfo;
import com.cytanix.app.mall.CytanixMallActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.mall.model.PaperModel;

class StudyMallClickListener implements View.OnClickListener {
    final WorkStudyLayout owner;
    
    StudyMallClickListener(WorkStudyLayout owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        RangeInfo studyInfo = (RangeInfo) v.getTag();

        Bundle bundle = new Bundle();
        // The paper class is fixed at 7; finish goes in as the paper code, begin as the element
        // code and code as mainCode.
        bundle.putLong(MallUrls.paperClassKey, 7);
        bundle.putLong(MallUrls.paperCodeKey, studyInfo.finish);
        bundle.putLong(MallUrls.elementCodeKey, studyInfo.begin);
        bundle.putLong("mainCode", studyInfo.code);
        CytanixMallActivity.launch(owner.mActivity, CytanixMallActivity.class, PaperModel.class, UIConstant.getWebPostUrl(), bundle);
    }
}
