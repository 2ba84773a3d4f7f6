/*
 * Receives native engine callbacks, turns each payload into a CytanixMap and fans the messages out
 * as in-app broadcasts to chat, letter, rank, media and friend-info listeners. engineCallBack
 * checks the raw bytes and submits a DispatchTask carrying the map to the application's thread
 * pool, so the work leaves the callback thread. dispatch reads key 692 as the message type and
 * routes the map to a private handler. Many handlers read nested data under key 651 and then let
 * addStructMap rewrite that entry into a parsed form before broadcasting. A few handlers also send
 * a follow-up engine command 2070, or update cached friend info or the stored ticket shop code.
 */
package cn.cytanix.nemo.logic.transmit;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.cytanix.nemo.logic.base.NestedCard;
import cn.cytanix.nemo.logic.base.Settings2;
import cn.cytanix.nemo.logic.base.GeneDetail;
import cn.cytanix.nemo.logic.request.AccountInfoRequest;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.ItemInfoReply;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

import com.cytanix.anyfishapp.CytanixJni;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides receiving callbacks, the class sends commands through engineCmd on the Transmiter
 * instance that BaseApp holds, not necessarily on this one.
 */
public class Transmiter extends CytanixJni {

    private final String TAG = "Transmiter";

    /**
     * cmd and subCmd travel on as mtag and count; param1 and param2 play no part in the routing.
     * The payload is wrapped before the hand-off, and the callback returns without waiting for the
     * handler.
     */
    @Override
    public void engineCallBack(int cmd, int subCmd, long param1, int param2, byte[] data, int len) {

        // 有时候收到的消息体为空, 屏蔽掉
        if (null == data || len < 1 || data.length < len) {
        	// The guard drops the message when there is no payload, a zero or negative length, or
        	// a length beyond the array, so CytanixMap is never built from an out-of-range slice.
        	Log.e(TAG, "callback null data:" + data + ", len:" + len);
            return;
        }

        final int mtag = cmd;
        final int count = subCmd;
        // Only bytes 0 to len-1 form the map. For example, with a 20-byte array and len 12, the
        // last 8 bytes are ignored.
        final CytanixMap map = new CytanixMap(data, 0, len);
        BaseApp.getApplication().getThreadPool().submit(new DispatchTask(this, mtag, count, map));
    }

    /**
     * The type is key 692, read as a long and truncated to int. Types 5, 6, 3, 2 and 4 are
     * consumed with no action, so they never reach the default branch's "unhandled" log. Any value
     * not listed is only logged.
     */
    final void dispatch(final int mtag, final int count, final CytanixMap map) {
        int type = (int) map.getLong(692);
        switch (type) {
            // Types 1 and 40 both take the ack path, but letterListMsg branches on type 40 itself
            // and broadcasts the raw map without parsing it.
            case 1:
                letterListMsg(mtag, count, map, true, type);
                break;
            case 5:
            case 6:
                break;
            case 40:
                letterListMsg(mtag, count, map, true, type);
                break;
            // Types 21 and 41 pass isRecvAck false. Only these types reach the keyW 6 pool branch
            // in letterListMsg, and only 21 can reach the keyW 20 rank-list branch.
            case 21:
            case 41:
                letterListMsg(mtag, count, map, false, type);
                break;
            case 3:
                break;
            case 2:
                break;
            case 56:
                // The same rank-list action is also sent by letterListMsg with type 1 or 2, so the
                // "type" extra of 3 is what marks this source for receivers.
                Intent publicBenefitIntent = new Intent();
                publicBenefitIntent.putExtra("info", map);
                publicBenefitIntent.putExtra("type", 3);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionRankListRank, publicBenefitIntent);
                break;
            case 57:
                // 工作圈工作消息回调
                Bundle bundle = new Bundle();
                bundle.putSerializable("circlework_data", map);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionCircleWork, bundle);
                break;
            case 4:
                break;
            case 22:
                rankDlg(mtag, count, map);
                break;
            case 50:
                // 聊天消息
                chatMsg(mtag, count, map);
                break;
            case 51:
                // 聊天消息批量
                cessageGroup(mtag, count, map);
                break;
            case 52:
            case 53:
            	rankMsg(type, mtag, count, map);
                break;
            case 54:
            	rankGroup(type, mtag, count, map);
                break;
            case 58:
                // 打卡
                DebugUtil.print(TAG, "swipe result back");
                // The map's contents are not read here. Receivers only learn that a result
                // arrived, through swipe_action_type 1.
                Intent pkIntent = new Intent();
                pkIntent.putExtra("swipe_action_type", 1);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionSwipeResultMsg, pkIntent);
                break;
            case 60:
                // mank消息
                handleMankMsg(mtag, count, map);
                break;
            case 61:
                // tide mank
                handleTideMankMsg(mtag, count, map);
                break;
            case 70:
                // 邮件状态更新
                Bundle mailbg = new Bundle();
                mailbg.putInt("module", type);
                mailbg.putInt("status", (int) map.getLong(682));
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, mailbg);
                break;
            case 55:
                rankTideWave(type, mtag, count, map);
                break;
            case 100:
                mediaProgress(mtag, count, map);
                break;
            case 102:
                // 聊天消息错误
                error(mtag, count, map);
                break;
            case 103:
                sendMacError(mtag, count, map);
                break;
            case 104:
                // The whole outer map is forwarded unparsed under "data".
                Bundle redbg = new Bundle();
                redbg.putSerializable("data", map);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionBaseRedPoint, redbg);
                break;
            case 106:
                updateFriendInfo(map);
                break;
            default:
                DebugUtil.printe(TAG, "dispatch, " + "收到引擎抛出的消息类型, Tag.Class(此参数与后台无关):" + type + ", 未处理");
                break;
        }
    }

    /**
     * Parses a NestedCard from the raw bytes under key 651. The engine update and the broadcast
     * are decided separately. The update needs flagC 1, a bound card, and timeI either 0 or
     * different from timeJ. The broadcast needs only timeI different from timeJ. Example: timeI 0
     * and timeJ 0 sends the update but no broadcast; 7 and 5 sends both; 5 and 5 sends neither.
     */
    private void handleTideMankMsg(int mtag, int count, CytanixMap map) {
        byte[] objByte = map.getByteArray(651);
        if (objByte != null) {
            NestedCard mank = new NestedCard();
            mank.setData(objByte);
            if (mank.flagC == 1) {
                if (mank.card.isBound == 1) {
                    if (mank.timeI == 0 || mank.timeI != mank.timeJ) {
                        // The command goes through the application's registered Transmiter. If
                        // none is registered, the update is skipped and only the broadcast check
                        // below still runs.
                        Transmiter transmiter = BaseApp.getApplication().getTransmiter();
                        if (transmiter != null) {
                            CytanixMap updataMap = new CytanixMap();
                            updataMap.put(292, 1L);
                            updataMap.put(48, mank.cardId);
                            updataMap.put(-32758, mank.card.startTime);
                            updataMap.put(670, mank.timeI);
                            // The length passed to engineCmd is taken from the same array, so the
                            // two always match.
                            byte[] upadatebytes = updataMap.toByteArray();
                            transmiter.engineCmd(new TideRankCallback(this), 2070,
                                    BaseApp.getApplication().getAccountCode(), 0, 0, upadatebytes, upadatebytes.length);
                        }
                    }
                }
            }
            // Broadcasts the unmodified outer map with fixed cycle arguments 0 and 1. Entry 651 is
            // never restructured on this path.
            if (mank.timeJ != mank.timeI) {
                Bundle bundle = new Bundle();
                bundle.putInt("rank_broadcast", 1);
                bundle.putSerializable("rank_msg", map);
                MsgRankConstants.sendCircleMsgBroadByCycle(0, 1, bundle);
            }
        }
    }

    /**
     * Parses a GeneDetail from key 651. The first block may send engine command 2070 with a
     * RankCallback that receives flagJ. The second block always broadcasts when bitsH is 1, and
     * otherwise only when timeP differs from timeO. The two blocks are independent, so one message
     * can trigger both the command and a broadcast.
     */
    private void handleMankMsg(int mtag, int count, CytanixMap map) {
        byte[] objByte = map.getByteArray(651);
        if (objByte != null) {
            GeneDetail mank = new GeneDetail();
            mank.setData(objByte);
            DebugUtil.printe("rank", "收到引擎抛出的鱼榜mank消息 " +
                    "cessage.nCode = " + mank.geneId +
                    ", cessage.nFrom = " + mank.timeR +
                    ", cessage.nRecvTime = " + mank.timeO +
                    ", cessage.nUpdateTime = " + mank.timeP);
            // from is captured from the parsed struct before addStructMap below replaces entry 651
            // in the outer map.
            long from = mank.timeR;
            int flag = mank.flagJ;
            // The update is sent when either flagC or flagJ is 1, and only when timeO is still 0
            // or differs from timeP. For example, timeO 9 and timeP 9 sends nothing, even with
            // flagC 1.
            if (mank.flagC == 1 || flag == 1) {
            	if (mank.timeO == 0 ||
                		mank.timeO != mank.timeP) {
            		Transmiter mTransmiter = BaseApp.getApplication().getTransmiter();
                    if (mTransmiter != null) {

                        CytanixMap updataMap = new CytanixMap();
                        // Keys 292 and -31728 carry bitsD and flagE. These are the same two values
                        // later passed to sendCircleMsgBroadByCycle.
                        updataMap.put(292, mank.bitsD);
                        updataMap.put(-31728, mank.flagE);
                        updataMap.put(48, mank.geneId);
                        updataMap.put(-32758, mank.timeR);
                        updataMap.put(670, mank.timeO);

                        byte[] upadatebytes = updataMap.toByteArray();
                        mTransmiter.engineCmd(new RankCallback(this, flag), 2070, BaseApp.getApplication().getAccountCode(),
                                0, 0, upadatebytes, upadatebytes.length);

                    }
            	}
            }
            // With bitsH 1, a compact map is broadcast as kind 10 instead of the full message.
            // geneId is stored under both -30461 and -32757, and key -30453 is fixed at 1.
            if (mank.bitsH == 1) {
                CytanixMap rankmap = new CytanixMap();
                rankmap.put(290, from);
                rankmap.put(-30461, mank.geneId);
                rankmap.put(-32757, mank.geneId);
                rankmap.put(-30453, 1L);
                rankmap.put(292, mank.bitsD);

                Bundle bundle = new Bundle();
                bundle.putInt("rank_broadcast", 10);
                bundle.putSerializable("rank_msg", rankmap);
                MsgRankConstants.sendCircleMsgBroadByCycle(mank.flagE, mank.bitsD, bundle);

            } else {
                // The outer map's entry 651 is parsed as AccountInfoRequest even when the time
                // check below suppresses the broadcast.
                map.addStructMap(651, AccountInfoRequest.class);

                if (mank.timeP != mank.timeO) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("rank_from", from);
                    bundle.putInt("rank_broadcast", 1);
                    bundle.putSerializable("rank_msg", map);
                    MsgRankConstants.sendCircleMsgBroadByCycle(mank.flagE, mank.bitsD, bundle);
                }
            }
        }
    }

    /**
     * Only logs. No broadcast is sent for type 22.
     */
    private void rankDlg(int mtag, int count, CytanixMap map) {
        DebugUtil.printe(TAG, "rankDlg, " + "收到引擎抛出的鱼榜dlg消息");
    }

    /**
     * Handles single work messages; rankMsg reaches it when key 292 is 2. The subCode parameter
     * receives the inner map's key -31728 value, which becomes the first cycle argument. The
     * caller's bundle is filled and sent exactly once per call. Type 52 reads the raw Settings2
     * bytes first and then restructures entry 651. Type 53 parses it as MessageReply.
     */
    private void rankWorkMsg(int type, CytanixMap map, Bundle bundle, int subCode) {
        if (type == 52) {
            byte[] entry = map.getByteArray(651);
            Settings2 settings = new Settings2();
            settings.setData(entry);
            long from = settings.endTime;
            // addStructMap rewrites entry 651 in place, so getCytanixMap(651) below returns the
            // parsed form. Reading the raw bytes has to happen before this call.
            map.addStructMap(651, MessageDetailReply.class);
            CytanixMap newMap = map.getCytanixMap(651);
            // keyX 2 broadcasts a compact summary of kind 10 built from Settings2 fields. Key
            // -30461 comes from the signature bytes decoded as a nested map.
            if (settings.keyX == 2) {
                CytanixMap signMap = new CytanixMap(settings.signature);
                CytanixMap rankmap = new CytanixMap();
                rankmap.put(290, from);
                rankmap.put(-30461, signMap.getLong(-31730));
                rankmap.put(-32757, settings.startTime);
                rankmap.put(-30453, settings.modeG);
                rankmap.put(292, settings.rangeL);
                bundle.putInt("rank_broadcast", 10);
                bundle.putSerializable("rank_msg", rankmap);
                MsgRankConstants.sendCircleMsgBroadByCycle(subCode, settings.rangeL, bundle);
            } else {
                // Mapping to a broadcast kind: flag 1 with engineType 4096 or 8192 gives 2, flag 1
                // with 16 gives 3, and flag 2 or 3 gives 6. Any other combination is sent with no
                // rank_broadcast key. Unlike rankCycleMsg, engineType 256 is not mapped here.
                int flag = (int) newMap.getLong(-30453);
                int engineType = (int) newMap.getLong(-30460);
                DebugUtil.printe("rank", "单条鱼榜消息==>状态：" + engineType);
                int type2 = (int) newMap.getLong(-30446);
                bundle.putLong("rank_from", from);
                if (flag == 1) {
                    if (engineType == 4096) {
                        bundle.putInt("rank_broadcast", 2);
                    } else if (engineType == 16) {
                        bundle.putInt("rank_broadcast", 3);
                    } else if (engineType == 8192) {
                        bundle.putInt("rank_broadcast", 2);
                    }
                } else if (flag == 3) {
                    DebugUtil.printe("rank", "单条评论消息==>");
                    bundle.putInt("rank_broadcast", 6);
                } else if (flag == 2) {
                    bundle.putInt("rank_broadcast", 6);
                }
                DebugUtil.printd(TAG, "clazz = " + type2
                        + " , msgType = " + (int) newMap.getLong(-30445));
                bundle.putSerializable("rank_msg", newMap);
                MsgRankConstants.sendCircleMsgBroadByCycle(subCode, settings.rangeL, bundle);
            }
        } else if (type == 53) {
            map.addStructMap(651, MessageReply.class);
            CytanixMap newMap = map.getCytanixMap(651);
            int engineType = (int) newMap.getLong(682);
            long from = newMap.getLong(290);
            int circleType = (int) newMap.getLong(-31728);
            DebugUtil.printe("rank", "单条动作消息==>状态：" + engineType);
            bundle.putLong("rank_from", from);
            bundle.putInt("rank_broadcast", 5);
            bundle.putSerializable("rank_msg", newMap);
            MsgRankConstants.sendCircleMsgBroadByCycle(circleType, (int) newMap.getLong(292), bundle);
        }
    }

    /**
     * Handles single entertainment messages; rankMsg reaches it when key 292 is 1. Type 53 is
     * parsed as MessageReply and sent as kind 14. Any other type (52 from dispatch) is parsed as
     * MessageDetailReply and sent as kind 15. From rankMsg, subCode holds the key -31728 value and
     * circleType holds 1, so the cycle arguments are (that value, 1).
     */
    private void rankEntertainmentMsg(int type, CytanixMap map, Bundle bundle, int subCode, int circleType) {
        if (type == 53) {
            map.addStructMap(651, MessageReply.class);
            CytanixMap newMap = map.getCytanixMap(651);
            int engineType = (int) newMap.getLong(682);
            long from = newMap.getLong(290);
            DebugUtil.printe("rank", "娱乐圈单条动作消息==>状态：" + engineType);
            bundle.putLong("rank_from", from);
            bundle.putInt("rank_broadcast", 14);
            bundle.putSerializable("rank_msg", newMap);
            MsgRankConstants.sendCircleMsgBroadByCycle(subCode, circleType, bundle);
        } else {
            map.addStructMap(651, MessageDetailReply.class);
            CytanixMap newMap = map.getCytanixMap(651);
            long from = newMap.getLong(290);
            DebugUtil.printe("rank", "=====娱乐圈收到单条消息=======");
            bundle.putLong("rank_from", from);
            bundle.putInt("rank_broadcast", 15);
            bundle.putSerializable("rank_msg", newMap);
            MsgRankConstants.sendCircleMsgBroadByCycle(subCode, circleType, bundle);
        }
    }

    /**
     * Handles single messages whose key 292 is neither 1 nor 2. The logic matches rankWorkMsg with
     * the type branches in the other order. The extra mapping sends engineType 256 with flag 1 as
     * kind 2. The circleType parameter is not used; the cycle arguments come from the parsed data.
     */
    private void rankCycleMsg(int type, CytanixMap map, Bundle bundle, int subCode, int circleType) {
        if (type == 53) {
            map.addStructMap(651, MessageReply.class);
            CytanixMap newMap = map.getCytanixMap(651);
            int engineType = (int) newMap.getLong(682);
            long from = newMap.getLong(290);
            int subCode2 = (int) newMap.getLong(-31728);
            DebugUtil.printe("rank", "单条动作消息==>状态：" + engineType);
            bundle.putLong("rank_from", from);
            bundle.putInt("rank_broadcast", 5);
            bundle.putSerializable("rank_msg", newMap);
            MsgRankConstants.sendCircleMsgBroadByCycle(subCode2,
                    (int) newMap.getLong(292), bundle);
        } else if (type == 52) {
            // The raw bytes must be read before addStructMap replaces entry 651 in place;
            // afterwards getByteArray(651) would no longer see the serialized Settings2.
            byte[] entry = map.getByteArray(651);
            Settings2 settings = new Settings2();
            settings.setData(entry);
            long from = settings.endTime;

            map.addStructMap(651, MessageDetailReply.class);
            CytanixMap newMap = map.getCytanixMap(651);
            if (settings.keyX == 2) {

                CytanixMap signMap = new CytanixMap(settings.signature);
                CytanixMap rankmap = new CytanixMap();
                rankmap.put(290, from);
                rankmap.put(-30461, signMap.getLong(-31730));
                rankmap.put(-32757, settings.startTime);
                rankmap.put(-30453, settings.modeG);
                rankmap.put(292, settings.rangeL);

                bundle.putInt("rank_broadcast", 10);
                bundle.putSerializable("rank_msg", rankmap);
                MsgRankConstants.sendCircleMsgBroadByCycle(subCode, settings.rangeL, bundle);

            } else {
                // Example: flag 1 and engineType 16 gives kind 3; flag 1 and engineType 512 leaves
                // rank_broadcast unset; flag 3 gives kind 6 whatever engineType is.
                int flag = (int) newMap.getLong(-30453);
                int engineType = (int) newMap.getLong(-30460);
                DebugUtil.printe("rank", "单条鱼榜消息==>状态：" + engineType);
                int type2 = (int) newMap.getLong(-30446);
                bundle.putLong("rank_from", from);
                if (flag == 1) {
                    if (engineType == 4096) {
                        bundle.putInt("rank_broadcast", 2);
                    } else if (engineType == 16) {
                        bundle.putInt("rank_broadcast", 3);
                    } else if (engineType == 256) {
                        bundle.putInt("rank_broadcast", 2);
                    }else if (engineType == 8192) {
                        bundle.putInt("rank_broadcast", 2);
                    }
                } else if (flag == 3) {
                    DebugUtil.printe("rank", "单条评论消息==>");
                    bundle.putInt("rank_broadcast", 6);
                } else if (flag == 2) {
                    bundle.putInt("rank_broadcast", 6);
                }
                DebugUtil.printd(TAG, "clazz = " + type2
                        + " , msgType = " + (int) newMap.getLong(-30445));
                bundle.putSerializable("rank_msg", newMap);
                MsgRankConstants.sendCircleMsgBroadByCycle(subCode, settings.rangeL, bundle);
            }
        }
    }

    /**
     * Batch rank messages, keyed on inner key 660. Value 2 forwards the whole inner map as history
     * kind 4. Value 1 sends one MessageReply item per broadcast. Value 0 parses MessageDetailReply
     * items and either forwards everything at once or sends per item. Other values do nothing.
     * Cycle arguments are always the inner map's keys -31728 and 292, in that order.
     */
    private void rankGroup(int type, int mtag, int count, CytanixMap map) {
        CytanixMap newMap = map.getCytanixMap(651);
        if (newMap != null) {
            long flag = newMap.getLong(660);
            long from = newMap.getLong(290);
            int circleType = (int) newMap.getLong(-31728);
            int subCode = (int) newMap.getLong(292);
            if (flag == 2) {
                DebugUtil.printe("rank", "开始取历史记录==>");
                Bundle bundle = new Bundle();
                bundle.putLong("rank_from", from);
                bundle.putInt("rank_broadcast", 4);
                bundle.putSerializable("rank_msg", newMap);
                MsgRankConstants.sendCircleMsgBroadByCycle(circleType, subCode, bundle);
                // For work messages (292 equal to 2), the serialized inner map is also saved to a
                // local file.
                if (subCode == 2) {
                    FileUtil.writeBytes("工作圈本地批量消息", newMap.toByteArray());
                }
            } else if (flag == 1) {
                DebugUtil.printe("rank", "开始批量取动作消息==>");
                newMap.addStructMap(651, MessageReply.class);
                ArrayList<CytanixMap> dataList = newMap.getList_CytanixMap(651);
                // Example: subCode 1 sends every item as kind 14, and subCode 2 sends every item
                // as kind 5. An empty list sends nothing.
                int broadSubType = subCode == 1 ? 14 : 5;
                int groupCount = dataList.size();
                for (int i = 0; i < groupCount; i++) {
                    CytanixMap map2 = dataList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putLong("rank_from", from);
                    bundle.putInt("rank_broadcast", broadSubType);
                    bundle.putSerializable("rank_msg", map2);
                    MsgRankConstants.sendCircleMsgBroadByCycle(circleType, subCode, bundle);
                    // type is always 54 on this path, since dispatch only calls rankGroup for type
                    // 54, so the log depends only on subCode 2.
                    if (subCode == 2 && type == 54) {
                        FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(),
                                "工作圈消息log", "class: +" +
                                        type + "\nflag ：" + flag + "\n========================================================");
                    }
                }
            } else if (flag == 0) {
                newMap.addStructMap(651, MessageDetailReply.class);
                ArrayList<CytanixMap> dataList = newMap.getList_CytanixMap(651);
                // circleType 1 is checked first, so subCode 2 with circleType 1 gives kind 19.
                // Both cases send the outer map once instead of per-item broadcasts.
                if (subCode == 2 || circleType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("rank_from", from);
                    if (circleType == 1) {
                        bundle.putInt("rank_broadcast", 19);
                    } else {
                        bundle.putInt("rank_broadcast", 18);
                    }
                    bundle.putSerializable("rank_msg", map);
                    MsgRankConstants.sendCircleMsgBroadByCycle(circleType, subCode, bundle);
                } else if (subCode != 1) {
                    int groupCount = dataList.size();
                    for (int i = 0; i < groupCount; i++) {
                        CytanixMap map2 = dataList.get(i);
                        int subType = (int) map2.getLong(-30453);
                        Bundle bundle = new Bundle();
                        bundle.putLong("rank_from", from);
                        if (subType == 1) {
                            DebugUtil.printe("rank", "开始批量取主项消息==>");
                            bundle.putInt("rank_broadcast", 3);
                        } else if (subType == 3) {
                            int type2 = (int) map2.getLong(-30445);
                            // A comment item whose key -30445 is 2 is skipped entirely: neither
                            // broadcast nor log entry.
                            if (type2 == 2) {
                                continue;
                            }
                            DebugUtil.printe("rank", "开始批量取评论消息==>");
                            bundle.putInt("rank_broadcast", 6);
                        } else if (subType == 2) {
                            bundle.putInt("rank_broadcast", 6);
                        }
                        bundle.putSerializable("rank_msg", map2);
                        MsgRankConstants.sendCircleMsgBroadByCycle(circleType, subCode, bundle);
                        if (subCode == 2 && type == 54) {
                            // When key 691 is 0, the log entry takes its main code from -32750 and
                            // writes subCode as 0.
                            if (map2.getLong(691) != 0) {
                                FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(),
                                        "工作圈消息log", "mainCode: " + map2.getLong(691) + "\n" +
                                                "subCode:" + map2.getLong(-32750) + "\n" +
                                                "class: " +
                                                type + "\n" +
                                                "rank： " + subType + "\n" +
                                                "flag ：" + flag + "\n========================================================");
                            } else {
                                FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(),
                                        "工作圈消息log", "mainCode: " + map2.getLong(-32750) + "\n" +
                                                "subCode:0\n" +
                                                "class: " +
                                                type + "\n" +
                                                "rank： " + subType + "\n" +
                                                "flag ：" + flag + "\n========================================================");
                            }
                        }
                    }
                } else {
                    // This branch is reached only when subCode is 1. Every item is sent as kind 15
                    // regardless of its subType.
                    int groupCount = dataList.size();
                    for (int i = 0; i < groupCount; i++) {
                        DebugUtil.printe("rank", "=====flag = 0 ,批量主体，子图和评论=======");
                        CytanixMap map2 = dataList.get(i);
                        Bundle bundle = new Bundle();
                        bundle.putLong("rank_from", from);
                        bundle.putInt("rank_broadcast", 15);
                        bundle.putSerializable("rank_msg", map2);
                        MsgRankConstants.sendCircleMsgBroadByCycle(circleType, subCode, bundle);
                    }
                }
            }
        }
    }

    /**
     * Forwards the unparsed map as kind 16 with fixed cycle arguments 0 and 1.
     */
    private void rankTideWave(int type, int mtag, int count, CytanixMap map) {
        Bundle bundle = new Bundle();
        bundle.putInt("rank_broadcast", 16);
        bundle.putSerializable("rank_msg", map);
        MsgRankConstants.sendCircleMsgBroadByCycle(0, 1, bundle);
    }

    /**
     * Routes on the inner map's key 292: 2 to work, 1 to entertainment, anything else to cycle.
     * The helpers receive the inner map and restructure its own nested entry 651. A single Bundle
     * is created here and passed down. Nothing happens if key 651 holds no nested map.
     */
    private void rankMsg(int type, int mtag, int count, CytanixMap map) {
        CytanixMap newMap = map.getCytanixMap(651);
        if (newMap != null) {
            Bundle bundle = new Bundle();
            int subCode = (int) newMap.getLong(292);
            int circleType = (int) newMap.getLong(-31728);
            if (subCode == 2) {
            	rankWorkMsg(type, newMap, bundle, circleType);
            } else if (subCode == 1) {
            	rankEntertainmentMsg(type, newMap, bundle, circleType, subCode);
            } else {
            	rankCycleMsg(type, newMap, bundle, circleType, subCode);
            }
        }
    }

    /**
     * A broadcast is sent only when the inner map's key -32750 is non-zero. chat_reveice_type 2
     * separates it from the chat (0), media (1) and batch (5) updates sent on the same action.
     */
    private void error(int mtag, int count, CytanixMap map) {
        CytanixMap subMap = map.getCytanixMap(651);
        if (subMap != null) {
            long errorCode = subMap.getLong(-32750);
            if (errorCode != 0) {
                DebugUtil.printe(TAG, "error : msgcode:" + errorCode);
                Intent intent = new Intent();
                intent.putExtra("chat_msg_data", map);
                intent.putExtra("chat_reveice_type", 2);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
            }
        }
    }

    /**
     * Reports the class name of the top activity of the most recent running task. Unlike the other
     * handlers, it goes out as a plain context broadcast, not through BroadCastSender. If no task
     * is returned, nothing is sent.
     */
    private void sendMacError(int mtag, int count, CytanixMap map) {
        ActivityManager am = null;
        List<RunningTaskInfo> runningTaskInfos = null;
        am = (ActivityManager) BaseApp.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            RunningTaskInfo info = runningTaskInfos.get(0);
            if (info != null) {
                String name = info.topActivity.getClassName(); // 完整路径
                if (name != null) {
                    Intent intent = new Intent("com.cytanix.app.genralReceiveAction");
                    intent.putExtra("type", 1);
                    // Time, info and status come from the outer map's keys 656, 12 and 682.
                    intent.putExtra("time", map.getLong(656));
                    intent.putExtra("info", map.getString(12));
                    intent.putExtra("content", name);
                    intent.putExtra("status", map.getLong(682));
                    BaseApp.getApplication().sendBroadcast(intent);
                }
            }
        }
    }

    // 聊天消息条目更新
    private void chatMsg(int mtqg, int count, CytanixMap map) {
        // Parses the raw Settings2 from key 651 and classifies it with CodeUtil.getType on
        // endTime. Classes 0 and 5 forward the map unchanged as chat type 0. Class 31 first
        // converts entry 651 to MessageDetailReply and then sends a second-level letter update.
        // Other classes are logged only.
        byte[] objMapData = map.getByteArray(651);
        if (objMapData != null) {
            Settings2 signEntity = new Settings2();
            signEntity.setData(objMapData);
            int msgType = CodeUtil.getType(signEntity.endTime);

            switch (msgType) {
                case 0:
                case 5:
                {
                    // 聊天消息
                    Intent intent = new Intent();
                    intent.putExtra("chat_msg_data", map);
                    intent.putExtra("chat_reveice_type", 0);
                    BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
                }
                break;
                case 31:
                    // 鱼酬列表二级消息
                    map.addStructMap(651, MessageDetailReply.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("letter_msg", map);

                    BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterSecondUpdateMsg, bundle);
                    DebugUtil.printd(TAG, "chatMsg, " + "收到引擎抛出的消息类型, 鱼酬列表二级消息, Class:" + msgType + ", cmd:" + Integer.toHexString(mtqg));
                    break;
                default:
                    DebugUtil.printe(TAG, "chatMsg, " + "收到引擎抛出的消息类型, 聊天消息, Class:" + msgType + ", 未处理, cmd:" + Integer.toHexString(mtqg));
                    break;
            }
        }
    }

    /**
     * Key -30453 is the progress and 662 the code. At progress 0, code 0 goes to the chat action
     * and non-zero codes go to the picture action. At non-zero progress, code 0 broadcasts only
     * when key 707 is 100 and a custom map exists at -30456; non-zero codes go to the other
     * picture action. Example: progress 40, code 0, key 707 40 sends nothing.
     */
    private void mediaProgress(int mtag, int count, CytanixMap map) {
        long nProgress = map.getLong(-30453);
        long code = map.getLong(662);
        if (nProgress == 0) {
            if (code == 0) {
                Intent intent = new Intent();
                intent.putExtra("media_pic", map);
                intent.putExtra("chat_reveice_type", 1);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("media_pic", map);
                intent.putExtra("chat_reveice_type", 1);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionPicCommand, intent);
            }

        } else {
            if (code == 0) {
                long state = map.getLong(707);
                if (state == 100) {
                    CytanixMap custom = map.getCytanixMap(-30456);
                    if (custom != null) {
                        // Named the other way round from rankGroup: circleType holds key 292 and
                        // subCode holds -31728. The call below still passes the -31728 value
                        // first.
                        int circleType = (int) custom.getLong(292);
                        int subCode = (int) custom.getLong(-31728);
                        Bundle bundle = new Bundle();
                        bundle.putInt("rank_broadcast", 8);
                        bundle.putSerializable("rank_msg", map);
                        MsgRankConstants.sendCircleMsgBroadByCycle(subCode, circleType, bundle);
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("media_pic", map);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionPicYuBangCommand, intent);
            }
        }
    }

    // 聊天批量消息
    private void cessageGroup(int mtag, final int count, CytanixMap map) {
        // Classifies the batch by the inner map's key 290, not by parsed struct fields as chatMsg
        // does. Classes 0 and 5 forward the outer map as chat type 5. Class 31 restructures the
        // inner map's entry 651 and broadcasts only the inner map, with the batch flag and the
        // classified code as chat_room_code.
        CytanixMap newMap = map.getCytanixMap(651);
        if (newMap != null) {
            long from = newMap.getLong(290);
            int msgType = CodeUtil.getType(from);
            switch (msgType) {
                case 0:
                case 5: {
                    Intent intent = new Intent();
                    intent.putExtra("chat_msg_data", map);
                    intent.putExtra("chat_reveice_type", 5);
                    BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
                    DebugUtil.printd(TAG, "cessageGroup, " + "收到引擎抛出的消息类型, 聊天批量消息, Class:" + msgType + ", cmd:" + Integer.toHexString(mtag));
                    break;
                }
                case 31: {// 鱼酬列表二级消息
                    newMap.addStructMap(651, MessageDetailReply.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("letter_msg", newMap);
                    bundle.putBoolean("letter_batch_flat", true);
                    bundle.putLong("chat_room_code", from);

                    BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterSecondUpdateMsg, bundle);
                    DebugUtil.printd(TAG, "cessageGroup, " + "收到引擎抛出的消息类型, 鱼酬列表二级消息, Class:" + msgType + ", cmd:" + Integer.toHexString(mtag));
                    break;
                }
                default:
                    DebugUtil.printe(TAG, "cessageGroup, " + "收到引擎抛出的消息类型, 聊天消息, Class:" + msgType + ", 未处理, cmd:" + Integer.toHexString(mtag));
                    break;
            }
        }
    }

    /**
     * Type 40 skips all parsing. Other types parse ItemInfoReply from key 651, decode its payload
     * as a map, and look for Settings2 bytes under -32759. keyW and keyX then choose an optional
     * side broadcast or a stored shop-code change. Whenever key 651 is present, the letter update
     * at the end is always sent, with or without a side effect.
     */
    private void letterListMsg(int mtag, int count, CytanixMap map, boolean isRecvAck, int type) {
        if (type == 40) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDlgDel", true);
            bundle.putSerializable("letter_msg", map);
            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, bundle);
        } else {
            byte[] objMapData = map.getByteArray(651);
            if (objMapData != null) {
                ItemInfoReply detailEntity = new ItemInfoReply();
                detailEntity.setData(objMapData);
                CytanixMap itemMap = new CytanixMap(detailEntity.payload);
                byte[] signtrueData = itemMap.getByteArray(-32759);
                if (signtrueData != null) {
                    Settings2 signEntity = new Settings2();
                    signEntity.setData(signtrueData);
                    // Only type 21 can take this branch. keyX 32 sends type 1 and keyX 33 sends
                    // type 2; other keyX values send the intent without a type extra.
                    if (signEntity.keyW == 20 && type == 21) {
                        CytanixMap signMap = new CytanixMap(signEntity.signature);
                        signMap.put(656, CodeUtil.getMessageTime(signEntity.id));
                        signMap.put(290, detailEntity.id);
                        Intent intent = new Intent();
                        intent.putExtra("info", signMap);
                        if (signEntity.keyX == 32) {
                            intent.putExtra("type", 1);
                        } else if (signEntity.keyX == 33) {
                            intent.putExtra("type", 2);
                        }
                        BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionRankListRank, intent);
                    } else if (signEntity.keyW == 6 && !isRecvAck) {
                        CytanixMap signMap = new CytanixMap(signEntity.signature);

                        // Each pool case requires an account-like value to match the current
                        // account code after CodeUtil.resetSubNumber. keyX 34 to 36 read signature
                        // key 3076, keyX 33 reads timeZ, and keyX 38 reads key 3074. A mismatch
                        // sends nothing.
                        if ((signEntity.keyX == 34 || signEntity.keyX == 35 || signEntity.keyX == 36) &&
                                (CodeUtil.resetSubNumber(signMap.getLong(3076)) ==
                                        BaseApp.getApplication().getAccountCode()
                                )) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("type", signEntity.keyX);
                            bundle.putSerializable("data", signMap);
                            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionPoolMsg, bundle);
                        } else if (signEntity.keyX == 33 && CodeUtil.resetSubNumber(signEntity.timeZ) == BaseApp.getApplication().getAccountCode()){
                            Bundle bundle = new Bundle();
                            bundle.putLong("type", signEntity.keyX);
                            bundle.putSerializable("data", signMap);
                            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionPoolMsg, bundle);
                        }
                        else if (signEntity.keyX == 38 &&
                                CodeUtil.resetSubNumber(signMap.getLong(3074)) ==
                                        BaseApp.getApplication().getAccountCode()) {
                            Bundle bundle = new Bundle();
                            bundle.putLong("type", signEntity.keyX);
                            bundle.putSerializable("data", signMap);
                            BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionPoolMsg, bundle);
                        }
                    }else if(signEntity.keyW == 12 && signEntity.keyX ==43){
                    	CytanixMap signMap = new CytanixMap(signEntity.signature);
                    	// Only signature maps with key 714 equal to 6 and a non-zero shop code
                    	// under 691 change the stored value. Flags other than 0 and 2 leave it
                    	// unchanged.
                    	if (signMap.getLong(714)==6) {
							int flag = (int) signMap.getLong(678);
							long shopCode = signMap.getLong(691);
							if (shopCode != 0)
								switch (flag) {
								case 0:
								{
									// Flag 0 stores the shop code when it differs from the stored
									// one. Writing the same value again is skipped.
									long ticketShopCode = AccountSPUtil.getLong(
											"ticket_shopCode");
									if (shopCode != ticketShopCode) {
										AccountSPUtil.putLong(
												"ticket_shopCode",
												shopCode);
									}
								}
									break;
								case 2: {
									// Flag 2 clears the stored code only if it matches. Example:
									// stored 500 and shopCode 500 resets it to 0; shopCode 600
									// leaves 500 in place.
									long ticketShopCode = AccountSPUtil.getLong(
											"ticket_shopCode");
									if (shopCode == ticketShopCode) {
										AccountSPUtil.putLong(
												"ticket_shopCode",
												0L);
									}
								}
									break;
								default:
								}

						}
                    }
                }

                // Runs after every side branch, since those branches read the raw bytes and the
                // raw bytes are gone once entry 651 is restructured. The bundle tells receivers
                // through isAck which path delivered the letter.
                map.addStructMap(651, ItemInfoReply.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAck", isRecvAck);
                bundle.putSerializable("letter_msg", map);
                BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionLetterUpdateMsg, bundle);
            }
        }
    }

    // 更新好友资料
    private void updateFriendInfo(CytanixMap map) {
        // Key 1536 is the friend account and key 660 selects the update: 1 clears the cached icon,
        // 2 updates the title, and 3 does both. Other values change nothing.
        long account = map.getLong(1536);
        long opType = map.getLong(660);
        if (opType == 1) {
            // 此更新内容属于头像更新
            BaseApp.getInfoLoader().clearFriendIcon(account);
        } else if (opType == 2) {
            // 此更新内容属于标题更新
            String title = map.getString(256);
            // A null, empty or whitespace-only title skips the title update, so "   " leaves both
            // the cached title and nameThumb unchanged.
            if (title != null && title.trim().length() > 0) {
                CytanixString cytanixString = BaseApp.getInfoLoader().getCytanixString(account);
                cytanixString.nameThumb = map.getString(-30441);
                cytanixString.setContent(title);
            }
        } else if (opType == 3) {
            // 此更新内容属于标题和头像更新
            String title = map.getString(256);
            if (title != null && title.trim().length() > 0) {
                CytanixString cytanixString = BaseApp.getInfoLoader().getCytanixString(account);
                cytanixString.nameThumb = map.getString(-30441);
                cytanixString.setContent(title);
            }
            // For type 3 the icon is cleared even when the title check fails.
            BaseApp.getInfoLoader().clearFriendIcon(account);
        }

    }
}
