/*
 * Turns mark messages and batches of history records into cached rank entries for the work circle.
 * A single mark goes through handleMark, which stores it and submits it for repositioning unless
 * it is older than the last mark seen for the same rawTime. A batch goes through loadMoreRecords,
 * which builds one main entry per record with its replies, votes and merged status summaries, and
 * puts it in the inherited items cache keyed by rawTime. syncPendingCircles resubmits stored
 * entries by comparing them with the time that CircleWorkRecordTask saves under
 * "circleWorkMankTime". doWork picks the path by type, and onWorkDone refreshes or sorts only when
 * the path returned a Boolean.
 */
package com.cytanix.app.circle.circlework.load.task;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.AccountInfoRequest;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 工作圈Mark处理类
 */
public class CircleWorkMarkTask extends BaseRankHandler {

    /**
     * Holds the last groupCode seen for each rawTime, so handleMark can skip marks older than one
     * already received. Nothing in this class clears it.
     */
    private LongSparseArray<Long> recvTimes = new LongSparseArray<>();

    /**
     * 处理mark
     */
    private void handleMark(CytanixMap data) {
        // The sub-map under key 651 must be present, because it is read without a null check.
        CytanixMap map = data.getCytanixMap(651);

        RankEntry entry = new RankEntry();
        entry.rawTime = map.getLong(48);
        entry.createCode = map.getLong(290);
        entry.groupCode = map.getLong(2819);
        entry.seqNo = map.getLong(761);
        entry.cycle = (int) map.getLong(292);
        entry.level = (int) map.getLong(269);
        entry.priority = (int) map.getLong(-31728);

        // The entry is stored even when it is not submitted below, as with level 1 marks and stale
        // ones.
        addEntry(entry);// 有数据先存

        FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankmark", "接收到广播过来的mark消息=》\n"
                + "logtime:" + DateUtil.getStrDate(System.currentTimeMillis()) + "\n"
                + "type:" + "mark" + "\n"
                + "maincode:" + entry.rawTime + "\n"
                + "createCode:" + entry.createCode + "\n"
                + "cycle:" + entry.cycle + "\n"
                + "updatetime:" + entry.seqNo + "\n"
                + "recvtime:" + entry.groupCode + "\n"
                + "note:" + entry.level + "\n"
                + "=====================================");

        // A rawTime that has not been seen yet gives lasttime 0.
        Long time = recvTimes.get(entry.rawTime);
        long lasttime = time == null ? 0 : time;

        // The new groupCode is recorded even when it is older than the last one. For example,
        // after marks 500 and then 400 for the same rawTime, a later mark of 450 passes, because
        // 450 >= 400.
        recvTimes.put(entry.rawTime, entry.groupCode);
        boolean todo = (entry.groupCode >= lasttime || (entry.groupCode == 0 && lasttime == 0));

        if (todo && entry.level != 1) {
            submitEntry(entry);// 再定位
        }
    }

    /**
     * Matches on both sendId and createCode. On a match it copies both times and adds to status;
     * otherwise it appends mRecord itself. Returns whether a match was found, and a null mRecord
     * changes nothing and returns false.
     */
    private boolean mergeRecord(ArrayList<RankSummary> items, RankSummary mRecord) {
        boolean find = false;
        if (mRecord != null) {
            // 遍历合并
            RankSummary record;
            for (int i = 0; i < items.size(); i++) {
                record = items.get(i);
                // 如果有该员工的打卡信息，就更新时间，次数
                if (record.sendId == mRecord.sendId && record.createCode == mRecord.createCode) {
                    find = true;
                    record.rawTime = mRecord.rawTime;
                    record.timeMillis = mRecord.timeMillis;
                    if (mRecord.cycle == 8192) {// 次数加一
                        record.status++;
                    } else {
                        // With any other cycle the incoming status is added, so an existing 3 and
                        // an incoming 2 give 5.
                        record.status += mRecord.status;
                    }
                    break;
                }
            }
            if (!find) {// 没找到，就新增
                items.add(mRecord);
            }
        }
        return find;
    }

    /**
     * Returns TRUE if any main entry was built and null otherwise, so onWorkDone does nothing when
     * there was no data.
     */
    private Boolean loadMoreRecords(CytanixMap data) {
        boolean retFlag = false;
        // The list under key 651 must be present. Each element may carry a sub-map under 696, a
        // main record under 697, and child lists under 737 and 738, and each of these is
        // null-checked.
        ArrayList<CytanixMap> list = data.getList_CytanixMap(651);

        DebugUtil.printe("CircleWorkLoadMore", "跑一下");
        for (int i = 0, size = list.size(); i < size; i++) {
            CytanixMap item = list.get(i);

            item.addStructMap(696, AccountInfoRequest.class);
            CytanixMap mapParent = item.getCytanixMap(696);
            if (mapParent != null) {
                // Only sub-maps whose 761 and 2819 values differ produce a mark. Unlike
                // handleMark, this path neither reads nor updates recvTimes, and it submits every
                // such entry.
                if (mapParent.getLong(761) != mapParent.getLong(2819)) {
                    DebugUtil.printe("CircleWorkLoadMore", "批量历史记录进来取mark");
                    RankEntry entry = new RankEntry();
                    entry.rawTime = mapParent.getLong(48);
                    entry.createCode = mapParent.getLong(290);
                    entry.groupCode = mapParent.getLong(2819);
                    entry.seqNo = mapParent.getLong(761);
                    entry.cycle = (int) mapParent.getLong(292);
                    entry.priority = (int) mapParent.getLong(-31728);
                    addEntry(entry);
                    submitEntry(entry);
                }
            }

            item.addStructMap(697, MessageDetailReply.class);
            CytanixMap map = item.getCytanixMap(697);
            DebugUtil.printe("CircleWorkLoadMore", map == null ? "主项不存在" : "主项存在");

            if (map != null) {
                map.getString(-32764);

                int appid = (int) map.getLong(-30446);
                RankEntry entry;
                // A missing 650 sub-map is treated like an empty value.
                CytanixMap subMap = map.getCytanixMap(650);
                // With no 650 sub-map and appid 3, the record becomes a RankBroadcast of type 0.
                // Appid 7 always gives a RankQrEntry of type 21, and a non-empty 266 string with
                // any other appid gives type 1.
                if ((subMap == null || TextUtils.isEmpty(subMap.getString(266))) && appid != 7) {
                    entry = new RankBroadcast();
                    entry.type = 0;
                    entry.load(entry.type, map);
                } else {
                    entry = new RankQrEntry();
                    entry.type = 1;
                    if (appid == 7)
                        entry.type = 21;
                    entry.load(entry.type, map);
                }

                int priority = (int) map.getLong(-30445);
                // The priority comes from key -31728 of the outer data, so every entry in one
                // batch shares it. The per-record value under -30445 is only passed to
                // handleExtend.
                entry.priority = (int) data.getLong(-31728);
                ExtendMessageHandler.handleExtend(appid, priority, entry, map);

                CytanixMap items = item.getCytanixMap(737);
                if (items != null) {
                    if (entry.replies == null) {
                        entry.replies = new SetArrayList<>();
                    }
                    // entry.items is created here for priority 1; for other priorities it is
                    // created when a status record is merged.
                    if (entry.priority == 1 && entry.items == null) {
                        entry.items = new ArrayList<>();
                    }
                    items.addStructMap(651, MessageDetailReply.class);
                    ArrayList<CytanixMap> list2 = items.getList_CytanixMap(651);
                    for (int a = 0; a < list2.size(); a++) {
                        CytanixMap item2 = list2.get(a);
                        // Kind 2 children become kind 6 RankItems that go only to
                        // handleActionExtend and are not added to replies here. Kind 3 children
                        // become status summaries, replies or votes, and any other kind is
                        // ignored.
                        int kind = (int) item2.getLong(-30453);
                        if (kind == 2) {
                            RankItem record = new RankItem();
                            record.content = item2.getString(-32764);
                            record.groupCode = item2.getLong(691);
                            record.rawTime = item2.getLong(-32750);
                            // The low 32 bits are multiplied by one million and bits 32 to 51 are
                            // added. For example, rawTime (5L << 32) | 7 gives 7 * 1000000 + 5 =
                            // 7000005.
                            record.timeMillis = (record.rawTime & 0xffffffffL) * 1000L * 1000 + ((record.rawTime >> 32) & 0xfffffL);
                            record.createCode = item2.getLong(-32758);
                            record.nickname = record.createCode + "";
                            record.parentCode = item2.getLong(124);
                            record.subName = record.parentCode + "";
                            record.kind = 6;

                            ExtendMessageHandler.handleActionExtend((int) item2.getLong(-30446),
                                    (int) item2.getLong(-30445),
                                    entry, record, item2);
                        } else if (kind == 3) {
                            // Only appid 19 with priority 32 is read as a status summary; every
                            // other kind 3 child becomes a reply or a vote.
                            if (item2.getLong(-30446) == 19L
                                    && item2.getLong(-30445) == 32L) {
                                RankSummary mRecord = new RankSummary();
                                mRecord.sendId = item2.getLong(691);
                                mRecord.rawTime = item2.getLong(-32750);
                                mRecord.timeMillis = (mRecord.rawTime & 0xffffffffL) * 1000L * 1000 + ((mRecord.rawTime >> 32) & 0xfffffL);
                                mRecord.createCode = item2.getLong(-32758);

                                // The cast means entry.extraA must already be a HookData whenever
                                // the current account sent the summary.
                                if (BaseApp.getApplication().getAccountCode() == mRecord.createCode) {
                                    ((HookData) entry.extraA).type = 1;
                                }

                                mRecord.content = mRecord.createCode + "";// 发送者的code
                                if (entry.items == null) {
                                    entry.items = new ArrayList<>();
                                }
                                mergeRecord(entry.items, mRecord);// 合并一个状态信息，只是用来更新进度
                            } else {
                                RankItem record = new RankItem();
                                record.load(1, item2);

                                if (record.kind == 4) {// 放在投票记录
                                    if (entry.votes == null) {
                                        entry.votes = new SetArrayList<>();
                                    }
                                    record.kind = 4;// 改成投票
                                    entry.votes.add(record);
                                    Collections.sort(entry.votes);// 插入进去
                                } else {// 直接设置进去
                                    entry.replies.add(record);
                                    Collections.sort(entry.replies);// 插入进去
                                }

                                if (CytanixApp.getInstance().getAccountCode() != record.createCode) {
                                    entry.addVisitedCodeOnce(record.createCode);// 已读总列表加入访客的account
                                }
                            }
                        }
                    }
                }

                // A fresh list replaces entry.items here, so when key 738 is present the summaries
                // merged from 737 are not kept.
                items = item.getCytanixMap(738);
                if (items != null) {
                    entry.items = new ArrayList<>();
                    items.addStructMap(651, MessageReply.class);
                    for (CytanixMap item2 : items.getList_CytanixMap(651)) {
                        RankSummary record = new RankSummary();
                        // Summaries with the same sendId and createCode collapse into one item,
                        // with their statuses combined.
                        record.load(0, item2);

                        if (CytanixApp.getInstance().getAccountCode() != record.createCode) {
                            entry.addVisitedCodeOnce(record.createCode);// 已读总列表加入访客的account
                        }
                        mergeRecord(entry.items, record);
                    }
                }
                retFlag = true;
                // Stored under rawTime, so a later record with the same rawTime replaces this
                // entry in the cache.
                this.items.put(entry.rawTime, entry);
            }
        }

        return retFlag ? true : null;
    }

    /**
     * 检查各圈子的时间，重新定位需要同步的圈子
     */
    private boolean syncPendingCircles() {
        int size = getEntryCount();
        if (size > 0) {
            RankEntry entry;
            // CircleWorkRecordTask saves this value as the groupCode of the first pending entry,
            // or as 0 when none is left.
            long time = AccountSPUtil.getLong("circleWorkMankTime");
            for (int i = 0; i < size; i++) {
                entry = getEntry(i);
                // With time 100, an entry with groupCode 150 and seqNo 120 is resubmitted and one
                // with groupCode 80 is skipped. An entry whose seqNo equals its groupCode is never
                // resubmitted.
                if (entry.seqNo != entry.groupCode && (entry.groupCode >= time || entry.groupCode == 0)) {
                    submitEntry(entry);
                }
            }
        }
        // Returning false makes onWorkDone sort without refreshing.
        return false;
    }

    @Override
    protected Object doWork(int type, Object params, Bundle bundle) {
        // Type 1 with null params asks for a resync. With params it carries one mark, and the null
        // result from that path leaves onWorkDone with nothing to do.
        if (type == 1) {
            if (params == null) {
                return syncPendingCircles();
            }
            handleMark((CytanixMap) params);
        } else if (type == 4) {
            return loadMoreRecords((CytanixMap) params);
        }
        return null;
    }

    @Override
    protected void onWorkDone(int type, Object params, Bundle bundle, Object result) {
        // A null result, from a single mark or from a batch with no main record, skips both
        // refresh and sort.
        if (result instanceof Boolean) {
            if ((Boolean) result) {
                refresh();
                sortEntries();
            } else {
                sortEntries();
            }
        }
    }

}
