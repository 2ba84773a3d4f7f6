/*
 * Sets an entry's organization kind and its icon from a reply. Statuses 0 and 65637 take the kind
 * from key 662, store it in item.kindCode and show the icon TypeInfo gives for it. Status 65792 is
 * ignored, and any other status shows a failure toast with the status.
 */
package com.cytanix.app.circle.circlework;

import android.widget.ImageView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

class OrgTypeCallback extends EngineCallback {

    final WorkListAdapter owner;
    final RankEntry item;
    final ImageView iconView;

    OrgTypeCallback(WorkListAdapter owner, RankEntry item, ImageView iconView) {
        this.owner = owner;
        this.item = item;
        this.iconView = iconView;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        switch (statusWord) {
            case 0:
            case 65637:
                // A null map with one of the two accepted statuses changes neither the entry nor
                // the icon.
                if (resultMap != null) {
                    item.kindCode = (int) resultMap.getLong(662);
                    iconView.setImageResource(TypeInfo.getTypeIcon(item.kindCode));
                }
                break;
            case 65792:
                break;
            default:
                ToastUtil.toast("获取组织类型失败", statusWord);
                break;
        }
    }
}
