/*
 * Builds account and profile requests. handle picks a command per task and writes fixed selector
 * values into keys such as -30457, -30442, 704 and 739. Some tasks register reply classes on the
 * callback before sending through methods inherited from BaseLogic. registerStructClass serves
 * only INFO_OMEN, where the reply key and class depend on the caller's 739 value. Most tasks
 * change the caller's map in place, but INFO_MYPHONE and INFO_NATIONLIST build a new map.
 * INFO_GET_BUSINESSLIST is the one path that reads the account code itself and can end in
 * notifyError without sending.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.AmountRecord;
import cn.cytanix.nemo.logic.request.BatchItemRequest;
import cn.cytanix.nemo.logic.request.BattleResultResponse;
import cn.cytanix.nemo.logic.request.EventRequest;
import cn.cytanix.nemo.logic.request.ShortTablePairRequest;
import cn.cytanix.nemo.logic.request.FightCallRecord;
import cn.cytanix.nemo.logic.request.FightInitRecord;
import cn.cytanix.nemo.logic.request.GrowthRecord;
import cn.cytanix.nemo.logic.request.HeroInfoRequest;
import cn.cytanix.nemo.logic.request.MailSendRequest;
import cn.cytanix.nemo.logic.request.NoticeRequest;
import cn.cytanix.nemo.logic.request.QueryRecord;
import cn.cytanix.nemo.logic.request.IdListRequest;
import cn.cytanix.nemo.logic.request.ResourceRequest;
import cn.cytanix.nemo.logic.request.RewardRecord;
import cn.cytanix.nemo.logic.request.SkillRequest;
import cn.cytanix.nemo.logic.request.StartRecord;
import cn.cytanix.nemo.logic.request.TradeQueryRequest;
import cn.cytanix.nemo.logic.request.WorldStateRequest;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

/**
 * No fields: everything a request needs travels in content and callback, so handle calls are
 * independent of each other.
 */
public class InfoLogic extends BaseLogic {

    /**
     * Picks how the reply is parsed from the caller's 739 value, which is expected to be one of
     * the listed powers of two.
     */
    private void registerStructClass(long reply, LogicCallback callback) {
        // The long is cast to int; a value with more than one bit set, such as 3, or any unlisted
        // value, matches no case and registers nothing.
        switch ((int) reply) {
            // Each accepted value binds a different reply key rather than 651. For example, 16
            // binds GrowthRecord to key 23, and 32768 binds HeroInfoRequest to key 28.
            case 1:
                callback.addStructClass(698, AmountRecord.class);
                break;
            case 2:
                callback.addStructClass(1281, WorldStateRequest.class);
                break;
            case 4:
                callback.addStructClass(19, IdListRequest.class);
                break;
            case 8:
                callback.addStructClass(20, EventRequest.class);
                break;
            case 16:
                callback.addStructClass(23, GrowthRecord.class);
                break;
            case 32:
                callback.addStructClass(18, ShortTablePairRequest.class);
                break;
            case 64:
                callback.addStructClass(27, ResourceRequest.class);
                break;
            case 128:
                callback.addStructClass(24, NoticeRequest.class);
                break;
            case 256:
                callback.addStructClass(25, StartRecord.class);
                break;
            // Values 512 through 4096 have no case, so for example 1024 registers nothing, yet the
            // command is still sent by the caller.
            case 8192:
                callback.addStructClass(21, FightInitRecord.class);
                break;
            case 16384:
                callback.addStructClass(26, FightCallRecord.class);
                break;
            case 32768:
                callback.addStructClass(28, HeroInfoRequest.class);
                break;
            // An unmatched value registers nothing and raises no error. INFO_OMEN still sends
            // command 770.
            default:
                break;
        }
    }

    /**
     * Routes account tasks to commands; many cases set fixed fields and several only default key
     * -30432.
     */
    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        // Every case makes one send, except INFO_GET_BUSINESSLIST, which may call notifyError
        // instead.
        switch (task) {
            case InsInfo.INFO_PLAYERNAME_SET:
                // Key -30457 is fixed at 256 here; other tasks on the same commands use 1024, 1280
                // or 1536.
                content.put(-30457, 256L);
                // Command 2307 also serves INFO_SET_PHOTO_SIGNATURE_NAME and
                // INFO_SET_PLAYER_PHOTO_WALL, which send content without setting -30457.
                sendCommandWithAccount(2307, content, callback);
                break;
            case InsInfo.INFO_PLAYERICON_SET:
                content.put(-30457, 256L);
                // The icon variant differs from the name and sign setters only by key 662 = 2.
                content.put(662, 2L);
                sendCommandWithAccount(2307, content, callback);
                break;
            case InsInfo.PLAYER_SET_SIGN:
                content.put(-30457, 256L);
                sendCommandWithAccount(2307, content, callback);
                break;
            case InsInfo.PLAYER_SET_SEX:
                // Only the sex setter also fixes 739 at 1. Birth, animal, horoscope and surname
                // send 704 = 2 with 739 as the caller left it.
                content.put(704, 2L);
                content.put(739, 1L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.PLAYER_SET_LOCAL:
                // Location uses mode 5 on command 786. Every other profile setter in this group
                // uses 2.
                content.put(704, 5L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.PLAYER_SET_BIRTH:
                content.put(704, 2L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.PLAYER_SET_ANIMAL:
                content.put(704, 2L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.PLAYER_SET_HOROSCOPE:
                content.put(704, 2L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.PLAYER_SET_SURNAME:
                content.put(704, 2L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.INFO_SEARCHCODE:
                // Command 779 receives content with nothing added.
                sendCommandWithAccount(779, content, callback);
                break;
            case InsInfo.INFO_NAME:
                // -30432 is set to 4 only when the caller left it at 0, so a nonzero caller value
                // is kept.
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                // Command 33 adds no fixed key besides the -30432 default.
                sendCommandWithAccount(33, content, callback);
                break;
            case InsInfo.INFO_ICON:
                content.put(-30457, 256L);
                // The 2314 loads differ in the flag key set to 1: 264 for icons, 286 for the raw
                // icon, 658 for signs and work-info names, and -32761 for media and work paper.
                content.put(264, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_ICONRAW:
                content.put(-30457, 256L);
                content.put(286, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_SURNAMECODE:
                // On command 778, -30442 takes 3 here, 4 for INFO_ANYFISHCODE, 5 for INFO_MYPHONE,
                // 2 for the name lists and 6 for INFO_ALL_NAME. GET_PLAYERINFO leaves it unset.
                content.put(-30442, 3L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_OMEN:
                // Parsing is registered from the caller's 739 value before sending; the value
                // itself is passed on unchanged.
                registerStructClass(content.getLong(739), callback);
                // Example: with 739 = 8, EventRequest is bound to key 20 and command 770 goes out
                // with 739 still 8.
                sendCommandWithAccount(770, content, callback);
                break;
            case InsInfo.INFO_ANYFISHCODE_CHECK:
                // Check and set share command 786 but differ in both keys: check sends 704 = 4
                // with 739 = 1, and set sends 704 = 3 with 739 = 0.
                content.put(704, 4L);
                content.put(739, 1L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.INFO_ANYFISHCODE_SET:
                content.put(704, 3L);
                content.put(739, 0L);
                sendCommandWithAccount(786, content, callback);
                break;
            case InsInfo.INFO_SURNAME:
                content.put(739, 1L);
                // Commands 7 and 8 both parse their 651 reply as QueryRecord. Only command 7
                // forces 739 to 1.
                callback.addStructClass(651, QueryRecord.class);
                sendCommandWithAccount(7, content, callback);
                break;
            case InsInfo.INFO_SURNAME_GETCODE:
                callback.addStructClass(651, QueryRecord.class);
                sendCommandWithAccount(8, content, callback);
                break;
            case InsInfo.INFO_ANYFISHCODE:
                content.put(-30442, 4L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_MYPHONE:
                // A fresh map is used, so nothing the caller put in content is sent; the 0 check
                // then always passes and -30432 is always 4.
                CytanixMap contentCopy = new CytanixMap();
                contentCopy.put(-30442, 5L);
                if (contentCopy.getLong(-30432) == 0) {
                    contentCopy.put(-30432, 4L);
                }
                sendCommandWithAccount(778, contentCopy, callback);
                break;
            case InsInfo.INFO_NATIONLIST:
                // Also a fresh map: only 739 = 1 is sent and the caller's content is ignored,
                // unlike the sibling tasks that reuse content.
                CytanixMap contentCopy1 = new CytanixMap();
                // 739 selects the list level on command 1302: 1 here, then 2, 3 and 0 in the next
                // three cases.
                contentCopy1.put(739, 1L);
                sendCommandWithAccount(1302, contentCopy1, callback);
                break;
            case InsInfo.INFO_PROVINCELIST:
                // This and the next two cases overwrite 739 in the caller's own map.
                content.put(739, 2L);
                sendCommandWithAccount(1302, content, callback);
                break;
            case InsInfo.INFO_CITYLIST:
                content.put(739, 3L);
                sendCommandWithAccount(1302, content, callback);
                break;
            case InsInfo.INFO_LOCAL:
                content.put(739, 0L);
                sendCommandWithAccount(1302, content, callback);
                break;
            case InsInfo.INFO_FRIENDNAME_ONLY:
                // The four name-list tasks all fix -30442 at 2 on command 778 and differ only in
                // 739, from 1 to 4.
                content.put(-30442, 2L);
                content.put(739, 1L);
                // The current account code is written into key 290 for these two tasks only; the 2
                // and 3 variants leave 290 as the caller set it.
                content.put(290, BaseApp.getApplication().getAccountCode());
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_MEMBERNAME_ONLY:
                content.put(-30442, 2L);
                content.put(739, 2L);
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_MEMBERNAME:
                content.put(739, 3L);
                content.put(-30442, 2L);
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_FRIENDNAME:
                content.put(-30442, 2L);
                content.put(739, 4L);
                content.put(290, BaseApp.getApplication().getAccountCode());
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_PLAYERSIGN:
                content.put(-30457, 256L);
                content.put(658, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_ELEMENT:
                // Commands 34 and 35 send content unchanged, as do 2571 and 2572 for the
                // trail-group pair below.
                sendCommandWithAccount(34, content, callback);
                break;
            case InsInfo.INFO_ELEMENT_DELETE:
                sendCommandWithAccount(35, content, callback);
                break;
            case InsInfo.INFO_TRAIL_GROUP:
                sendCommandWithAccount(2571, content, callback);
                break;
            case InsInfo.INFO_TRAIL_GROUP_DELETE:
                sendCommandWithAccount(2572, content, callback);
                break;
            case InsInfo.INFO_DOWN_KNOWLEDGE:
                // TradeQueryRequest parses the 651 reply of command 50.
                callback.addStructClass(651, TradeQueryRequest.class);
                sendCommandWithAccount(50, content, callback);
                break;
            case InsInfo.INFO_GET_BUSINESSLIST:
                // The reply class is registered before the account check, so it stays on the
                // callback even when notifyError follows.
                callback.addStructClass(651, SkillRequest.class);
                // The command is sent only when an account code exists; with code 0 nothing is
                // sent and an error callback is produced.
                long accountCode = BaseApp.getApplication().getAccountCode();
                if (accountCode != 0) {
                    // sendCommand is given the account code explicitly instead of using
                    // sendCommandWithAccount.
                    sendCommand(797, content, callback, accountCode);
                } else {
                    notifyError(callback);
                }
                break;
            case InsInfo.INFO_GET_OMENRANK:
                // Only 798 binds a reply class. 799, 800 and 802 send content as given.
                callback.addStructClass(651, BatchItemRequest.class);
                sendCommandWithAccount(798, content, callback);
                break;
            case InsInfo.INFO_GET_OMENUP:
                sendCommandWithAccount(799, content, callback);
                break;
            case InsInfo.INFO_GET_FIVERANK:
                sendCommandWithAccount(800, content, callback);
                break;
            case InsInfo.INFO_FISHCANON_ANI_ICONRAW:
                // Unlike its siblings this case does not default -30432 to 4.
                content.put(-30457, 1280L);
                content.put(264, 1L);
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_GET_FIVERANK_UP:
                sendCommandWithAccount(802, content, callback);
                break;
            case InsInfo.INFO_WORKINFONAME:
                // -30457 is left as the caller set it, while INFO_SIGN, with the same 658 flag,
                // fixes it at 256.
                content.put(658, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_WORKINFOICON:
                // -30457 varies by task: 1024 here, 1536 for work paper, 1280 for the fish canon
                // icon, and 256 for the player-level loads.
                content.put(-30457, 1024L);
                content.put(264, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_WORKPAPER:
                content.put(-30457, 1536L);
                // The -32761 flag is shared with INFO_ICONMEDIA, which uses -30457 = 256 instead.
                content.put(-32761, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_WORKPAPER_SET:
                // Same -30457 value as the task above but a different command, with 662 set to 2
                // and no -30432 default.
                content.put(-30457, 1536L);
                content.put(662, 2L);
                sendCommandWithAccount(4890, content, callback);
                break;
            case InsInfo.INFO_REDPOINT_CANCEL:
                sendCommandWithAccount(53, content, callback);
                break;
            case InsInfo.INFO_SIGN:
                // The keys and command are the same as for INFO_PLAYERSIGN: 256, 658 = 1, the
                // -30432 default and command 2314.
                content.put(-30457, 256L);
                content.put(658, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_SET_PHOTO_SIGNATURE_NAME:
                // The photo-wall group passes content through unchanged: 2307 for the signature
                // name, 2314 to get, 2307 to set and 2311 to delete.
                sendCommandWithAccount(2307, content, callback);
                break;
            case InsInfo.INFO_GET_PLAYER_PHOTO_WALL:
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_SET_PLAYER_PHOTO_WALL:
                sendCommandWithAccount(2307, content, callback);
                break;
            case InsInfo.INFO_DEL_PLAYER_PHOTO_WALL:
                sendCommandWithAccount(2311, content, callback);
                break;
            case InsInfo.INFO_MSG_CLEAR:
                // Commands 2069 and 2099 send content unchanged.
                sendCommandWithAccount(2069, content, callback);
                break;
            case InsInfo.INFO_PLAYER_LICENSELIST:
                // BattleResultResponse parses the 651 reply of command 812.
                callback.addStructClass(651, BattleResultResponse.class);
                sendCommandWithAccount(812, content, callback);
                break;
            case InsInfo.INFO_MSG_MEDIA_CLEAR:
                sendCommandWithAccount(2099, content, callback);
                break;
            case InsInfo.INFO_GET_SYSTEMTIME:
                sendCommandWithAccount(57, content, callback);
                break;
            case InsInfo.INFO_ALL_NAME:
                // -30442 = 6 is set without the -30432 default that the other 778 lookups apply.
                content.put(-30442, 6L);
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_ICONMEDIA:
                content.put(-30457, 256L);
                content.put(-32761, 1L);
                if (content.getLong(-30432) == 0) {
                    content.put(-30432, 4L);
                }
                sendCommandWithAccount(2314, content, callback);
                break;
            case InsInfo.INFO_GET_SYSTEMROLE:
                // MailSendRequest parses the 651 reply of command 832.
                callback.addStructClass(651, MailSendRequest.class);
                sendCommandWithAccount(832, content, callback);
                break;
            case InsInfo.GET_PLAYERINFO:
                // The same record class is registered for two reply keys, 815 and 50.
                callback.addStructClass(815, RewardRecord.class);
                callback.addStructClass(50, RewardRecord.class);
                sendCommandWithAccount(778, content, callback);
                break;
            case InsInfo.INFO_ELEMENT_AD_SET:
                // Command 2318 receives content as given.
                sendCommandWithAccount(2318, content, callback);
                break;
            // Unknown tasks produce an error callback.
            default:
                notifyError(callback);
                break;
        }
    }
}
