/*
 * Handles the buttons of a CycleMorePopup by view id, working on the popup's cycle entry. After
 * the switch the popup is dismissed for every click, unmatched ids included. The fish button opens
 * a PresentFishDialog when mentions2 has entries and the popup's FishCanonDialog otherwise. The
 * other buttons post a praise message, forward to popupListener, or open EditActivity.
 */
package com.cytanix.app.circle.circlework;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.circle.PresentFishDialog;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.publish.EditActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

class MenuClickListener implements View.OnClickListener {
    
    final CycleMorePopup p;
    
    MenuClickListener(CycleMorePopup popup) {
        this.p = popup;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cycle_songyu_btn:
            if (p.cycle.mentions2 != null && p.cycle.mentions2.size() > 0) {
                new PresentFishDialog((CytanixActivity) p.context, p.cycle.mentions2, p.cycle.rawTime, p.cycle.referenceCode,
                        2, 0).show();
            } else {
                // The FishCanonDialog is created once and kept on the popup. A later click reuses
                // it, sets the ids and mode 2 again, and shows it only if it is not already
                // showing.
                if (p.chatEntity == null) {
                    p.chatEntity = new FishCanonDialog((CytanixActivity) p.context);
                    p.chatEntity.setIds(p.cycle.createCode, p.cycle.referenceCode, p.cycle.rawTime);
                    p.chatEntity.setMode(2);
                    p.chatEntity.show();
                } else if (!p.chatEntity.isShowing()) {
                    p.chatEntity.setIds(p.cycle.createCode, p.cycle.referenceCode, p.cycle.rawTime);
                    p.chatEntity.setMode(2);
                    p.chatEntity.show();
                }
            }
            break;
        case R.id.cycle_praise_ibtn:
            // No callback is passed, so the result of this post is not handled here.
            new CycleRequest().postRankMsg(0, p.cycle.rawTime, p.cycle.createCode, 2, 0, 0L);
            break;
        case R.id.cycle_comment_ibtn:
            if (p.popupListener != null) {
                // Does nothing when the popup has no listener set. The type name passed is always
                // empty.
                p.popupListener.OnClick(v, p.cycle, p.cycle.createCode, "");
            }
            break;
        case R.id.cycle_edit_ibtn:
            Intent intent = new Intent(p.context, EditActivity.class);
            p.context.startActivity(intent);
            break;
        }
        p.dismiss();
    }
    
}
