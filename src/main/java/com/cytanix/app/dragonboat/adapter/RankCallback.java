/*
 * Turns the engine's team-info response into RankedEntry items and shows them in a
 * MemberRankDialog stored on the owning RankAdapter. Byte records under one key are parsed as Tags
 * and flagged true, and those under the other key are parsed as Slots and flagged false. A nonzero
 * code, null data or no records at all each show the same failure toast.
 */
package com.cytanix.app.dragonboat.adapter;

import cn.cytanix.nemo.logic.base.Slot;
import cn.cytanix.nemo.logic.base.Tag;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.dialog.MemberRankDialog;
import com.cytanix.app.dragonboat.model.RankedEntry;

import java.util.ArrayList;
import java.util.Collections;

class RankCallback extends EngineCallback {
    final RankAdapter owner;

    RankCallback(RankAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void callbackProcess(int responseCode, CytanixMap data) {
        if (0 != responseCode || null == data) {
            ToastUtil.toast("获取队伍信息失败");
        } else {
            ArrayList<RankedEntry> entries = new ArrayList<RankedEntry>();
            ArrayList<byte[]> plainData = data.getList_ByteArray(696);
            if (null != plainData && plainData.size() > 0) {
                for (byte[] td : plainData) {
                    Tag tag = new Tag();
                    tag.setData(td);
                    entries.add(new RankedEntry(tag.id, tag.valueJ, true));
                }
            }
            ArrayList<byte[]> extendData = data.getList_ByteArray(697);
            if (null != extendData && extendData.size() > 0) {
                for (byte[] ed : extendData) {
                    Slot slot = new Slot();
                    slot.setData(ed);
                    entries.add(new RankedEntry(slot.id, slot.value, false));
                }
            }
            if (entries.size() > 0) {
                // Highest score first; the sort is stable, so on tied scores the flagged Tag
                // entries, added first, stay ahead of Slot entries.
                Collections.sort(entries);
                owner.dialog = new MemberRankDialog(owner.context, entries, false, new DismissListener(this));
                owner.dialog.show();

            } else {
                ToastUtil.toast("获取队伍信息失败");
            }
        }
    }
}
