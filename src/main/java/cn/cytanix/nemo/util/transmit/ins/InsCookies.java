/*
 * Cookie-words command codes, each Ins.INS_COOKIES (33 << 16 = 2162688) plus a sequential offset
 * from 1 to 9, so COOKIE_WORDS_TASK is 2162689.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsCookies {
    int COOKIE_WORDS_TASK = Ins.INS_COOKIES + 1;                     // 获取任务列表
    int COOKIE_WORDS_STUDY = Ins.INS_COOKIES + 2;                     // 听小鱼讲话的量
    int COOKIE_WORDS_SET = Ins.INS_COOKIES + 3;                     // 根据系鱼人发布的需求完成任务
    int COOKIE_WORDS_GET_INFO = Ins.INS_COOKIES + 4;                     // 拿到取出的话语
    int COOKIE_WORDS_SHARE = Ins.INS_COOKIES + 5;                     // 分享延长时间
    int COOKIE_WORDS_CHALLENGE = Ins.INS_COOKIES + 6;                     // 开紫盒子
    int COOKIE_WORDS_SEND_WESTFISH = Ins.INS_COOKIES + 7;                     // 获取西瓜
    int COOKIE_WORDS_WESTFISH_RESULT = Ins.INS_COOKIES + 8;                     // 拍西瓜
    /**
     * Offsets 1 to 9 are all used in order, so this is the highest one.
     */
    int COOKIE_WORDS_SEND_MANUAL = Ins.INS_COOKIES + 9;                     // 获取责任新脚本


}
