package com.cytanix.app.chat.face.fishcanon;

import android.view.View;

/**
 * Checks the entered amount against the upper and lower limits and sends only when both pass.
 */
class ConfirmClickListener implements View.OnClickListener {
    
    final FishDictionaryMemberActivity activity;
    
    ConfirmClickListener(FishDictionaryMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String input = activity.inputDialog.getInputText();
        int fishNum;
        if (input.length() > 0) {
            // The count watcher only limits length and leading zeros, so text that is not a number
            // is refused here.
            try {
                fishNum = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                activity.toast("输入鱼克数过大");
                return;
            }
            // With no positive upper limit from the server the cap is 10000: 12000 is refused,
            // 9000 passes.
            int maxFish = activity.pendingRequest > 0 ? activity.pendingRequest : 10000;
            if (fishNum > maxFish) {
                activity.toast("输入鱼克数过大");
                return;
            }
            if (fishNum < activity.fishNum) {
                activity.toast("最少需" + activity.fishNum + "克鱼");
                return;
            }
        } else {
            // empty input falls back to the minimum, or 10
            fishNum = activity.fishNum > 0 ? activity.fishNum : 10;
        }
        // The dialog closes only once the amount is accepted; a refused amount leaves it open for
        // correction.
        activity.inputDialog.dismiss();
        activity.confirmSend(activity.infoId, fishNum, activity.selectedMembers);
    }
    
    
}
