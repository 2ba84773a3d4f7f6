/*
 * Updates the progress of one clock record inside a cached work circle entry, then refreshes the
 * list. doWork finds the entry by the value under key 48, walks its extraB list of ClockInfo, and
 * sets offset and itemCount on the first record whose mark matches. Both the entry and its extraB
 * list must exist.
 */
package com.cytanix.app.circle.circlework.load.task;

import android.os.Bundle;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.icon.ClockInfo;

import java.util.ArrayList;

/**
 * 工作打卡进度更新
 */
public class CircleWorkStatusUpdater extends BaseRankHandler {

    @Override
    protected Object doWork(int type, Object params, Bundle bundle) {
        CytanixMap map = (CytanixMap) params;

        long groupCode = map.getLong(48);
        long mark = map.getLong(-32750);
        int uploadTag = (int) map.getLong(701);
        int offset = (int) map.getLong(269);

        // The cache is keyed by rawTime, so key 48 must hold the rawTime of a cached entry.
        RankEntry entry = (RankEntry) items.get(groupCode);
        ArrayList<ClockInfo> infos = (ArrayList<ClockInfo>) entry.extraB;
        for (int i = 0; i < infos.size(); i++) {
            ClockInfo info = infos.get(i);
            if (mark == info.mark) {
                info.offset = offset;
                info.itemCount = uploadTag;
                break;
            }
        }

        return null;
    }

    @Override
    protected void onWorkDone(int type, Object params, Bundle bundle, Object result) {
        // refresh runs for every result, including when no ClockInfo matched.
        refresh();
    }

}
