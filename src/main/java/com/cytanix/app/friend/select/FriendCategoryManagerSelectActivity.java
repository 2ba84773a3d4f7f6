/*
 * Hosts a multi-select contact list and decides, through selectMode, where the chosen contacts go.
 * When the launching intent carries a selectCodeList long array, the array becomes the fragment's
 * arguments and selectMode is set, so the fragment returns the selection as a result. Otherwise
 * the fragment opens the category edit screen. Both the back key and the top-bar back icon close
 * an open letter drawer before anything else.
 */
package com.cytanix.app.friend.select;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cytanix.app.friend.FriendMultiSelectFragment;
import com.cytanix.app.friend.LetterDrawerLayoutUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 分组管理中选择联系人
 */
public class FriendCategoryManagerSelectActivity extends CytanixActivity {

    FriendMultiSelectFragment selectFragment;
    boolean selectMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_select);

        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new FriendSelectBackListener(this));
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择联系人");

        // Null when the caller sent no selectCodeList, which leaves selectMode false.
        long[] items = getIntent().getLongArrayExtra("selectCodeList");

        TextView rightTv = (TextView) findViewById(R.id.app_common_bar_right_tv);
        selectFragment = new FriendCategorySelectFragment(this, rightTv);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_rlyt, selectFragment);
        transaction.commit();

        if (items != null) {
            selectMode = true;
            Bundle bundle = new Bundle();
            bundle.putLongArray("selectCodeList", items);
            selectFragment.setArguments(bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the drawer is open, super.onKeyDown is skipped, so the press only closes the drawer
        // and the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LetterDrawerLayoutUtil util = selectFragment.getDrawerUtil();
            if (util != null && util.isDrawerOpen()) {
                util.closeDrawer();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
