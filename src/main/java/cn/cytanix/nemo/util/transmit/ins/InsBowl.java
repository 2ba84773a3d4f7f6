/*
 * Bowl command codes: Ins.INS_BOWL (35 << 16 = 2293760) plus offsets 1 to 4.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsBowl {
    int INS_FISH_HOUSE = Ins.INS_BOWL + 1;       // 获取鱼列表
    int INS_SHOW_BOWL = Ins.INS_BOWL + 2;       // 获取鱼碗列表
    int INS_SHOW_BOWL_FISH = Ins.INS_BOWL + 3;       // 食用鱼list
    int INS_TAKE_BOWL = Ins.INS_BOWL + 4;       // 储存取出鱼碗
}
