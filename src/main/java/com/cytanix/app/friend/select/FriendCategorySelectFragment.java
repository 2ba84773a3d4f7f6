/*
 * Multi-select contact fragment whose result depends on the host activity's selectMode. In select
 * mode the chosen contacts go back to the caller as an OK result; otherwise they are handed to
 * FriendCategoryEditDetailActivity. The host activity finishes either way.
 */
package com.cytanix.app.friend.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendMultiSelectFragment;
import com.cytanix.app.friend.main.FriendCategoryEditDetailActivity;

import java.util.ArrayList;

public class FriendCategorySelectFragment extends FriendMultiSelectFragment {

    final FriendCategoryManagerSelectActivity activity;

    FriendCategorySelectFragment(FriendCategoryManagerSelectActivity activity, TextView rightTv) {
        super(rightTv);
        this.activity = activity;
    }

    @Override
    protected void onBigConfirmResult(ArrayList<CytanixMap> maps) {

    }

    @Override
    protected void initViews(View v) {

    }

    /**
     * Both branches store the maps as a Serializable under selectCodeList; setResult has to happen
     * before activity.finish for the caller to receive it.
     */
    @Override
    protected void onSelectResult(ArrayList<CytanixMap> maps) {
        if (activity.selectMode) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectCodeList", maps);
            intent.putExtras(bundle);
            hostActivity.setResult(Activity.RESULT_OK, intent);
        } else {
            Intent intent = new Intent(hostActivity, FriendCategoryEditDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectCodeList", maps);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        activity.finish();
    }
}
