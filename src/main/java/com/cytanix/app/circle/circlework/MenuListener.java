/*
 * Handles the choice made in an entry's action menu. Position 0 opens PresentFishDialog for the
 * entry's visitedCodes. Position 1 builds a delete confirmation whose OK button runs
 * ConfirmDeleteListener, and position 2 only shows a toast; other positions do nothing.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.dialog.OnListItemSelectListener;

/**动态菜单*/
class MenuListener implements OnListItemSelectListener{
    final WorkListAdapter owner;
    final RankEntry item;
    
    MenuListener(WorkListAdapter owner, RankEntry item){
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public void onSelect(int position) {
        switch (position) {
        case 0:
            // An empty visitedCodes list gets a toast instead of a dialog with no one to pick.
            if (item.visitedCodes.size() < 1){
                ToastUtil.toast("无可送鱼对象");
            } else{
                new PresentFishDialog(owner.activity,item.visitedCodes, item.rawTime, item.referenceCode, 2, 0).show();
            }
            break;

        case 1:
            ConfigurableDialog dialog = new ConfigurableDialog(owner.activity, 1);
            dialog.setHint("删除该信息，后续将不再收到与此条信息有关的任何消息");
            // ConfirmDeleteListener reads the entry through this listener, so the request it sends
            // is for the entry this menu was opened on.
            dialog.setOkClickListener(new ConfirmDeleteListener(this, dialog));
            break;

        case 2:
            ToastUtil.toast("永久保存");
            break;

        default:
            break;
        }
    }

}
