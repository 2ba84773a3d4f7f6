/*
 * Declares two consecutive int codes, 589825 and 589826, as implicit constants.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsTide {

    int TIDE_ENTITY_FISH 		= 589825;			// 查询钓鱼实体信息(目标信息/条件

    int TIDE_GET_WAVE 		= 589826;				// 海浪赶鱼
}
