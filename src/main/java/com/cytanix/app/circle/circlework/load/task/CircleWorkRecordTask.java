/*
 * Applies receipt messages to the work circle cache. Main records become rank entries stored by
 * rawTime, and child records attach replies or votes to the cached entry whose rawTime equals
 * their groupCode. For type 2, a main record with status 4096 or 8192 updates the cached entry
 * that has the same sendId, and one with status 256 is dropped when such an entry exists. For type
 * 3, each main record is stored and its pending mark removed. The groupCode of the first remaining
 * pending entry is then saved as "circleWorkMankTime", which CircleWorkMarkTask.syncPendingCircles
 * reads back.
 */
package com.cytanix.app.circle.circlework.load.task;

import android.os.Bundle;
import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 工作圈回执消息处理
 */
public class CircleWorkRecordTask extends BaseRankHandler {

    /**
     * Does a linear search of the list by sendId and returns the first match. It returns null for
     * a null list or when nothing matches.
     */
    private RankItem findRecordById(ArrayList<RankItem> items, long sendId) {
        RankItem record = null;
        if (items == null) {
            return record;
        }
        int size = items.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                record = items.get(i);
                if (sendId == record.sendId) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * Walks the replies under key 651. Kind 1 builds a main entry, kinds 2 and 3 attach a child
     * item to a cached entry, and other kinds are skipped. Always returns 1, so onWorkDone only
     * reloads from the cache.
     */
    private Object processRecords(int type, CytanixMap local) {
        // The sub-map under key 651 must exist, because it is used without a null check.
        CytanixMap maps = local.getCytanixMap(651);
        maps.addStructMap(651, MessageDetailReply.class);
        ArrayList<CytanixMap> list = maps.getList_CytanixMap(651);
        for (int i = 0, size = list.size(); i < size; i++) {
            CytanixMap map = list.get(i);
            int kind = (int) map.getLong(-30453);
            if (kind == 1) {
                int appid = (int) map.getLong(-30446);
                CytanixMap extendCytanixMap = map.getCytanixMap(650);
                String threadInfo = null;
                if (extendCytanixMap != null) {
                    threadInfo = extendCytanixMap.getString(266);
                }
                RankEntry entry;
                if (TextUtils.isEmpty(threadInfo) && appid != 7) {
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
                // Unlike CircleWorkMarkTask, the priority here comes from the record's own -30447
                // value; -30445 only feeds handleExtend.
                entry.priority = (int) map.getLong(-30447);
                ExtendMessageHandler.handleExtend(appid, priority, entry, map);
                if (type == 2) {
                    if (entry.status == 4096 || entry.status == 8192) {
                        // Status 8192 also calls requestBroadcast with the new entry's priority
                        // and cycle, whether or not an old entry is found.
                        if (entry.status == 8192) {
                            requestBroadcast(entry.priority, entry.cycle);// 重置
                        }
                        // If no cached entry has this sendId, the record falls through and is
                        // stored below as a new entry.
                        RankEntry oldEntry = findCircleByCode(entry.sendId);
                        if (oldEntry != null) {
                            // The old key is removed before the put because rawTime is the cache
                            // key and changes here. The updated old entry is stored again under
                            // the new key.
                            items.remove(oldEntry.rawTime);
                            oldEntry.status = entry.status;
                            oldEntry.rawTime = entry.rawTime;
                            oldEntry.timeMillis = entry.timeMillis;
                            oldEntry.score = entry.score;
                            items.put(entry.rawTime, oldEntry);
                            continue;
                        }
                    } else if (entry.status == 256) {
                        // A repeated status 256 record with a cached sendId is skipped, so no
                        // second entry is created.
                        RankEntry oldEntry = findCircleByCode(entry.sendId);
                        if (oldEntry != null) {
                            continue;
                        }
                    }
                }

                if (type == 3) {
                    // The entry is stored before its pending mark is dropped.
                    items.put(entry.rawTime, entry);// 先存数据

                    removeEntry(entry.rawTime);// 再找位置

                    // If the first remaining pending entry has groupCode 300, then 300 is saved.
                    // With none left, 0 is saved.
                    if (getEntryCount() < 1) {
                        AccountSPUtil.putLong("circleWorkMankTime", 0L);
                    } else {
                        AccountSPUtil.putLong("circleWorkMankTime", getEntry(0).groupCode);
                    }
                } else {
                    items.put(entry.rawTime, entry);
                }
            } else if (kind == 3 || kind == 2) {
                // Children with priority 2 are skipped before they are parsed.
                int p = (int) map.getLong(-30445);
                if (p == 2) {
                    continue;
                }
                // 子项消息
                RankItem item = new RankItem();
                item.load(1, map);

                // The child's groupCode is used as the cache key. A child whose parent is not
                // cached is dropped.
                RankEntry entry = (RankEntry) items.get(item.groupCode);
                if (entry != null) {
                    long accountCode = CytanixApp.getInstance().getAccountCode();
                    if (accountCode != item.createCode) {
                        entry.addVisitedCodeOnce(item.createCode);// 已读总列表加入访客的account
                    }

                    if (entry.replies == null) {
                        entry.replies = new SetArrayList<>();
                    }

                    // Priority 8192 requests a broadcast and then still adds the child below.
                    if (item.priority == 8192) {
                        requestBroadcast(0, 0);
                    } else if (item.priority == 4096) {
                        // A 4096 child with a nonzero sendId that matches a reply only refreshes
                        // that reply's times. A zero sendId or no match adds it as a new child.
                        // Only replies are searched, not votes.
                        long sendId = item.sendId;
                        if (sendId != 0) {
                            RankItem rItem = findRecordById(entry.replies, sendId);
                            if (rItem != null) {
                                rItem.rawTime = item.rawTime;
                                rItem.priority = item.priority;
                                rItem.timeMillis = item.timeMillis;
                                continue;
                            }
                        }
                    } else if (item.priority == 256) {
                        // A 256 child whose sendId is already among the replies is skipped.
                        if (findRecordById(entry.replies, item.sendId) != null) {
                            continue;
                        }
                    }

                    if (kind == 2) {
                        // Kind 2 children go only to handleActionExtend and are not added here to
                        // replies or votes.
                        int appid = (int) map.getLong(-30446);
                        int priority = (int) map.getLong(-30445);
                        ExtendMessageHandler.handleActionExtend(appid, priority, entry, item, map);// 特殊消息只刷圈
                        removeEntry(entry.rawTime);
                    } else {
                        if (item.kind == 4) { // 投票
                            if (entry.votes == null) {
                                entry.votes = new SetArrayList<>();
                            }
                            entry.votes.add(item);
                            Collections.sort(entry.votes);
                        } else {
                            entry.replies.add(item);
                            Collections.sort(entry.replies);
                        }

                        // 子项消息有序了，才刷列表位置
                        if (items.get(entry.rawTime) != null) {
                            removeEntry(entry.rawTime);
                        }
                    }
                }
            }
        }

        return 1;
    }

    /**
     * Scans the whole cache for the sendId, and the first match wins.
     */
    private RankEntry findCircleByCode(long code) {
        int size = items.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                RankEntry entry = (RankEntry) items.valueAt(i);
                if (code == entry.sendId) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    protected Object doWork(int type, Object params, Bundle bundle) {
        CytanixMap local = (CytanixMap) params;
        return processRecords(type, local);
    }

    @Override
    protected void onWorkDone(int type, Object params, Bundle bundle, Object result) {
        // Any result that is not an Integer is ignored.
        if (result instanceof Integer) {
            int r = (Integer) result;
            switch (r) {
            case 1:// 仅从缓存
                sortEntries();
                break;
            case 2:// 刷新
                refresh();
                break;
            case 3:
                refresh();
                sortEntries();
                break;

            default:
                break;
            }
        }
    }
}
