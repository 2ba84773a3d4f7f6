/*
 * A FishCanonDialog variant whose sendShoot builds the invite request map and submits it to the
 * engine. Replies go to an InviteCallback holding this dialog. The fish count lives in this dialog
 * and reaches the request only if set before sending.
 */
package com.cytanix.app.swipe.invite;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.dialog.FishCanonDialog;
import com.cytanix.app.widgets.CytanixActivity;

public class InviteFishDialog extends FishCanonDialog {

    private int fishCount;

    public InviteFishDialog(CytanixActivity activity) {
        super(activity);
    }

    @Override
    protected void sendShoot(long code, int ig) {
        CytanixMap map = new CytanixMap();
        // The keys are numeric protocol fields. fishId and note come from FishCanonDialog.
        map.put(48, fishId);
        map.put(706, code);
        map.put(710, ig);
        map.put(256, note);
        // Milliseconds times 1000 gives microseconds, e.g. 1500 ms becomes 1500000.
        map.put(-31721, System.currentTimeMillis() * 1000L);
        map.put(658, "");
        // This stays 0 unless setFishCount was called before the send.
        map.put(779, fishCount);
        // Submitted with type 2 and the swipe trip-fish instruction.
        CytanixApp.getEngineLoader().submit(2,
                InsSwipe.SWIPE_WAVE_TRIP_FISH, map, new InviteCallback(this));
    }

    public void setFishCount(int fishCount) {
        this.fishCount = fishCount;
    }

}
