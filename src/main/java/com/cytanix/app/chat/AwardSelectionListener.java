/*
 * Restyles the award activity's confirm button and select-all icon whenever the selection count of
 * the friend list changes.
 */
package com.cytanix.app.chat;

import com.cytanix.app.friendselect.OnSelectCountListener;
import com.cytanix.heshan.jingwu.app.R;

class AwardSelectionListener implements OnSelectCountListener {
    final ChatAwardSelectActivity activity;

    AwardSelectionListener(ChatAwardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectCountChanged(int count) {
        // Does nothing until leftButton has been assigned on the activity.
        if (activity.leftButton != null) {
            if (count > 0) {
                activity.leftButton.setBackgroundResource(R.drawable.btn_chat_fishcanon_download_selector);
                // A full selection shows the select-all drawable: for example, 5 of 5 selected
                // gives select-all, and 3 of 5 gives the plain checkbox.
                if (count == activity.friendSelectFragment.getItemCount()) {
                    activity.rightImage.setImageResource(R.drawable.btn_chat_select_all_nor);
                } else {
                    activity.rightImage.setImageResource(R.drawable.btn_chat_checkbox_nor);
                }
            } else {
                activity.leftButton.setBackgroundResource(R.drawable.btn_chat_award_confirm_normal);
                activity.rightImage.setImageResource(R.drawable.btn_chat_checkbox_nor);
            }
        }

    }
}
