/*
 * Picks friends or one group to share an entity's stock with. parseBundle reads the entity code
 * and a flag from the bundle, and the flag chooses type 3 or 2, which is sent as the order id. A
 * chosen group gets one shareStock request, and each chosen friend with valid codes gets its own
 * request, always for an amount of 100.
 */
package com.cytanix.app.stock.view;

import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.invite.InviteDialog;
import com.cytanix.app.friendselect.AbsSelectFriendModel;
import com.cytanix.app.friendselect.ChooseListener;
import com.cytanix.app.stock.StockOperation;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

public class StockEntityDetailSelectModel extends AbsSelectFriendModel {

    private long mEntityCode;
    private boolean flag;
    private InviteDialog mDialog;
    private StockOperation mOperationStock;
    {
        // This instance initializer runs as soon as the superclass constructor returns, so the
        // operation object exists before any choice arrives.
        mOperationStock = new StockOperation();
    }
    public StockEntityDetailSelectModel(CytanixActivity activity, Intent intent, ChooseListener listener) {
        super(activity, intent, listener);
    }

    @Override
    public void groupChoosed(CytanixMap rowInfo) {

        if (rowInfo != null) {
            long groupCode = rowInfo.getLong(48);
            // A true flag sends type 3, and a false or missing flag sends type 2.
            int type=flag? 3 : 2;
            mOperationStock.shareStock(mEntityCode,groupCode,100L,type,"","",new TransferFinishCallback(this));
        }

    }

    @Override
    public void initFragment() {
        mISelectEvent.enterChooseMulti();
    }

    @Override
    public boolean isNeedGroup() {
        return true;
    }

    @Override
    public void multiFriendChoosed(ArrayList<CytanixMap> datas) {
        // A null or empty selection only shows a toast and sends nothing.
        if (null == datas || datas.size()< 1) {
            ToastUtil.toast("请先选择邀请者");
            return;
        }

        for (int i = 0; i < datas.size(); i++) {
            CytanixMap data = datas.get(i);
            int type=flag? 3 : 2;
            long fromCode = data.getLong(48);
            // Each friend is checked on its own. For three chosen friends where one has code 0,
            // two requests are sent and one error toast is shown.
            if (fromCode !=0 && mEntityCode!=0 ) {
                mOperationStock.shareStock(mEntityCode,fromCode,100L,type,"","",new TransferResultCallback(this));
            }else {
                ToastUtil.toast("数据错误");
            }

        }

    }

    @Override
    protected void parseBundle() {
        if (mBundle != null) {
            // A missing bundle or key leaves mEntityCode at 0, which makes every friend share fail
            // the check above.
            mEntityCode = mBundle.getLong("stock_entitycode_key", 0L);
            flag=mBundle.getBoolean("stock_flag_key");
        }
    }
}
