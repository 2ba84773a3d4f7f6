/*
 * Paper command codes: Ins.INS_PAPER (38 << 16 = 2490368) plus 1.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsPaper {
    int PAPER_GET_LIST = Ins.INS_PAPER + 1;                          // 获取草稿列表
}
