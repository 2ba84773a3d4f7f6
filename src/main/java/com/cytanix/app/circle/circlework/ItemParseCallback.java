/*
 * Fills one RankRecord from two maps and then appends it to the adapter. The first map is the
 * reply to its detail request, passed as resultMap; the second is the list entry it came from,
 * passed as map and kept from construction. The reply is unwrapped through keys 651, 697 and 650,
 * and the entry is parsed only when the reply's id equals the record's current mainCode. Key 777
 * of the entry picks a reply layout (2 or 3) or a count layout (4), and key 662 picks how the
 * content is stored.
 */
package com.cytanix.app.circle.circlework;

import android.text.TextUtils;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankRecord;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;

import java.util.ArrayList;

class ItemParseCallback extends EngineCallback {
    final CircleMessageAdapter adapter;
    final RankRecord item;
    final CytanixMap map;

    ItemParseCallback(CircleMessageAdapter adapter, RankRecord item, CytanixMap map) {
        this.adapter = adapter;
        this.item = item;
        this.map = map;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        if (statusWord == 0) {
            // addStructMap is called with MessageDetailReply for key 697 before that key is read,
            // the same order used on map for key 651 below.
            CytanixMap messageMap = resultMap.getCytanixMap(651);
            messageMap.addStructMap(697, MessageDetailReply.class);
            CytanixMap messageMap1 = messageMap.getCytanixMap(697);
            CytanixMap messageMap2 = messageMap1.getCytanixMap(650);
            // The record's mainCode as it stands is compared with the reply's id; on a mismatch
            // nothing is parsed and the record is never added to the adapter.
            if (item.mainCode == (messageMap1.getLong(-32750))) {
                // total is set before the switch because every name lookup below passes it to
                // getWorkEmployeeName.
                item.total = (messageMap2.getLong(-31731));
                // Values of key 777 other than 2, 3 and 4 skip the switch, so only kind and
                // content are then filled from map.
                switch ((int) map.getLong(777)) {
                    case 2:
                    case 3: {
                        map.addStructMap(651, MessageDetailReply.class);
                        CytanixMap replyMap = map.getCytanixMap(651);
                        item.mainCode = (replyMap.getLong(691));
                        item.sendId = (replyMap.getLong(-32750));
                        item.createCode = (replyMap.getLong(290));
                        item.rankCode = (replyMap.getLong(-32758));
                        item.groupCode = (replyMap.getLong(124));
                        // timeValue is mainCode's low 32 bits times one million plus the 20 bits
                        // just above bit 32. For example, mainCode 0x0000000300000002 gives 2 *
                        // 1000 * 1000 + 3 = 2000003. The mask literal is a long, so the product is
                        // computed in long and cannot overflow int, and it uses the mainCode just
                        // read on the line above.
                        item.timeValue = ((item.mainCode & 0xFFFFFFFFL) * 1000 * 1000 + ((item.mainCode >> 32) & 0xFFFFF));
                        item.rawTime = (replyMap.getLong(-31740));
                        // A nonzero groupCode puts a prefix and the name looked up for that code
                        // before the text; a zero groupCode keeps the text from key -32764 as it
                        // is.
                        if (item.groupCode != 0) {
                            item.name = ("回复了" + CytanixApp.getInfoLoader().getWorkEmployeeName(item.total, item.groupCode) + ":" + replyMap.getString(-32764));
                        } else {
                            item.name = (replyMap.getString(-32764));
                        }
                        // Only entries whose keys -30446 and -30445 hold exactly 16 and 32 get the
                        // gift wording; if either nested map is absent, the name set above is
                        // kept.
                        if (replyMap.getLong(-30446) == 16 && replyMap.getLong(-30445) == 32) {
                            CytanixMap replyMap1 = replyMap.getCytanixMap(650);
                            if (replyMap1 != null) {
                                CytanixMap pickizeMap = replyMap1.getCytanixMap(772);
                                if (pickizeMap != null) {
                                    int weight = (int) (pickizeMap.getLong(710));
                                    // typeName from key 256 is used first; only when it is empty
                                    // is a name looked up by the code that getRealFishCode derives
                                    // from key 706.
                                    long typeCode = CodeUtil.getRealFishCode(pickizeMap.getLong(706));
                                    String typeName = pickizeMap.getString(256);
                                    if (DataUtil.isEmpty(typeName)) {
                                        typeName = CytanixApp.getInfoLoader().getWorkEmployeeName(item.total, typeCode).toString();
                                    }
                                    // If both sources leave typeName empty, a fixed ending
                                    // replaces it, so the sentence always ends with a noun; weight
                                    // is cast to int before it is printed.
                                    if (!TextUtils.isEmpty(typeName)) {
                                        item.name = ("送了" + CytanixApp.getInfoLoader().getWorkEmployeeName(item.total, item.groupCode) + "一条" + weight + "克的" + typeName);
                                    } else {
                                        item.name = ("送了" + CytanixApp.getInfoLoader().getWorkEmployeeName(item.total, item.groupCode) + "一条" + weight + "克的鱼");
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Case 4 reads map as MessageReply, takes mainCode and sendId from other keys
                    // than cases 2 and 3, and sets no groupCode or name lookup.
                    case 4: {
                        map.addStructMap(651, MessageReply.class);
                        CytanixMap replyMap = map.getCytanixMap(651);
                        item.mainCode = (replyMap.getLong(-32757));
                        item.sendId = (replyMap.getLong(48));
                        item.createCode = (replyMap.getLong(290));
                        item.rankCode = (replyMap.getLong(-32758));
                        item.type = (int) (replyMap.getLong(669));
                        item.state = (int) (replyMap.getLong(662));
                        // State 0 and state 1 each build a count text from item.type; any other
                        // state leaves name as it was.
                        if (item.state == 0) {
                            item.name = ("(点赞" + item.type + "次)");
                        }
                        if (item.state == 1) {
                            item.name = ("(抚摸" + item.type + "次)");
                        }
                        item.timeValue = ((item.mainCode & 0xFFFFFFFFL) * 1000 * 1000 + ((item.mainCode >> 32) & 0xFFFFF));
                        item.rawTime = (replyMap.getLong(-31740));
                        break;
                    }
                }
                // kind is read from key 662 outside the switch, so it is filled for every entry
                // whose id matched, whatever key 777 holds.
                item.kind = ((int) (map.getLong(662)));
                if (item.kind == 1) {
                    // Only the first image map is used, and only its bytes under key -31736; an
                    // empty list or null bytes leave payload unchanged.
                    ArrayList<CytanixMap> imgMapList = map.getList_CytanixMap(-31736);
                    if (imgMapList != null && imgMapList.size() > 0) {
                        byte[] bmp = imgMapList.get(0).getByteArray(-31736);
                        if (bmp != null) {
                            item.payload = (bmp);
                        }
                    }
                } else if (item.kind == 2) {
                    item.level = ((int) (map.getLong(25)));
                } else if (item.kind == 3) {
                    item.text = (map.getString(-32764));
                } else if (item.kind == 4) {
                    // Kind 4 reads the same key -32764 as kind 3 but shows it after a link label
                    // on its own line; kinds other than 1 to 4 set no content.
                    String url = map.getString(-32764);
                    item.text = ("[链接]\n" + url);
                }
                // The record is added only here, after every field is set, and the list is redrawn
                // once for each record added.
                adapter.items.add(item);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
