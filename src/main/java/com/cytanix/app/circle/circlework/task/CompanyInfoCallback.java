/*
 * Handles the reply to a profile request for the company the invite screen is working with. It
 * reads a byte array under key 50 from the reply map and parses it as an ExtendedProfileReply. It
 * fills infoHolder and opens the invite dialog only when the profile matches the activity's
 * entityCode and has a non-blank nickname. Every other outcome ends in a failure toast.
 */
package com.cytanix.app.circle.circlework.task;

import cn.cytanix.nemo.logic.request.ExtendedProfileReply;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CompanyInfoCallback extends EngineCallback {
    final TaskAcceptActivity owner;
    final CytanixString infoHolder;

    CompanyInfoCallback(TaskAcceptActivity owner, CytanixString infoHolder) {
        this.owner = owner;
        this.infoHolder = infoHolder;
    }

    @Override
    public void callbackProcess(int resultCode, CytanixMap cytanixMap) {
        // resultCode is never checked. A null map, missing bytes or a mismatched profile all fall
        // through to the toast at the end.
        if (cytanixMap != null) {
            byte[] data = cytanixMap.getByteArray(50);
            if (data != null) {
                ExtendedProfileReply reply = new ExtendedProfileReply();
                reply.setData(data);
                // The uid must equal owner.entityCode, so a reply about another entity is treated
                // as a failure.
                if (owner.entityCode == reply.uid && reply.nickname != null
                        && reply.nickname.trim().length() > 0) {
                    // Shift binds tighter than the mask, so this takes bits 4 to 7. For example,
                    // typeH 0x35 gives (0x35 >> 4) & 0xF = 3.
                    infoHolder.companyType = reply.typeH >> 4 & 0xF;
                    infoHolder.nameThumb = reply.signature;
                    infoHolder.setContent(reply.nickname);
                    owner.showInviteDialog(infoHolder.companyType);
                    return;
                }
            }
        }
        owner.toast("获取选择列表失败，请稍后再试");
    }
}
